/*
 * Two suspend calls on the a0_2 service. Each wraps a secret in a holder whose a and b fields are
 * sent first, adds F6.i options and the shared paymentMethodTypes list, and returns failures as a
 * failed Result through runCatching and getOrThrow.
 */
package app.payment2

import G7.B3_2
import G7.E3_2
import G7.d2_2
import G7.j2_2
import J7.a0_2

class PaymentMethodRepository(
    val service: a0_2
) {
    suspend fun createPaymentMethod(
        publishableKey: String,
        params: String,
        secret: String,
        stripeAccountId: String
    ) : Result<j2_2> {
        return runCatching {
            val secretData = d2_2(secret)
            service.a(
                secretData.a,
                secretData.b,
                params,
                F6.i(publishableKey, stripeAccountId),
                paymentMethodTypes
            ).getOrThrow()
        }
    }

    suspend fun retrieveCustomer(
        publishableKey: String,
        customerId: String,
        customerSessionClientSecret: String,
        stripeAccountId: String
    ): Result<E3_2> {
        return runCatching {
            // This method uses B3_2 where createPaymentMethod uses d2_2, and passes the customer
            // id between the secret fields and the options.
            val ephemeralData = B3_2(customerSessionClientSecret)
            service.b(
                ephemeralData.a,
                ephemeralData.b,
                customerId,
                F6.i(publishableKey, stripeAccountId),
                paymentMethodTypes
            ).getOrThrow()
        }
    }

    companion object {
        /**
         * A single-entry list held in the companion object, so both calls send the same list.
         */
        val paymentMethodTypes =
            listOf("payment_method")
    }

}
