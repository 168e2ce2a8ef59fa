/*
 * A resumption frame for a suspending task. invokeSuspend stores the resumed value, flags the
 * label and re-enters the owner's run with this frame.
 */
package app.payment;

public final class ScaffoldContinuation extends suspending.SuspendFrame {
    public Object result;
    public int label;
    public final handlers.SuspendingTask owner;

    public ScaffoldContinuation(handlers.SuspendingTask owner, continuations.ResumeTarget continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Returns whatever run returns, so a further suspension passes up to the caller.
        return this.owner.run(null, this);
    }
}
