/*
 * A suspendable two-argument function that reports whether a float is greater than zero.
 */
package app.core;

public final class PositiveFloatChecker extends Ba.i implements Ka.m_2 {
    public float value;

    public PositiveFloatChecker(int arity, za.c_2 continuation) {
        super(arity, continuation);
    }

    /**
     * Unboxes the first argument as a float, creates a fresh instance through k, and runs its body
     * at once with va.B_2.a. The instance this is called on never receives the value.
     */
    @Override
    public final Object D(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        za.c_2 continuation = (za.c_2) obj2;
        return ((PositiveFloatChecker) k(Float.valueOf(floatValue), continuation)).o(va.B_2.a);
    }

    @Override
    public final za.c_2 k(Object obj, za.c_2 continuation) {
        PositiveFloatChecker positiveFloatChecker = new PositiveFloatChecker(2, continuation);
        positiveFloatChecker.value = ((Number) obj).floatValue();
        return positiveFloatChecker;
    }

    /**
     * Returns false for zero, for negative values and for NaN, since every comparison with NaN is
     * false.
     */
    @Override
    public final Object o(Object obj) {
        Aa.a_2 suspended = Aa.a_2.COROUTINE_SUSPENDED;
        fa.b_2.G(obj);
        return Boolean.valueOf(this.value > 0.0f);
    }
}
