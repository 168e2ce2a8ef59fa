package app.paymentsheet.config;

/** Continuation of ElementsSessionLoader.configure. */
public final class StepEContinuation extends Ba.c_2 {
    /**
     * The outcome is kept in value, not result; the flags and helper hold state that configure
     * needs after it resumes.
     */
    public int label;
    public Object value;
    public final ElementsSessionLoader owner;
    public boolean cancelled;
    public boolean flag;
    public LoaderState helper;

    public StepEContinuation(ElementsSessionLoader owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.value = rawResult;
        // Setting the sign bit marks this call as a resumption, so configure continues from this
        // frame's label.
        this.label |= Integer.MIN_VALUE;
        return ElementsSessionLoader.configure(this.owner, null, null, null, false, false, this);
    }
}
