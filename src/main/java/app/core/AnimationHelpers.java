/*
 * Builds and caches transition objects through a composer and renders them. Each remember method
 * reads a cached slot with composer.K(). When that slot holds the d0.m_2.a sentinel, or a change
 * test on the inputs is true, it creates a new object and stores it with composer.g0. It then
 * registers a disposal callback through d0.b_2.d. rememberTransitionHelper creates an H0_2 and
 * immediately passes it to renderTransition, which chooses the two-value or target-only call on
 * the renderer from transitionState.g(). The StateMapper instances used as disposal callbacks
 * return a LeaveObserver for the same L0_2.
 */
package app.core;

import A.D0_2;
import A.E0_2;
import A.F_2;
import A.H0_2;
import A.L0_2;
import A.M0_2;
import A.O0_2;
import A.P0_2;
import A.Q_2;
import A.S0_2;
import A.U0_2;
import A.W_2;
import A.n0_2;
import A.v_2;
import A.y0_2;

import kotlin.jvm.functions.Function1;

public abstract class AnimationHelpers {
    public static final y0_2 defaultSpec = new y0_2(1);
    public static final Object lazyHolder = f0.j_2.y(va.j_2.NONE, new O0_2(0));

    /**
     * Builds a change mask from i. For each argument whose two-bit slot in i is zero, it asks the
     * composer about that argument and adds the slot's higher value when the answer is true, or
     * its lower value otherwise. The composer is asked through composer.h instead of composer.f
     * when the slot's extra bit (512, 4096 or 32768) is set. Slots already filled in i are copied
     * without asking.
     */
    public static final void renderTransition(L0_2 transitionState, H0_2 transitionRenderer, Object initialValue, Object targetValue, F_2 transitionContent, d0.r_2 composer, int i) {
        int changed;
        composer.X(867041821);
        if ((i & 6) == 0) {
            changed = (composer.f(transitionState) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.f(transitionRenderer) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= ((i & 512) == 0 ? composer.f(initialValue) : composer.h(initialValue)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= ((i & 4096) == 0 ? composer.f(targetValue) : composer.h(targetValue)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= ((i & 32768) == 0 ? composer.f(transitionContent) : composer.h(transitionContent)) ? 16384 : 8192;
        }
        // With i = 0 and every check false, changed = 2|16|128|1024|8192 = 9362, so (changed &
        // 9363) != 9362 is false. If the first check is true instead, 4 replaces 2, the masked
        // value becomes 9360, and the test is true.
        if (composer.N(changed & 1, (changed & 9363) != 9362)) {
            if (transitionState.g()) {
                transitionRenderer.f(initialValue, targetValue, transitionContent);
            } else {
                transitionRenderer.g(targetValue, transitionContent);
            }
        } else {
            composer.Q();
        }
        // Records an M0_2 on the scope returned by composer.r(), when there is one. It holds the
        // same five arguments and the caller's original i, not the computed mask.
        d0.p0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new M0_2(transitionState, transitionRenderer, initialValue, targetValue, transitionContent, i, 0);
        }
    }

    /**
     * Returns a cached E0_2, recreated whenever composer.f(transitionState) is true or its slot is
     * still empty. A set bit 2 in defaultsMask replaces str with "DeferredAnimation".
     */
    public static final E0_2 rememberDeferredAnimation(L0_2 transitionState, U0_2 animatorFactory, String str, d0.r_2 composer, int i, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            str = "DeferredAnimation";
        }
        boolean transitionChanged = composer.f(transitionState);
        Object remembered = composer.K();
        payment.dispatch.T_2 empty = d0.m_2.a;
        if (transitionChanged || remembered == empty) {
            remembered = new E0_2(transitionState, animatorFactory, str);
            composer.g0(remembered);
        }
        E0_2 deferredAnimation = (E0_2) remembered;
        // Checks both the transition and the cached animation, so the Q_2 built here is replaced
        // when either test is true.
        boolean anyChanged = composer.f(transitionState) | composer.h(deferredAnimation);
        Object onDispose = composer.K();
        if (anyChanged || onDispose == empty) {
            onDispose = new Q_2(4, transitionState, deferredAnimation);
            composer.g0(onDispose);
        }
        d0.b_2.d(deferredAnimation, (Function1) onDispose, composer);
        // Runs only when transitionState.g() is true and the animation already holds D0_2 data. It
        // maps the a() and c() values of f() on the L0_2 stored in the animation's c field through
        // the data's r function. It then passes both results, with q applied to f(), to p.f.
        if (transitionState.g()) {
            D0_2 deferredAnimationData = (D0_2) deferredAnimation.b.getValue();
            if (deferredAnimationData != null) {
                L0_2 transitionState2 = deferredAnimation.c;
                deferredAnimationData.p.f(((Function1) deferredAnimationData.r).f(transitionState2.f().a()), ((Function1) deferredAnimationData.r).f(transitionState2.f().c()), (F_2) deferredAnimationData.q.f(transitionState2.f()));
            }
        }
        return deferredAnimation;
    }

    /**
     * Unlike rememberTransitionState, rebuilds the H0_2 whenever composer.f(transitionState) is
     * true. The H0_2 is built from the transition, the initial value, the spec that
     * animatorFactory.a gives for targetValue, and the factory itself.
     */
    public static final H0_2 rememberTransitionHelper(L0_2 transitionState, Object initialValue, Object targetValue, F_2 transitionContent, U0_2 animatorFactory, d0.r_2 composer, int i) {
        Function1 function1;
        n0.f_2 current;
        n0.f_2 entered;
        boolean transitionChanged = composer.f(transitionState);
        Object remembered = composer.K();
        payment.dispatch.T_2 empty = d0.m_2.a;
        if (transitionChanged || remembered == empty) {
            // Captures the current j4.a_2 object and its e() result (null when there is none)
            // before switching with g(current), so the finally block can restore both through k.
            current = j4.a_2.f();
            if (current != null) {
                function1 = current.e();
            } else {
                function1 = null;
            }
            entered = j4.a_2.g(current);
            // The finally block runs k even when the spec lookup, d() or the H0_2 constructor
            // throws, so the switched state is not left in place.
            try {
                v_2 specProvider = (v_2) animatorFactory.a.f(targetValue);
                specProvider.d();
                remembered = new H0_2(transitionState, initialValue, specProvider, animatorFactory);
            } finally {
                j4.a_2.k(current, entered, function1);
            }
            composer.g0(remembered);
        }
        H0_2 transitionRenderer = (H0_2) remembered;
        // Passes 0 as the flags, so renderTransition queries the composer about every argument
        // itself.
        renderTransition(transitionState, transitionRenderer, initialValue, targetValue, transitionContent, composer, 0);
        boolean anyChanged = composer.f(transitionState) | composer.f(transitionRenderer);
        Object onDispose = composer.K();
        if (anyChanged || onDispose == empty) {
            onDispose = new Q_2(2, transitionState, transitionRenderer);
            composer.g0(onDispose);
        }
        d0.b_2.d(transitionRenderer, (Function1) onDispose, composer);
        return transitionRenderer;
    }

    /**
     * Caches an L0_2 for transitionSource. For an n0_2 source it wires an effect; for any other
     * source it feeds D0() into the transition. It then registers a StateMapper of kind 0 as the
     * disposal callback.
     */
    public static final L0_2 rememberTransition(S0_2 transitionSource, String str, d0.r_2 composer, int i) {
        boolean sourceChanged;
        Function1 observer;
        // Decides whether composer.f is consulted. For i = 0, sourceBits = 6 > 4, so
        // composer.f(transitionSource) decides. For i = 4, sourceBits = 2, but (i & 6) == 4 forces
        // true. For i = 2, sourceBits = 4 and (i & 6) = 2, so the result is false without asking
        // the composer.
        int sourceBits = (i & 14) ^ 6;
        if ((sourceBits > 4 && composer.f(transitionSource)) || (i & 6) == 4) {
            sourceChanged = true;
        } else {
            sourceChanged = false;
        }
        Object remembered = composer.K();
        payment.dispatch.T_2 empty = d0.m_2.a;
        if (sourceChanged || remembered == empty) {
            // Uses the same capture, switch and restore around creation as
            // rememberTransitionHelper. The L0_2 is stored with g0 only after k has run.
            n0.f_2 current = j4.a_2.f();
            if (current != null) {
                observer = current.e();
            } else {
                observer = null;
            }
            n0.f_2 enter = j4.a_2.g(current);
            L0_2 created;
            try {
                created = new L0_2(transitionSource, null, str);
            } finally {
                j4.a_2.k(current, enter, observer);
            }
            composer.g0(created);
            remembered = created;
        }
        L0_2 transitionState = (L0_2) remembered;
        // Each branch opens with composer.W using its own number and closes with
        // composer.p(false).
        if (transitionSource instanceof n0_2) {
            composer.W(-1357588631);
            n0_2 sessionSync = (n0_2) transitionSource;
            Object value = sessionSync.r.getValue();
            Object value2 = sessionSync.q.getValue();
            // The P0_2 effect is recreated under the same test as the L0_2. d0.b_2.g receives it
            // together with the current r and q values.
            boolean sourceChangedAgain = (sourceBits > 4 && composer.f(transitionSource)) || (i & 6) == 4;
            Object effect = composer.K();
            if (sourceChangedAgain || effect == empty) {
                effect = new P0_2(transitionSource, null, 0);
                composer.g0(effect);
            }
            d0.b_2.g(value, value2, (Ka.m_2) effect, composer);
            composer.p(false);
        } else {
            composer.W(-1357127072);
            transitionState.a(transitionSource.D0(), composer, 0);
            composer.p(false);
        }
        boolean transitionChanged = composer.f(transitionState);
        Object onDispose = composer.K();
        if (transitionChanged || onDispose == empty) {
            onDispose = new StateMapper(transitionState, 0);
            composer.g0(onDispose);
        }
        d0.b_2.d(transitionState, (Function1) onDispose, composer);
        return transitionState;
    }

    /**
     * Creates its L0_2 only once, wrapping the first obj in a W_2; later calls reuse it and pass
     * the new obj to transitionState.a. A set bit 2 in defaultsMask sets str to null.
     */
    public static final L0_2 rememberTransitionState(Object obj, String str, d0.r_2 composer, int i, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            str = null;
        }
        Object remembered = composer.K();
        payment.dispatch.T_2 empty = d0.m_2.a;
        if (remembered == empty) {
            remembered = new L0_2(new W_2(obj), null, str);
            composer.g0(remembered);
        }
        L0_2 transitionState = (L0_2) remembered;
        transitionState.a(obj, composer, (i & 8) | 48 | (i & 14));
        Object onDispose = composer.K();
        // Unlike in rememberTransition, this StateMapper (kind 1) is built once and never
        // replaced.
        if (onDispose == empty) {
            onDispose = new StateMapper(transitionState, 1);
            composer.g0(onDispose);
        }
        d0.b_2.d(transitionState, (Function1) onDispose, composer);
        return transitionState;
    }
}
