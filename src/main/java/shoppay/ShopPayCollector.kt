/*
 * Runs one of two view-model jobs. Flag 0 collects payment requests and prepares a payment method
 * for each, cancelling unfinished work when a newer request arrives. Any other flag emits a single
 * view event.
 */
package shoppay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ShopPayCollector(
    private val sink: ShopPayViewModel,
    private val flag: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (flag) {
            0 -> {
                sink.paymentHost.requests.collectLatest { request ->
                    sink.preparePaymentMethod(request)
                }
            }
            else -> {
                sink._events.emit(ShopPayViewEvent)
            }
        }
    }
}
