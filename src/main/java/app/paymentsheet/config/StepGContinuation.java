package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.fetch; wraps a finished value in a result. */
public final class StepGContinuation extends Ba.c_2 {
    public int label;
    public Object result;
    public final ElementsSessionLoader owner;

    public StepGContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        // Setting the sign bit marks this call as a resumption, so fetch continues from this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        Object updated = this.owner.fetch(null, null, null, this);
        // A suspended marker is passed through unchanged; only a finished value is wrapped in a
        // result for the caller.
        return updated == Aa.a_2.COROUTINE_SUSPENDED ? updated : new va.o_2(updated);
    }
}
