/*
 * Runs the leave steps on an L0_2 when a() is called; StateMapper creates these objects.
 */
package app.core;

import A.L0_2;

public final class LeaveObserver implements payment.dispatch.F_2 {
    public final int kind;
    public final L0_2 owner;

    public LeaveObserver(L0_2 transitionState, int kind) {
        this.kind = kind;
        this.owner = transitionState;
    }

    @Override
    public final void a() {
        // Both kinds run the same steps: i() on the owner, then Q0() on its a field.
        switch (this.kind) {
            case 0:
                L0_2 transitionState = this.owner;
                transitionState.i();
                transitionState.a.Q0();
                return;
            default:
                L0_2 otherTransitionState = this.owner;
                otherTransitionState.i();
                otherTransitionState.a.Q0();
                return;
        }
    }
}
