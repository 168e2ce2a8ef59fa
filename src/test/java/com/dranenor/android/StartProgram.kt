package com.dranenor.android

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.webkit.WebView
import com.dranenor.android.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * The program's start in its host (README: `bash run.sh`): Robolectric builds the Application from
 * the manifest and opens MainActivity; this prints what the screen then holds. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The device's part: its media framework reads the downloaded videos' length.
        val ads = AdVideoManager.getInstance()!!
        for (i in 0..9) ShadowMediaMetadataRetriever.addMetadata(ads.cacheFile(i).absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.webview)
        runFor((System.getProperty("run.seconds") ?: "8").toLong())
        val url = shadowOf(web).lastLoadedUrl
        println("== screen ==")
        println("url requested: $url")
        println("nav bar enabled: " + activity.navBarEnabled)
        println("ads: " + ads.adsState)
        println("activity started: " + (shadowOf(app).nextStartedActivity?.component?.className ?: "none"))
        // The WebView's part: it asks the installed client for the page, which goes through the proxy.
        if (url != null) {
            val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, request(url, true))
            val html = page?.data?.bufferedReader()?.readText().orEmpty()
            println("page: " + page?.statusCode + " " + Regex("<title>(.*?)</title>").find(html)?.groupValues?.get(1))
            // The page's part: the user taps Connect, agrees to the VPN prompt, then taps Disconnect.
            val connect = Regex("Android\\.onConfigJsonReceived\\('([^']*)','([^']*)','([^']*)','([^']*)','([^']*)'\\)").find(html)
            if (connect != null) {
                val bridge = shadowOf(web).getJavascriptInterface("Android") as MainActivity.WebAppInterface
                val (name, privateKey, address, publicKey, endpoint) = connect.destructured
                bridge.onConfigJsonReceived(name, privateKey, address, publicKey, endpoint)
                runFor(2)
                shadowOf(activity).peekNextStartedActivityForResult()?.let {
                    ShadowVpnService.setPrepareResult(null)
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null)
                    runFor(2)
                }
                println("tunnel after Connect: " + Application.get().backend?.getRunningTunnelNames())
                bridge.onDiscClicked("DiscClicked")
                runFor(2)
                println("tunnel after Disconnect: " + Application.get().backend?.getRunningTunnelNames())
            }
        }
        println("dialog: " + (ShadowDialog.getLatestDialog()?.let { shadowOf(it).title ?: it.toString() } ?: "none"))
        println("toast: " + (ShadowToast.getTextOfLatestToast() ?: "none"))
    }

    /** Runs the host's main looper and clock for that many seconds. */
    private fun runFor(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
