/*
 * Runs the startup check as a kind-0 BackgroundJob on the IO dispatcher and marks the session
 * active when no connection is found. It stretches the work to at least 500 ms, then loads the
 * device fingerprint URL if one is set and enables the nav bar.
 */
package app.callback

import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import com.dranenor.android.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupDelayJob(private val activity: MainActivity, private val webView: android.webkit.WebView) {
    suspend fun invokeSuspend(): Unit {
        val minDelayMs = 500L
        val startTime = System.currentTimeMillis()
        // The stored flag is read before it is reset, so it affects only this one check.
        val backgroundDownTunnel = PrefsStore.preferences.getBoolean("bgDownTunnel", false)
        PrefsStore.setBackgroundDownTunnel(false)
        val connected = withContext(Dispatchers.IO) {
    BackgroundJob(0, webView, backgroundDownTunnel).invokeSuspend()
}
        if ((connected as Boolean) != false) {
            // connected, nothing to do
        } else {
            activity.refreshStateAsync()
            activity.sessionActive = true
        }
        val elapsed = System.currentTimeMillis() - startTime
        // For example, a check that takes 120 ms leads to a 380 ms delay, and one that takes 500
        // ms or more leads to none.
        if (elapsed < minDelayMs) {
            kotlinx.coroutines.delay(minDelayMs - elapsed)
        }
        AppConfig.deviceFingerprint?.let { webView.loadUrl(it) }
        activity.navBarEnabled = true
    }
}
