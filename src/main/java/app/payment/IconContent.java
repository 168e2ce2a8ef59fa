/*
 * Stores the arguments of one G0.c_2.d call and repeats that call each time invoke runs with a
 * composer.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls G0.c_2.d again with the captured arguments.
public final class IconContent implements Function2 {
    public final ConnectionArgs config;
    public final float elevation;
    public final int changedBits;
    public final int defaultBits;

    public IconContent(ConnectionArgs config, float elevation, int changedBits, int defaultBits) {
        this.config = config;
        this.elevation = elevation;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        d0.r_2 current = (d0.r_2) composer;
        ((Integer) unused).intValue();
        // Only changedBits gets bit 0 set and goes through d0.b_2.A; defaultBits is passed
        // unchanged.
        int i = d0.b_2.A(changedBits | 1);
        G0.c_2.d(config, elevation, current, i, defaultBits);
        return Unit.INSTANCE;
    }
}
