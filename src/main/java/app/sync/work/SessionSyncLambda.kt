/*
 * Runs one SessionSync collection job chosen by variant: 0 merges the account, session and
 * settings flows, 1 maps session events, and any other value follows status.
 */
package app.sync.work

import account.MappedFlow
import app.callbacks.MapTask
import app.ui.CollectTask
import events.EventTask
import flows.FilteredFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import status.StatusTask

// One of three collection jobs of a SessionSync, picked by variant.
class SessionSyncLambda(private val sync: SessionSync, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The opt-in covers mapLatest, which kotlinx.coroutines marks experimental.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // combine emits once all three flows have a value, and collectLatest cancels a
            // still-running handler when a newer value arrives.
            0 -> combine(
                MappedFlow(6, sync.accounts.accountFlow, sync),
                FilteredFlow(sync.sessions.sessionFlow, 8),
                sync.settings.settingsFlow,
                CombineTransform(4, null)
            ).collectLatest(CollectTask(sync, null, 6))
            1 -> sync.sessions.events
                .mapLatest(MapTask(2, null, 5))
                .collectLatest(EventTask(sync, null, 23))
            else -> sync.status.statusFlow.collectLatest(StatusTask(sync, null, 4))
        }
    }
}
