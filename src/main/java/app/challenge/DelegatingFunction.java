/*
 * Stores the arguments of one Z0_2.a call and replays them on every invoke, passing the composer
 * it receives. The changed argument is d0.b_2.A applied to flags with bit 0 set. The second invoke
 * argument is only checked to be a non-null Integer.
 */
package app.challenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingFunction implements Function2 {
    public final String name;
    public final p0.p_2 config;
    public final long timeout;
    public final Z0.P_2 scope;
    public final int flags;

    public DelegatingFunction(String name, p0.p_2 config, long timeout, Z0.P_2 scope, int flags) {
        this.name = name;
        this.config = config;
        this.timeout = timeout;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.r_2 composer = (d0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 before A is applied: flags 6 becomes 7, and flags 7 stays 7.
        int changed = d0.b_2.A(this.flags | 1);
        Z0_2.a(this.name, this.config, this.timeout, this.scope, composer, changed);
        return Unit.INSTANCE;
    }
}
