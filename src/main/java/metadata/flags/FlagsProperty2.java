/*
 * Exposes the int field a of a0_2 through untyped get and A calls, reached via one static
 * instance.
 */
package metadata.flags;

import La.m_2;
import metadata.flags.a0_2;

public final class FlagsProperty2 extends m_2 {
    public static final FlagsProperty2 instance = new FlagsProperty2(a0_2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final void A(Object target, Object value) {
        ((a0_2) target).a = ((Number) value).intValue();
    }

    @Override
    public final Object get(Object target) {
        // The int is boxed to an Integer, as get returns Object.
        return ((a0_2) target).a;
    }

    public FlagsProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
