/*
 * Checks peer-host reachability through PeerHostResolver and chooses what to do with the answer by
 * kind.
 */
package app.callback

import app.main.PingCoroutine.updateDisconnectUi
import com.dranenor.android.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PeerHostResolver

/**
 * target must match kind or the cast throws: 0 needs a WebView, and any other kind (1) a
 * MainActivity.
 */
class BackgroundJob(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean = false,
) {
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            // Kind 0 returns the resolver's Boolean as Any?, so callers such as StartupDelayJob
            // can cast it back.
            0 -> PeerHostResolver.create(target as android.webkit.WebView).resolvePeerHost(flag)
            else -> {
                val activity = target as MainActivity
                val connected = PeerHostResolver.create(activity.webView).resolvePeerHost(false)
                // Any other kind checks with false and returns Unit either way. Only a failed
                // check refreshes state and then updates the disconnect UI on the main dispatcher.
                if (connected) {
                    return Unit
                }
                activity.refreshStateAsync()
                withContext(Dispatchers.Main) {
    updateDisconnectUi(activity, 1)
}
                Unit
            }
        }
    }
}
