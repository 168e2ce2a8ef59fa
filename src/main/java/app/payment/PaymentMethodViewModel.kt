/*
 * Holds the state and actions for editing one saved payment method. Fixed flags such as expiry,
 * label, save availability and brand choice are worked out once from the constructor inputs. The
 * mutable flows for card error, processing status, the default checkbox and the pending card
 * update are merged into one state flow. UI actions go through handleAction, which either launches
 * tasks on a main-thread supervisor scope or shows a lazily built dialog. Card edits wait in
 * pendingCardUpdate until updateCardDetails sends them.
 */
package app.payment

import app.core.AddressCollectionMode
import app.core.CardBrand
import app.core.CardExpiry
import app.core.CardPaymentMethod
import app.core.CardUpdateParams
import app.core.DisplayablePaymentMethod
import app.core.LinkPaymentMethod
import parcel.creators.NoOptions
import parcel.creators.OptionsPresent
import app.core.PaymentAction
import app.core.PaymentMethod
import app.core.ResolvableText
import app.core.ResourceText
import app.core.SepaPaymentMethod
import app.core.StateFlows
import app.core.UnknownPaymentMethod
import app.core.UsBankPaymentMethod
import app.fraud.CardBrandFilter
import app.resources.ResourceResolver
import app.tasks.PaymentMethodTask
import app.ui.FieldLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class PaymentMethodViewModel(
    isLiveMode: Boolean,
    public val canRemove: Boolean,
    public val displayableSavedPaymentMethod: DisplayablePaymentMethod,
    public val cardBrandFilter: CardBrandFilter,
    public val addressCollectionMode: AddressCollectionMode,
    public val allowedBillingCountries: Set<String>,
    public val allowFullEdit: Boolean,
    removeMessage: ResourceText?,
    public val isDefaultPaymentMethod: Boolean,
    public val shouldShowSetAsDefaultCheckbox: Boolean,
    public val removeExecutor: suspend (PaymentMethod) -> Throwable?,
    public val updateExecutor: suspend (PaymentMethod, CardUpdateParams) -> Result<PaymentMethod>,
    public val setDefaultPaymentMethodExecutor: suspend (PaymentMethod) -> Result<Unit>,
    public val onUpdateSuccess: (PaymentMethod) -> Unit,
    public val onDismiss: () -> Unit,
) : PaymentMethodUiContract {

    public companion object {
        public val SUBTITLE: ResourceText = ResourceResolver.fromResource(2131952337)
        public val PAY_LABEL: ResourceText = ResourceResolver.fromResource(2131952423)
        public val REMOVE_LABEL: ResourceText = ResourceResolver.fromResource(2131952423)
    }

    public val removeMessage: ResolvableText? = removeMessage

    public final override val stateHolder: PaymentStateHolder = PaymentStateHolder()

    /**
     * Work runs on Dispatchers.Main, and because of the SupervisorJob one failed launched task
     * does not cancel the others.
     */
    public val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Starts with the expired-card message only when the saved card is expired and cannot be
     * modified; otherwise it starts as null.
     */
    public val cardError: MutableStateFlow<ResourceText?> = MutableStateFlow(expiredCardError())
    public val status: MutableStateFlow<ProcessingStatus> = MutableStateFlow(ProcessingStatus.Idle)
    /**
     * Keeps the starting default flag, separate from setAsDefaultChecked, which follows the user's
     * toggles.
     */
    public val initiallyDefault: Boolean = isDefaultPaymentMethod
    public val setAsDefaultChecked: MutableStateFlow<Boolean> = MutableStateFlow(isDefaultPaymentMethod)
    /**
     * Null means no edit is waiting; updateCardDetails clears it after a successful update.
     */
    public val pendingCardUpdate: MutableStateFlow<CardUpdateParams?> = MutableStateFlow(null)

    // More than one accepted card brand means the user can pick another network.
    public val canChangeCardBrand: Boolean = (
        displayableSavedPaymentMethod.paymentMethod.card?.networks?.available
            ?.map { CardBrand.fromCode(it) }
            ?.filter { cardBrandFilter.isAccepted(it) }
        )?.size ?: 0 > 1

    /**
     * True only for a card whose expiry month and year are both present and rejected by
     * CardExpiry. Missing fields or a method that is not a card give false. Unlike
     * expiredCardError, this check ignores whether the method can be modified.
     */
    public val isExpiredCard: Boolean = run {
        val card = displayableSavedPaymentMethod.savedPaymentMethod as? CardPaymentMethod
        if (card != null) {
            val month = card.details.expiryMonth
            val year = card.details.expiryYear
            month != null && year != null && !CardExpiry.isValid(month, year)
        } else {
            false
        }
    }

    /**
     * Maps the saved method type to a resource id and then wraps it. A Link method takes its id
     * from its options, while null options or an unknown method give no label.
     */
    public override val paymentMethodLabel: ResourceText? = when (displayableSavedPaymentMethod.savedPaymentMethod) {
        is UsBankPaymentMethod -> 2131952350
        is SepaPaymentMethod -> 2131952345
        is CardPaymentMethod -> 2131952346
        is LinkPaymentMethod -> when (displayableSavedPaymentMethod.paymentMethod.options) {
            is NoOptions -> 2131952348
            is OptionsPresent -> 2131952346
            null -> null
            else -> throw NoWhenBranchMatchedException()
        }
        UnknownPaymentMethod -> null
        else -> throw NoWhenBranchMatchedException()
    }?.let { ResourceResolver.fromResource(it) }

    public override val configuration: ValidationConfig = ValidationConfig(
        !isLiveMode,
        false,
        false,
        FieldLayout(10)
    )

    /**
     * Enabled only when the method is not already the default.
     */
    public override val isSetAsDefaultEnabled: Boolean = !isDefaultPaymentMethod

    /**
     * Save is offered when allowFullEdit permits editing the method, or when the checkbox is shown
     * and could make this method the default.
     */
    public override val isSaveAvailable: Boolean =
        displayableSavedPaymentMethod.isModifiable(allowFullEdit) ||
            (shouldShowSetAsDefaultCheckbox && !isDefaultPaymentMethod)

    /**
     * Must come after setAsDefaultChecked, because property initializers run in declaration order.
     */
    public val setAsDefaultCheckboxState = StateFlows.mapState(setAsDefaultChecked, DefaultCheckboxMapper(this, 0))

    /**
     * The controller is created on first access, for example the first confirmation request.
     */
    public val dialogController: Lazy<DialogController> = lazy(DialogControllerFactory(this, 0))

    /**
     * Recomputed whenever any of the five flows emits, so it has to be declared after all of them.
     */
    public val state = StateFlows.combineState(
        cardError,
        status,
        setAsDefaultChecked,
        setAsDefaultCheckboxState,
        pendingCardUpdate,
        ViewStateCombiner(0, this)
    )

    /**
     * Save and remove are launched in coroutineScope, so this returns at once; any other action
     * throws.
     */
    public override fun handleAction(action: PaymentAction) {
        when (action) {
            SaveClicked -> {
                coroutineScope.launch(block = PaymentMethodTask(this, null, 18))
            }
            RemoveClicked -> {
                coroutineScope.launch(block = PaymentMethodTask(this, null, 19))
            }
            ConfirmationRequested -> {
                dialogController.value.show(ConfirmationDialog)
            }
            is SetAsDefaultToggled -> {
                setAsDefaultChecked.update { action.isChecked }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    public fun expiredCardError(): ResourceText? {
        val displayable = displayableSavedPaymentMethod
        val card = displayable.savedPaymentMethod as? CardPaymentMethod
        if (card != null) {
            val month = card.details.expiryMonth
            val year = card.details.expiryYear
            if (month != null && year != null && !CardExpiry.isValid(month, year) && !displayable.isModifiable(allowFullEdit)) {
                return PaymentMethodUiContract.expiredCardMessage
            }
        }
        return null
    }

    /**
     * Returns null without calling the executor when no edit is waiting. On failure the edit is
     * kept, so it can be sent again.
     */
    public suspend fun updateCardDetails(): Result<PaymentMethod>? {
        val params = pendingCardUpdate.value ?: return null
        val result = updateExecutor(displayableSavedPaymentMethod.paymentMethod, params)
        if (result.isSuccess) {
            pendingCardUpdate.value = null
        }
        return result
    }
}
