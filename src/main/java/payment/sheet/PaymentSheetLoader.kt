/*
 * Runs one of two jobs, chosen by which constructor built the instance: a suspend block run on a
 * receiver while a mutator mutex is held, or the assembly of a payment sheet load result. The
 * private constructor keeps every input in six untyped slots, and each job casts them back, so the
 * slots a secondary constructor fills must match that job's casts. The load path starts several
 * async tasks in the caller's scope and then awaits the state, selection and result tasks in that
 * order. It then reports either a failure or a success before returning the combined result.
 */
package payment.sheet

import A.P0_2
import C.Z_2
import C.b0_2
import C.d0_2
import G7.f1_2
import G7.h1_2
import G7.k2_2
import G7.s3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// kind 0 runs a block while holding a mutator mutex, kind 1 loads the payment sheet state.
class PaymentSheetLoader private constructor(
    private val kind: Int,
    private val primaryArg: Any?,
    private val loaderState: Any?,
    private val stateArg: Any?,
    private val sessionArg: Any?,
    private val elementsArg: Any?
) {
    /**
     * Kind 0 puts the priority in primaryArg, the mutex in loaderState, the block in stateArg and
     * the receiver in sessionArg, and mutate reads them back from exactly those slots.
     */
    constructor(priority: Z_2, mutatorMutex: d0_2, block: P0_2, receiver: E.k_2) :
        this(0, priority, mutatorMutex, block, receiver, null)

    /**
     * Kind 1 does not store its arguments in parameter order: the loader goes in primaryArg and
     * the config holder in elementsArg, and load relies on this layout.
     */
    constructor(configHolder: H8.K_2, initializationMode: H8.Q_2, loader: H8.x_2, loadOptions: H8.S_2) :
        this(1, loader, initializationMode, loadOptions, null, configHolder)

    /**
     * Every kind other than 0 goes to load; the public constructors only ever pass 0 or 1.
     */
    suspend fun run(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> mutate(scope)
            else -> load(scope)
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutatorMutex = loaderState as d0_2
        // The mutator is tied to the caller's Job, and the non-null assertion throws if the
        // scope's context has no Job.
        val mutator = b0_2(primaryArg as Z_2, scope.coroutineContext[Job]!!)
        d0_2.a(mutatorMutex, mutator)
        val mutex = mutatorMutex.b
        val block = stateArg as P0_2
        val receiver = sessionArg as E.k_2
        // The lock is taken only after the mutator is registered, and the outer finally releases
        // it even when the block throws.
        mutex.lock()
        try {
            try {
                return (block as suspend (E.k_2) -> Any?).invoke(receiver)
            } finally {
                // frees the slot only if this mutator still holds it
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        } finally {
            mutex.unlock()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(scope: CoroutineScope): Any? {
        val loadOptions = stateArg as H8.S_2
        val initializationMode = loaderState as H8.Q_2
        val loader = primaryArg as H8.x_2
        val reporter = loader.g
        val configHolder = elementsArg as H8.K_2
        val configuration = configHolder.b

        initializationMode.h()
        // isLiveMode is false only when the value read through loader.p starts with pk_test; every
        // other value counts as live.
        val isLiveMode = !loader.p.get().p.startsWith("pk_test")
        configuration.c(loader.q, isLiveMode)
        val loadOptionFlag = loadOptions.b
        a.a_2.x0(reporter.e, I6.b_2.Loading)
        reporter.h(s8.l(3, loadOptionFlag), null)
        loader.o.b()

        // These two tasks start at once and run alongside the session fetch below;
        // configurationTask is later passed to H8.x_2.c, and loaderTask is passed to the state
        // task.
        val loaderTask = scope.async(block = H8.p_2(loader, null, 1) as suspend CoroutineScope.() -> Any?)
        val configurationTask =
            scope.async(block = A6.a_2(loader, configuration, null, 16) as suspend CoroutineScope.() -> Any?)

        val fetched = H8.x_2.f(loader, configuration)
        // getOrThrow rethrows a failed session fetch, so none of the later tasks are started.
        val elementsSession = H8.x_2.d(
            loader,
            initializationMode,
            configuration.q,
            configuration.E,
            configuration.B,
            fetched?.p,
            configuration.s,
            configuration.L
        ).getOrThrow()

        val intent = elementsSession.s
        val info = elementsSession.p
        // When intent.f0() is true, and also under the I6.f_2.a mode, prefetching follows info?.v
        // and falls back to false when info is null.
        val shouldPrefetch = if (intent.f0()) {
            info?.v ?: false
        } else {
            val mode: Any = I6.f_2.a
            when (mode) {
                I6.d_2.a -> false
                I6.e_2.a -> true
                I6.f_2.a -> info?.v ?: false
                else -> throw F5.t_2(0)
            }
        }
        // The prefetch job is launched but never awaited, so it may still be running when load
        // returns.
        if (shouldPrefetch) {
            scope.launch(block = H8.p_2(loader, null, 0) as suspend CoroutineScope.() -> Unit)
        }

        val customer = configuration.q
        val access = customer?.r
        // Customer info depends on the access type: for p8.s0_2 it comes from the session's
        // customer data, for p8.t0_2 it is built from the configured customer, and with no access
        // it is null.
        val customerInfo: H8.k_2? = when (access) {
            is p8.s0_2 -> {
                val customerData = elementsSession.w
                if (customerData != null) {
                    H8.i(customerData, access.p)
                } else {
                    val error = IllegalStateException("Excepted 'customer' attribute as part of 'elements_session' response!")
                    e5.b_2.X(
                        loader.h,
                        j8.e_2.PAYMENT_SHEET_LOADER_ELEMENTS_SESSION_CUSTOMER_NOT_FOUND,
                        f0.j_2.u(error),
                        null,
                        4
                    )
                    // A missing customer is always reported first, but it is fatal only when
                    // intent.f0() is false; otherwise loading continues with null customer info.
                    if (!elementsSession.s.f0()) {
                        throw error
                    }
                    null
                }
            }
            is p8.t0_2 -> H8.j_2(customer, access)
            else -> null
        }

        val isAvailable = H8.x_2.c(loader, configuration, elementsSession, configurationTask)
        val availabilityTask = scope.async(
            block = H8.s_2(loader, configuration, isAvailable, elementsSession, null) as suspend CoroutineScope.() -> Any?
        )
        val sessionId = elementsSession.F
        val automatic = intent.B()
        // Only the five listed initialization modes are accepted, and any other subtype throws
        // F5.t_2.
        val integrationType = when (initializationMode) {
            is H8.M_2, is H8.N_2 -> k2_2.Deferred
            is H8.L_2, is H8.O_2, is H8.P_2 -> k2_2.Standard
            else -> throw F5.t_2(0)
        }
        val paymentMethodSelection = if (automatic) s3_2.Automatic else s3_2.MerchantSpecified
        val setup = G7.o_2(sessionId, integrationType, paymentMethodSelection, "22.8.0")
        // configuration.D is used only when the session flag is exactly true; a missing or false
        // flag falls back to p6.a_2.a.
        val filters = if (elementsSession.u[h1_2.ELEMENTS_MOBILE_CARD_FUND_FILTERING] == true) {
            configuration.D
        } else {
            p6.a_2.a
        }
        val filterParams = D7.K_2(filters)

        val optionsTask = scope.async(
            block = A.i(loader, elementsSession, configuration, customerInfo, initializationMode, setup, null, 6)
                as suspend CoroutineScope.() -> Any?
        )
        // The tasks form a chain: stateTask receives optionsTask and loaderTask, selectionTask
        // receives stateTask and availabilityTask, and resultTask receives availability, state and
        // selection.
        val stateTask = scope.async(
            block = H8.r_2(
                optionsTask,
                loaderTask,
                loader,
                configHolder,
                elementsSession,
                customerInfo,
                isAvailable,
                initializationMode,
                setup,
                null
            ) as suspend CoroutineScope.() -> D7.D_2
        )
        val selectionTask = scope.async(
            block = E.z_2(loader, customerInfo, stateTask, availabilityTask, configuration, filterParams, null)
                as suspend CoroutineScope.() -> H8.a_2
        )
        val resultTask = scope.async(
            block = H8.q_2(loader, availabilityTask, stateTask, selectionTask, isAvailable, configuration, null)
                as suspend CoroutineScope.() -> x8.t_2
        )

        val state = stateTask.await()
        // The warning is logged before the empty-state check, so it appears even when the load
        // then throws.
        if (intent.L().isNotEmpty()) {
            loader.f.d(
                "[Stripe SDK] Warning: Your Intent contains the following payment method types which are activated for test mode but not activated for live mode: " +
                    intent.L() +
                    ". These payment method types will not be displayed in live mode until they are activated. To activate these payment method types visit your Stripe dashboard.More information: https://support.stripe.com/questions/activate-a-new-payment-method"
            )
        }
        // An empty state.r0() throws H8.Y_2 with intent.r() joined by commas, so two entries give
        // "x, y". In that case selectionTask and resultTask are never awaited.
        if (state.r0().isEmpty()) {
            throw H8.Y_2(intent.r().joinToString(", "))
        }
        val selection = selectionTask.await()
        val result = resultTask.await()

        // A validation exception is captured here rather than thrown: it becomes failure, is
        // stored in loadResult and decides which report is sent below.
        val validationError = runCatching { e0.L_2.O(intent) }.exceptionOrNull()
        val failure = validationError?.let { s5.l.J(it) }
        val loadResult = H8.T_2(configuration, selection, result, failure, state)

        val link = loader.k
        val experiments = e5.b_2.R(
            arrayOf(f1_2.LINK_GLOBAL_HOLD_BACK, f1_2.LINK_GLOBAL_HOLD_BACK_AA, f1_2.LINK_AB_TEST)
        )
        // This job runs in a new scope on link.d instead of the caller's scope, so it is neither
        // cancelled with the caller nor awaited.
        CoroutineScope(link.d).launch(
            block = A.f0_2(link, elementsSession, loadResult, experiments, null, 18) as suspend CoroutineScope.() -> Unit
        )

        val reportErrors = loadOptions.a
        val sessionError = elementsSession.B
        if (sessionError != null) {
            reporter.h(s8.n_2(sessionError), null)
        }
        // A failure is reported unless state.p.S() is true and reportErrors is false. In that one
        // case the success branch runs even when failure is set.
        val reportFailure = !(state.p.S() && !reportErrors)
        if (failure != null && reportFailure) {
            val duration = (reporter.e as I6.a_2).a(I6.b_2.Loading)
            reporter.h(s8.n_2(duration, failure, 5), null)
        } else {
            a.a_2.x0(reporter.e, I6.b_2.Checkout)
            val duration = (reporter.e as I6.a_2).a(I6.b_2.Loading)
            // The success branch marks Checkout before it reads the Loading duration, and it also
            // passes the state along with the event.
            reporter.h(s8.o_2(result, state.o0().map { it.a }, duration), state)
        }
        return loadResult
    }
}
