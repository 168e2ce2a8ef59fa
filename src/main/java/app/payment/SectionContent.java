/*
 * Repeats one of two composable calls with captured arguments. The constructor chosen sets kind,
 * and so also fixes the types held in title, state and onClick. The String-first constructor sets
 * kind 0, and the boolean-first constructor sets kind 1, whose invoke calls e1.b_2.a.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback; kind 0 calls ButtonFactory.buttonRow, any other kind calls e1.b_2.a.
public final class SectionContent implements Function2 {
    public final int kind;
    public final Object title;         // String | o9.l1_2
    public final Object state;         // ButtonState | w7.f_2
    public final boolean enabled;
    public final boolean readonly;
    public final Object onClick;       // Function0 | u0.t_2

    /**
     * The final int is ignored by both constructors.
     */
    public SectionContent(String title, ButtonState state, boolean enabled, boolean readonly, Function0 onClick, int unused) {
        this.kind = 0;
        this.title = title;
        this.state = state;
        this.enabled = enabled;
        this.readonly = readonly;
        this.onClick = onClick;
    }

    public SectionContent(boolean enabled, boolean readonly, o9.l1_2 title, w7.f_2 state, u0.t_2 onClick, int unused) {
        this.kind = 1;
        this.enabled = enabled;
        this.readonly = readonly;
        this.title = title;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (kind) {
            case 0: {
                String label = (String) title;
                ButtonState buttonState = (ButtonState) state;
                Function0 action = (Function0) onClick;
                d0.r_2 current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                // The buttonRow path passes d0.b_2.A(1) and the other path passes d0.b_2.A(24577);
                // neither uses a stored flag value.
                int i0 = d0.b_2.A(1);
                ButtonFactory.buttonRow(label, buttonState, enabled, readonly, action, current, i0);
                break;
            }
            default: {
                // These casts hold only for objects built by the boolean-first constructor;
                // anything else throws ClassCastException.
                o9.l1_2 item = (o9.l1_2) title;
                w7.f_2 details = (w7.f_2) state;
                u0.t_2 extra = (u0.t_2) onClick;
                d0.r_2 current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                int i0 = d0.b_2.A(24577);
                e1.b_2.a(enabled, readonly, item, details, extra, current, i0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
