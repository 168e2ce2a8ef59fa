/*
 * Suspend extensions on MainActivity that refresh its state, run cache installation on the IO
 * dispatcher, and collect notification updates only while the activity is started. They also bind
 * each fetched server to the lifecycle helper, and handle a disconnect with a toast, a state
 * refresh and two calls into the web view's page.
 */
package app.callback

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.CoroutineFunction
import app.dispatch2.ActionRunnable
import app.notifications.Notifications
import app.webcache.CacheInstaller
import com.dranenor.android.R
import com.dranenor.android.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun MainActivity.refreshStateOnce(): Unit = refreshStateAsync()

suspend fun MainActivity.installCache() {
    // The two installer steps run on the IO dispatcher one after the other, so the second starts
    // only after the first returns.
    withContext(Dispatchers.IO, CacheInstaller(applicationContext, null, 1))
    withContext(Dispatchers.IO, CacheInstaller(applicationContext, null, 0))
}

// Collects the shared update flow; never returns normally.
suspend fun MainActivity.postNotifications() {
    Notifications.updates.collect(ActionRunnable(8, this))
}

suspend fun MainActivity.collectWhileStarted(): Unit =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        postNotifications()
    }

suspend fun MainActivity.syncServers() {
    val repository = tunnelManager.repository
    val servers = repository.fetchServers()
    for (server in servers) {
        server.bind(lifecycleHelper)
    }
    coroutineScope(CoroutineFunction(this, null, 5))
}

suspend fun MainActivity.notifyDisconnect() {
    Toast.makeText(
        applicationContext,
        getString(R.string.toast_disconnected),
        Toast.LENGTH_LONG
    ).show()
    // The refresh finishes before the page scripts run, and the two scripts are sent in this
    // order.
    refreshStateAsync()
    webView.evaluateJavascript("op_click_disconn();", null)
    webView.evaluateJavascript("update_country_disp();", null)
}
