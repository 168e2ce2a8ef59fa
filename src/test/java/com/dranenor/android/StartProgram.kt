package com.dranenor.android

import android.os.Looper
import android.webkit.WebView
import com.dranenor.android.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.webview)
        val seconds = (System.getProperty("run.seconds") ?: "8").toInt()
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val navBar = MainActivity::class.java.getDeclaredField("navBarEnabled").apply { isAccessible = true }
        println("== screen ==")
        println("url requested: " + shadowOf(web).lastLoadedUrl)
        println("nav bar enabled: " + navBar.getBoolean(activity))
        println("dialog: " + (ShadowDialog.getLatestDialog()?.let { shadowOf(it).title ?: it.toString() } ?: "none"))
        println("toast: " + (ShadowToast.getTextOfLatestToast() ?: "none"))
    }
}
