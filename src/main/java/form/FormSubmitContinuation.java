/*
 * Suspension frame for collector.e: invokeSuspend keeps the resumed value in result and re-enters
 * collector.e with this frame and a null first argument.
 */
package form;

import E8.x_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormSubmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final x_2 collector;

    public FormSubmitContinuation(x_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags that this is a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.e(null, this);
    }
}
