/*
 * Runs one of thirty unrelated small actions from a single coroutine-lambda class, picked by the
 * integer kind, with the two captured values first and second cast to whatever types that action
 * needs. invoke builds a fresh instance through create and runs invokeSuspend on it, so each call
 * works on its own copy of the captured values. The actions read and write stored fraud-detection
 * data and payloads, update preferences, probe a host over a VPN network, map payment intents to
 * outcomes, update form and sheet state, and return navigation results. No branch calls a
 * suspending function, so each one finishes inside a single invokeSuspend call.
 */
package app.fraud

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.analytics.toPaymentFailure
import app.anim.CleanupTarget
import app.autocomplete.AddressChosen
import app.autocomplete.AddressChosenEvent
import app.autocomplete.AutocompleteClosed
import app.autocomplete.AutocompleteFormController
import app.autocomplete.AutocompleteNavigator
import app.autocomplete.AutocompleteResult
import app.autocomplete.ClosedEvent
import app.autocomplete.EditingMode
import app.autocomplete.finishAutocomplete
import app.callbacks.CallbackSuspendLambda
import app.callbacks.CanceledResult
import app.callbacks.CompletedEvent
import app.callbacks.ConfirmationEvent
import app.callbacks.ConfirmingEvent
import app.callbacks.FailedResult
import app.callbacks.GenericFailure
import app.callbacks.IdleEvent
import app.callbacks.SucceededResult
import app.challenge.ActionFunction
import app.checkout.CheckoutEvent
import app.checkout.CompletedProcessing
import app.checkout.IdleProcessing
import app.checkout.StartedProcessing
import app.config.ConfigListener
import app.debuglog.StringCipher
import app.display.ScreenController
import app.errors.DefaultErrorReporter
import app.events.EventType
import app.failures.OutcomeException
import app.flow.FlowStep
import app.flow.NamedFlowStep
import app.form.FormStateHelper
import app.form.FormViewModel
import app.form.FormViewState
import app.forms.FieldEntry
import app.intent.DeferredConfirmationType
import app.intent.DeferredTypeKey
import app.items.Snapshot
import app.json.JsonUtils
import app.launcher.CanceledOutcome
import app.launcher.FailedOutcome
import app.launcher.PaymentProcessor
import app.launcher.SucceededOutcome
import app.list.ItemsAdapter
import app.model.IntentModel
import app.model.PaymentMethodModel
import app.payments.ui.AnimatablePair
import app.navigation.Navigator
import app.persist.PayloadFactory
import app.persist.PayloadSink
import app.persist.StoredPayload
import app.result.IntentResult
import app.routes.Route
import app.routing.RouteCommand
import app.selection.CustomerUpdate
import app.selection.ProcessingStarted
import app.selection.SelectedPayment
import app.session.ContinuationState
import app.session.SessionMonitor
import app.sheet.CustomerViewModel
import app.sheet.SheetViewModel
import app.storage.FraudDetectionStore
import app.storage.Motion
import app.support.ComponentHolder
import app.text.ErrorMessages
import app.work.JobSwitcher
import com.stripe.android.link.LinkActivity
import com.stripe.android.model.StripeIntent
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * first is a var because create fills it in after construction for the kinds that take the invoked
 * argument, while second stays as captured. kind selects the branch in both create and
 * invokeSuspend, and the arity of 2 passed to SuspendLambda matches Function2.
 */
class ActionSuspendLambda(
    var first: Any?,
    val second: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves first null so that create can set it with apply.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : this(null, second, completion, kind)

    /**
     * p1 is the lambda argument and p2 must be a Continuation, or the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val result = create(p1, p2 as Continuation<*>) as ActionSuspendLambda
        return when (kind) {
            // These kinds hand back their branch's own value, such as the FraudDetectionData, a
            // Boolean, the token or the stream. Every other kind returns Unit whatever its branch
            // produced.
            0, 2, 4, 5, 8, 10, 14 -> result.invokeSuspend(Unit)
            else -> {
                result.invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Kinds 0, 3, 6, 8, 10 to 18, 24, 26 and 28 use the secondary constructor and store value in
     * first. The other listed kinds copy both captured values and drop value. Any kind not listed
     * becomes 29, the form-fields branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 0).apply { first = value }
            1 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 1)
            2 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 2)
            3 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 3).apply { first = value }
            4 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 4)
            5 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 5)
            6 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 6).apply { first = value }
            7 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 7)
            8 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 8).apply { first = value }
            9 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 9)
            10 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 10).apply { first = value }
            11 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 11).apply { first = value }
            12 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 12).apply { first = value }
            13 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 13).apply { first = value }
            14 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 14).apply { first = value }
            15 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 15).apply { first = value }
            16 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 16).apply { first = value }
            17 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 17).apply { first = value }
            18 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 18).apply { first = value }
            19 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 19)
            20 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 20)
            21 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 21)
            22 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 22)
            23 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 23)
            24 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 24).apply { first = value }
            25 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 25)
            26 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 26).apply { first = value }
            27 -> return ActionSuspendLambda(first, second, completion as Continuation<Any?>, 27)
            28 -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 28).apply { first = value }
            else -> return ActionSuspendLambda(second, completion as Continuation<Any?>, 29).apply { first = value }
        }
    }

    /**
     * result is never read, because no branch suspends and later resumes with a value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val store = second as FraudDetectionStore
                return runCatching {
                    // A missing entry makes the JSON parse fail, and runCatching then returns null
                    // for the whole branch.
                    val json = JSONObject(
                        (store.preferences as Lazy<SharedPreferences>).value
                            .getString("key_fraud_detection_data", null) ?: ""
                    )
                    // If any one of guid, muid or sid is missing, the branch returns null instead
                    // of partial data. Only timestamp has a default, -1.
                    val guid = JsonUtils.optString("guid", json) ?: return@runCatching null
                    val muid = JsonUtils.optString("muid", json) ?: return@runCatching null
                    val sid = JsonUtils.optString("sid", json) ?: return@runCatching null
                    FraudDetectionData(guid, muid, sid, json.optLong("timestamp", -1L))
                }.getOrNull()
            }
            1 -> {
                // The state is read once, at this call, so the callback runs only when it holds
                // true at that moment.
                if ((second as State<Boolean>).value) {
                    (first as () -> Unit).invoke()
                }
                return Unit
            }
            2 -> {
                // Tries to reach port 22 of the host over the active network, only when it is a VPN.
                return try {
                    val socket = Socket()
                    val cm = (first as Context).getSystemService("connectivity") as ConnectivityManager
                    // When there is no active network, or its capabilities fail the transport
                    // check, the branch returns false before any connection is attempted.
                    val network = cm.activeNetwork ?: return false
                    if (cm.getNetworkCapabilities(network)?.hasTransport(4) != true) return false
                    val host = second as String
                    socket.use {
                        // Binding routes the probe through that specific network and not the
                        // default route. connect gives up after 3000 ms.
                        network.bindSocket(it)
                        it.connect(InetSocketAddress(host, 22), 3000)
                    }
                    // Any completed connect counts as reachable. Timeouts, refusals, unresolved
                    // hosts and binding errors all land in the catch and give false. use closes
                    // the socket on both paths.
                    true
                } catch (t: Exception) {
                    false
                }
            }
            3 -> {
                // Only a Failed state cancels the monitor's job. Clearing the slot afterwards lets
                // a later job be stored there, and any other state leaves the slot as it is.
                if ((first as ContinuationState) == ContinuationState.Failed) {
                    val slot = (second as SessionMonitor).jobSlot
                    (slot.job as Job?)?.cancel(null)
                    slot.job = null
                }
                return Unit
            }
            4 -> {
                val shared = (first as Motion).third as Lazy<SharedPreferences>
                val preferences = shared.value
                val key = second as String
                // A missing key returns null and makes no edit.
                val stored = preferences.getString(key, null)
                var restored: StoredPayload? = null
                if (stored != null) {
                    // The entry is removed before decoding, so a payload is taken at most once,
                    // even when decoding fails and null is returned.
                    shared.value.edit().remove(key).apply()
                    restored = runCatching {
                        Json.decodeFromString(StoredPayload.serializer(), stored)
                    }.getOrNull()
                }
                return restored
            }
            5 -> {
                // The payload is stored as JSON under a fresh random UUID, and that UUID is
                // returned as the handle that kind 4 later uses to read and remove it. apply
                // updates memory at once and writes to disk in the background.
                val token = UUID.randomUUID().toString()
                val encoded = Json.encodeToString(StoredPayload.serializer(), first as StoredPayload)
                ((second as Motion).third as Lazy<SharedPreferences>).value
                    .edit().putString(token, encoded).apply()
                return token
            }
            // Forwards the invoked event to the captured handler.
            6 -> {
                (second as (CheckoutEvent) -> Unit).invoke(first as CheckoutEvent)
                return Unit
            }
            7 -> {
                // The Motion's first and second slots hold the sink and the factory. The payload
                // is built from the snapshot together with its key and then handed to the sink.
                val motion = first as Motion
                val sink = motion.first as PayloadSink
                val factory = motion.second as PayloadFactory
                val snapshot = second as Snapshot
                sink.accept(factory.create(snapshot, snapshot.key()))
                return Unit
            }
            8 -> {
                val current = first
                // Gives true only when the invoked value is an AnimatablePair whose version is not
                // newer than the captured one. For example, versions 3 against 5 give true and 6
                // against 5 give false, while null or any other type gives false.
                return current is AnimatablePair && current.version <= (second as AnimatablePair).version
            }
            9 -> {
                (first as ScreenController).dispatcher.dispatch(EventType.COMPONENT, second as ComponentHolder)
                return Unit
            }
            10 -> {
                val scope = first as CoroutineScope
                val switcher = second as JobSwitcher
                // Takes the current job out of the switcher and launches a new job that is handed
                // the old one.
                val oldJob = switcher.jobRef.getAndSet(null) as Job?
                val jobRef = switcher.jobRef
                val newJob = scope.launch(
                    block = CallbackSuspendLambda(oldJob, switcher, null, 26) as suspend CoroutineScope.() -> Unit
                )
                // Installs the new job only if the slot is still empty. If another caller stored a
                // job first, the branch returns false and the launched job is not kept in the
                // slot. If the slot was emptied again between the two checks, the loop retries.
                while (true) {
                    if (jobRef.compareAndSet(null, newJob)) return true
                    if (jobRef.get() != null) return false
                }
            }
            11 -> {
                // A null value removes the key, because the key's value type is non-null.
                val preferences = first as MutablePreferences
                val value = second as String?
                if (value == null) {
                    preferences.remove(StringCipher.stringKey)
                } else {
                    preferences[StringCipher.stringKey] = value
                }
                return Unit
            }
            12 -> {
                val preferences = first as MutablePreferences
                val values = second as Set<String>
                // An empty set removes the key, so an empty set and a missing entry read back the
                // same way.
                if (values.isEmpty()) {
                    preferences.remove(StringCipher.setKey)
                } else {
                    preferences[StringCipher.setKey] = values
                }
                return Unit
            }
            13 -> {
                val step = first as FlowStep
                // Only named steps report a name, and only when their config has one. onComplete
                // runs for every step after the listener call.
                if (step is NamedFlowStep) {
                    val name = step.config.value?.getString("name")
                    if (name != null) {
                        (second as ConfigListener).onNameResolved(name, step.payload)
                    }
                }
                step.onComplete()
                return Unit
            }
            14 -> {
                val request = second as Motion
                val stream = runCatching {
                    // HttpURLConnection sends a GET by default.
                    val conn = URL(request.first as String).openConnection() as HttpURLConnection
                    conn.doInput = true
                    conn.connect()
                    // Only a 200 response returns the open input stream, and the caller then owns
                    // both the stream and the connection. Any other code disconnects and gives
                    // null.
                    if (conn.responseCode == 200) {
                        conn.inputStream
                    } else {
                        conn.disconnect()
                        null
                    }
                }
                val failure = stream.exceptionOrNull()
                // Exceptions from opening or connecting are passed to the reporter and also give
                // null.
                if (failure != null) {
                    (request.second as DefaultErrorReporter).report(failure)
                }
                return stream.getOrNull()
            }
            15 -> {
                val scope = second as LifecycleCoroutineScopeImpl
                val lifecycle = scope.lifecycle
                // DESTROYED is the only lifecycle state below INITIALIZED. So a live lifecycle
                // gets the scope added as an observer, and a destroyed one cancels the calling
                // coroutine's context.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(scope)
                } else {
                    (first as CoroutineScope).coroutineContext.cancel(null)
                }
                return Unit
            }
            16 -> {
                // The new state is recomputed from a fresh read on each compare-and-set attempt.
                // The reporter calls inside the loop can therefore run more than once if the state
                // changes concurrently.
                val event = first as ConfirmationEvent
                val helper = (second as FormViewModel).stateHelper
                val flow = helper.state
                var prev: FormViewState
                var next: FormViewState
                do {
                    prev = flow.value
                    val configSource = helper.configSource
                    next = when (event) {
                        is CompletedEvent -> {
                            val reporter = helper.eventReporter
                            val confirmation = event.result
                            val selection = configSource.selection
                            val selected = selection.value
                            // Analytics fire only when a payment option is selected. A success
                            // reports the deferred type and intent id, a failure reports only when
                            // toPaymentFailure gives non-null, and a cancel reports nothing.
                            if (selected != null) {
                                when (confirmation) {
                                    is SucceededResult -> reporter.onPaymentSuccess(
                                        selected,
                                        confirmation.metadata.values[DeferredTypeKey] as DeferredConfirmationType?,
                                        confirmation.intent.id
                                    )
                                    is FailedResult -> {
                                        val failure = confirmation.toPaymentFailure()
                                        if (failure != null) {
                                            reporter.onPaymentFailure(selected, failure)
                                        }
                                    }
                                    is CanceledResult -> Unit
                                }
                            }
                            // A success disables the button, marks processing complete and leaves
                            // isProcessing untouched. A failure or cancel resets to idle and
                            // re-enables only when something is selected. A failure shows its
                            // message and a cancel clears it.
                            when (confirmation) {
                                is SucceededResult -> prev.copy(
                                    isEnabled = false,
                                    processingState = CompletedProcessing
                                )
                                is FailedResult -> prev.copy(
                                    isEnabled = selection.value != null,
                                    processingState = IdleProcessing(),
                                    isProcessing = false,
                                    errorMessage = confirmation.message
                                )
                                is CanceledResult -> prev.copy(
                                    isEnabled = selection.value != null,
                                    processingState = IdleProcessing(),
                                    isProcessing = false,
                                    errorMessage = null
                                )
                            }
                        }
                        is ConfirmingEvent -> prev.copy(
                            isEnabled = false,
                            processingState = StartedProcessing,
                            isProcessing = true,
                            errorMessage = null
                        )
                        is IdleEvent -> prev.copy(
                            isEnabled = configSource.selection.value != null,
                            processingState = IdleProcessing(),
                            isProcessing = false
                        )
                    }
                } while (!flow.compareAndSet(prev, next))
                return Unit
            }
            17 -> {
                // An override, when present, decides isEnabled on its own. Otherwise the button is
                // enabled only with a selection and no processing in progress. For example, a
                // selection with isProcessing true and no override gives false.
                val selection = first as SelectedPayment?
                val helper = second as FormStateHelper
                val flow = helper.state
                var prev: FormViewState
                var override: app.checkout.ButtonOverride?
                do {
                    prev = flow.value
                    override = helper.buttonOverride
                } while (!flow.compareAndSet(
                        prev,
                        prev.copy(
                            isEnabled = if (override != null) override.isEnabled else selection != null && !prev.isProcessing
                        )
                    )
                )
                return Unit
            }
            18 -> {
                // When N is null, nothing is launched.
                val url = first as String
                (second as LinkActivity).N?.launch(url, null)
                return Unit
            }
            19 -> {
                val adapter = first as ItemsAdapter
                // A null list is submitted as an empty list, which clears the adapter.
                val items = second as List<*>?
                adapter.submitList(items ?: emptyList<Any?>())
                return Unit
            }
            // Posts a navigation command for the captured route, with null as its second argument.
            20 -> {
                (first as Navigator).events.post(RouteCommand(second as Route, null))
                return Unit
            }
            21 -> {
                // Posts a success outcome that carries the intent directly, without checking its
                // status.
                val intent = second as IntentModel
                (first as PaymentProcessor).postResult(SucceededOutcome(intent), intent)
                return Unit
            }
            22 -> {
                // A nonzero flowOutcome already on the result takes precedence. Only 0 falls back
                // to deriving the outcome from the intent's status.
                val processor = first as PaymentProcessor
                val intentResult = second as IntentResult
                val intent = intentResult.intent
                val flowOutcome = intentResult.flowOutcome
                // Outcome codes: 1 succeeded, 2 failed, 3 canceled, 4 timed out, anything else unknown.
                val outcome = if (flowOutcome != 0) {
                    flowOutcome
                } else {
                    when (intent.status) {
                        StripeIntent.Status.RequiresAction -> {
                            // RequiresAction without next-action data counts as failed. With data,
                            // the redirect-style and SDK action types, and a null type, count as
                            // canceled.
                            if (intent.nextActionData == null) {
                                2
                            } else {
                                when (intentResult.intent.nextActionType) {
                                    StripeIntent.NextActionType.RedirectToUrl,
                                    StripeIntent.NextActionType.UseStripeSdk,
                                    StripeIntent.NextActionType.AlipayRedirect,
                                    StripeIntent.NextActionType.BlikAuthorize,
                                    StripeIntent.NextActionType.WeChatPayRedirect,
                                    StripeIntent.NextActionType.UpiAwaitNotification,
                                    StripeIntent.NextActionType.CashAppRedirect,
                                    StripeIntent.NextActionType.SwishRedirect,
                                    null -> 3
                                    // The display-details and microdeposit action types count as
                                    // succeeded, even though the intent still requires action.
                                    StripeIntent.NextActionType.DisplayOxxoDetails,
                                    StripeIntent.NextActionType.DisplayBoletoDetails,
                                    StripeIntent.NextActionType.DisplayKonbiniDetails,
                                    StripeIntent.NextActionType.VerifyWithMicrodeposits,
                                    StripeIntent.NextActionType.DisplayMultibancoDetails,
                                    StripeIntent.NextActionType.DisplayPayNowDetails,
                                    StripeIntent.NextActionType.DisplayPromptPayDetails -> 1
                                }
                            }
                        }
                        // For example, a Canceled intent maps to 3 and is posted as
                        // CanceledOutcome, while RequiresPaymentMethod maps to 2, a failure
                        // carrying failureMessage.
                        StripeIntent.Status.Canceled -> 3
                        StripeIntent.Status.RequiresPaymentMethod -> 2
                        StripeIntent.Status.Succeeded,
                        StripeIntent.Status.RequiresCapture,
                        StripeIntent.Status.RequiresConfirmation -> 1
                        // Processing counts as succeeded only when the payment method type settles
                        // with delay. Otherwise, like any unlisted status, it becomes 0 and is
                        // posted as an unknown-error failure.
                        StripeIntent.Status.Processing ->
                            if (intentResult.intent.paymentMethod?.type?.hasDelayedSettlement == true) 1 else 0
                        else -> 0
                    }
                }
                // Codes 4 and unknown put a fixed explanation in front of failureMessage, and each
                // failure kind gets its own error code string.
                processor.postResult(
                    when (outcome) {
                        1 -> SucceededOutcome(intentResult.intent)
                        2 -> FailedOutcome(OutcomeException(intentResult.failureMessage, "failedIntentOutcomeError"))
                        3 -> CanceledOutcome
                        4 -> FailedOutcome(
                            OutcomeException(
                                "Payment fails due to time out. \n" + intentResult.failureMessage,
                                "timedOutIntentOutcomeError"
                            )
                        )
                        else -> FailedOutcome(
                            OutcomeException(
                                "Payment fails due to unknown error. \n" + intentResult.failureMessage,
                                "unknownIntentOutcomeError"
                            )
                        )
                    },
                    intentResult.intent
                )
                return Unit
            }
            // Posts the captured throwable as a failure without attaching an intent.
            23 -> {
                (first as PaymentProcessor).postResult(FailedOutcome(second as Throwable))
                return Unit
            }
            24 -> {
                // The handler is attached to the job of the coroutine running this action. It runs
                // when that job completes, fails or is cancelled.
                val job = (first as CoroutineScope).coroutineContext.job
                val target = second as CleanupTarget
                job.invokeOnCompletion(ActionFunction(19, target))
                return Unit
            }
            25 -> {
                // Wraps the exception as a generic failure and adds a user-facing message derived
                // from it.
                val ex = second as IllegalStateException
                (first as SheetViewModel).handleResult(FailedResult(ex, ErrorMessages.forThrowable(ex), GenericFailure))
                return Unit
            }
            26 -> {
                val viewModel = second as SheetViewModel
                val event = first as ConfirmationEvent
                // Idle events change nothing. Confirming marks processing both in the saved state
                // and in the processing flow. Completed first confirms the selected option and
                // then hands the result on.
                when (event) {
                    is IdleEvent -> Unit
                    is ConfirmingEvent -> {
                        val mode = viewModel.mode
                        val handle = viewModel.savedStateHandle
                        val processing = viewModel.processingState
                        viewModel.mode = mode
                        handle["processing"] = true
                        processing.value = ProcessingStarted
                        // The three writes run once more if the processing value does not read
                        // back as ProcessingStarted.
                        if (processing.value !is ProcessingStarted) {
                            viewModel.mode = viewModel.mode
                            handle["processing"] = true
                            processing.value = ProcessingStarted
                        }
                    }
                    is CompletedEvent -> {
                        // Without a selection, only handleResult runs.
                        val option = viewModel.selection.value
                        if (option != null) {
                            viewModel.onOptionConfirmed(option, null)
                        }
                        viewModel.handleResult(event.result)
                    }
                }
                return Unit
            }
            27 -> {
                // The stored customer info is copied with the new payment method id, and a null
                // method clears that id. When no info exists, null is written under customer_info.
                // onUpdate runs after the saved state is updated.
                val viewModel = first as CustomerViewModel
                val store = viewModel.store
                val paymentMethod = second as PaymentMethodModel?
                val current = store.customerInfo.value
                val merged = current?.copy(paymentMethodId = paymentMethod?.id)
                store.savedStateHandle["customer_info"] = merged
                viewModel.onUpdate(CustomerUpdate(paymentMethod, null, null))
                return Unit
            }
            28 -> {
                val navigator = second as AutocompleteNavigator
                // The result is written under AutocompleteEvent on the previous back-stack entry,
                // where the destination beneath can read it after the pop.
                when (val event = first as AutocompleteResult) {
                    is AddressChosen -> {
                        val chosen = AddressChosenEvent(event.address)
                        navigator.navController?.previousBackStackEntry
                            ?.savedStateHandle?.set("AutocompleteEvent", chosen)
                    }
                    is AutocompleteClosed -> {
                        val closed = ClosedEvent(event.address)
                        navigator.navController?.previousBackStackEntry
                            ?.savedStateHandle?.set("AutocompleteEvent", closed)
                    }
                }
                val navController = navigator.navController
                // If nothing can be popped, the autocomplete flow is finished instead. Without a
                // navController, neither happens.
                if (navController != null && !navController.popBackStack()) {
                    navigator.finishAutocomplete()
                }
                return Unit
            }
            else -> {
                // Applies only in editing mode; any other mode ignores the fields.
                val fields = first as Map<*, *>
                val form = second as AutocompleteFormController
                val mode = form.mode
                if (mode.value is EditingMode) {
                    // Field entries are reduced to their raw values and compared with the initial
                    // values. Changed values become pending, and the mode records whether anything
                    // changed. For example, fields equal to the initial values leave pendingValues
                    // untouched and set EditingMode(true).
                    val mapped = fields.mapValues { (it.value as FieldEntry).value }
                    val unchanged = mapped == form.initialValues
                    if (!unchanged) {
                        form.pendingValues = mapped
                    }
                    mode.value = EditingMode(unchanged)
                }
                return Unit
            }
        }
    }
}
