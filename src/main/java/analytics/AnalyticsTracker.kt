package analytics

import data.LocalStore
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records app events (the app start, the screen events ScreenReceiver passes on) into its local
 * store, each as "<ISO time> <name>".
 */
class AnalyticsTracker(private val store: LocalStore) {

    /** Records the start of the app; run from Application.onCreate in the tracker's own scope. */
    suspend fun start() = withContext(Dispatchers.IO) { record("app_start") }

    fun record(name: String) {
        store.append("${Instant.now()} $name")
    }
}
