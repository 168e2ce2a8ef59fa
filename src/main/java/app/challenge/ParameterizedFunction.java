/*
 * Stores the arguments of one call, chosen by kind, and replays it on every invoke with the
 * composer it receives. Kinds 0, 1 and 2 pass key and owner first, use flags with bit 0 set, run
 * through d0.b_2.A, as the changed value, and pass mask last. The default branch swaps those
 * roles: mask feeds the changed value, and flags goes in as a plain argument before the composer.
 * The second invoke argument is only checked to be a non-null Integer.
 */
package app.challenge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedFunction implements Function2 {
    public final int kind;
    public final Object key;
    public final Object owner;
    public final int flags;
    public final int mask;

    public ParameterizedFunction(Object key, Object owner, int flags, int mask, int kind) {
        this.kind = kind;
        this.key = key;
        this.owner = owner;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String text = (String) key;
                p0.p_2 textModifier = (p0.p_2) owner;
                d0.r_2 composer = (d0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                fa.b_2.g(text, textModifier, composer, d0.b_2.A(flags | 1), mask);
                break;
            case 1:
                l9.m_2 content = (l9.m_2) key;
                l0.b_2 contentLambda = (l0.b_2) owner;
                d0.r_2 composer2 = (d0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                p7.a_2.a(content, contentLambda, composer2, d0.b_2.A(flags | 1), mask);
                break;
            case 2:
                // In this branch owner comes before key in the call, which is the reverse of the
                // other branches.
                p0.p_2 imageModifier = (p0.p_2) owner;
                l1.f_2 painter = (l1.f_2) key;
                d0.r_2 composer3 = (d0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                e1.b_2.d(imageModifier, painter, composer3, d0.b_2.A(flags | 1), mask);
                break;
            default:
                q7.I_2 config = (q7.I_2) key;
                p0.p_2 configModifier = (p0.p_2) owner;
                d0.r_2 composer4 = (d0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                // Here mask, not flags, is given bit 0 before A is applied: mask 4 becomes 5.
                int changed = d0.b_2.A(mask | 1);
                e1.m_2.g(config, configModifier, flags, composer4, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind to 2, so owner and key are passed in the order that branch uses.
     */
    public ParameterizedFunction(p0.p_2 owner, l1.f_2 key, int flags, int mask) {
        this.kind = 2;
        this.owner = owner;
        this.key = key;
        this.flags = flags;
        this.mask = mask;
    }
}
