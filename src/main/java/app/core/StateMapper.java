/*
 * A function that uses its argument only for a cast and returns a LeaveObserver for the stored
 * L0_2. AnimationHelpers passes it as a disposal callback.
 */
package app.core;

import A.L0_2;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {
    public final int kind;
    public final L0_2 owner;

    public StateMapper(L0_2 transitionState, int kind) {
        this.kind = kind;
        this.owner = transitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        return f(obj);
    }

    public final Object f(Object obj) {
        // Kind 0 gives a LeaveObserver of kind 0, and any other kind gives kind 1. A non-null
        // argument that is not a G_2 makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                payment.dispatch.G_2 stateChange = (payment.dispatch.G_2) obj;
                return new LeaveObserver(this.owner, 0);
            default:
                payment.dispatch.G_2 otherStateChange = (payment.dispatch.G_2) obj;
                return new LeaveObserver(this.owner, 1);
        }
    }
}
