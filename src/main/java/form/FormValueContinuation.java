/*
 * Suspension frame for collector.e: on resume it saves the incoming value, then calls collector.e
 * again with null and this same frame.
 */
package form;

import E8.x_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormValueContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final x_2 collector;

    public FormValueContinuation(x_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.e(null, this);
    }
}
