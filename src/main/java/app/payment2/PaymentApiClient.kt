/*
 * Wraps calls on the a0_2 client in suspend methods. Each method passes request options built by
 * F6.i from the publishable key and account id. Creating an intent and retrieving a customer
 * return the client's result directly. The two confirm methods run inside runCatching, so any
 * thrown error, including a failure surfaced by getOrThrow, comes back as a failed Result. Both
 * confirm methods build their parameters through buildRequestOptions.
 */
package app.payment2

import G7.A0_2
import G7.B0_2
import G7.B3_2
import G7.I1_2
import G7.d2_2
import G7.v1_2
import G7.y0_2
import G7.z0_2
import J7.a0_2

class PaymentApiClient(
    val api: a0_2
) {
    suspend fun createPaymentIntent(
        publishableKey: String,
        stripeAccountId: String,
        merchantCountryCode: String,
        amount: String,
        currency: String,
        customerId: String?,
        shipping: I1_2?,
        orderId: Int?,
        orderCode: String,
        customerName: String
    ) = api.n(
        y0_2(
            merchantCountryCode,
            customerId,
            amount,
            currency,
            shipping,
            customerName,
            orderId,
            orderCode
        ),
        F6.i(publishableKey, stripeAccountId)
    )

    suspend fun confirmPaymentIntent(
        publishableKey: String,
        clientSecret: String,
        stripeAccountId: String,
        customerId: String,
        paymentSelection: e8.d_2
    ): Result<v1_2> {
        return runCatching {
            val confirmParams = buildRequestOptions(
                paymentSelection,
                clientSecret,
                customerId
            )
            // The client secret is wrapped in d2_2, and its b field is passed on. A throw while
            // constructing it is also captured by runCatching.
            val paymentData = d2_2(clientSecret)
            api.o(
                paymentData.b,
                confirmParams,
                F6.i(publishableKey, stripeAccountId)
            ).getOrThrow()
        }
    }

    suspend fun confirmSetupIntent(
        publishableKey: String,
        clientSecret: String,
        stripeAccountId: String,
        customerId: String,
        paymentSelection: e8.d_2
    ): Result<v1_2> {
        return runCatching {
            val confirmParams = buildRequestOptions(
                paymentSelection,
                clientSecret,
                customerId
            )
            // Same flow as confirmPaymentIntent, but the secret goes through B3_2 and the call is
            // r instead of o.
            val paymentData = B3_2(clientSecret)
            api.r(
                paymentData.b,
                confirmParams,
                F6.i(publishableKey, stripeAccountId)
            ).getOrThrow()
        }
    }

    suspend fun retrieveCustomer(
        publishableKey: String,
        stripeAccountId: String,
        customerId: String
    ) = api.S(
        customerId,
        F6.i(publishableKey, stripeAccountId),
        emptyList()
    )

    companion object {
        fun buildRequestOptions(
            paymentSelection: e8.d_2,
            clientSecret: String,
            customerId: String
        ): B0_2 {
            // The when has no else branch, so e8.d_2 must be sealed with exactly these three
            // subtypes. e8.b_2 sends null as the last value, e8.c_2 sends r?.r (null when r is
            // null), and e8.a_2 builds z0_2 with only p.
            return when (paymentSelection) {
                is e8.b_2 -> A0_2(
                    clientSecret,
                    paymentSelection.p,
                    paymentSelection.q,
                    customerId,
                    null
                )
                is e8.c_2 -> A0_2(
                    clientSecret,
                    paymentSelection.p,
                    paymentSelection.q,
                    customerId,
                    paymentSelection.r?.r
                )
                is e8.a_2 -> z0_2(
                    clientSecret,
                    paymentSelection.p,
                    customerId,
                    paymentSelection.q?.r
                )
            }
        }
    }

}
