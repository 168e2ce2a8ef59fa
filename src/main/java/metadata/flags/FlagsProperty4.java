/*
 * Exposes the int field a of Q_2 through untyped get and A calls, reached via one static instance.
 */
package metadata.flags;

import La.m_2;
import metadata.flags.Q_2;

public final class FlagsProperty4 extends m_2 {
    public static final FlagsProperty4 instance = new FlagsProperty4(Q_2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    /**
     * A Long past int range wraps, as intValue keeps only its low 32 bits.
     */
    @Override
    public final void A(Object target, Object value) {
        ((Q_2) target).a = ((Number) value).intValue();
    }

    @Override
    public final Object get(Object target) {
        return ((Q_2) target).a;
    }

    public FlagsProperty4(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
