/*
 * Runs one of thirty coroutine bodies: cases 0 to 28 each have their own branch in o, and any
 * other caseIndex runs the else branch. The constructors fix captured and caseIndex. D asks k for
 * a fresh copy bound to the given completion, then starts that copy by calling o with Unit. o uses
 * label to tell a first entry (0) from a resume (1, or 2 in cases 6 and 11). It sets label before
 * each suspending call and returns the suspension marker when that call suspends, so the same
 * instance is resumed later. Case 17 differs: label holds an integer passed to j(), and its body
 * has no suspension point.
 */
package app.core

import android.net.Uri
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.dranenor.android.AdVideoManager
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.view.CardNumberEditText
import hostresolver.HostResolver
import I8.B1_2
import I8.l2_2
import r.f1_2

// Several suspend lambda bodies merged into one class: caseIndex picks the body,
// label holds the resume state (for case 17 it carries the argument passed on to j()).
class SuspendDispatchLambda : Ba.i, Ka.m_2 {
    /**
     * Selects the body o runs and the constructor k uses. It is fixed at construction, so one
     * instance always runs the same body.
     */
    val caseIndex: Int
    /**
     * The single object the body works on. Each branch casts it to the type that body expects, so
     * pairing a caseIndex with the wrong object fails with ClassCastException on the first run.
     */
    val captured: Any?
    var label: Int = 0

    /**
     * Used only for case 17. index is stored in label, which case 17 never reads as a state; it is
     * passed to j() when the body runs.
     */
    constructor(session: J.s_2, index: Int, completion: za.c_2?) : super(2, completion) {
        caseIndex = 17
        captured = session
        label = index
    }

    /**
     * General constructor. label stays 0, so the first call to o takes the first-entry path.
     */
    constructor(captured: Any?, completion: za.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Creates a new instance through k and runs it once. For cases 2, 3, 6, 9 and 28 the value o
     * returns is discarded and the suspension marker is returned. Case 17 returns Unit after
     * running. Every other case returns whatever o returns, which may itself be the marker.
     */
    override fun D(p1: Any?, p2: Any?): Any? {
        // p2 must be the completion type; any other type throws ClassCastException before any body
        // runs.
        val lambda = k(p1, p2 as za.c_2) as SuspendDispatchLambda
        when (caseIndex) {
            2, 3, 6, 9, 28 -> {
                lambda.o(Unit)
                return Aa.a_2.COROUTINE_SUSPENDED
            }
            17 -> {
                lambda.o(Unit)
                return Unit
            }
            else -> return lambda.o(Unit)
        }
    }

    /**
     * Copies this lambda onto a new completion, keeping caseIndex and captured; value is not used.
     * The copy's label starts at 0, except in case 17, where label (the j() argument) is carried
     * over. A caseIndex outside 0..28 becomes 29, which still runs the else branch in o.
     */
    override fun k(value: Any?, completion: za.c_2): za.c_2 =
        when (caseIndex) {
            17 -> SuspendDispatchLambda(captured as J.s_2, label, completion)
            in 0..28 -> SuspendDispatchLambda(captured, completion, caseIndex)
            else -> SuspendDispatchLambda(captured, completion, 29)
        }

    /**
     * Shared entry for the first run and every resume. label says which step to take, and result
     * carries the value of the suspending call that just completed.
     */
    override fun o(result: Any?): Any? {
        // Returned by bodies that finish normally. It stays Unit unless the suspending call
        // reported suspension.
        var outcome: Any = Unit
        val suspended = Aa.a_2.COROUTINE_SUSPENDED
        val captured = this.captured
        when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    // A label other than 0 or 1 means o was called for a state this body never
                    // set, so it throws; the other bodies use the same check.
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val target = captured as n0_2
                    // label is set before the call, so if U0 suspends, the resumed o takes the
                    // state-1 branch and only finishes.
                    label = 1
                    if (n0_2.U0(target, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val holder = captured as A6.b_2
                    label = 1
                    // nc.D_2.N receives holder.e and a new A6.a_2 built from holder. A suspension
                    // from it is passed up unchanged.
                    if (nc.D_2.N(holder.e, A6.a_2(holder, null, 0), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val viewModel = captured as A8.V_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // A resume in state 1 never continues the body: result is handed to O0.A_2.q
                    // and the returned value is thrown. This branch therefore has no normal
                    // completion path.
                    throw O0.A_2.q(result)
                }
                fa.b_2.G(result)
                val flow = viewModel.I.b().c.i
                val collector = A8.O_2(0, viewModel)
                label = 1
                // The return value of b is ignored and the marker is always returned, even if the
                // collection ends at once.
                flow.b(collector, this)
                return suspended
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    throw O0.A_2.q(result)
                }
                fa.b_2.G(result)
                val cardView = captured as CardNumberEditText
                // Same pattern as case 2, but it collects cardView.M.e with an A9.B_2 bound to the
                // view.
                val flow = cardView.M.e
                val collector = A9.B_2(cardView, 0)
                label = 1
                flow.b(collector, this)
                return suspended
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    // Three fresh La.t_2 instances are made on each first entry and handed to the
                    // collector together with the controller, so no earlier run shares them.
                    val first = La.t_2()
                    val second = La.t_2()
                    val third = La.t_2()
                    val controller = captured as C.D_2
                    val flow = controller.D.a
                    val collector = C.C_2(first, second, third, controller, 0)
                    label = 1
                    flow.b(collector, this)
                    // Suspension is reported whatever b returned.
                    outcome = suspended
                }
                return outcome
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val target = captured as C.H_2
                    label = 1
                    // s5.l.z receives the target and a null second argument; its suspension passes
                    // straight up.
                    if (s5.l.z(target, null, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6 -> {
                val host = captured as C.X_2
                val state = label
                // Handles entry. State 1 (a call on host.N finished) goes straight to the loop.
                // State 2 (the j call finished) first calls d() on the job in host.I. States 2 and
                // 0 then call o on host.N if it is set, returning the marker if that suspends.
                run resume@{
                    if (state != 0) {
                        if (state == 1) {
                            fa.b_2.G(result)
                            return@resume
                        }
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        fa.b_2.G(result)
                        val job = host.I
                        if (job != null) {
                            (job as C.j0_2).d()
                        }
                    } else {
                        fa.b_2.G(result)
                    }
                    val channel = host.N
                    if (channel != null) {
                        label = 1
                        if (channel.o(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Repeats while the calls complete without suspending. Each pass, when host.I is
                // set, it calls j on d0.b_2.q(q) with an A8.X_2(12) wrapped in Wb.u_2 (label 2)
                // and then calls d() on the job. When host.N is set, it calls o on it (label 1).
                while (true) {
                    if (host.I != null) {
                        val action = A8.X_2(12)
                        label = 2
                        // q must be non-null here; the !! throws NullPointerException otherwise.
                        val context = q!!
                        if (d0.b_2.q(context).j(Wb.u_2(1, action), this) === suspended) {
                            break
                        }
                        val job = host.I
                        if (job != null) {
                            (job as C.j0_2).d()
                        }
                    }
                    val channel = host.N
                    if (channel != null) {
                        label = 1
                        if (channel.o(this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only through a break after a call returned the marker, so returning the
                // marker is correct here.
                return suspended
            }
            7 -> {
                // The initial marker is always overwritten: by result on resume, or by what A
                // returns on first entry, which is the marker only if A suspended.
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    value = result
                } else {
                    fa.b_2.G(result)
                    val source = (captured as unnamed.b_2).a
                    label = 1
                    // A's return becomes the body's return, so a value that comes back without
                    // suspension completes the lambda directly.
                    value = source.d.A(this)
                }
                return value
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val flow = (captured as D8.A_2).r
                    label = 1
                    // Calls e on flow r of the captured D8.A_2 with the constant D8.n_2.p, and
                    // reports suspension if e does.
                    if (flow.e(D8.n_2.p, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val poller = captured as D8.E_2
                    val flow = poller.a
                    val collector = A8.O_2(3, poller)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Whether the collection returns without suspending or the body resumes in state
                // 1, it ends by throwing F5.t_2(0). This body never returns a value normally.
                throw F5.t_2(0)
            }
            10 -> {
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    value = result
                } else {
                    fa.b_2.G(result)
                    // f of the captured C7.e_2 must be a pc.e_2, or the cast throws.
                    val channel = (captured as C7.e_2).f as pc.e_2
                    label = 1
                    // nc.D_2.m runs an A6.a_2 built from the channel with 10. Its result, or the
                    // marker, is the body's result.
                    value = nc.D_2.m(A6.a_2(channel, null, 10), this)
                }
                return value
            }
            11 -> {
                val node = captured as I0.N_2
                val state = label
                if (state != 0) {
                    // Both 1 and 2 are accepted as resume states; this body sets only 2 before
                    // calling the handler.
                    if (state != 1 && state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    // The PointerInputEventHandler stored in node.F is invoked with node, and its
                    // suspension passes straight up.
                    val handler: PointerInputEventHandler = node.F
                    label = 2
                    if (handler.invoke(node, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    label = 1
                    // nc.D_2.n is called with 1500L. K() on the captured object's a runs only
                    // after that call completes, either directly when it does not suspend or on
                    // resume in state 1.
                    if (nc.D_2.n(1500L, this) === suspended) {
                        return suspended
                    }
                }
                (captured as H8.f0_2).a.K()
                return outcome
            }
            13 -> {
                val source = captured as I8.P_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    // qc.J_2 is built from source.g, source.h and an I8.N_2 bound to source. It is
                    // then passed with an I8.O_2 collector to qc.U_2.g.
                    val combined = qc.J_2(source.g, source.h, I8.N_2(source, null, 0))
                    val collector = I8.O_2(source, null, 0)
                    label = 1
                    if (qc.U_2.g(combined, collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val host = captured as C.q0_2
                    label = 1
                    // The second argument is the negated value of host.a.U(); for example, U()
                    // returning 120 passes -120.
                    if (Sa.E_2.c0(host, 0 - host.a.U(), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    label = 1
                    if (nc.D_2.n(250L, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after nc.D_2.n(250L) completes, on either path; it sets the slider's V to
                // 0.0f.
                val slider = captured as d0.b0_2
                B1_2.a
                slider.V(0.0f)
                return outcome
            }
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    label = 1
                    if (nc.D_2.n(400L, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after nc.D_2.n(400L) completes; setValue(true) is then called on the
                // captured flag.
                val flag = captured as payment.dispatch.X_2
                l2_2.a
                flag.setValue(true)
                return outcome
            }
            17 -> {
                // No suspension point. label came from the constructor's index, so an instance
                // built with index 3 calls j(3).
                fa.b_2.G(result)
                (captured as J.s_2).j(label)
                return outcome
            }
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    // q of the captured a4.l must be a q_2. It goes to f_2.g with target 0.0f, the
                    // spec from f_2.o(1, 0.5f), true, null and 8.
                    val animatable = (captured as a4.l).q as q_2
                    val target = 0.0f
                    val spec = f_2.o(1, 0.5f)
                    label = 1
                    if (f_2.g(animatable, target, spec, true, null, this, 8) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            19 -> {
                val repo = captured as M7.W_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    lc.a_2.q
                    // A value built from 1 and lc.c_2.SECONDS is passed to nc.D_2.o. The check
                    // below runs only after that call completes.
                    val wait = lc.f_2.n(1, lc.c_2.SECONDS)
                    label = 1
                    if (nc.D_2.o(wait, this) === suspended) {
                        return suspended
                    }
                }
                // Looks up the key AwaitingConfirmationResult in repo.c. A missing entry, or one
                // whose value is null, skips the reset.
                val pending = repo.c.a("AwaitingConfirmationResult") as M7.P_2?
                if (pending != null) {
                    val current = repo.h
                    // Resets only when the stored entry's p equals the p of repo.h and its r flag
                    // is false. If repo.h is null, current?.p is null and matches only an entry
                    // whose p is null.
                    if (pending.p == current?.p && !pending.r) {
                        // repo.e receives an M7.p_2 that wraps M7.o_2.None.
                        repo.e(M7.p_2(M7.o_2.None))
                    }
                }
                return outcome
            }
            20 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val target = captured as f1_2
                    label = 1
                    // r is called on the captured f1_2 with this lambda as continuation; its
                    // suspension passes up.
                    if (target.r(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            21 -> {
                val confirmer = captured as N7.b_2
                val tracker = confirmer.e
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    // On resume the value is unwrapped from va.o_2 through p. On first entry the
                    // preparer's return is used as is.
                    value = (result as va.o_2).p
                } else {
                    fa.b_2.G(result)
                    // x0 is called on tracker.s with PrepareAttestation, and e6.a_2.p goes to u,
                    // before the preparer runs. The later a(PrepareAttestation) reads on tracker.s
                    // pair with this call.
                    a.a_2.x0(tracker.s as I6.c_2, I6.b_2.PrepareAttestation)
                    tracker.u(e6.a_2.p)
                    val preparer = confirmer.b
                    label = 1
                    value = preparer.a(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // e6.c_2 is reported only when value is not a va.n_2. The error branch below runs
                // whenever va.o_2.a returns a non-null error.
                if (value !is va.n_2) {
                    val elapsed = (tracker.s as I6.a_2).a(I6.b_2.PrepareAttestation)
                    tracker.u(e6.c_2(e6.f_2.t(elapsed), 0))
                }
                val error = va.o_2.a(value)
                if (error != null) {
                    val elapsed = (tracker.s as I6.a_2).a(I6.b_2.PrepareAttestation)
                    tracker.u(e6.b_2(error, e6.f_2.t(elapsed), 0))
                    val reporter = confirmer.a
                    val event = j8.e_2.INTENT_CONFIRMATION_HANDLER_ATTESTATION_FAILED_TO_PREPARE
                    z6.e_2.t
                    // The failure event goes to the reporter with f0.j_2.u(error) and a null
                    // fourth argument. The body still returns Unit, so the error does not
                    // propagate to the caller.
                    e5.b_2.X(reporter, event, f0.j_2.u(error), null, 4)
                }
                return outcome
            }
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val registry = captured as X.f_2
                    label = 1
                    // Same shape as case 10, built with A6.d_2 from the registry, but the result
                    // of nc.D_2.m is discarded and Unit is returned.
                    if (nc.D_2.m(A6.d_2(registry, null, 10), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            23 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val holder = captured as O.Y_2
                    label = 1
                    val buffer = x.B_2()
                    // A fresh x.B_2 goes to the F.f_2 collector along with holder. The marker is
                    // returned whatever b returns.
                    holder.a.a.b(F.f_2(2, buffer, holder), this)
                    outcome = suspended
                }
                return outcome
            }
            24 -> {
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    value = result
                } else {
                    fa.b_2.G(result)
                    val channel = captured as io.ktor.utils.io.m_2
                    label = 1
                    // The channel and Long.MAX_VALUE go to N_2.h. Its result, or the marker,
                    // becomes the body's result.
                    value = io.ktor.utils.io.N_2.h(channel, Long.MAX_VALUE, this)
                }
                return value
            }
            25 -> {
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    value = result
                } else {
                    fa.b_2.G(result)
                    val adVideoManager = captured as AdVideoManager
                    label = 1
                    // The result of checkLiveness, or the marker, is returned directly as the
                    // body's result.
                    value = AdVideoManager.checkLiveness(adVideoManager, this)
                }
                return value
            }
            26 -> {
                val state = label
                val error: Exception
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Any Exception raised while handling the resume is caught and logged below
                    // instead of failing the coroutine.
                    try {
                        fa.b_2.G(result)
                        return outcome
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    fa.b_2.G(result)
                    try {
                        // p of the captured La.v_2 must be a Uri. Its string form goes to
                        // HostResolver.resolveHost together with the string Timeout.
                        val uri = ((captured as La.v_2).p as Uri).toString()
                        label = 1
                        if (HostResolver.resolveHost("Timeout", uri, this) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Both paths reach this log only after catching an Exception, and then return
                // Unit, so a failure here never fails the coroutine.
                Log.e("sampleapp", "Dynahost failed", error)
                return outcome
            }
            27 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                } else {
                    fa.b_2.G(result)
                    val flow = (captured as T6.i).u
                    val event = T6.d_2(S6.e_2.p)
                    label = 1
                    // Calls e on the u flow of the captured T6.i with T6.d_2(S6.e_2.p), reporting
                    // suspension if e suspends.
                    if (flow.e(event, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            28 -> {
                val activity = captured as FinancialConnectionsSheetLiteActivity
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Same as case 2: a resume in state 1 throws the value from O0.A_2.q.
                    throw O0.A_2.q(result)
                }
                fa.b_2.G(result)
                FinancialConnectionsSheetLiteActivity.N
                // activity.M.value must be a T6.i. A8.O_2(9, activity) collects v.p, and the
                // marker is returned whatever b returns.
                val events = (activity.M.value as T6.i).v
                val collector = A8.O_2(9, activity)
                label = 1
                events.p.b(collector, this)
                return suspended
            }
            else -> {
                val holder = captured as Hc.p_2
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    fa.b_2.G(result)
                    value = result
                } else {
                    fa.b_2.G(result)
                    val task = holder.r as A2.i0_2
                    label = 1
                    // task.r_3 must be a za.h_2. nc.D_2.N runs I8.K_2 for the task with it, and
                    // the check below sees the value on both direct return and resume.
                    value = nc.D_2.N(task.r_3 as za.h_2, I8.K_2(task, null, 9), this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val loaded = value as U8.a_2?
                if (loaded == null || holder.q != loaded.q) {
                    holder.j()
                }
                return outcome
            }
        }
    }
}
