/*
 * Packs twenty-two suspend lambda bodies into one continuation class. caseIndex is fixed at
 * construction and picks both the body that o runs and the copy that k builds; D chains the two by
 * copying with k and starting the copy with unit. Every body is a resumable state machine: it
 * reads label to tell a fresh start (0) from a resume at a numbered suspension point, sets label
 * before any call that may suspend, and keeps the locals it needs after the suspension in primary,
 * secondary, tertiary or scope. An unexpected label makes any body throw IllegalStateException.
 * The bodies drive calls into n7.w_2, o6.c_2, WorkDatabase_Impl, W5.i and GoBackend,
 * CustomerSheetActivity, Stripe3ds2TransactionActivity and the s3.B_2 and t3.i navigation types,
 * among others.
 */
package app.core

import A.K_2
import A.L0_2
import A.V0_2
import A.d0_2
import A.e0_2
import A.i
import A.n0_2
import A.r_2
import G7.j1_2
import android.app.Activity
import android.view.View
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.dranenor.android.Application
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.wireguard.android.backend.GoBackend
import java.util.Collections
import java.util.concurrent.CancellationException
import o9.p1_2

/**
 * Several suspend lambdas share this class; [caseIndex] selects the body that runs and
 * [label] records the suspension point to resume from.
 */
@Suppress("UNCHECKED_CAST")
class TaskContinuation : Ba.i, Ka.m_2 {
    /**
     * Suspension point to resume from; 0 means not started. A body that suspends returns
     * COROUTINE_SUSPENDED and is re-entered through o with label still set, so label must be
     * assigned before the suspending call, never after it.
     */
    var label: Int = 0
    /**
     * Selects the branch in o and in k. Values 0 to 20 have their own branches; any other value,
     * including the 21 that k writes, falls to the last branch.
     */
    val caseIndex: Int
    /**
     * Shared slot. Some bodies read a captured value from it; others overwrite it with a local
     * (iterator, mutex, backend, saved state) that must survive a suspension, because o returns on
     * every suspension.
     */
    var primary: Any? = null
    /**
     * Second shared slot, used the same way; case 7 also receives the lambda's receiver here
     * instead of in scope.
     */
    var secondary: Any? = null
    /**
     * Third shared slot; the resume path of case 19 reads the pending item from it.
     */
    var tertiary: Any? = null
    /**
     * All seven constructors set it and nothing reassigns it, so bodies treat it as a captured
     * value that is the same on every resume.
     */
    val quaternary: Any?
    var scope: Any? = null

    /**
     * Case 3 constructor. onDrag is kept in secondary as Ba.i, so reading it back needs the cast
     * through Ba.i to Ka.n_2.
     */
    constructor(
        pointerInput: I0.A_2?,
        onDrag: Ka.n_2?,
        function: Function1<Any?, Any?>?,
        dragState: E.b0_2?,
        completion: za.c_2?
    ) : super(2, completion) {
        caseIndex = 3
        primary = pointerInput
        secondary = onDrag as Ba.i?
        tertiary = function
        quaternary = dragState
    }

    /**
     * Fills all five slots; k uses it for cases 5, 6, 14, 15 and 16.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        scope: Any?,
        quaternary: Any?,
        completion: za.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.scope = scope
        this.quaternary = quaternary
    }

    /**
     * Leaves scope unset; k uses it for cases 1, 2, 12, 17, 18, 20 and the last branch, then puts
     * the lambda's receiver in scope.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        completion: za.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Leaves primary and secondary null; cases 0, 4, 9 and 11 later use those slots to hold values
     * across suspensions.
     */
    constructor(
        tertiary: Any?,
        scope: Any?,
        quaternary: Any?,
        completion: za.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.tertiary = tertiary
        this.scope = scope
        this.quaternary = quaternary
    }

    /**
     * Fills secondary, tertiary and quaternary. The unread Boolean keeps its parameter list apart
     * from the constructor that fills tertiary, scope and quaternary, which otherwise has the same
     * types. k uses it for cases 8 and 13.
     */
    constructor(
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        completion: za.c_2?,
        caseIndex: Int,
        overloadMarker: Boolean
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Fills only scope and quaternary. k uses it for case 19, and case 11 uses it to build a case
     * 10 body with a null completion.
     */
    constructor(
        scope: Any?,
        quaternary: Any?,
        completion: za.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.quaternary = quaternary
    }

    /**
     * Case 7 constructor. k then puts the receiver in secondary, which is the value case 7 returns
     * once the list is exhausted.
     */
    constructor(items: List<*>?, results: ArrayList<*>?, completion: za.c_2?) : super(2, completion) {
        caseIndex = 7
        tertiary = items
        quaternary = results
    }

    /**
     * Case 16 calls repository.e.c once. It passes the string in secondary, a G7.Z_2 built from
     * tertiary, scope and n7.w_2.a applied to quaternary, and the repository's key and options.
     * The reply is reduced to a G7.X_2 unless it is already a va.n_2. Any failure found by
     * va.o_2.a is reported on repository.h. The value is returned wrapped in va.o_2 either way.
     */
    private fun createPaymentDetails(result: Any?): Any? {
        val repository = primary as n7.w_2
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        var created: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the reply arrives as a va.o_2, and its p is what the rest of the method
            // works on. A fresh start instead uses what api.c returned directly.
            fa.b_2.G(result)
            created = (result as va.o_2).p
        } else {
            fa.b_2.G(result)
            val api = repository.e
            val secret = secondary as String
            val params = G7.Z_2(
                tertiary as String,
                null,
                scope as String,
                n7.w_2.a(repository, quaternary as G7.o_2)
            )
            val key = repository.a.p
            val options = repository.b()
            // Setting label to 1 before the call means a resume skips the request-building branch
            // and goes straight to reading the reply.
            label = 1
            created = api.c(secret, params, key, options, this)
            if (created == suspended) {
                return suspended
            }
        }
        // A va.n_2 passes through untouched. Any other value is cast to G7.Y_2 and replaced by
        // wa.o_2.u0 of its p. A throw from the cast or from u0 becomes a value through fa.b_2.o
        // instead of escaping.
        if (created !is va.n_2) {
            created = try {
                wa.o_2.u0((created as G7.Y_2).p) as G7.X_2
            } catch (e: Throwable) {
                fa.b_2.o(e)
            }
        }
        // Only a non-null value from va.o_2.a triggers the report. It is sent with event
        // LINK_CREATE_PAYMENT_DETAILS_FAILURE and f0.j_2.u of that value, and reporting does not
        // change what is returned.
        val failure = va.o_2.a(created)
        if (failure != null) {
            val reporter = repository.h
            val event = j8.c_2.LINK_CREATE_PAYMENT_DETAILS_FAILURE
            z6.e_2.t
            e5.b_2.X(reporter, event, f0.j_2.u(failure), null, 4)
        }
        return va.o_2(created)
    }

    /**
     * Case 17 calls repository.e.h with the two strings, the list, and the repository's key and
     * options, then casts the reply to G7.r0_2. A throw from the call, from the resumed result or
     * from the cast is caught and wrapped by fa.b_2.o. For those failures the caller gets a va.o_2
     * rather than an exception.
     */
    private fun requestPaymentDetails(result: Any?): Any? {
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        var response: Any? = result
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failure carried by the resumed result is caught here and routed to the same
            // wrapping as a failure from the call.
            try {
                fa.b_2.G(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            fa.b_2.G(result)
            val repository = primary as n7.w_2
            val firstValue = secondary as String
            val secondValue = tertiary as String
            val items = quaternary as List<*>
            try {
                val api = repository.e
                val key = repository.a.p
                val options = repository.b()
                label = 1
                response = api.h(firstValue, secondValue, items, key, options, this)
                if (response == suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // The cast sits in its own try, so a reply of the wrong type is wrapped like any other
        // failure.
        val outcome: Any? = if (failure == null) {
            try {
                response as G7.r0_2
            } catch (e: Throwable) {
                fa.b_2.o(e)
            }
        } else {
            fa.b_2.o(failure)
        }
        return va.o_2(outcome)
    }

    /**
     * Case 18 runs o6.c_2.a on the customer, mode and list, and never lets that call's failure
     * out. A throw from the call or from the resumed result is wrapped, pulled back out by
     * va.o_2.a, and passed to logger.h.b with the fixed message. Apart from a bad label or a wrong
     * slot type, the method returns unit.
     */
    private fun logHoldbackExposure(result: Any?): Any? {
        val logger = primary as o6.c_2
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        val unit = va.B_2.a
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                fa.b_2.G(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            fa.b_2.G(result)
            val customer = secondary as j1_2
            val mode = tertiary as H8.T_2
            val items = quaternary as List<*>
            try {
                label = 1
                if (o6.c_2.a(logger, customer, mode, items, this) == suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // On success outcome is unit. On failure it is the wrapped throw, which va.o_2.a extracts
        // for the log call.
        val outcome: Any = if (failure == null) unit else fa.b_2.o(failure)
        val error = va.o_2.a(outcome)
        if (error != null) {
            logger.h.b("Failed to log Global holdback exposure", error)
        }
        // Unit is returned even after a failure has been logged.
        return unit
    }

    // Shows each item of the list in turn, one second apart, forever.
    private fun cycleItems(result: Any?): Any? {
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The item saved before the interrupted wait is the one to show now. The loop then
            // advances and waits again, exactly as the outer loop does.
            var item = tertiary as p1_2
            val iterator = secondary as Iterator<*>
            val state = primary as d0.m0_2<Any?>
            fa.b_2.G(result)
            while (true) {
                state.value = item
                if (!iterator.hasNext()) {
                    break
                }
                item = iterator.next() as p1_2
                // state, iterator and next item are saved before each wait, because o returns on
                // suspension and these slots are all that carry them to the resume.
                primary = state
                secondary = iterator
                tertiary = item
                label = 1
                if (nc.D_2.n(1000L, this) == suspended) {
                    return suspended
                }
            }
        } else {
            fa.b_2.G(result)
        }
        while (true) {
            // Each pass takes a fresh iterator from scope's list, so after the last item the cycle
            // restarts from the first. The method leaves only by suspending or throwing.
            val items = scope as List<*>
            val state = quaternary as d0.m0_2<Any?>
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as p1_2
                primary = state
                secondary = iterator
                tertiary = item
                label = 1
                if (nc.D_2.n(1000L, this) == suspended) {
                    return suspended
                }
                state.value = item
            }
        }
    }

    /**
     * Case 20. When backStack holds more than one entry, it sets progress to 0 and passes two
     * entries to navigator.g: first the one from wa.o_2.E0, then the one at size - 2 (index 1 for
     * a three-entry list). It then collects the flow in scope with an O8.g_2 collector over
     * backStack, inProgress and progress. Afterwards, if backStack still has more than one entry,
     * inProgress becomes false and navigator.e receives the saved entry with false.
     */
    private fun runBackTransition(result: Any?): Any? {
        val progress = tertiary as d0.b0_2
        val inProgress = quaternary as payment.dispatch.X_2<Any?>
        val navigator = primary as t3.i
        val backStack = secondary as payment.dispatch.X_2<Any?>
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        val entry: s3.k_2?
        var cancelled = false
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // entry was stored in scope before suspending; by this point scope no longer holds the
            // flow.
            entry = scope as s3.k_2?
            try {
                fa.b_2.G(result)
            } catch (e: CancellationException) {
                cancelled = true
            }
        } else {
            fa.b_2.G(result)
            val backEvents = scope as qc.h_2<Any?>
            // With zero or one entry nothing is prepared and entry stays null, yet the flow is
            // still collected.
            if ((backStack.value as List<*>).size > 1) {
                progress.V(0.0f)
                entry = wa.o_2.E0(backStack.value as List<*>) as s3.k_2?
                navigator.g(entry!!)
                navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as s3.k_2)
            } else {
                entry = null
            }
            try {
                val collector = O8.g_2(5, backStack, inProgress, progress)
                // scope is reused for entry: the flow it held is not read again, and the code
                // after the resume needs the entry.
                scope = entry
                label = 1
                if (backEvents.b(collector, this) == suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                cancelled = true
            }
        }
        if (!cancelled) {
            try {
                // Checks the current backStack.value again rather than the size seen before
                // collection.
                if ((backStack.value as List<*>).size > 1) {
                    inProgress.value = false
                    navigator.e(entry!!, false)
                }
            } catch (e: CancellationException) {
                cancelled = true
            }
        }
        // After a CancellationException during collection, navigator.e is not called. inProgress
        // is still cleared when more than one entry remains.
        if (cancelled && (backStack.value as List<*>).size > 1) {
            inProgress.value = false
        }
        return va.B_2.a
    }

    /**
     * Runs a lambda body: k makes a new instance with completion attached, and o starts it with
     * unit. Cases 12 and 19 discard o's return and always report COROUTINE_SUSPENDED; both of
     * those bodies can only suspend or throw, never return a value.
     */
    override fun D(receiver: Any?, completion: Any?): Any? {
        when (caseIndex) {
            12, 19 -> {
                (k(receiver, completion as za.c_2?) as TaskContinuation).o(va.B_2.a)
                return Aa.a_2.COROUTINE_SUSPENDED
            }
            else -> return (k(receiver, completion as za.c_2?) as TaskContinuation).o(va.B_2.a)
        }
    }

    /**
     * Copies the captured slots for caseIndex into a new instance tied to completion. Slots a body
     * uses only to hold values across suspensions are not copied, so the copy starts with them
     * null. value, the lambda's receiver, goes into scope for cases 1, 2, 3, 8, 12, 13, 17, 18, 20
     * and the last branch, into secondary for case 7, and is dropped for the rest.
     */
    override fun k(value: Any?, completion: za.c_2?): za.c_2 {
        when (caseIndex) {
            // Case 0 copies scope as a captured value, the target state, rather than taking the
            // receiver.
            0 -> return TaskContinuation(tertiary as n0_2?, scope, quaternary as L0_2?, completion, 0)
            1 -> {
                val continuation = TaskContinuation(
                    primary as WorkDatabase_Impl?,
                    secondary as qc.i<*>?,
                    tertiary as Array<String>?,
                    quaternary as a4.p_2?,
                    completion,
                    1
                )
                continuation.scope = value
                return continuation
            }
            2 -> {
                val continuation = TaskContinuation(
                    primary as E.N0_2?,
                    secondary as E.h_2?,
                    tertiary as E.d_2?,
                    quaternary as nc.h0_2?,
                    completion,
                    2
                )
                continuation.scope = value
                return continuation
            }
            3 -> {
                // secondary was stored as Ba.i, hence the cast through Ba.i back to Ka.n_2.
                val continuation = TaskContinuation(
                    primary as I0.A_2?,
                    (secondary as Ba.i?) as Ka.n_2?,
                    tertiary as Function1<Any?, Any?>?,
                    quaternary as E.b0_2?,
                    completion
                )
                continuation.scope = value
                return continuation
            }
            4 -> return TaskContinuation(
                tertiary as payment.dispatch.X_2<*>?,
                scope as p9.k_2?,
                quaternary as CustomerSheetActivity?,
                completion,
                4
            )
            5 -> return TaskContinuation(
                primary as O.X_2?,
                secondary as payment.dispatch.X_2<*>?,
                tertiary as e1.C_2?,
                scope as Z.S_2?,
                quaternary as e1.l?,
                completion,
                5
            )
            6 -> return TaskContinuation(
                primary as L.b_2?,
                secondary as e1.A_2?,
                tertiary as O.X_2?,
                scope as O.u0_2?,
                quaternary as e1.u_2?,
                completion,
                6
            )
            7 -> {
                // Case 7 keeps the receiver in secondary; that is the value returned once the list
                // runs out.
                val continuation = TaskContinuation(tertiary as List<*>?, quaternary as ArrayList<*>?, completion)
                continuation.secondary = value
                return continuation
            }
            8 -> {
                val continuation = TaskContinuation(
                    secondary as V9.i?,
                    tertiary as P9.E_2?,
                    quaternary as W9.h_2?,
                    completion,
                    8,
                    false
                )
                continuation.scope = value
                return continuation
            }
            9 -> return TaskContinuation(tertiary as String?, scope as W5.i?, quaternary as J9.c_2?, completion, 9)
            10 -> return TaskContinuation(scope as W5.b_2?, quaternary as H9.g_2?, completion, 10)
            11 -> return TaskContinuation(tertiary as W5.b_2?, scope as W5.i?, quaternary as H9.g_2?, completion, 11)
            12 -> {
                val continuation = TaskContinuation(
                    primary as P0.S_2?,
                    secondary as Function1<*, *>?,
                    tertiary as X.b_2?,
                    quaternary as X.i?,
                    completion,
                    12
                )
                continuation.scope = value
                return continuation
            }
            13 -> {
                val continuation = TaskContinuation(
                    secondary as d0.u0_2?,
                    tertiary as d0.t0_2?,
                    quaternary as payment.dispatch.U_2?,
                    completion,
                    13,
                    false
                )
                continuation.scope = value
                return continuation
            }
            14 -> return TaskContinuation(
                primary as d7.o_2?,
                secondary as k.j_2?,
                tertiary as String?,
                scope as String?,
                quaternary as Int?,
                completion,
                14
            )
            15 -> return TaskContinuation(
                primary as Stripe3ds2TransactionActivity?,
                secondary as h.h_2?,
                tertiary as e9.e_2?,
                scope as h.h_2?,
                quaternary as A6.i<*>?,
                completion,
                15
            )
            16 -> return TaskContinuation(
                primary as n7.w_2?,
                secondary as String?,
                tertiary as String?,
                scope as String?,
                quaternary as G7.o_2?,
                completion,
                16
            )
            17 -> {
                val continuation = TaskContinuation(
                    primary as n7.w_2?,
                    secondary as String?,
                    tertiary as String?,
                    quaternary as List<*>?,
                    completion,
                    17
                )
                continuation.scope = value
                return continuation
            }
            18 -> {
                val continuation = TaskContinuation(
                    primary as o6.c_2?,
                    secondary as j1_2?,
                    tertiary as H8.T_2?,
                    quaternary as List<*>?,
                    completion,
                    18
                )
                continuation.scope = value
                return continuation
            }
            19 -> return TaskContinuation(scope as List<*>?, quaternary as d0.m0_2<*>?, completion, 19)
            20 -> {
                val continuation = TaskContinuation(
                    primary as t3.i?,
                    secondary as payment.dispatch.X_2<*>?,
                    tertiary as d0.b0_2?,
                    quaternary as payment.dispatch.X_2<*>?,
                    completion,
                    20
                )
                continuation.scope = value
                return continuation
            }
            else -> {
                // Any caseIndex outside 0 to 20 is rebuilt with 21, which still lands in this
                // branch of k and in the last branch of o.
                val continuation = TaskContinuation(
                    primary as Activity?,
                    secondary as a4.c_2?,
                    tertiary as s3.B_2?,
                    quaternary as Function1<*, *>?,
                    completion,
                    21
                )
                continuation.scope = value
                return continuation
            }
        }
    }

    /**
     * Runs or resumes the body for caseIndex. result is unit on a fresh start from D; otherwise it
     * is whatever the suspended call resumed with, and every body passes it to fa.b_2.G first.
     */
    override fun o(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val targetVector = n0_2.H
                val unit = va.B_2.a
                val transition = quaternary as L0_2
                var velocity: r_2 = n0_2.G
                val targetState = scope
                val seekableState = tertiary as n0_2
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                // Case 0 moves seekableState to targetState in up to five suspending steps. The
                // nested run blocks act as jump targets. Leaving prepared goes on to the W0 step
                // (label 3), leaving seekCompleted goes to the check of r, and leaving settled
                // goes to O0(targetState). Resumes at labels 2, 3 and 4 leave the matching block
                // at once.
                run settled@{
                    run seekCompleted@{
                        run prepared@{
                            val mutex: vc.c_2
                            val lockedState: n0_2
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                }
                                                // Label 5 resume: V0 has finished, so only the reset
                                                // of c1 to 0 remains.
                                                fa.b_2.G(result)
                                                seekableState.c1(0.0f)
                                                return unit
                                            }
                                            fa.b_2.G(result)
                                            return@settled
                                        }
                                        fa.b_2.G(result)
                                        return@seekCompleted
                                    }
                                    fa.b_2.G(result)
                                    return@prepared
                                }
                                // Label 1 resume: the lock is now held. The mutex and state come
                                // back from the spill slots so they can be read and released.
                                lockedState = secondary as n0_2
                                mutex = primary as vc.c_2
                                fa.b_2.G(result)
                            } else {
                                fa.b_2.G(result)
                                val current = seekableState.q.value
                                // scope must hold a target; a null one throws NullPointerException
                                // here. When the target differs from q.value, the state is reset
                                // and the transition retargeted before any locking.
                                if (!targetState!!.equals(current)) {
                                    n0_2.T0(seekableState)
                                    seekableState.c1(0.0f)
                                    transition.p(targetState)
                                    transition.n(0L)
                                    seekableState.O0(current)
                                    seekableState.q.value = targetState
                                }
                                // mutex and seekableState are saved before mutex.d, so the resume
                                // path can read s and release the same mutex.
                                mutex = seekableState.y
                                primary = mutex
                                secondary = seekableState
                                label = 1
                                if (mutex.d(this) == suspended) {
                                    return suspended
                                }
                                lockedState = seekableState
                            }
                            // s is read while the lock is held, and f(null) in finally releases
                            // the lock even if the read throws.
                            val lockedTarget = try {
                                lockedState.s
                            } finally {
                                mutex.f(null)
                            }
                            // A target already equal to s skips the preparation and W0 and goes
                            // straight to the r check.
                            if (targetState!!.equals(lockedTarget)) {
                                return@seekCompleted
                            }
                            // The spill slots are cleared once the lock is released; later steps
                            // read only captured slots.
                            primary = null
                            secondary = null
                            label = 2
                            // A_3 equal to Long.MIN_VALUE picks the d0.b_2.q(z()).j call with D;
                            // any other value picks X0. A non-suspending return from either is
                            // turned into unit.
                            var prepared: Any?
                            if (seekableState.A_3 == Long.MIN_VALUE) {
                                val seekTarget: d0_2 = seekableState.D
                                prepared = d0.b_2.q(z()).j(seekTarget, this)
                                if (prepared != suspended) {
                                    prepared = unit
                                }
                            } else {
                                prepared = seekableState.X0(this)
                                if (prepared != suspended) {
                                    prepared = unit
                                }
                            }
                            if (prepared == suspended) {
                                return suspended
                            }
                        }
                        label = 3
                        if (n0_2.W0(seekableState, this) == suspended) {
                            return suspended
                        }
                    }
                    // If r already equals the target after W0, the body ends here with unit, and
                    // O0, V0 and the c1 reset do not run.
                    val currentTarget = seekableState.r
                    val fraction = seekableState.w
                    if (currentTarget.value == targetState) {
                        return unit
                    }
                    // The settle record in C is rebuilt only when fraction.U() is below 1 and C is
                    // either null or has a non-null b. A record whose b is already null is left as
                    // it is.
                    if (fraction.U() < 1.0f) {
                        var settle: e0_2? = seekableState.C
                        if (settle == null || settle.b != null) {
                            val settleTarget: V0_2? = if (settle != null) settle.b else null
                            if (settleTarget != null) {
                                val start = settle!!.a
                                val startVector = settle.e
                                val initialVelocity = settle.f
                                // With a b, velocity comes from b.i over the record's start a, its
                                // vector e, the target vector H and its f. The default velocity is
                                // used when f is null.
                                velocity = settleTarget.i(start, startVector, targetVector, initialVelocity ?: velocity) as r_2
                            } else if (settle != null && settle.a != 0L) {
                                val duration = settle.g
                                val seconds = (if (duration == Long.MIN_VALUE) seekableState.u else duration) / 1E09f
                                if (!(seconds <= 0.0f)) {
                                    velocity = r_2(1.0f / seconds)
                                }
                            }
                            if (settle == null) {
                                settle = e0_2()
                            }
                            // The record is reset to start from the current fraction. b is
                            // cleared, c set false, d and element 0 of e set to fraction.U(), a
                            // set to 0, g to u, and f to the chosen velocity.
                            val progressVector = settle.e
                            settle.b = null
                            settle.c = false
                            settle.d = fraction.U()
                            progressVector.e(0, fraction.U())
                            val total = seekableState.u
                            settle.g = total
                            settle.a = 0L
                            settle.f = velocity
                            // h is the unplayed share of u: with fraction 0.25 and u 400, Na.a_2.L
                            // receives 300.0.
                            settle.h = Na.a_2.L((1.0 - fraction.U()) * total)
                            seekableState.C = settle
                        }
                    }
                    primary = null
                    secondary = null
                    label = 4
                    if (n0_2.U0(seekableState, this) == suspended) {
                        return suspended
                    }
                }
                // Reached straight from a label 4 resume; the target is applied before V0 runs.
                seekableState.O0(targetState)
                label = 5
                if (n0_2.V0(seekableState, this) == suspended) {
                    return suspended
                }
                seekableState.c1(0.0f)
                return unit
            }
            1 -> {
                // Case 1 starts a job built by i and then forwards results to the collector in
                // secondary. The job receives the database, an a4.c_2 observer over tertiary's
                // table names, invalidations, quaternary and results.
                val database: WorkDatabase = primary as WorkDatabase_Impl
                var unit: Any = va.B_2.a
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val coroutineScope = scope as nc.B_2
                    // invalidations goes both into the observer and into the launched job, and
                    // receives unit through t before the launch.
                    val invalidations = ea.d_2.c(-1, 6, null)
                    val observer = a4.c_2(tertiary as Array<String>, invalidations)
                    invalidations.t(unit)
                    if (coroutineScope.O().m(A3.u_2.p) != null) {
                        throw ClassCastException()
                    }
                    // The dispatcher is made once per database and cached in database.j under
                    // "QueryDispatcher", and later runs reuse it. If database.b is still null,
                    // La.k_2.m is called with "internalQueryExecutor" and a NullPointerException
                    // follows.
                    val backingFields = database.j
                    var dispatcher = backingFields.get("QueryDispatcher")
                    if (dispatcher == null) {
                        val executor = database.b
                        if (executor == null) {
                            La.k_2.m("internalQueryExecutor")
                            throw NullPointerException()
                        }
                        dispatcher = nc.D_2.r(executor)
                        backingFields.put("QueryDispatcher", dispatcher)
                    }
                    val queryDispatcher = dispatcher as nc.x_2
                    val results = ea.d_2.c(0, 7, null)
                    // The job runs through nc.D_2.C in the receiver scope on that cached
                    // dispatcher.
                    nc.D_2.C(
                        coroutineScope,
                        queryDispatcher,
                        null,
                        i(database, observer, invalidations, quaternary as a4.p_2, results, null, 2),
                        2
                    )
                    val collector = secondary as qc.i<Any?>
                    label = 1
                    // qc.U_2.k forwards results to the collector with true as its third argument.
                    // A non-suspending return is reported as unit.
                    val emitted = qc.U_2.k(collector, results, true, this)
                    if ((if (emitted != suspended) unit else emitted) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                val dragStart = tertiary as E.d_2
                val dragNode = secondary as E.h_2
                val dragSession = primary as E.N0_2
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val receiver = scope as E.w0_2
                    // Case 2 sets dragSession.e from E.h_2.B0 before dragSession.a runs.
                    // dragSession.a then receives an A8.k_2 callback over node, session, job and
                    // receiver, and an E.g_2 callback over node, session and start. The body ends
                    // with unit once dragSession.a returns.
                    dragSession.e = E.h_2.B0(dragNode, dragStart)
                    val job = quaternary as nc.h0_2
                    val onDrag = A8.k_2(dragNode, dragSession, job, receiver)
                    val onEnd = E.g_2(0, dragNode, dragSession, dragStart)
                    label = 1
                    if (dragSession.a(onDrag, onEnd, this) == suspended) {
                        return suspended
                    }
                }
                return va.B_2.a
            }
            3 -> {
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val coroutineScope = scope as nc.B_2
                    val pointerInput = primary as I0.A_2
                    // Case 3 builds an E.E0_2 handler over the receiver scope, the onDrag lambda,
                    // the function and the E.b0_2. The handler is passed with pointerInput to
                    // S3.t_2.r, and the body ends with unit when that call returns.
                    val handler = E.E0_2(
                        coroutineScope,
                        (secondary as Ba.i) as Ka.n_2,
                        tertiary as Function1<Any?, Any?>,
                        quaternary as E.b0_2,
                        null
                    )
                    label = 1
                    if (S3.t_2.r(pointerInput, handler, this) == suspended) {
                        return suspended
                    }
                }
                return va.B_2.a
            }
            4 -> {
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 resume: the selection and activity saved before sheetState.b are
                    // read back, so activity.y still receives them.
                    val selection = secondary as J6.Z_2
                    val activity = primary as CustomerSheetActivity
                    fa.b_2.G(result)
                    CustomerSheetActivity.T
                    activity.y(selection)
                } else {
                    fa.b_2.G(result)
                    // Case 4 reads the current selection once. A null value ends the body with
                    // unit without calling sheetState.b or activity.y.
                    val selection = (tertiary as payment.dispatch.X_2<Any?>).value as J6.Z_2?
                    if (selection != null) {
                        val sheetState = scope as p9.k_2
                        val activity = quaternary as CustomerSheetActivity
                        // Saved before suspending, so the resume branch can finish with the same
                        // activity and selection.
                        primary = activity
                        secondary = selection
                        label = 1
                        if (sheetState.b(this) == suspended) {
                            return suspended
                        }
                        CustomerSheetActivity.T
                        activity.y(selection)
                    }
                }
                return va.B_2.a
            }
            5 -> {
                val fieldState = primary as O.X_2
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        fa.b_2.G(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    fa.b_2.G(result)
                    try {
                        val focusState = secondary as payment.dispatch.X_2<Any?>
                        // Case 5 collects changes derived from focusState through d0.b_2.y into a
                        // C.C_2 collector over the field state and the three captured values.
                        val changes = d0.b_2.y(A8.C_2(focusState, 9))
                        val collector = C.C_2(fieldState, tertiary as e1.C_2, scope as Z.S_2, quaternary as e1.l, 1)
                        label = 1
                        if (changes.b(collector, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // O.T_2.n(fieldState) runs after normal completion and after a caught failure
                // alike, before that failure is rethrown.
                O.T_2.n(fieldState)
                if (failure != null) {
                    throw failure
                }
                return va.B_2.a
            }
            6 -> {
                var unit: Any = va.B_2.a
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    // Case 6 passes requester.a the bounds at the offset that offsetMapping.v
                    // gives for Z0.O_2.e of textValue.b.
                    val requester = primary as L.b_2
                    val textValue = secondary as e1.A_2
                    val textLayout = (tertiary as O.X_2).a
                    val layoutResult = (scope as O.u0_2).a
                    val offsetMapping = quaternary as e1.u_2
                    // label is set before the bounds are worked out; only requester.a can suspend.
                    label = 1
                    var offset = offsetMapping.v(Z0.O_2.e(textValue.b))
                    val bounds: v0.c_2
                    // An offset at or past the text length is moved back one: for a
                    // three-character text, offset 3 uses the bounds of index 2. Offset 0 fails
                    // the first test only when the text is empty, and that case leads to the
                    // fallback.
                    if (offset < layoutResult.a.a.q.length) {
                        bounds = layoutResult.b(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layoutResult.b(offset)
                    } else {
                        val size = O.j0_2.b(textLayout.b, textLayout.g, textLayout.h)
                        // The fallback box is 1 wide and as tall as the lower 32 bits of
                        // O.j0_2.b's result read as an Int.
                        bounds = v0.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val requested = requester.a(bounds, this)
                    // A non-suspending return is reported as unit.
                    if ((if (requested != suspended) unit else requested) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            7 -> {
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val current: Any?
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                // Case 7 walks tertiary's list, keeping the iterator in primary and quaternary's
                // list in secondary. On a fresh start, current is the receiver from secondary.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = primary as Iterator<*>
                        cleanups = secondary as MutableList<Any?>
                        fa.b_2.G(result)
                        current = result
                    } else {
                        // Label 1 resume: a true result adds U1.e_2(1, null) to the list kept in
                        // secondary.
                        current = scope
                        iterator = primary as Iterator<*>
                        cleanups = secondary as MutableList<Any?>
                        fa.b_2.G(result)
                        if (result as Boolean) {
                            cleanups.add(U1.e_2(1, null))
                            secondary = cleanups
                            primary = iterator
                            scope = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    fa.b_2.G(result)
                    current = secondary
                    val items = tertiary as List<*>
                    cleanups = quaternary as ArrayList<Any?>
                    iterator = items.iterator()
                }
                // An exhausted iterator ends the body with current, so an empty list returns the
                // receiver at once.
                if (!iterator.hasNext()) {
                    return current
                }
                // Every element here is null, so invoking it fails.
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                secondary = cleanups
                primary = iterator
                scope = current
                label = 1
                throw NullPointerException()
            }
            8 -> {
                // Case 8 builds a V9.a_2 pipeline call from the engine call, tertiary's P9.E_2 and
                // the fields of quaternary's W9.h_2. It runs T.f_2 with that call through
                // f0.j_2.x, and on failure hands the throw to a4.f_2.M.
                val call = quaternary as W9.h_2
                val engineCall = secondary as V9.i
                val coroutineScope = scope as nc.B_2?
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val pipelineCall: V9.a_2
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        pipelineCall = primary as V9.a_2
                        try {
                            fa.b_2.G(result)
                        } catch (e: Throwable) {
                            // Failed label 2 resume: the two e() calls on pipelineCall.s.s still
                            // run before the throw is re-raised.
                            val release = pipelineCall.s.s
                            release.q.e()
                            release.p.e()
                            throw e
                        }
                    } else {
                        pipelineCall = primary as V9.a_2
                        try {
                            fa.b_2.G(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                } else {
                    fa.b_2.G(result)
                    // Built outside any try, so a throw here, including from a null scope, leaves
                    // without the release calls.
                    pipelineCall = V9.a_2(
                        engineCall.f.K() as U9.b_2,
                        tertiary as P9.E_2,
                        call.q,
                        call.r,
                        engineCall.g,
                        engineCall.h,
                        call.u,
                        call.s,
                        call.t,
                        coroutineScope!!.O()
                    )
                    try {
                        val channel = call.r
                        // A phase named "ExpectedHeaderPhase" is placed relative to ea.b_2.v in
                        // pipeline.r. A V9.c_2 over the pipeline call, engine call and channel is
                        // attached to that phase.
                        val phase = oa.h_2("ExpectedHeaderPhase")
                        val pipeline = pipelineCall.s
                        pipeline.r.l(ea.b_2.v, phase)
                        pipeline.r.m(phase, V9.c_2(pipelineCall, engineCall, channel, null))
                        // call.v gets an O.v0_2 over the pipeline call before the task starts.
                        call.v = O.v0_2(13, pipelineCall)
                        val client = engineCall.c
                        val task = T.f_2(client, pipelineCall, null, 4)
                        // scope is cleared and pipelineCall saved in primary, so both resume
                        // branches can reach it.
                        scope = null
                        primary = pipelineCall
                        label = 1
                        if (f0.j_2.x(task, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A captured failure goes to a4.f_2.M. If M returns normally, the failure is not
                // rethrown and the body ends with unit.
                if (failure != null) {
                    try {
                        scope = null
                        primary = pipelineCall
                        label = 2
                        if (a4.f_2.M(pipelineCall, failure, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        val release = pipelineCall.s.s
                        release.q.e()
                        release.p.e()
                        throw e
                    }
                }
                // Release runs on every path out once pipelineCall exists: after success, after M
                // handles a failure, and before a throw from M is re-raised.
                val release = pipelineCall.s.s
                release.q.e()
                release.p.e()
                return va.B_2.a
            }
            9 -> {
                // Case 9 creates a tunnel named by tertiary. It validates the name, rejects
                // duplicates, and runs O.c0_2 with quaternary on uc.d_2.r to get the J9.c_2 to
                // use. It then registers the new W5.b_2 with manager.f and returns it.
                var manager = scope as W5.i
                var name = tertiary as String
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val created: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    name = secondary as String
                    manager = primary as W5.i
                    fa.b_2.G(result)
                    created = result
                } else {
                    fa.b_2.G(result)
                    H9.f_2.a
                    // A name that fails the H9.h_2.a pattern is rejected first, with an
                    // IllegalArgumentException whose message comes from manager.e's resources.
                    if (!H9.h_2.a.matcher(name).matches()) {
                        throw IllegalArgumentException(manager.e.getString(2131952539))
                    }
                    val tunnels = manager.f
                    // Collections.binarySearch relies on tunnels.r being sorted by the comparator
                    // tunnels.q. A hit (index 0 or more) means the name is taken and throws with
                    // the name in the message; every miss maps to -1.
                    val binarySearch = Collections.binarySearch(tunnels.r, name, tunnels.q)
                    if ((if (binarySearch >= 0) binarySearch else -1) >= 0) {
                        throw IllegalArgumentException(manager.e.getString(2131952538, name))
                    }
                    nc.O_2.a
                    val dispatcher = uc.d_2.r
                    val job = O.c0_2(manager, name, quaternary as J9.c_2, null, 1)
                    // manager and name are saved so the resume branch can build the tunnel after
                    // the config arrives.
                    primary = manager
                    secondary = name
                    label = 1
                    created = nc.D_2.N(dispatcher, job, this)
                    if (created == suspended) {
                        return suspended
                    }
                }
                val config = created as J9.c_2
                // A new tunnel starts in DOWN and is added to manager.f before being returned.
                val state = H9.g_2.DOWN
                val tunnel = W5.b_2(manager, name, config, state)
                manager.f.b(tunnel)
                return tunnel
            }
            10 -> {
                // Case 10 has two waits: label 1 for the H9.b_2 from Y9.a_2.B, and label 2 for the
                // J9.c_2 that W5.a_2 gives for the tunnel on sc.n_2.a.u. The backend, cast to
                // GoBackend, then gets d(state, tunnel, config), and its return is the body's
                // result.
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 resume: backend, tunnel and requested state come back from the
                        // slots saved before the second wait.
                        val state = tertiary as H9.g_2
                        val tunnel = secondary as W5.b_2
                        val backend = primary as H9.b_2
                        fa.b_2.G(result)
                        val config = result as J9.c_2
                        return (backend as GoBackend).d(state, tunnel, config)
                    }
                    fa.b_2.G(result)
                    loaded = result
                } else {
                    fa.b_2.G(result)
                    Application.TAG
                    label = 1
                    loaded = Y9.a_2.B(this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val backend = loaded as H9.b_2
                val tunnel = scope as W5.b_2
                val state = quaternary as H9.g_2
                // Saved because the second wait returns from o, and both the label 2 resume and
                // the direct path below need these values.
                primary = backend
                secondary = tunnel
                tertiary = state
                label = 2
                nc.O_2.a
                val config = nc.D_2.N(sc.n_2.a.u, W5.a_2(tunnel, null, 1), this)
                if (config == suspended) {
                    return suspended
                }
                return (backend as GoBackend).d(state, tunnel, config as J9.c_2)
            }
            11 -> {
                // Case 11 moves tunnel to the state in quaternary by running a case 10 body, then
                // applies the outcome with tunnel.c. It rewrites the stored set of UP tunnel
                // names, and only after that rethrows any captured error or returns the new state.
                val manager = scope as W5.i
                val up = H9.g_2.UP
                val tunnel = tertiary as W5.b_2
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                // Label 2 means the name set has been written. The saved error is rethrown or the
                // saved state returned, before the shared code for labels 0 and 1 below.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val savedError = secondary as Throwable?
                    val savedState = primary as H9.g_2
                    fa.b_2.G(result)
                    if (savedError != null) {
                        throw savedError
                    }
                    return savedState
                }
                var state: H9.g_2
                var error: Throwable? = null
                var switched: Any? = null
                if (label != 0) {
                    state = primary as H9.g_2
                    try {
                        fa.b_2.G(result)
                        switched = result
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    fa.b_2.G(result)
                    // state starts as the tunnel's current e, so after a failed change tunnel.c
                    // applies the old state.
                    state = tunnel.e
                    try {
                        nc.O_2.a
                        val dispatcher = uc.d_2.r
                        // A case 10 body built with no completion is run through nc.D_2.N on
                        // uc.d_2.r; its return is the state reached.
                        val change = TaskContinuation(tunnel, quaternary as H9.g_2, null, 10)
                        // The old state is saved so that a label 1 resume still has it if the
                        // change fails.
                        primary = state
                        label = 1
                        switched = nc.D_2.N(dispatcher, change, this)
                        if (switched == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error == null) {
                    try {
                        state = switched as H9.g_2
                    } catch (e: Throwable) {
                        error = e
                    }
                    // Only a change that ends in UP calls W5.i.c. A throw there is kept as error
                    // like the others, after state has already been updated.
                    if (error == null && state == up) {
                        try {
                            W5.i.c(manager, tunnel)
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                }
                // tunnel.c always runs, with either the new or the old state. state and error are
                // then saved for the label 2 resume.
                tunnel.c(state)
                primary = state
                secondary = error
                label = 2
                val unit = va.B_2.a
                // The set is rebuilt from every tunnel in manager.f whose e equals UP, using their
                // d values. With tunnels a and c UP and b DOWN, it holds a.d and c.d.
                val tunnels = manager.f
                val upTunnels = ArrayList<Any?>()
                for (item in tunnels) {
                    if ((item as W5.b_2).e == up) {
                        upTunnels.add(item)
                    }
                }
                val names = ArrayList<Any?>(wa.p_2.g0(upTunnels, 10))
                for (upTunnel in upTunnels as ArrayList<W5.b_2>) {
                    names.add(upTunnel.d)
                }
                val nameSet = wa.o_2.d1(names)
                Application.TAG
                // The set goes to the store from Y9.a_2.F as an A6.d_2 wrapped in X1.b_2. A
                // non-suspending write return is normalised to unit.
                val dataStore = Y9.a_2.F()
                val update = A6.d_2(nameSet, null, 12)
                var written = dataStore.w(X1.b_2(update, null, 1), this)
                val coroutineSuspended = Aa.a_2.COROUTINE_SUSPENDED
                if (written != coroutineSuspended) {
                    written = unit
                }
                if ((if (written == coroutineSuspended) written else unit) == suspended) {
                    return suspended
                }
                // The error is rethrown only after the write, so a failed change still rewrites
                // the stored set.
                if (error != null) {
                    throw error
                }
                return state
            }
            12 -> {
                // Case 12 never returns a value. It creates a text input, publishes it in
                // session.c and suspends in view.a. Any exit after that, by a throw or by
                // resuming, clears session.c and throws.
                val session = tertiary as X.b_2
                val view = primary as P0.S_2
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val failure: Throwable = if (label == 0) {
                    fa.b_2.G(result)
                    val coroutineScope = scope as nc.B_2
                    X.l.a
                    // The X.m_2 input is built over view.p, an X.a_2 of quaternary, and an X.h_2
                    // handler for the same view.
                    val hostView: View = view.p
                    val handler = X.h_2(hostView)
                    val textInput = X.m_2(view.p, X.a_2(quaternary as X.i), handler)
                    // The extra job over session and handler is launched in the receiver scope
                    // only when W.c_2.a is true.
                    if (W.c_2.a) {
                        nc.D_2.C(coroutineScope, null, null, M7.V_2(session, handler, null, 25), 3)
                    }
                    // The optional callback in secondary sees the input before it is stored in
                    // session.c.
                    val onSession = secondary as Function1<Any?, Any?>?
                    if (onSession != null) {
                        onSession.invoke(textInput)
                    }
                    session.c = textInput
                    try {
                        label = 1
                        // o returns COROUTINE_SUSPENDED right after view.a, whatever view.a
                        // returned; only a throw from view.a reaches the cleanup at once.
                        view.a(textInput, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        fa.b_2.G(result)
                        throw F5.t_2(0)
                    } catch (e: Throwable) {
                        e
                    }
                }
                // session.c is cleared on every path out, so it holds the input only while view.a
                // is pending.
                session.c = null
                throw failure
            }
            13 -> {
                // Case 13 links the object in secondary to a new job, registers its x_3 in the
                // shared set at d0.u0_2.y and notifies its listeners. It then runs U.e_2 through
                // nc.D_2.m. On the way out it undoes the registration whether the run succeeded or
                // failed.
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val job: nc.h0_2
                val observerHandle: A2.X_2
                var failure: Throwable? = null
                if (label == 0) {
                    fa.b_2.G(result)
                    // The job comes from nc.D_2.u over the receiver's context. It is handed to
                    // d0.u0_2.y with the object before the observer handle from j4.a_2.j is taken.
                    job = nc.D_2.u((scope as nc.B_2).O())
                    d0.u0_2.y(secondary as d0.u0_2, job)
                    val recomposer = secondary as d0.u0_2
                    observerHandle = j4.a_2.j(K_2(23, recomposer))
                    val info = (secondary as d0.u0_2).x_3
                    var running: qc.e0_2<Any?>
                    var previous: g0.b_2
                    var updated: j0.b_2
                    // Adds this recomposer to the shared running set with a compare-and-set loop.
                    do {
                        // Read again on each pass. A failed running.i means another writer won, so
                        // the add is retried against the newer value.
                        running = d0.u0_2.y as qc.e0_2<Any?>
                        previous = running.value as g0.b_2
                        updated = previous as j0.b_2
                        val end = k0.b_2.a
                        val links = updated.r
                        // The set keeps insertion order in links. Each key maps to a j0.a_2 of
                        // (previous, next), k0.b_2.a marks either end, and p and q are the first
                        // and last keys. If info is already present, updated stays equal to
                        // previous and the loop exits without a write.
                        if (!links.containsKey(info)) {
                            // In an empty set, info becomes both first and last, linked to the end
                            // marker on both sides.
                            if (updated.isEmpty()) {
                                val newLinks = links.a(info, j0.a_2(end, end))
                                updated = j0.b_2(info, info, newLinks)
                            } else {
                                // Appending after last key L: L's next becomes info, info gets (L,
                                // end), and info becomes the new last while p stays first.
                                val last = updated.q
                                val lastLink = links.get(last)!! as j0.a_2
                                val newLinks = links.a(last, j0.a_2(lastLink.a, info)).a(info, j0.a_2(last, end))
                                updated = j0.b_2(updated.p, info, newLinks)
                            }
                        }
                    } while (previous !== updated && !running.i(previous, updated))
                    try {
                        // Each listener from d0.u0_2.x gets t() before the body starts.
                        val listeners = d0.u0_2.x(secondary as d0.u0_2)
                        val size = listeners.size
                        for (index in 0 until size) {
                            (listeners[index] as d0.x_2).t()
                        }
                        val body = U.e_2(tertiary as d0.t0_2, quaternary as payment.dispatch.U_2, null, 27)
                        // scope and primary now hold the job and the handle for the cleanup after
                        // the resume.
                        scope = job
                        primary = observerHandle
                        label = 1
                        if (nc.D_2.m(body, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = primary as A2.X_2
                    job = scope as nc.h0_2
                    try {
                        fa.b_2.G(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup after success or failure: the handle's i runs, c is cleared only if it
                // still holds this job, and B runs under the b lock. x_3 then goes to
                // payment.dispatch.T_2.b, and a failure is rethrown last.
                observerHandle.i()
                val recomposer = secondary as d0.u0_2
                synchronized(recomposer.b) {
                    if (recomposer.c === job) {
                        recomposer.c = null
                    }
                    recomposer.B()
                }
                d0.u0_2.y
                payment.dispatch.T_2.b((secondary as d0.u0_2).x_3)
                if (failure != null) {
                    throw failure
                }
                return va.B_2.a
            }
            14 -> {
                // Case 14: outcome starts as the suspend marker and is replaced by the result of
                // qc.U_2.m only when that call did not suspend.
                var outcome: Any? = Aa.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                    outcome = result
                } else {
                    fa.b_2.G(result)
                    val repository = primary as d7.o_2
                    val host = secondary as k.j_2
                    val firstValue = tertiary as String
                    val secondValue = scope as String
                    // A null limit is replaced by Int.MAX_VALUE as the count passed to d7.m_2.
                    val limit = quaternary as Int?
                    val maxCount = if (limit != null) limit else Int.MAX_VALUE
                    label = 1
                    val state = repository.b
                    val found = qc.U_2.m(d7.m_2(state, repository, host, firstValue, secondValue, maxCount), this)
                    if (found != outcome) {
                        outcome = found
                    }
                }
                return outcome
            }
            15 -> {
                // Case 15 gets a result from the view model's p and dispatches on its type. An
                // l8.e_2 leads to a second wait on viewModel.y.d, whose Z8.L_2 reply is dispatched
                // in turn. Types outside the expected ones throw F5.t_2(0).
                val viewModelLazy = quaternary as A6.i<Any?>
                val activity = primary as Stripe3ds2TransactionActivity
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val completed: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fa.b_2.G(result)
                    completed = result
                } else {
                    val started: Any?
                    if (label != 0) {
                        fa.b_2.G(result)
                        started = result
                    } else {
                        fa.b_2.G(result)
                        // A finishing activity ends the body with unit before the view model is
                        // touched.
                        if (activity.isFinishing) {
                            return va.B_2.a
                        }
                        val viewModel = viewModelLazy.value as l8.p_2
                        label = 1
                        started = viewModel.p(this)
                        if (started == suspended) {
                            return suspended
                        }
                    }
                    val outcome = started as l8.g_2
                    // An l8.f_2 goes to the h.h_2 in scope and an l8.d_2's value goes to
                    // activity.y. Only an l8.e_2 goes on to the challenge step.
                    if (outcome !is l8.e_2) {
                        if (outcome is l8.f_2) {
                            (scope as h.h_2).a(outcome.a, null)
                            return va.B_2.a
                        }
                        if (outcome !is l8.d_2) {
                            throw F5.t_2(0)
                        }
                        val failure = outcome.a
                        Stripe3ds2TransactionActivity.T
                        activity.y(failure)
                        return va.B_2.a
                    }
                    Stripe3ds2TransactionActivity.T
                    val viewModel = viewModelLazy.value as l8.p_2
                    val challengeArgs = outcome.a
                    label = 2
                    completed = viewModel.y.d(challengeArgs, this)
                    if (completed == suspended) {
                        return suspended
                    }
                }
                // A Z8.K_2's p goes to the h.h_2 in secondary, and a Z8.J_2's p goes to e9.e_2.f
                // from tertiary.
                val challenge = completed as Z8.L_2
                if (challenge is Z8.K_2) {
                    (secondary as h.h_2).a(challenge.p, null)
                } else {
                    if (challenge !is Z8.J_2) {
                        throw F5.t_2(0)
                    }
                    (tertiary as e9.e_2).f(challenge.p)
                }
                return va.B_2.a
            }
            // Cases 16 to 20 run in private methods that use this instance's label and slots the
            // same way the inline cases do.
            16 -> return createPaymentDetails(result)
            17 -> return requestPaymentDetails(result)
            18 -> return logHoldbackExposure(result)
            19 -> return cycleItems(result)
            20 -> return runBackTransition(result)
            else -> {
                // Last branch. Unless the activity is finishing, it first waits on the sheet when
                // the sheet's r value is true, then handles the event in scope. A v9.e_2 may
                // navigate controller to its route; v9.d_2.a pops controller and passes the result
                // to quaternary's function.
                val controller = tertiary as s3.B_2
                val unit = va.B_2.a
                val suspended = Aa.a_2.COROUTINE_SUSPENDED
                val event: v9.f_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    event = scope as v9.f_2
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    event = scope as v9.f_2
                    // A null activity does not stop the body; only a non-null finishing one does.
                    val activity = primary as Activity?
                    if (activity != null && activity.isFinishing) {
                        return unit
                    }
                    val sheet = secondary as a4.c_2
                    // event is kept in scope because the resume branch reads it from there.
                    scope = event
                    label = 1
                    var hidden: Any?
                    if ((sheet.r as payment.dispatch.M0_2<Any?>).value as Boolean) {
                        (sheet.q as Ka.a_2).K()
                        // When sheet.r's value is true, sheet.q's K runs, and the body waits in
                        // qc.U_2.l on a flow built from sheet with a c9.g_2 argument. Otherwise
                        // the event is handled at once.
                        hidden = qc.U_2.l(d0.b_2.y(o9.c_2(11, sheet)), c9.g_2(2, null, 4), this)
                        if (hidden != suspended) {
                            hidden = unit
                        }
                        if (hidden != suspended) {
                            hidden = unit
                        }
                    } else {
                        hidden = unit
                    }
                    if (hidden == suspended) {
                        return suspended
                    }
                }
                if (event is v9.e_2) {
                    var currentRoute: String? = null
                    val destination = controller.f()
                    if (destination != null) {
                        currentRoute = destination.v
                    }
                    val route = event.a
                    // An empty route, or one equal to the current destination's v, is ignored.
                    // With current route "home", an event for "home" does nothing, while one for
                    // "cart" calls s3.B_2.m with an e9.e_2 built from the event, the controller
                    // and the current route.
                    if (route.length > 0 && route != currentRoute) {
                        s3.B_2.m(controller, route, e0.K_2.s(e9.e_2(event, controller, currentRoute)), 4)
                    }
                } else {
                    // Any event that is neither a v9.e_2 nor v9.d_2.a throws F5.t_2(0).
                    if (event != v9.d_2.a) {
                        throw F5.t_2(0)
                    }
                    // controller.n's return is handed to the function in quaternary.
                    val popped = controller.n()
                    (quaternary as Function1<Any?, Any?>).invoke(popped)
                }
                return unit
            }
        }
    }
}
