/*
 * Re-checks the peer host for the activity's WebView and, when needed, puts the page into its
 * disconnected view. It then always runs updateDisconnectUi with code 0 on the IO dispatcher.
 */
package app.callback

import app.main.PingCoroutine.updateDisconnectUi
import com.dranenor.android.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PeerHostResolver

class DisconnectUiUpdater(
    private val activity: MainActivity,
    private val force: Boolean,
    private val alwaysUpdate: Boolean,
) {
    suspend fun invokeSuspend(): Unit {
        val connected = PeerHostResolver.create(activity.webView).resolvePeerHost(force)
        // Runs when not connected or when alwaysUpdate is set. For example, connected=true with
        // alwaysUpdate=false skips both script calls.
        if (!(connected && !alwaysUpdate)) {
            activity.refreshStateAsync()
            activity.webView.evaluateJavascript("op_click_disconn();", null)
            activity.webView.evaluateJavascript("update_country_disp();", null)
        }
        withContext(Dispatchers.IO) {
    updateDisconnectUi(activity, 0)
}
    }
}
