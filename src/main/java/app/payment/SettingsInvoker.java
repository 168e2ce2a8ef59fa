/*
 * Replays one SettingsContent.Show call with the stored enabled, checked, onClick and label values
 * when invoked with a composer.
 */
package app.payment;

public final class SettingsInvoker implements functions.BiCallback {
    public final boolean enabled;
    public final boolean checked;
    public final functions.Callback onClick;
    public final String label;

    public SettingsInvoker(boolean enabled, boolean checked, functions.Callback onClick, String label, int kind) {
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
        ((Integer) p2).getClass();
        // The changed flags are derived from the constant 1, not from any stored value, and the
        // Integer argument is only cast-checked.
        int changedFlags = payment.dispatch.ComposerUtils.updateChangedFlags(1);
        SettingsContent.Show(this.enabled, this.checked, this.onClick, this.label, composer, changedFlags);
        return lang.VoidResult.INSTANCE;
    }
}
