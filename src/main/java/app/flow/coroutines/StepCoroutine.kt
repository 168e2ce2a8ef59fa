/*
 * Runs one of thirty coroutine bodies from a single suspend lambda type, with the body chosen by
 * `stage` when the instance is built. The bodies cover data store reads and writes, tunnel loading
 * and toggling, application module startup, challenge request exchange, network callbacks and UI
 * helpers. A caller invokes the lambda with one argument, `create` copies the three untyped slots
 * into a fresh instance, and for some stages it also stores that argument in `receiver` or
 * `holder`. `invokeSuspend` then starts `runStage` on the caller's completion. Each branch casts
 * the slots to the types it expects, so the slot layout used in `create` must match what the
 * branch reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow.coroutines

import android.util.Log
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.link.LinkActivity
import e5.X
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tunnel.ManagedTunnel
import tunnel.ManagerTask
import tunnel.TunnelManager
import tunnel.TunnelTask

/**
 * Passes arity 2 to `SuspendLambda` because it is invoked with one argument plus a continuation.
 * Instances built by the constructors act as templates, and only copies made by `create` run.
 */
class StepCoroutine : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed at construction and read by both `runStage` and `create`. Any value from 29 upward
     * takes the final `else` branch in both.
     */
    val stage: Int
    /**
     * Set by every constructor, and the only slot declared `val`. It holds the value each branch
     * treats as its main input.
     */
    val captured: Any?
    var receiver: Any? = null
    /**
     * Filled either by a constructor or, for stages whose `create` ends in `.also { it.holder =
     * value }`, by the argument passed to `invoke`.
     */
    var holder: Any? = null
    /**
     * Read only by stage 22, where it is passed through to `b6.z_2` as an integer. `create` copies
     * it so the attempt value survives the clone.
     */
    var resumeLabel: Int = 0

    /**
     * Builds the stage 1 template. Because `node` is kept in `captured` and `handler` in
     * `receiver`, `create` can rebuild it with the same typed constructor.
     */
    constructor(node: U.g_2, handler: V.e_2, completion: Continuation<Any?>?) : super(2, completion) {
        stage = 1
        captured = node
        receiver = handler
    }

    /**
     * Dispatches on `stage` and returns the branch's result, or `Unit` where the branch only has
     * effects. Since each branch may suspend, the result reaches the caller through the completion
     * passed by `invokeSuspend`.
     */
    private suspend fun runStage(): Any? {
        when (stage) {
            // Calls `F?.f()` on the holder before handing `captured` to the receiver. If `F` is
            // null, only the handler call runs.
            0 -> {
                (holder as U.f_2).F?.f()
                (receiver as V.e_2).a(captured as U.d_2)
                return Unit
            }
            // `G?.f()` runs before the handler. The `finally` block makes `H?.f()` run even when
            // the handler throws or the coroutine is cancelled mid-call.
            1 -> {
                val node = captured as U.g_2
                try {
                    node.G?.f()
                    (receiver as V.e_2).a(node)
                } finally {
                    node.H?.f()
                }
                return Unit
            }
            // `receiver` is the collector supplied at invocation. The current state is read inside
            // the store's own coroutine context, and only a state of type `U1.c_2` is emitted
            // before the stream continues.
            2 -> {
                val store = captured as U1.A_2
                val collector = receiver as FlowCollector<Any?>
                val state = withContext(
                    store.q.coroutineContext,
                    U1.l(store, null, 2) as suspend CoroutineScope.() -> U1.S_2,
                )
                // `U1.J_2` ends collection quietly with nothing emitted. `U1.M_2` rethrows the
                // exception it carries, and `U1.T_2`, `U1.L_2` and any other type abort with an
                // exception.
                when (state) {
                    is U1.c_2 -> collector.emit(state.b)
                    is U1.T_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is U1.M_2 -> throw state.b
                    is U1.J_2 -> return Unit
                    is U1.L_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw F5.t_2(0)
                }
                // Runs only after the first value has been emitted. It builds a follow-up flow
                // from the store's state source and the state just read, then forwards all of its
                // values into the same collector.
                val stateFlow = store.v.p as qc.e0_2
                val inner = g7.w_2(U1.l(store, null, 0), stateFlow)
                val outer = g7.w_2(5, inner, M7.S_2(2, null, 1))
                val limited = qc.u_2(outer, A6.d_2(state, null, 8), 0)
                val mapped = U1.o_2(0, limited)
                collector.emitAll(qc.m_2(mapped, U1.m_2(store, null)))
                return Unit
            }
            // `holder` is the caller's scope, taken from the invocation argument. The update
            // message carries the block, a fresh deferred, the current state and the caller's
            // context, and the caller suspends on that deferred.
            3 -> {
                val store = receiver as U1.A_2
                val scope = holder as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                var current = store.v.K()
                // A current state of type `U1.c_2` is rewrapped as `U1.L_2` before it goes into
                // the message, while other states are sent unchanged.
                if (current is U1.c_2) {
                    current = U1.L_2(current.a)
                }
                val message = U1.K_2(captured as Function2<*, *, *>, ack, current, scope.coroutineContext)
                val actor = store.z
                // `trySend` never suspends. A closed channel raises its close cause, or an
                // exception built for a normal close, and any other failure is stopped by `check`,
                // which throws `IllegalStateException`.
                val sendResult = (actor.r as SendChannel<Any?>).trySend(message)
                sendResult.onClosed { throw it ?: A4.a_2("Channel was closed normally", 0) }
                check(sendResult.isSuccess)
                // The first pending message starts the consumer.
                if (((actor.s as Sb.l).p as AtomicInteger).getAndIncrement() == 0) {
                    (actor.p as CoroutineScope).launch(block = M7.V_2(actor, null, 19) as suspend CoroutineScope.() -> Unit)
                }
                // Resolves to whatever the consumer completes the deferred with. If the consumer
                // completes it exceptionally, `await` rethrows that error here.
                return ack.await()
            }
            // Awaits `receiver` first and `captured` second, and both must yield strings. For
            // example "200" with "404" gives true, "200" with "403" gives false, and "500" with
            // anything gives false.
            4 -> {
                val status = (receiver as Deferred<*>).await() as String
                val other = (captured as Deferred<*>).await() as String
                return status == "200" && other != "403"
            }
            // Calls the module's suspend function `a` with the application from `receiver` and the
            // class loader from `captured`.
            5 -> {
                val module = holder as U9.o_2
                (module.a as suspend (U9.b_2, ClassLoader) -> Any?)(receiver as U9.b_2, captured as ClassLoader)
                return Unit
            }
            // `holder` is a supplier that is polled, so the first check happens only after one 5
            // ms wait. The loop has no timeout, and only cancellation of `delay` or a non-null
            // value ends it.
            6 -> {
                // Polls every 5 ms until the value is available.
                delay(5L)
                while (true) {
                    val value = (holder as () -> Any?)()
                    // When a value arrives, `X` is called on the receiver's `b` with `captured`
                    // before the value is returned.
                    if (value != null) {
                        ((receiver as A5.b_2).b as j8.f_2).X(captured as j8.d_2)
                        return value
                    }
                    delay(5L)
                }
            }
            // `holder` is the producer scope, taken from the invocation argument. A null request
            // closes the channel at once, so the flow completes with nothing emitted.
            7 -> {
                val controller = captured as W3.e_2
                val producer = holder as ProducerScope<Any?>
                val request = (receiver as R3.d_2).a()
                if (request == null) {
                    producer.close()
                } else {
                    // Launches the job before the callback is registered, and the callback
                    // receives both the job and the producer.
                    val job = producer.launch(block = M7.V_2(controller, producer, null, 22) as suspend CoroutineScope.() -> Unit)
                    val callback = W3.d_2(job, producer)
                    R3.t_2.d().a(W3.k_2.a, "NetworkRequestConstraintController register callback")
                    controller.a.registerNetworkCallback(request, callback)
                    // Suspends until the channel is closed or the collector cancels. Then the
                    // lambda built from the controller and callback runs.
                    producer.awaitClose(I0.d_2(8, controller, callback) as () -> Unit)
                }
                return Unit
            }
            // Collects the flow returned by `holder.d(spec)` into a collector built from
            // `captured` and `spec`, and returns only when that flow completes.
            8 -> {
                val spec = receiver as a4.o_2
                (holder as Cb.i).d(spec).collect(F.f_2(3, captured as W3.g_2, spec))
                return Unit
            }
            // Runs the tunnel task on the IO dispatcher. Its result is stored on the tunnel before
            // the non-null assertion, so a null result is recorded and then raises
            // `NullPointerException`.
            9 -> {
                val tunnel = receiver as ManagedTunnel
                val config = withContext(
                    Dispatchers.IO,
                    TunnelTask(captured as TunnelManager, tunnel, null, 1) as suspend CoroutineScope.() -> J9.c_2?,
                )
                tunnel.config = config
                return config!!
            }
            // Loads the configured names and then the running names, one after the other on the IO
            // dispatcher. It inserts one tunnel per configured name and then launches the
            // follow-up task.
            10 -> {
                val manager = captured as TunnelManager
                try {
                    val names = withContext(
                        Dispatchers.IO,
                        I8.K_2(manager, null, 10) as suspend CoroutineScope.() -> Iterable<String>,
                    )
                    val running = withContext(
                        Dispatchers.IO,
                        Q5.p_2(2, null, 6) as suspend CoroutineScope.() -> Collection<String>,
                    )
                    for (name in names) {
                        // Sets the state by membership in the running set. For example, names [a,
                        // b] with running {b} insert a as DOWN and b as UP.
                        val state = if (running.contains(name)) H9.g_2.UP else H9.g_2.DOWN
                        manager.tunnels.insert(ManagedTunnel(manager, name, null, state))
                    }
                    Y5.c_2.a(manager).launch(block = ManagerTask(manager, null, 0) as suspend CoroutineScope.() -> Unit)
                } catch (e: Throwable) {
                    Log.e("WireGuard/TunnelManager", Log.getStackTraceString(e))
                }
                return Unit
            }
            // `holder` is the scope from the invocation argument and `captured` is the set of
            // names to act on. An empty set or no matching names gives an empty list.
            11 -> {
                val manager = receiver as TunnelManager
                val scope = holder as CoroutineScope
                return try {
                    val names = captured as Set<*>
                    val selected = manager.tunnels.filter { names.contains((it as ManagedTunnel).name) }
                    // Starts one async job per matching tunnel on the IO dispatcher with the extra
                    // context element. All of them run concurrently, and `awaitAll` fails as soon
                    // as any one of them fails.
                    val jobs = selected.map { tunnel ->
                        scope.async(
                            Dispatchers.IO + nc.D_2.e(),
                            block = M7.V_2(manager, tunnel, null, 24) as suspend CoroutineScope.() -> Any?,
                        )
                    }
                    jobs.awaitAll()
                } catch (e: Throwable) {
                    Log.e("WireGuard/TunnelManager", Log.getStackTraceString(e))
                }
            }
            12 -> {
                // A null `captured` means there is no limit, and `Long.MAX_VALUE` is passed in its
                // place.
                val limit = (captured as Long?) ?: Long.MAX_VALUE
                return io.ktor.utils.io.N_2.g(holder as io.ktor.utils.io.v_2, receiver as io.ktor.utils.io.K_2, limit)
            }
            // Reads the startup mode from the environment. The value is lowercased first, so
            // "Concurrent" selects concurrent mode, a missing entry selects sequential, and
            // "parallel" fails with "Invalid startup mode: parallel".
            13 -> {
                val engine = holder as Y9.D_2
                val environment = engine.c
                val startupEntry = (environment.s as X.h_2).E0("ktor.application.startup")
                val startup = if (startupEntry != null) {
                    ((startupEntry.q as Map<*, *>)[startupEntry.r as String]!! as String).lowercase()
                } else {
                    null
                }
                val mode = when (startup) {
                    "concurrent" -> U9.j_2.CONCURRENT
                    "sequential", null -> U9.j_2.SEQUENTIAL
                    else -> error("Invalid startup mode: $startup")
                }
                // Picks the launcher by enum ordinal, so 0 gets `U9.g_2.c` and 1 gets `U9.g_2.b`.
                // Reordering the enum constants would swap the launchers.
                val launcher: U9.e_2 = when (mode.ordinal) {
                    0 -> U9.g_2.c
                    1 -> U9.g_2.b
                    else -> throw F5.t_2(0)
                }
                val application = receiver as U9.b_2
                val classLoader = captured as ClassLoader
                val config = engine.a_3
                val modulesEntry = (environment.s as X.h_2).E0("ktor.application.modules")
                // A missing modules entry gives an empty list, so only the modules declared in
                // code are started.
                val moduleNames = modulesEntry?.n() ?: emptyList()
                val named = moduleNames.map { U9.o_2(Y9.z_2(engine, it, null)) }
                // When `config.a` is set, each declared function is first given a loader by class
                // name. A lookup failure is logged, and names containing '$' are rejected.
                val declared = (config.c as List<Function2<Any?, Any?, Any?>>).map { module ->
                    var loader: U9.o_2? = null
                    if (config.a) {
                        val name = runCatching { app.challenge.N0_2.p0(module) }
                        name.exceptionOrNull()?.let {
                            (environment.r as bd.b_2).l("Module can't be loaded dynamically; auto-reloading unavailable", it)
                        }
                        val className = (name.getOrNull() as String?)?.takeUnless { it.contains('$') }
                        if (className != null) {
                            loader = U9.o_2(Y9.B_2(engine, className, module, null))
                        }
                    }
                    // Any declared function without a loader by class name falls back to a loader
                    // that wraps the function itself.
                    loader ?: U9.o_2(Y9.r_2(module, null, 1))
                }
                // Modules named in the environment come first and declared modules follow, and the
                // launcher receives them in that order.
                launcher.a(application, classLoader, named + declared)
                return Unit
            }
            // `holder` is the scope from the invocation argument. It is handed to the collector
            // together with `captured`.
            14 -> {
                val scope = holder as CoroutineScope
                d0.b_2.y(Z.D_2(receiver as payment.dispatch.M0_2, 1)).collect(F.f_2(4, captured as A.e_2, scope))
                return Unit
            }
            // Posts the encoded request with content type "application/jose". Every transport
            // failure is first reported to `executor.b`, then mapped to `Tb.d_2.m(creqData)` if it
            // is an `nc.A0_2`, or otherwise wrapped by `Z8.q_2`.
            15 -> {
                val creqData = captured as a9.b_2
                val executor = receiver as Z8.T_2
                val response = runCatching {
                    val client = executor.c
                    val body = Z8.T_2.a(executor, creqData.h())
                    withContext(
                        client.s as CoroutineContext,
                        A8.q_2(client, body, "application/jose; charset=UTF-8", null, 2) as suspend CoroutineScope.() -> Z8.H_2,
                    )
                }
                response.exceptionOrNull()?.let { (executor.b as W8.c_2).c(it) }
                val failure = response.exceptionOrNull()
                if (failure != null) {
                    return if (failure is nc.A0_2) Tb.d_2.m(creqData) else Z8.q_2(failure)
                }
                val content = response.getOrThrow()
                val processor = executor.e
                // When the flag is set, the payload is read as plain JSON. It becomes an error
                // result only if `messageType` is "Erro", and any other content is turned into an
                // `IllegalArgumentException` result.
                val isError = content.b
                val payload = content.a
                return if (isError) {
                    val json = JSONObject(payload)
                    if ("Erro" == json.optString("messageType")) {
                        Z8.p_2(jc.a_2.F(json))
                    } else {
                        Z8.q_2(IllegalArgumentException("Received a JSON response that was not an Error message."))
                    }
                } else {
                    // Decryption failures are reported with a message that includes a rendering of
                    // the request, and are then mapped to code 302 further down.
                    val decrypted = runCatching { processor.H(payload) }
                    decrypted.exceptionOrNull()?.let { error ->
                        val message = ("\n                            Failed to process challenge response.\n\n                            CReq = " +
                            a9.b_2.c(creqData, null, null, null, 3935) + "\n                            ").trimIndent()
                        (processor.r as W8.c_2).c(RuntimeException(message, error))
                    }
                    val decryptError = decrypted.exceptionOrNull()
                    if (decryptError == null) {
                        val json = decrypted.getOrThrow() as JSONObject
                        val messageVersion = creqData.p
                        // A decrypted payload whose `messageType` is "Erro" is returned as an
                        // error result before any field checks.
                        if ("Erro" == json.optString("messageType")) {
                            Z8.p_2(jc.a_2.F(json))
                        } else {
                            val parsed = runCatching { app.challenge.N0_2.b0(json) }
                            val parseError = parsed.exceptionOrNull()
                            if (parseError == null) {
                                val cres = parsed.getOrThrow() as a9.f_2
                                // All three identifiers must match pairwise (`s` with `L`, `q`
                                // with `p`, `r` with `q`). Any mismatch yields code 301, even when
                                // the message version also differs.
                                if (creqData.s == cres.L && creqData.q == cres.p && creqData.r == cres.q) {
                                    // Runs only after the identifiers match. A differing message
                                    // version yields code 102, and full agreement yields the
                                    // success result built with the processor's `s`.
                                    if (messageVersion != cres.F) {
                                        Z8.p_2(
                                            a4.i.v(
                                                creqData, 102,
                                                "Message Version Number received is not valid for the receiving component.",
                                                messageVersion,
                                            ),
                                        )
                                    } else {
                                        Z8.r_2(creqData, cres, processor.s as Z8.n_2)
                                    }
                                } else {
                                    Z8.p_2(
                                        a4.i.v(
                                            creqData, 301,
                                            "Transaction ID received is not valid for the receiving component.",
                                            "The Transaction ID received was invalid.",
                                        ),
                                    )
                                }
                            } else if (parseError is a9.g_2) {
                                // Parse errors of type `a9.g_2` carry their own code and texts,
                                // which are reused as they are. Any other parse error becomes a
                                // generic failure result.
                                Z8.p_2(a4.i.v(creqData, parseError.p, parseError.q, parseError.r))
                            } else {
                                Z8.q_2(parseError)
                            }
                        }
                    } else {
                        // Code 302 uses the decryption exception's message as detail, or an empty
                        // string when that message is null.
                        Z8.p_2(
                            a4.i.v(
                                creqData, 302,
                                "Data could not be decrypted by the receiving system due to technical or other reason.",
                                decryptError.message ?: "",
                            ),
                        )
                    }
                }
            }
            // Posts the JSON body and discards any response. A failure is reported to `sender.b`
            // and swallowed, so the branch returns `Unit` either way.
            16 -> {
                val sender = receiver as Z8.U_2
                val body = captured as String
                runCatching {
                    val client = sender.a
                    withContext(
                        client.s as CoroutineContext,
                        A8.q_2(client, body, "application/json; charset=utf-8", null, 2) as suspend CoroutineScope.() -> Z8.H_2,
                    )
                }.onFailure { (sender.b as W8.c_2).c(it) }
                return Unit
            }
            // Cancels the `captured` scope only after the block returns normally. If the block
            // throws, the scope is not cancelled.
            17 -> {
                (holder as suspend (Any?) -> Any?)(receiver)
                (captured as CoroutineScope).cancel(a0.k_2())
                return Unit
            }
            // `holder` is the scope from the invocation argument. The collector receives a fresh
            // `La.v_2` reference together with that scope and the `captured` function.
            18 -> {
                val scope = holder as CoroutineScope
                val ref = La.v_2()
                d0.b_2.y(receiver as () -> Any?).collect(O8.g_2(ref, scope, captured as Function2<*, *, *>, 1))
                return Unit
            }
            // `holder` comes from the invocation argument. It is passed together with the `m` of
            // `captured` to the suspend function in `receiver`.
            19 -> {
                (receiver as suspend (a0.s_2, app.motion.E0_2) -> Any?)((captured as a0.u_2).m, holder as app.motion.E0_2)
                return Unit
            }
            // The invocation argument must be a `Pair` whose first element is an `E0_2`. The
            // second element is passed on without a cast.
            20 -> {
                val pair = holder as Pair<*, *>
                (receiver as suspend (a0.s_2, app.motion.E0_2, Any?) -> Any?)(
                    (captured as a0.u_2).m,
                    pair.first as app.motion.E0_2,
                    pair.second,
                )
                return Unit
            }
            // Calls `c(1.0f, ...)` on `holder` first and then the `captured` function, in that
            // order.
            21 -> {
                (holder as A.e_2).c(1.0f, receiver as A.T0_2)
                (captured as () -> Any?)()
                return Unit
            }
            // Looks up the callback by the `receiver` key and passes it the wrapped throwable
            // together with `resumeLabel`.
            22 -> {
                val callback: A9.b_2 = (holder as b6.P_2).i.f(receiver as A9.a_2) as b6.D_2
                callback.a(b6.z_2(f0.j_2.u(captured as Throwable), resumeLabel))
                return Unit
            }
            23 -> {
                val configuration = receiver as G7.b3_2
                val viewModel = holder as b7.y_2
                val intent = viewModel.s
                // Builds the parameters from the intent subtype, and both variants take
                // `configuration.p`. Any other intent subtype throws.
                val params: G7.t_2 = when (intent) {
                    is b7.t_2 -> G7.r_2(
                        configuration, null, intent.p, null, null, null, null, null, null,
                        configuration.p, null, null, null, 270510,
                    )
                    is b7.u_2 -> G7.s_2(
                        intent.p, null, configuration, null, false, null, null, null,
                        configuration.p, null, null, null, null, 4634,
                    )
                    else -> throw F5.t_2(0)
                }
                viewModel.u.e(captured as A9.a_2, params, viewModel.r)
                return Unit
            }
            // Obtains the task on the IO dispatcher. On success, it hands the task to `captured`
            // before the "has_launched" flag is set, and on failure it posts `b7.E_2(1, error)`
            // instead.
            24 -> {
                val activity = receiver as GooglePayPaymentMethodLauncherActivity
                val taskResult = runCatching {
                    withContext(
                        Dispatchers.IO,
                        b7.I_2(activity, null, 1) as suspend CoroutineScope.() -> Task<*>,
                    )
                }
                val error = taskResult.exceptionOrNull()
                if (error == null) {
                    (captured as h.h_2).a(taskResult.getOrThrow(), null)
                    activity.z().w.c(true, "has_launched")
                } else {
                    activity.z().x.k(null, b7.E_2(1, error))
                }
                return Unit
            }
            // Converts `captured` through the activity's `z().n` and passes the result to
            // `activity.y`.
            25 -> {
                val activity = receiver as GooglePayPaymentMethodLauncherActivity
                val result = activity.z().n(captured as B4.l) as b7.F_2
                activity.y(result)
                return Unit
            }
            // Computes the challenge result on `executor.d` and only afterwards posts it to the
            // view model's `B` through `g`.
            26 -> {
                val viewModel = receiver as c9.h_2
                val liveData: androidx.lifecycle.K_2 = viewModel.B
                val executor = viewModel.q as Z8.j_2
                val challengeResult = withContext(
                    executor.d,
                    Z.n_2(executor, captured as Z8.h_2, null, 1) as suspend CoroutineScope.() -> Any?,
                )
                liveData.g(challengeResult)
                return Unit
            }
            // Passes the scope from the invocation argument and the `captured` value to `i` on the
            // `receiver`.
            27 -> {
                (receiver as d0.t0_2).i(holder as CoroutineScope, captured as payment.dispatch.U_2)
                return Unit
            }
            // With an empty context, the flow is collected directly in the caller's context. Any
            // other context is applied with `withContext` before collection.
            28 -> {
                val context = receiver as CoroutineContext
                val flow = captured as Flow<Any?>
                val state = holder as d0.m0_2
                if (context == EmptyCoroutineContext) {
                    flow.collect(payment.dispatch.K0_2(state, 0))
                } else {
                    withContext(context, Z.n_2(flow, state, null, 16) as suspend CoroutineScope.() -> Any?)
                }
                return Unit
            }
            else -> {
                // Covers stage 29 and any higher stage. It collects `holder.I` into a collector
                // built from `receiver` and `captured` and returns the result of that collection.
                return (holder as f7.B_2).I.collect(F.f_2(8, receiver as p9.k_2, captured as LinkActivity))
            }
        }
    }

    /**
     * Makes a fresh copy for every call so the template's slots are never overwritten. The copy is
     * then started with a success result.
     */
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? =
        (create(value, continuation) as StepCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Rebuilds the instance through the constructor that puts each slot back where it was. Stage 2
     * stores `value` in `receiver`, the stages ending in `.also { it.holder = value }` store it in
     * `holder`, and the remaining stages ignore `value`.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (stage) {
            0 -> StepCoroutine(holder, receiver, captured, continuation, 0)
            1 -> StepCoroutine(captured as U.g_2, receiver as V.e_2, continuation)
            2 -> StepCoroutine(captured, continuation, 2).also { it.receiver = value }
            3 -> StepCoroutine(receiver as U1.A_2, captured as Function2<*, *, *>, continuation).also { it.holder = value }
            4 -> StepCoroutine(receiver, captured, continuation, 4)
            5 -> StepCoroutine(holder, receiver, captured, continuation, 5)
            6 -> StepCoroutine(holder, receiver, captured, continuation, 6)
            7 -> StepCoroutine(receiver, captured, continuation, 7).also { it.holder = value }
            8 -> StepCoroutine(holder, receiver, captured, continuation, 8)
            9 -> StepCoroutine(receiver, captured, continuation, 9)
            10 -> StepCoroutine(captured, continuation, 10)
            11 -> StepCoroutine(receiver, captured, continuation, 11).also { it.holder = value }
            12 -> StepCoroutine(holder, receiver, captured, continuation, 12)
            13 -> StepCoroutine(holder, receiver, captured, continuation, 13)
            14 -> StepCoroutine(receiver, captured, continuation, 14).also { it.holder = value }
            15 -> StepCoroutine(receiver, captured, continuation, 15).also { it.holder = value }
            16 -> StepCoroutine(receiver, captured, continuation, 16).also { it.holder = value }
            17 -> StepCoroutine(holder, receiver, captured, continuation, 17)
            18 -> StepCoroutine(receiver, captured, continuation, 18).also { it.holder = value }
            19 -> StepCoroutine(receiver, captured, continuation, 19).also { it.holder = value }
            20 -> StepCoroutine(receiver, captured, continuation, 20).also { it.holder = value }
            21 -> StepCoroutine(holder, receiver, captured, continuation, 21)
            // Uses the typed stage 22 constructor so that `resumeLabel` is carried into the copy.
            22 -> StepCoroutine(holder as b6.P_2, receiver as A9.a_2, captured as Throwable, resumeLabel, continuation)
            23 -> StepCoroutine(holder, receiver, captured, continuation, 23)
            24 -> StepCoroutine(receiver, captured, continuation, 24).also { it.holder = value }
            25 -> StepCoroutine(receiver, captured, continuation, 25)
            26 -> StepCoroutine(receiver, captured, continuation, 26)
            27 -> StepCoroutine(receiver, captured, continuation, 27).also { it.holder = value }
            28 -> StepCoroutine(receiver, captured, continuation, 28).also { it.holder = value }
            else -> StepCoroutine(holder, receiver, captured, continuation, 29)
        } as Continuation<Unit>
    }

    /**
     * Rethrows any failure passed in before the body starts. The call returns the body's value
     * directly, or the suspension marker if `runStage` suspends, and it needs a non-null
     * completion.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The stage body runs as its own coroutine that resumes this lambda's caller directly.
        return (::runStage).startCoroutineUninterceptedOrReturn(completion!!)
    }

    /**
     * Builds the stage 3 template, putting the store in `receiver` and the update block in
     * `captured`. The caller's scope is added later by `create`.
     */
    constructor(store: U1.A_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        stage = 3
        receiver = store
        captured = block
    }

    /**
     * Builds the stage 22 template, the only one that sets `resumeLabel`.
     */
    constructor(
        handler: b6.P_2,
        key: A9.a_2,
        error: Throwable,
        attempt: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        stage = 22
        holder = handler
        receiver = key
        captured = error
        resumeLabel = attempt
    }

    /**
     * General three-slot constructor that fills `holder`, `receiver` and `captured` in argument
     * order. `create` relies on this order.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, stage: Int) : super(2, completion) {
        this.stage = stage
        holder = first
        receiver = second
        captured = third
    }

    /**
     * General two-slot constructor that leaves `holder` null until `create` fills it for the
     * stages that need it.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, stage: Int) : super(2, completion) {
        this.stage = stage
        receiver = first
        captured = second
    }

    /**
     * Single-slot constructor used by stages that read only `captured`, plus stage 2, where
     * `create` also fills `receiver`.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, stage: Int) : super(2, completion) {
        this.stage = stage
        captured = value
    }
}
