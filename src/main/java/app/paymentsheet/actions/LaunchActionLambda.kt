/*
 * Wraps a suspend action and a completion callback so the stored payment method is handed on only
 * after the action returns.
 */
package app.paymentsheet.actions

import kotlinx.coroutines.CoroutineScope
import parcel.creators.PaymentMethod

/**
 * Runs [action], then passes [paymentMethod] to [onComplete].
 */
class LaunchActionLambda(
    val action: suspend () -> Unit,
    val onComplete: (PaymentMethod) -> Unit,
    val paymentMethod: PaymentMethod,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
        // Reached only if action completes without throwing.
        onComplete(paymentMethod)
    }
}
