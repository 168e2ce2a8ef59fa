package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.refresh. */
public final class StepFContinuation extends Ba.c_2 {
    public int label;
    public Object result;
    public final ElementsSessionLoader owner;

    public StepFContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        // Setting the sign bit marks this call as a resumption, so refresh continues from this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        return ElementsSessionLoader.refresh(this.owner, null, this);
    }
}
