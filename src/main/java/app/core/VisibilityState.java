/*
 * Holds two observable flags (isLeaving starting false, isVisible starting true), a start time and
 * a list of L_2 listeners. render starts an h_2 effect only while either flag is true.
 */
package app.core;

import A.K_2;
import A.L_2;
import A.h_2;

public final class VisibilityState {
    public final d0.f0_2 isLeaving;
    public final d0.f0_2 isVisible;
    public final f0.e_2 pendingListeners;
    public long startTime;

    public VisibilityState() {
        this.pendingListeners = new f0.e_2(new L_2[16]);
        Boolean bool = Boolean.FALSE;
        this.isLeaving = d0.b_2.s(bool);
        this.startTime = Long.MIN_VALUE;
        this.isVisible = d0.b_2.s(Boolean.TRUE);
    }

    public final void render(int i, d0.r_2 composer) {
        composer.X(-318043801);
        // Asks composer.h(this) only when the low two bits of i are zero. With i = 0 and a false
        // answer, changed = 2, so (changed & 3) != 2 is false.
        int changed = (i & 6) == 0 ? (composer.h(this) ? 4 : 2) | i : i;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.K();
            payment.dispatch.T_2 empty = d0.m_2.a;
            if (remembered == empty) {
                remembered = d0.b_2.s(null);
                composer.g0(remembered);
            }
            payment.dispatch.X_2 state = (payment.dispatch.X_2) remembered;
            // When both flags are false, the W/p pair runs with nothing between them and no h_2
            // effect is started.
            if (!(Boolean) isVisible.getValue() && !(Boolean) isLeaving.getValue()) {
                composer.W(-143396709);
                composer.p(false);
            } else {
                composer.W(-144783432);
                boolean selfChanged = composer.h(this);
                Object effect = composer.K();
                // The h_2 effect, which captures the remembered state holder and this, is rebuilt
                // when composer.h(this) is true.
                if (selfChanged || effect == empty) {
                    effect = new h_2(state, this, null, 1);
                    composer.g0(effect);
                }
                d0.b_2.f((Ka.m_2) effect, composer, this);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // Stores a K_2 holding the original i and this on the scope from composer.r(), when there
        // is one.
        d0.p0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new K_2(i, 0, this);
        }
    }
}
