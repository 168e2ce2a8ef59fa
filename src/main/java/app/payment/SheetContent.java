/*
 * Captures the arguments of one da.d_2.b call and repeats that call each time invoke runs with a
 * composer.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls da.d_2.b again with the captured arguments.
public final class SheetContent implements Function2 {
    public final Function0 onDismiss;
    public final String label;
    public final p0.p_2 config;
    public final SheetState sheetState;
    public final Callbacks callbacks;
    public final l1.f_2 modifier;
    public final float elevation;
    public final boolean enabled;
    /**
     * Changed bits for the call; bit 0 is forced on before d0.b_2.A, so 0 becomes 1 and 3 stays 3.
     */
    public final int flags;

    public SheetContent(Function0 onDismiss, String label, p0.p_2 config, SheetState sheetState,
                 Callbacks callbacks, l1.f_2 modifier, float elevation, boolean enabled, int flags) {
        this.onDismiss = onDismiss;
        this.label = label;
        this.config = config;
        this.sheetState = sheetState;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Expects a d0.r_2 and an Integer; the Integer's value itself is not used.
        d0.r_2 current = (d0.r_2) composer;
        ((Integer) unused).intValue();
        int i = d0.b_2.A(flags | 1);
        da.d_2.b(onDismiss, label, config, sheetState, callbacks, modifier, elevation, enabled, current, i);
        return Unit.INSTANCE;
    }
}
