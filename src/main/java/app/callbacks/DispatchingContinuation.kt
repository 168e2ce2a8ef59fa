/*
 * Bundles many small suspending tasks into one class. The constructor stores up to two captured
 * values and an integer kind. invoke picks the branch for that kind, casts first, second and its
 * input to the types that branch needs, and runs the task. Branches cover payment confirmation,
 * view and player teardown, progress polling, flow forwarding, data store updates, network
 * constraint tracking and a blinking cursor. Any kind without its own branch falls to the final
 * else branch.
 */
package app.callbacks

import E.J0_2
import P0.C0_2
import P0.I0_2
import P0.e1_2
import P0.z0_2
import android.app.Activity
import android.view.View
import com.dranenor.android.ActivityOwner
import payment.dispatch.f0_2
import payment.dispatch.u0_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nc.h0_2

/**
 * If the kind does not match the captured values, invoke fails with a ClassCastException at that
 * branch's first cast.
 */
class DispatchingContinuation(
    var first: Any?,
    val second: Any?,
    val kind: Int
) {
    /**
     * Leaves first null, so it fits only kinds whose branch reads just second or input, such as 3,
     * 4, 7, 11, 12 or 15.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Fixes the kind at 17, so invoke ignores its input and returns whatever block returns for the
     * b field of data.
     */
    constructor(block: suspend (Any?) -> Any?, data: U1.c_2) : this(block, data, 17)

    // `input` is the receiver the block is started with (scope, collector, channel or value).
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: Any?): Any? {
        // Most branches return Unit. Kinds 6, 16, 17, 23, 24 and 27 return what their last call
        // yields, and kinds 4 and 26 end only by cancellation or an exception.
        return when (kind) {
            0 -> {
                val mediator = first as ConfirmationMediator
                val update = second as ConfirmationUpdate
                val previous = update.previousArgs
                // Confirms with the option carried by the update, but keeps the payment method
                // metadata from the previous arguments.
                mediator.confirm(ConfirmationArgs(update.option, previous.paymentMethodMetadata))
                Unit
            }
            1 -> {
                val mediator = first as ConfirmationMediator
                // Skips confirming while a confirmation is already started, so repeated invokes do
                // not start a second one.
                if (mediator.state.value !is ConfirmationStarted) {
                    mediator.confirm(second as ConfirmationArgs)
                }
                Unit
            }
            2 -> {
                J0_2.d(first as I0.A_2, O.v_2(second as Z.S_2, 1))
                Unit
            }
            3 -> {
                val handler = second as O8.x_2
                // A D_2 result is wrapped and emitted, and E_2 is ignored. An F_2 result is mapped
                // through handler.n, and an n_2 outcome also calls handler.u.i before the outcome
                // is emitted.
                when (val result = input as P8.G_2) {
                    is P8.D_2 -> handler.x.emit(O8.o_2(result.a))
                    P8.E_2 -> Unit
                    is P8.F_2 -> {
                        val outcome = handler.n(result)
                        if (outcome is O8.n_2) {
                            handler.u.i(s8.k_2(4))
                        }
                        handler.x.emit(outcome)
                    }
                }
                Unit
            }
            4 -> {
                val scope = input as z0_2
                val owner = second as P0.S_2
                // Never resumes; only cancellation ends it.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val tracker = owner.q
                    val state = tracker.a
                    // This setup runs inside the suspension block, and the cancellation handler
                    // built from scope and owner is registered last; that handler is the only
                    // exit.
                    state.c()
                    tracker.b.set(e1.G_2(tracker, state))
                    continuation.invokeOnCancellation(I0.C_2(5, scope, owner))
                }
            }
            5 -> {
                val recomposer = first as u0_2
                val view = second as View
                try {
                    qc.U_2.l(recomposer.t, StatePredicate(2, null, 2))
                } finally {
                    // The finally clears the view tag only when e1_2.b still returns this
                    // recomposer. A different one set on the view is left alone, even if the call
                    // above throws.
                    if (e1_2.b(view) === recomposer) {
                        view.setTag(2131361881, null)
                    }
                }
                Unit
            }
            6 -> {
                (first as qc.c0_2).collect(A8.O_2(7, second as C0_2))
            }
            7 -> {
                val scope = input as io.ktor.utils.io.d0_2
                P9.m_2.c(scope.p, second as io.ktor.utils.io.K_2)
                Unit
            }
            8 -> {
                val owner = second as ActivityOwner
                // first is a Ref.ObjectRef whose element is read at invoke time, so the job
                // current at that moment is stopped with A before the player is released and the
                // state reset to IDLE.
                val job = (first as Ref.ObjectRef<*>).element as nc.q_2
                (job as nc.r_2).A()
                owner.releasePlayer()
                owner.setState(Q5.e_2.IDLE)
                owner.resetViews()
                Unit
            }
            9 -> {
                (first as ActivityOwner).showAdOverlay(second as Activity)
                Unit
            }
            10 -> {
                delay(3000L.milliseconds)
                val owner = first as ActivityOwner
                val player = second as t2.B_2
                // After the 3000 ms wait, the event is logged only if the owner still holds the
                // same player instance, so a player swapped in meanwhile is not reported.
                if (owner.player === player) {
                    owner.logEvent("1stfrm-st" + player.h1())
                }
                Unit
            }
            11 -> {
                val owner = second as ActivityOwner
                val scope = input as CoroutineScope
                // Updates the progress bar (0..1000) every 100 ms while active.
                while (scope.isActive) {
                    val player = owner.player
                    if (player != null) {
                        val duration = player.f1()
                        // A duration of 0 or less skips the update, avoiding a division by zero.
                        // For example, a1 of 2500 over a duration of 10000 gives a fraction of
                        // 0.25 and a progress of 250.
                        if (duration > 0L) {
                            val fraction = player.a1().toFloat() / duration
                            owner.progressBar?.setProgress((fraction * 1000).toInt())
                        }
                    }
                    delay(100.milliseconds)
                }
                Unit
            }
            12 -> {
                val collector = input as FlowCollector<Any?>
                val source = second as P9.h_2
                while (true) {
                    // Pulls items until c returns null and emits each in order, so a null ends the
                    // flow and can never be forwarded as an item.
                    val item = source.c() as R9.h_2? ?: break
                    collector.emit(item)
                }
                Unit
            }
            13 -> {
                (first as T6.i).u.emit(T6.d_2(S6.g_2(second as Throwable)))
                Unit
            }
            14 -> {
                (first as T6.i).u.emit(T6.f_2(second as String))
                Unit
            }
            15 -> {
                jc.a_2.t(second as List<*>, input as U1.j_2)
                Unit
            }
            16 -> {
                val update = second as U1.K_2
                val store = first as U1.A_2
                // Acts on the store's current state. c_2 goes straight to the update. For M_2 or
                // T_2, an instance other than the update's c throws its b; otherwise store.d runs
                // before the update. J_2 rethrows its exception, and L_2 throws
                // IllegalStateException.
                when (val current = store.v.K()) {
                    is U1.c_2 -> return store.g().b(U1.x_2(store, update.d, update.a, null))
                    is U1.M_2, is U1.T_2 -> {
                        if (current !== update.c) {
                            throw (current as U1.M_2).b
                        }
                        store.d()
                    }
                    is U1.J_2 -> throw current.b
                    is U1.L_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                store.g().b(U1.x_2(store, update.d, update.a, null))
            }
            17 -> {
                // This is an unchecked cast, and the block receives the b field of the data given
                // to the secondary constructor.
                val block = first as suspend (Any?) -> Any?
                block((second as U1.c_2).b)
            }
            18 -> {
                (second as U1.A_2).b(input as U1.K_2)
                Unit
            }
            19 -> {
                val state = second as a4.i
                // Requires a positive counter, then runs the block once per decrement until
                // decrementAndGet reaches zero; a count of 3 gives three runs. Increments made
                // meanwhile extend the loop. ensureActive stops it with a CancellationException
                // once the scope is cancelled.
                check(((state.s as Sb.l).p as AtomicInteger).get() > 0)
                do {
                    (state.p as CoroutineScope).coroutineContext.ensureActive()
                    val block = state.q as DispatchingContinuation
                    val item = (state.r as pc.e_2).o()
                    block(item)
                } while (((state.s as Sb.l).p as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            20 -> {
                val owner = first as V0.d_2
                val animation = owner.f
                // Passes the negated b before clearing the flag and running the callback; for
                // example, 0.3 gives -0.3.
                animation.b(0.0f - animation.b)
                (owner.c.b as f0_2).value = false
                (second as Runnable).run()
                Unit
            }
            21 -> {
                val channel = first as io.ktor.utils.io.K_2
                io.ktor.utils.io.N_2.y(channel, second as ByteArray)
                channel.h()
                Unit
            }
            22 -> {
                val timeout = (first as W3.e_2).b
                // Suspends for the configured timeout. If not cancelled first, it logs and then
                // sends W3.b_2(7) through the channel.
                delay(timeout)
                R3.t_2.d()
                    .a(
                        W3.k_2.a,
                        "NetworkRequestConstraintController didn't receive neither  onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after "
                            + timeout + " ms"
                    )
                (second as pc.q_2).t(W3.b_2(7))
                Unit
            }
            23 -> {
                val direction = first as H9.g_2
                val target = second as W5.b_2
                val current = target.e
                // Returns the current direction unchanged when it already matches, so no switch to
                // the main dispatcher happens.
                if (direction === current) {
                    return current
                }
                val source = target.c
                // Main.immediate runs the block without redispatching when already on the main
                // thread.
                withContext(Dispatchers.Main.immediate, A.f0_2(target, source, direction, null, 11))
            }
            24 -> {
                val source = first as W5.i
                val target = second as W5.b_2
                // Works like kind 23, but always passes UP, takes the source from first instead of
                // target.c, and has no equality check.
                withContext(Dispatchers.Main.immediate, A.f0_2(target, source, H9.g_2.UP, null, 11))
            }
            25 -> {
                d0.b_2.q(coroutineContext).j(Wb.u_2(1, A8.X_2(12)))
                val flow = (first as X.b_2).i()
                // A null flow ends this branch without collecting anything.
                if (flow != null) {
                    flow.collect(A8.O_2(11, second as X.h_2))
                }
                Unit
            }
            26 -> {
                val cursor = second as X.f_2
                val previous = first as h0_2?
                if (previous != null) {
                    // previous is handed to nc.D_2.l before the cursor is shown for this run.
                    nc.D_2.l(previous)
                }
                // Shows the cursor, then blinks it every 500 ms; hidden again when cancelled.
                try {
                    cursor.c.V(1.0f)
                    // When cursor.a is false, the cursor stays shown without blinking until
                    // cancellation. Either way, the finally hides it.
                    if (!cursor.a) {
                        awaitCancellation()
                    }
                    while (true) {
                        delay(500L)
                        cursor.c.V(0.0f)
                        delay(500L)
                        cursor.c.V(1.0f)
                    }
                } finally {
                    cursor.c.V(0.0f)
                }
            }
            27 -> {
                I0_2.a(first as X.i, second as A.h_2)
            }
            28 -> {
                val scope = input as pc.r_2
                val controller = second as X3.b_2
                val listener = X3.a_2(controller, scope)
                val tracker = controller.a
                // Registers the listener; the first one starts tracking.
                synchronized(tracker.c) {
                    // The lock on tracker.c keeps add and the size check together. add returns
                    // false for a listener already present, so a duplicate neither restarts
                    // tracking nor receives the state again.
                    if ((tracker.e as LinkedHashSet<Any?>).add(listener)) {
                        if ((tracker.e as LinkedHashSet<*>).size == 1) {
                            tracker.d = tracker.c()
                            R3.t_2.d()
                                .a(
                                    Y3.h_2.a,
                                    tracker.javaClass.simpleName + ": initial state = " + tracker.d
                                )
                            tracker.e()
                        }
                        // Each newly added listener gets d while the lock is still held, so it
                        // starts from the state last read.
                        listener.a(tracker.d)
                    }
                }
                // Runs after the lock is released, with the same controller and listener that were
                // just registered.
                B4.x_2.h(scope, I0.d_2(9, controller, listener))
                Unit
            }
            else -> {
                // Any other kind reads the timeout from first.d.b and passes it, with a W5.g_2
                // built from second, to nc.D_2.O.
                val timeout = (first as Y9.D_2).d.b
                nc.D_2.O(timeout, W5.g_2(second as U9.b_2, null, 5))
                Unit
            }
        }
    }
}
