/*
 * Holds every argument of one hc.f_2.J call so that the same call can be repeated later with a new
 * composer.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls hc.f_2.J again with the captured arguments.
public final class FormContent implements Function2 {
    public final Integer count;
    public final String title;
    public final long seed;
    public final p0.p_2 config;
    public final boolean enabled;
    public final boolean selected;
    public final int changedBits;
    public final int defaultBits;

    public FormContent(Integer count, String title, long seed, p0.p_2 config,
                boolean enabled, boolean selected, int changedBits, int defaultBits) {
        this.count = count;
        this.title = title;
        this.seed = seed;
        this.config = config;
        this.enabled = enabled;
        this.selected = selected;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // invoke expects a d0.r_2 and an Integer; any other types throw ClassCastException.
        d0.r_2 current = (d0.r_2) composer;
        ((Integer) unused).intValue();
        // Bit 0 is forced on before d0.b_2.A: 4 becomes 5, while an odd value such as 5 stays 5.
        int i = d0.b_2.A(changedBits | 1);
        hc.f_2.J(count, title, seed, config, enabled, selected, current, i, defaultBits);
        return Unit.INSTANCE;
    }
}
