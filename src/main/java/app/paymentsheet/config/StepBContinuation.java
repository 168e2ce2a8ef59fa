package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.load. */
public final class StepBContinuation extends Ba.c_2 {
    /**
     * On resumption load reads the outcome from result and continues at the step stored in label.
     */
    public int label;
    public Object result;
    public final ElementsSessionLoader owner;

    public StepBContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        // Setting the sign bit marks this call as a resumption, so load continues from this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        return ElementsSessionLoader.load(this.owner, null, this);
    }
}
