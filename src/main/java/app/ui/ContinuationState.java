/*
 * Carries the state of AsyncLoader.run between suspensions. It holds the last resumed result and a
 * label, and on resume re-enters run with this same object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public final AsyncLoader owner;

    public ContinuationState(AsyncLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 and keeps the lower bits for run to read; for example, label 1 becomes
        // 0x80000001, which is negative as an int.
        this.label |= 0x80000000;
        return AsyncLoader.run(this.owner, this);
    }
}
