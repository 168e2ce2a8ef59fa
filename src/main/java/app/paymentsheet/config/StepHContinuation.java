package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.persist. */
public final class StepHContinuation extends Ba.c_2 {
    public int label;
    public Object result;
    public final ElementsSessionLoader owner;

    public StepHContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        // Setting the sign bit marks this call as a resumption, so persist continues from this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.persist(null, null, this);
    }
}
