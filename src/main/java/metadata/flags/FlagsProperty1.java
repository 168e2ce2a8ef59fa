/*
 * Exposes the int field a of Y_2 through untyped get and A calls, reached via one static instance.
 */
package metadata.flags;

import La.m_2;
import metadata.flags.Y_2;

public final class FlagsProperty1 extends m_2 {
    public static final FlagsProperty1 instance = new FlagsProperty1(Y_2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    /**
     * A narrows any Number with intValue, so 1.9 stores 1.
     */
    @Override
    public final void A(Object target, Object value) {
        ((Y_2) target).a = ((Number) value).intValue();
    }

    @Override
    public final Object get(Object target) {
        return ((Y_2) target).a;
    }

    public FlagsProperty1(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
