/*
 * Holds the seven arguments of one e1.i.t call and replays it on every invoke, passing the
 * composer received as the first invoke argument. The changed value, passed last, is d0.b_2.A
 * applied to flags with bit 0 set. The second invoke argument is only checked to be a non-null
 * Integer and is otherwise unused.
 */
package app.challenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupFunction implements Function2 {
    public final String name;
    public final String description;
    public final String tag;
    public final String label;
    public final boolean enabled;
    public final Ka.a_2 onFirst;
    public final Ka.a_2 onSecond;
    public final int flags;

    public SetupFunction(String name, String description, String tag, String label,
                         boolean enabled, Ka.a_2 onFirst, Ka.a_2 onSecond, int flags) {
        this.name = name;
        this.description = description;
        this.tag = tag;
        this.label = label;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.r_2 composer = (d0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 before A is applied, so flags 4 becomes 5 and flags 5 stays 5.
        int changed = d0.b_2.A(this.flags | 1);
        e1.i.t(name, description, tag, label, enabled, onFirst, onSecond, composer, changed);
        return Unit.INSTANCE;
    }
}
