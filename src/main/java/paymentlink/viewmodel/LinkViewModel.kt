/*
 * Holds a link screen's view state and runs its login confirmation. The state starts from the
 * brands and images of one fixed card id, a disabled mode and a link state built from the
 * configuration options and launch mode. setMode and login results change it only through copies
 * inside update. confirmLogin sends a LoginRequest through the repository and then closes via
 * dismissWithResult, stores the result in the state, or leaves everything as is.
 */
package paymentlink.viewmodel

import account.LinkAccountManager
import androidx.lifecycle.ViewModel
import cards.CardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import link.DismissalCoordinator
import link.LinkConfiguration
import link.LinkLaunchMode
import link.LoginRequest
import link.LoginState
import linkflow.LinkController
import logging.Logger
import login.LoginDismissed
import login.LoginSkipped
import login.LoginUpdated
import mode.LinkMode
import mode.LinkStateFactory
import repository.LinkRepository
import repository.LoginTask

internal class LinkViewModel(
    private val configuration: LinkConfiguration,
    private val linkFlowController: LinkController,
    private val linkAccountManager: LinkAccountManager,
    private val repository: LinkRepository,
    private val logger: Logger,
    private val cardRepository: CardRepository,
    private val dismissalCoordinator: DismissalCoordinator,
    private val linkLaunchMode: LinkLaunchMode,
    private val dismissWithResult: Function1<LinkActivityResult, Unit>
) : ViewModel() {

    private val mutableState =
        MutableStateFlow(
            ViewState(
                cardRepository.brands(ISSUING_CARD_ID),
                cardRepository.images(ISSUING_CARD_ID),
                LinkMode.Disabled,
                LinkStateFactory.create(configuration.options, linkLaunchMode),
                false,
                null,
                null
            )
        )

    val state: MutableStateFlow<ViewState> = mutableState

    fun setMode(mode: LinkMode) {
        // update reruns the copy if another writer changed the state meanwhile, so concurrent
        // changes are not lost.
        mutableState.update { it.copy(mode = mode) }
    }

    suspend fun confirmLogin(
        loginState: LoginState,
        email: String,
        consumerSessionClientSecret: String
    ) {
        val source = LoginRequest(loginState, email, consumerSessionClientSecret)

        when (val result = repository.execute(
            repository.launchMode as LinkLaunchMode,
            LoginTask(source, repository, linkFlowController, null, 2),
            source
        )) {
            is LoginDismissed -> {
                // Dismissal hands the result to the owner instead of keeping it in state.
                dismissWithResult(result.result)
            }

            is LoginUpdated -> {
                mutableState.update { viewState ->
                    viewState.copy(linkActivityResult = result.result)
                }
            }
            is LoginSkipped -> {}
        }
    }

    companion object {
        private const val ISSUING_CARD_ID = "card"
    }
}
