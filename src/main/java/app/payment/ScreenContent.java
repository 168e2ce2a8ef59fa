/*
 * Stores the arguments of one of three composable calls in shared Object fields and repeats that
 * call when invoke runs. The constructor used sets kind: the String-first constructor gives 0 and
 * G0.c_2.f, the boolean-first constructor gives 1 and Sa.E_2.d, and the p0.p_2-first constructor
 * gives 2 and fa.b_2.c. invoke casts the fields back to the types that constructor stored, so kind
 * and field contents agree.
 */
package app.payment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callbacks for three composables; kind selects which one invoke() calls.
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object target;         // String | K8.r_2 | p0.p_2
    public final Object state;          // CardBrandChoice | u9.u_2 | SelectionState
    public final Object items;          // List | p0.p_2 | o9.n_2
    public final boolean enabled;
    /**
     * It has two uses: kind 0 passes it to G0.c_2.f as a plain value, while kinds 1 and 2 treat it
     * as changed bits, OR in 1 and pass the result through d0.b_2.A.
     */
    public final int checked;
    public final Object onChange;       // Function1 | p8.b0_2 | Function1
    public final boolean readonly;

    /**
     * The trailing flags argument is not stored.
     */
    public ScreenContent(String title, CardBrandChoice state, List items, boolean enabled, int checked,
                  Function1 onChange, boolean readonly, int flags) {
        this.kind = 0;
        this.target = title;
        this.state = state;
        this.items = items;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.readonly = readonly;
    }

    /**
     * Sets kind 2, which invoke sends to fa.b_2.c, with target used as the modifier.
     */
    public ScreenContent(p0.p_2 target, boolean enabled, boolean readonly, Function1 onChange,
                  SelectionState state, o9.n_2 items, int checked) {
        this.kind = 2;
        this.target = target;
        this.enabled = enabled;
        this.readonly = readonly;
        this.onChange = onChange;
        this.state = state;
        this.items = items;
        this.checked = checked;
    }

    /**
     * Sets kind 1, which invoke sends to Sa.E_2.d.
     */
    public ScreenContent(boolean enabled, boolean readonly, K8.r_2 target, u9.u_2 state, p0.p_2 items,
                  p8.b0_2 onChange, int checked) {
        this.kind = 1;
        this.enabled = enabled;
        this.readonly = readonly;
        this.target = target;
        this.state = state;
        this.items = items;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        d0.r_2 current;
        switch (kind) {
            case 0: {
                current = (d0.r_2) composer;
                ((Integer) obj2).intValue();
                // Kind 0 always passes d0.b_2.A(1), whatever the value of checked.
                int i = d0.b_2.A(1);
                G0.c_2.f((String) target, (CardBrandChoice) state, (List) items, enabled, checked, (Function1) onChange, readonly, current, i);
                break;
            }
            case 1: {
                K8.r_2 screen = (K8.r_2) target;
                u9.u_2 screenState = (u9.u_2) state;
                p0.p_2 modifier = (p0.p_2) items;
                p8.b0_2 handler = (p8.b0_2) onChange;
                current = (d0.r_2) composer;
                ((Integer) obj2).intValue();
                // For example, checked 6 becomes 7 before the d0.b_2.A call.
                int i = d0.b_2.A(checked | 1);
                Sa.E_2.d(enabled, readonly, screen, screenState, modifier, handler, current, i);
                break;
            }
            default: {
                p0.p_2 modifier = (p0.p_2) target;
                Function1 function1 = (Function1) onChange;
                SelectionState selection = (SelectionState) state;
                o9.n_2 options = (o9.n_2) items;
                current = (d0.r_2) composer;
                ((Integer) obj2).intValue();
                int i = d0.b_2.A(checked | 1);
                fa.b_2.c(modifier, enabled, readonly, function1, selection, options, current, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
