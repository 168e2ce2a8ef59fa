/*
 * Two suspend lambdas act on one payment method through the LinkViewModel's repository, then bring
 * its state in line with the outcome. Deletion either reports the error or refetches the customer
 * for the selected method, and clears the deleting flag in both cases. Setting a default sends
 * customer options to the backend; on success it rewrites the local list so only entries with a
 * matching id are marked default, and on failure it reports the error instead.
 */
package app.paymentsheet.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import parcel.creators.CardPaymentMethod
import parcel.creators.CustomerOptions
import parcel.creators.PaymentDetails
import parcel.creators.PaymentMethod
import parcel.creators.ShippingInfo

/**
 * Deletes a payment method, then reloads the customer for the selected one.
 */
class PaymentMethodLambda(
    val viewModel: LinkViewModel,
    val paymentMethod: PaymentMethod,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.deletePaymentMethod(paymentMethod.id)
        val error = result.exceptionOrNull()

        if (error != null) {
            viewModel.reportError(error, "Failed to delete payment method")
        } else {
            // If success, refresh customer data to reflect deletion
            val selectedId = viewModel.uiState.value.selectedPaymentMethod()?.id
            // The selected id is read only after the delete succeeds, and is passed on as null
            // when nothing is selected.
            viewModel.fetchCustomer(selectedId, allowLogoutExisting = false)
        }

        // Reset the deleting flag
        viewModel.state.update { it.copy(isDeletingPaymentDetails = false) }
    }
}

/**
 * Sets a payment method as default and marks it as such in the local list.
 */
class SharedPaymentInteractor(
    val paymentMethod: PaymentMethod,
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The method's id becomes the default details id, with the matching-source flag set and
        // the config params sent as prefs.
        val params = CustomerOptions(
            defaultPaymentDetailsId = paymentMethod.id,
            setAsDefaultMatchingSource = true,
            defaultCard = null,
            prefs = viewModel.config.params.toParamMap()
        )

        // Update backend first, then local state to match
        val result = viewModel.repository.updateCustomer(params, null)
        val error = result.exceptionOrNull()

        if (error == null) {
            // Local state changes only after the backend accepted the update, so the list shows no
            // default the server rejected.
            viewModel.state.update { uiState ->
                uiState.copy(
                    paymentMethods = uiState.paymentMethods.map { item ->
                        when (item) {
                            is CardPaymentMethod -> {
                                // Example: choosing id B over items A and B sets A's isDefault to
                                // false and B's to true.
                                item.copy(
                                    isDefault = paymentMethod.id == item.id
                                )
                            }
                            is PaymentDetails -> {
                                item.copy(
                                    isDefault = paymentMethod.id == item.id
                                )
                            }
                            is ShippingInfo -> {
                                // Shipping entries carry no default flag, so they pass through
                                // unchanged.
                                item
                            }
                        }
                    },
                    isDeletingPaymentDetails = false
                )
            }
        } else {
            viewModel.reportError(error, "Failed to set payment method as default")
        }
    }
}
