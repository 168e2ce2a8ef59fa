/*
 * Forwards one captured Function0 to a different composable for each kind: 0 and 1 call the
 * ButtonFactory primary and secondary builders, 2 calls fa.b_2.h, and any other value calls
 * q8.h0_2.g. invoke takes the composer as its first argument and an Integer as its second.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callbacks taking one action; kind selects the composable to call.
public final class ActionHandler implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * The middle int parameter is not stored; only action and kind are kept.
     */
    public ActionHandler(Function0 action, int unused, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int i;
        switch (kind) {
            case 0:
                d0.r_2 current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                // Kinds 0 and 1 pass 7 through d0.b_2.A, while kind 2 and the default branch pass
                // 1.
                i = d0.b_2.A(7);
                ButtonFactory.createPrimary(action, current, i);
                break;
            case 1:
                current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                i = d0.b_2.A(7);
                ButtonFactory.createSecondary(action, current, i);
                break;
            case 2:
                current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                i = d0.b_2.A(1);
                fa.b_2.h(action, current, i);
                break;
            default:
                current = (d0.r_2) composer;
                ((Integer) unused).intValue();
                i = d0.b_2.A(1);
                q8.h0_2.g(action, current, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
