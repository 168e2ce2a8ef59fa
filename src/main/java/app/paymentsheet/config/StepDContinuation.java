package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.store; wraps a finished value in a result. */
public final class StepDContinuation extends Ba.c_2 {
    public int label;
    public Object result;
    public final ElementsSessionLoader owner;

    public StepDContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit marks this call as a resumption, so store continues from this
        // frame's label.
        Object updated = ElementsSessionLoader.store(this.owner, null, null, null, null, null, null, null, this);
        // A suspended marker is passed through unchanged; only a finished value is wrapped in a
        // result before it is returned.
        return updated == Aa.a_2.COROUTINE_SUSPENDED ? updated : new va.o_2(updated);
    }
}
