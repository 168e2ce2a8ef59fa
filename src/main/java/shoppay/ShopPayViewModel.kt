/*
 * Turns payment requests from a bridge handler into payment method creation. It runs on a scope
 * built from the UI context plus a SupervisorJob, so one failed child coroutine does not cancel
 * the others. At construction it starts a collector over the host's requests and installs a host
 * callback that emits view events through a shared flow. Preparation creates the payment method,
 * then a radar session whose failure is only reported. It returns a failure value when creation
 * fails or no handler is provided.
 */
package shoppay

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridge.ShopPayBridgeHandler
import bridge.ShopPayPaymentInput
import config.ShopPayConfiguration
import errors.PaymentException
import handler.PreparePaymentMethodHandlerProvider
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import model.Address
import model.BillingDetails
import model.PaymentMethod
import model.PaymentMethodCreateParams
import model.PaymentMethodType
import model.ShopPayParams
import network.RequestOptions
import reporting.ErrorEvent
import reporting.ErrorReporter
import repository.PaymentRepository

internal class ShopPayViewModel(
    val paymentHost: ShopPayBridgeHandler,
    private val repository: PaymentRepository,
    private val requestOptions: RequestOptions,
    preparePaymentMethodHandlerProvider: PreparePaymentMethodHandlerProvider,
    private val config: ShopPayConfiguration,
    private val errorReporter: ErrorReporter,
    private val uiContext: CoroutineContext
) : ViewModel(CoroutineScope(uiContext + SupervisorJob())) {
    var isHandled: Boolean = false
    private val handlerProvider: Provider<*> = preparePaymentMethodHandlerProvider
    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber takes the
     * event, and an event emitted while nobody subscribes is lost.
     */
    internal val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    init {
        // Each callback launches a fresh coroutine, so the host never waits for the event to be
        // delivered.
        paymentHost.callback = { viewModelScope.launch(block = ShopPayCollector(this, 1)) }
        // Requests are collected with collectLatest, so a new request cancels any preparation
        // still in progress.
        viewModelScope.launch(block = ShopPayCollector(this, 0))
    }

    suspend fun preparePaymentMethod(input: ShopPayPaymentInput): Any {
        val billing = input.billingDetails
        // A null address yields an Address whose six fields are all null.
        val address = billing.address
        val params = PaymentMethodCreateParams(
            type = PaymentMethodType.ShopPay,
            shopPay = ShopPayParams(input.externalSourceId),
            billingDetails = BillingDetails(
                Address(
                    address?.city,
                    address?.country,
                    address?.line1,
                    address?.line2,
                    address?.postalCode,
                    address?.state
                ),
                billing.email,
                billing.name,
                billing.phone
            )
        )
        // A failed creation returns at once with its cause and skips the radar session.
        val paymentMethod = repository.createPaymentMethod(params, requestOptions).getOrElse {
            return PreparePaymentMethodFailure(it)
        }
        // Radar session errors are reported and swallowed, so they never change the result.
        createRadarSession(paymentMethod)
        // Only the path without a registered handler is supported.
        if (handlerProvider.get() != null) {
            throw ClassCastException()
        }
        // Reached when the provider yields null, so the missing handler becomes a failure value
        // rather than an exception.
        return PreparePaymentMethodFailure(
            IllegalStateException("PreparePaymentMethodHandler is required for ShopPay")
        )
    }

    suspend fun createRadarSession(paymentMethod: PaymentMethod) {
        runCatching {
            // getOrThrow turns a failed result into an exception, so runCatching sends it to the
            // error reporter.
            repository.createSavedPaymentMethodRadarSession(paymentMethod.id, requestOptions).getOrThrow()
        }.onFailure { error ->
            errorReporter.report(
                ErrorEvent.SAVED_PAYMENT_METHOD_RADAR_SESSION_FAILURE,
                PaymentException.create(error)
            )
        }
    }

    companion object {
        @JvmStatic
        fun injectNativeScript(view: WebView, url: String) {
            // The bundled script is read in full, and use closes the reader before the script is
            // evaluated in the page.
            val script = view.context.assets.open("www/native.js").bufferedReader().use { it.readText() }
            view.evaluateJavascript(script, null)
            // Initialisation is queued only for URLs containing the checked host, after the
            // bundled script.
            if (url.contains("pay.stripe.com")) {
                view.evaluateJavascript("initializeApp()", InitializeAppCallback())
            }
        }
    }
}
