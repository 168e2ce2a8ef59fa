/*
 * Coroutine body that, once started in a scope, launches a child job built from u_2 over
 * navigationChannel with an f0_2 handler holding the activity, launcher, controller and callback.
 * create copies the captured values into a fresh instance and records the scope, and invoke runs
 * that instance at once.
 */
package navigation;

import A.f0_2;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nc.D_2;

import qc.P_2;
import qc.u_2;

import s3.B_2;

public final class NavigationCollector extends SuspendLambda implements Function2 {

    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must be set before the
     * body runs.
     */
    public Object scope;
    public final P_2 navigationChannel;
    public final Activity activity;
    public final a4.c_2 launcher;
    public final B_2 navHostController;
    public final Function1 callback;


    public NavigationCollector(P_2 navigationChannel, Activity activity, a4.c_2 launcher, B_2 navHostController, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.navigationChannel = navigationChannel;
        this.activity = activity;
        this.launcher = launcher;
        this.navHostController = navHostController;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body directly; that result
        // is dropped and Unit returned.
        NavigationCollector navigationCollector = (NavigationCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigationCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationCollector navigationCollector = new NavigationCollector(this.navigationChannel, this.activity, this.launcher, this.navHostController, this.callback, continuation);
        navigationCollector.scope = obj;
        return navigationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        fa.b_2.G(obj);
        // Launching a child job lets invokeSuspend return Unit at once instead of suspending while
        // the channel is handled.
        D_2.C((CoroutineScope) this.scope, null, null, new W5.g_2(new u_2(this.navigationChannel, new f0_2(this.activity, this.launcher, this.navHostController, this.callback, null, 21), 1), null, 28), 3);
        return Unit.INSTANCE;
    }
}
