/*
 * Holds the arguments of one deferred composable call and replays that call when invoked with a
 * composer and an integer. The kind field picks which of four targets runs. The first, second and
 * third fields are untyped slots that each branch casts to the types its target expects, so a
 * holder built with mismatched objects fails with ClassCastException when invoked, not when built.
 * Every branch returns the shared VoidResult instance.
 */
package app.payment;

public final class DeferredComposable implements functions.BiCallback {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    /**
     * General constructor. It is the only one that can produce kinds 1 and 2, and any kind other
     * than 0, 1 or 2 runs the default branch.
     */
    public DeferredComposable(int changedFlags, int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                state.LayoutState layoutState = (state.LayoutState) this.first;
                payment.sheet.AnimationHost animationHost = (payment.sheet.AnimationHost) this.second;
                composables.ComposableBlock composableLambda = (composables.ComposableBlock) this.third;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).getClass();
                // Here the stored flags go through unchanged as the last argument. The
                // changed-flags argument is computed from the fixed value 3081, not from the
                // stored flags.
                int i = this.changedFlags;
                int changedFlags = payment.dispatch.ComposerUtils.updateChangedFlags(3081);
                screens.ScreenContent.ShowLayout(layoutState, animationHost, this.flag, composableLambda, composer, changedFlags, i);
                break;
            }
            case 1: {
                widgets.WidgetContent widgetContent = (widgets.WidgetContent) this.first;
                modifiers.ModifierChain modifier = (modifiers.ModifierChain) this.second;
                scaffold.ScaffoldStyle scaffoldStyle = (scaffold.ScaffoldStyle) this.third;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).intValue();
                // Sets the lowest bit of the stored flags before updating them; for example,
                // stored 6 becomes 7. Case 2 and the default branch do the same.
                int changedFlags = payment.dispatch.ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                app.motion.BottomSheetContent.Show(this.flag, widgetContent, modifier, scaffoldStyle, composer, changedFlags);
                break;
            }
            case 2: {
                app.challenge.ProgressContent progressContent = (app.challenge.ProgressContent) this.first;
                accounts.AccountSelector accountSelector = (accounts.AccountSelector) this.second;
                modifiers.ModifierChain modifier = (modifiers.ModifierChain) this.third;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).getClass();
                int changedFlags = payment.dispatch.ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                buttons.ButtonRow.Show(this.flag, progressContent, accountSelector, modifier, composer, changedFlags);
                break;
            }
            default: {
                accounts.AccountPicker accountPicker = (accounts.AccountPicker) this.first;
                modifiers.ModifierChain modifier = (modifiers.ModifierChain) this.second;
                functions.Callback callback = (functions.Callback) this.third;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).getClass();
                int changedFlags = payment.dispatch.ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                buttons.ButtonRow.ShowRow(accountPicker, modifier, this.flag, callback, composer, changedFlags);
                break;
            }
        }
        return lang.VoidResult.INSTANCE;
    }

    /**
     * Builds a kind 0 holder, whose stored flags reach ShowLayout as its last argument.
     */
    public DeferredComposable(state.LayoutState first, payment.sheet.AnimationHost second, boolean flag, composables.ComposableBlock third, int extraFlags, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds a kind 3 holder, which invoke routes through the default branch to ButtonRow.ShowRow.
     */
    public DeferredComposable(accounts.AccountPicker first, modifiers.ModifierChain second, boolean flag, functions.Callback third, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changedFlags = changedFlags;
    }
}
