/*
 * Composable content that draws what da.d_2.D returns for index, filling its whole box. The tint
 * is w0.s_2.b applied to 0.6 and color when selected, and w0.s_2.k otherwise.
 */
package app.payment;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Content filling its box for a resource id; tinted with the color only when selected.
public final class FilledBox implements Function2 {
    public final int index;
    public final boolean selected;
    public final long color;

    public FilledBox(int index, long color, boolean selected) {
        this.index = index;
        this.selected = selected;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        d0.r_2 current = (d0.r_2) composer;
        // When the low two flag bits equal 2 and current.z() is true, nothing is drawn and only
        // current.Q() is called; for example, flags 6 (binary 110) has low bits 2.
        if ((((Number) flags).intValue() & 3) == 2 && current.z()) {
            current.Q();
        } else {
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            a0.z0_2.a(da.d_2.D(index, current, 0), null, fill, selected ? w0.s_2.b(0.6F, color) : w0.s_2.k, current, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
