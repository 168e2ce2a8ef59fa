package app.paymentsheet.config;

import parsing.PaymentMethodCodeParser;

/** Continuation of PaymentMethodCodeParser.parse. */
public final class StepJContinuation extends Ba.c_2 {
    public SessionData session;
    public Object result;
    public int label;
    public final PaymentMethodCodeParser owner;

    public StepJContinuation(PaymentMethodCodeParser owner, Ba.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object rawResult) {
        this.result = rawResult;
        // Setting the sign bit marks this call as a resumption, so parse continues from this
        // frame's label and saved session.
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, this);
    }
}
