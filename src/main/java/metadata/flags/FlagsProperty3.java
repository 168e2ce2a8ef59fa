/*
 * Exposes the int field p of M_2 through untyped get and A calls, reached via one static instance.
 */
package metadata.flags;

import La.m_2;
import metadata.flags.M_2;

public final class FlagsProperty3 extends m_2 {
    public static final FlagsProperty3 instance = new FlagsProperty3(M_2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    /**
     * A null value fails with NullPointerException when intValue is called on it.
     */
    @Override
    public final void A(Object target, Object value) {
        ((M_2) target).p = ((Number) value).intValue();
    }

    @Override
    public final Object get(Object target) {
        return ((M_2) target).p;
    }

    public FlagsProperty3(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
