/*
 * Captures the arguments of a composable call so that the call can be made again with a given
 * composer. Fields whose types differ between the two kinds are typed Object. Kind 0 casts title,
 * subtitle and icon to String, ButtonState and Function0, while any other kind casts them to
 * p8.h_2, p8.b0_2 and Ka.n_2.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback; kind 0 calls ButtonFactory.button, any other kind calls a4.f_2.r.
public final class ButtonContent implements Function2 {
    public final int kind;
    public final Object title;          // String | p8.h_2
    public final boolean enabled;
    public final boolean readonly;
    public final p0.p_2 config;
    public final Object subtitle;       // ButtonState | p8.b0_2
    public final Function0 onClick;
    public final va.e_2 icon;           // Function0 | Ka.n_2
    /**
     * Before each call it is ORed with 1 and passed through d0.b_2.A; for example, changedBits 6
     * becomes 7 before that call.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the last argument of either call.
     */
    public final int defaultBits;

    public ButtonContent(Object title, boolean enabled, boolean readonly, p0.p_2 config, Object subtitle,
                  Function0 onClick, va.e_2 icon, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.readonly = readonly;
        this.config = config;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.icon = icon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        d0.r_2 current;
        switch (kind) {
            case 0: {
                String label = (String) title;
                // The constructor accepts any Object, so a mismatch between kind and the stored
                // types only shows up here as a ClassCastException.
                ButtonState state = (ButtonState) subtitle;
                Function0 action1 = (Function0) icon;
                current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                int i0 = d0.b_2.A(changedBits | 1);
                ButtonFactory.button(label, enabled, readonly, config, state, onClick, action1, current, i0, defaultBits);
                break;
            }
            default: {
                p8.h_2 resource = (p8.h_2) title;
                p8.b0_2 target = (p8.b0_2) subtitle;
                Ka.n_2 action2 = (Ka.n_2) icon;
                current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                int i0 = d0.b_2.A(changedBits | 1);
                a4.f_2.r(resource, enabled, readonly, config, target, onClick, action2, current, i0, defaultBits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
