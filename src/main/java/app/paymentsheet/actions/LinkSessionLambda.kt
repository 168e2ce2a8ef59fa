package app.paymentsheet.actions

import app.debuglog.LoggingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import linksession.LinkAccountSession

/**
 * Looks up the customer by the normalized email.
 */
class LinkSessionLambda(
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup receives the normalized email, not the raw one.
        val normalizedEmail = LinkViewModel.normalizeEmail(viewModel.email)
        viewModel.fetchCustomer(normalizedEmail, allowLogoutExisting = false)
    }
}

/**
 * Collects the repository's log flow and hands each value to the [LinkViewModel].
 */
class CollectLogLambda(
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handleLogs call when a newer value arrives; this
        // suspends until the flow ends or the scope is cancelled.
        LoggingFlow(viewModel.repository.logs, 5).collectLatest { logs ->
            viewModel.handleLogs(logs)
        }
    }
}

/**
 * Collects the link state source and hands each value to the [LinkViewModel].
 */
class CollectResultLambda(
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer link state cancels an updateUiState call still running for the previous one.
        viewModel.linkStateSource.flow.collectLatest { linkState ->
            viewModel.updateUiState(linkState)
        }
    }
}

/**
 * Collects events from [LinkViewModel.secondaryUiState] and hands each one to the [LinkViewModel].
 */
class CollectUiLambda(
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same latest-wins rule: a newer event cancels an unfinished updateUi.
        viewModel.secondaryUiState.flow.collectLatest { event ->
            viewModel.updateUi(event)
        }
    }
}

/**
 * Creates a Link account session and stores it in the UI state.
 */
class CreateSessionLambda(
    val viewModel: LinkViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null sessionConfig.key throws inside mapCatching, so it reaches onFailure like a
        // failed request.
        viewModel.repository.createLinkAccountSession()
            .mapCatching { response ->
                LinkAccountSession(response.token, viewModel.sessionConfig.key!!, null)
            }
            .fold(
                onSuccess = { session ->
                    viewModel.state.update { it.copy(linkSessionEvent = LinkSessionEvent(session)) }
                },
                onFailure = { error ->
                    viewModel.onError(error, "Failed to create Link account session")
                }
            )
    }
}
