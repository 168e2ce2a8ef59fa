package com.dranenor.android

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
        val end = System.currentTimeMillis() + (System.getProperty("run.seconds") ?: "8").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val url = shadowOf(web).lastLoadedUrl
        println("== screen ==")
        println("url requested: $url")
        println("nav bar enabled: " + activity.navBarEnabled)
        // The WebView's part: it asks the installed client for the page, which goes through the proxy.
        if (url != null) {
            val page = shadowOf(web).webViewClient.shouldInterceptRequest(web, request(url, true))
            val html = page?.data?.bufferedReader()?.readText().orEmpty()
            println("page: " + page?.statusCode + " " + Regex("<title>(.*?)</title>").find(html)?.groupValues?.get(1))
        }
        println("ads: " + ads.adsState)
        println("activity started: " + (shadowOf(app).nextStartedActivity?.component?.className ?: "none"))
        println("dialog: " + (ShadowDialog.getLatestDialog()?.let { shadowOf(it).title ?: it.toString() } ?: "none"))
        println("toast: " + (ShadowToast.getTextOfLatestToast() ?: "none"))
    }
}
