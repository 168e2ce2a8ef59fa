/*
 * Compose function linking a navigation channel to a nav controller. It reads the controller's
 * current back stack entry and runs a cached c0_2 effect, keyed by that entry, built from the
 * controller, onBackStackEntryUpdated and the entry state. It also caches a NavigationCollector
 * inside a Q_2 holder. navigate puts a single-top NavigateTo onto a holder's channel.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import O.c0_2;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import payment.dispatch.M0_2;
import payment.dispatch.Q_2;
import payment.dispatch.m_2;
import payment.dispatch.p0_2;
import payment.dispatch.r_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qc.P_2;

import s3.B_2;

public abstract class NavigationHostKt {

    /**
     * Index 0 makes every get on this provider return a new NavigationChannelHolder.
     */
    public static final ServiceProvider navigationHolderFactory = new ServiceProvider(0);

    public static final void NavigationHost(P_2 navigationChannel, B_2 navHostController, a4.c_2 launcher, Function1 callback, Function1 onBackStackEntryUpdated, r_2 composer, int changed) {
        int i;
        Intrinsics.checkNotNullParameter(navigationChannel, "navigationChannel");
        Intrinsics.checkNotNullParameter(navHostController, "navHostController");
        Intrinsics.checkNotNullParameter(onBackStackEntryUpdated, "onBackStackEntryUpdated");
        composer.X(-814812707);
        // Each argument has a 3-bit slot in changed (masks 6, 48, 384, 3072, 24576); an empty slot
        // is filled from the composer, for example 4 if the channel is reported changed and 2 if
        // not.
        if ((changed & 6) == 0) {
            if (composer.h(navigationChannel)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.h(navHostController) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer.f(launcher) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer.h(callback) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer.h(onBackStackEntryUpdated) ? 16384 : 8192;
        }
        // 9362 is the sum of every slot's not-changed value (2 + 16 + 128 + 1024 + 8192); when all
        // match and composer.z() is true the body is skipped through composer.Q().
        if ((i & 9363) != 9362 || !composer.z()) {
            Object context = composer.j(AndroidCompositionLocals_androidKt.b);
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            M0_2 entryState = d0.b_2.k(navHostController.D, null, null, composer, 48, 2);
            s3.k_2 currentEntry = (s3.k_2) entryState.getValue();
            composer.W(-1864788666);
            boolean invalid = composer.h(navHostController) | composer.f(entryState);
            // (i & 57344) == 16384 means onBackStackEntryUpdated was reported changed; that, a
            // changed controller or entry state, or m_2.a in the slot rebuilds the effect.
            boolean invalid2 = invalid | (i & 57344) == 16384;
            Object cached = composer.K();
            if (invalid2 || cached == m_2.a) {
                cached = new c0_2(navHostController, onBackStackEntryUpdated, entryState, null, 13);
                composer.g0(cached);
            }
            Function2 entryEffect = (Function2) cached;
            composer.p(false);
            d0.b_2.f(entryEffect, composer, currentEntry);
            composer.W(-1864777936);
            // 896 and 7168 pick the launcher and callback slots, so the collector is rebuilt when
            // they, the channel, the activity or the controller change.
            boolean invalid3 = composer.h(navigationChannel) | composer.h(activity) | (i & 896) == 256 | composer.h(navHostController) | (i & 7168) == 2048;
            Object cached2 = composer.K();
            if (invalid3 || cached2 == m_2.a) {
                cached2 = new NavigationCollector(navigationChannel, activity, launcher, navHostController, callback, null);
                composer.g0(cached2);
            }
            Function2 collectEffect = (Function2) cached2;
            composer.p(false);
            CoroutineContext coroutineContext = composer.R;
            // The Q_2 holder is keyed only on activity, controller and channel, and pairs the
            // composer's context with collectEffect.
            boolean invalid4 = composer.f(activity) | composer.f(navHostController) | composer.f(navigationChannel);
            Object cached3 = composer.K();
            if (invalid4 || cached3 == m_2.a) {
                cached3 = new Q_2(coroutineContext, collectEffect);
                composer.g0(cached3);
            }
            Q_2 effect = (Q_2) cached3;
        } else {
            composer.Q();
        }
        p0_2 scope = composer.r();
        if (scope != null) {
            // When composer.r() returns a scope, an A.M0_2 built from every argument and the
            // original changed value is stored on it.
            scope.d = new A.M0_2(navigationChannel, navHostController, launcher, callback, onBackStackEntryUpdated, changed, 7);
        }
    }

    public static void navigate(NavigationChannelHolder navigationChannelHolder, String route) {
        // getClass() throws NullPointerException for a null holder before the route is checked.
        navigationChannelHolder.getClass();
        Intrinsics.checkNotNullParameter(route, "route");
        navigationChannelHolder.channel.q(new NavigateTo(route, null, true));
    }
}
