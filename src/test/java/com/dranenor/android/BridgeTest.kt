/*
 * Calls MainActivity's JavaScript bridge directly, as the page would, and checks each call's
 * effect: preferences written, URLs loaded, scripts evaluated, toasts, dialogs, started intents
 * and uploads to the service StubService starts. Each test builds a fresh activity and takes the
 * bridge registered under "Android" from its shadow WebView. Work posted to the main looper runs
 * only when idle is called. Background work is awaited by polling with until, or by joining the
 * threads a call started.
 */
package com.dranenor.android

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import com.dranenor.android.activity.MainActivity
import data.LocalStore
import debuglog.DebugLogState
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The page's bridge calls, made on the "Android" object the started MainActivity registers;
 * and the start's tracker, screen receiver and background loader.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private lateinit var activity: MainActivity
    private lateinit var bridge: MainActivity.WebAppInterface
    /**
     * A getter, so it always follows the activity built for the current test.
     */
    private val web get() = shadowOf(activity.webView)

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bridge = web.getJavascriptInterface("Android") as MainActivity.WebAppInterface
    }

    /**
     * Robolectric's paused main looper runs posted tasks only when told; idle runs all tasks
     * already due without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 50 ms for up to 15 seconds of real time without running the main looper, so it
     * only suits work done on other threads. The final assert fails the test on timeout instead of
     * letting it hang.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(what())
    }

    /**
     * Fetches what the service stored at path on the current alias over HTTPS. Any failure, such
     * as no service or an error status, gives null, so until keeps polling.
     */
    private fun stored(path: String) = runCatching { URL("https://${PrefsStore.getServerAlias()}$path").readText() }.getOrNull()

    @Test
    fun startRecordsScreenEventsAndLoadsStoredAlias() {
        val app = activity.application as Application
        // The app_start line may be written after setup returns, so the store is polled until a
        // line ends with it.
        until { LocalStore(app).events().any { it.endsWith(" app_start") } }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        // The screen receiver registered at start writes screen_off as the newest event once idle
        // delivers the broadcast.
        assertTrue(LocalStore(app).events().last().endsWith(" screen_off"))
        // An alias stored by an earlier run's domain recovery is the host of the next start.
        PrefsStore.setServerAlias("alt1.server.example")
        // Running onCreate again makes the start read the stored alias; deviceFingerprint then
        // holds the start page URL on that host.
        app.onCreate()
        until { AppConfig.deviceFingerprint == "https://alt1.server.example/index.php/dranenor/" }
        assertEquals("alt1.server.example", AppConfig.serverHost)
        // Restores alias and host, since these statics outlive the test and later tests expect
        // server.example.
        PrefsStore.setServerAlias("server.example")
        AppConfig.serverHost = "server.example"
    }

    @Test
    fun flagsTrialAndNavBar() {
        bridge.updateAdsFlag("true")
        bridge.updateIPLocation("true")
        assertTrue(PrefsStore.preferences.getBoolean("adsFlag", false) && PrefsStore.preferences.getBoolean("cnipFlag", false))
        val button = ImageButton(activity)
        bridge.disableNavBar()
        // With the nav bar disabled, loadReferral loads nothing, so the last loaded URL stays as
        // it was.
        val before = web.lastLoadedUrl
        activity.loadReferral(button)
        assertEquals(before, web.lastLoadedUrl)
        bridge.enableNavBar()
        activity.loadReferral(button)
        // While the trial runs, the referral button opens registration with the trial parameter;
        // after trialOver it opens the referral page.
        assertEquals("https://${AppConfig.serverHost}/index.php/register/?trial=volunteer", web.lastLoadedUrl)
        bridge.trialOver()
        activity.loadReferral(button)
        assertEquals("https://${AppConfig.serverHost}/index.php/referral/", web.lastLoadedUrl)
    }

    @Test
    fun scriptsAndLog() {
        bridge.retrieveAppVersion()
        idle()
        // The bridge answers through evaluateJavascript posted to the main looper, so the script
        // is seen only after idle.
        assertEquals("setAppVersion('3.5.20261212');", web.lastEvaluatedJavascript)
        val prefs = activity.getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("NewDevReg", true).commit()
        bridge.checkPostRegFlag()
        idle()
        assertEquals("window.postRegFlagResult(true);", web.lastEvaluatedJavascript)
        // checkPostRegFlag removes the flag after reporting it, so the page hears it once.
        assertFalse(prefs.contains("NewDevReg"))
        bridge.onDebugLog("page log line")
        // Page log lines go to logcat under the tag dranenor.
        assertTrue(ShadowLog.getLogsForTag("dranenor").any { it.msg == "page log line" })
    }

    @Test
    fun noLocUpdateToastsOnlyOnVpnPages() {
        val toasts = ShadowToast.shownToastCount()
        activity.webView.loadUrl("https://${AppConfig.serverHost}/index.php/shop/")
        bridge.noLocUpdate()
        idle()
        // On the shop page noLocUpdate shows no toast; on the dranenor page it shows the
        // connection error.
        assertEquals(toasts, ShadowToast.shownToastCount())
        activity.webView.loadUrl("https://${AppConfig.serverHost}/index.php/dranenor/")
        bridge.noLocUpdate()
        idle()
        assertEquals(activity.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opensBrowserAndPlayStore() {
        bridge.openInSystemBrowser("https://example.org/help")
        assertEquals(Uri.parse("https://example.org/help"), shadowOf(activity).nextStartedActivity.data)
        bridge.openGooglePlay()
        // With no activity checks, the store intent with its package set is started as it is.
        assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)
        // No store app: the web page opens instead.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dranenor.android"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // With checks on, an intent no app resolves fails to start. Only the web intent has a
        // resolver here, so openGooglePlay must fall back to it.
        shadowOf(activity.application).checkActivities(true)
        bridge.openGooglePlay()
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun userDialogShowsTheKeysStrings() {
        bridge.showUserDialog("ads_retry_title", "connection_error")
        idle()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Title and message are read from the AppCompat dialog's own views by id.
        assertEquals(activity.getString(R.string.ads_retry_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(activity.getString(R.string.connection_error), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // A key the app has no string for is shown as it is.
        bridge.showUserDialog("no_such_key", "connection_error")
        idle()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("no_such_key", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    @Test
    fun updateDeviceInfoReachesTheService() {
        StubService.start()
        // A unique model makes the check match only this run's upload, not data the service kept
        // from an earlier run.
        val model = "bridge-test-${System.nanoTime()}"
        ShadowBuild.setModel(model)
        bridge.updateDeviceInfo()
        // Device info is sent off the main thread, so the service is polled until the stored text
        // holds the model line.
        until { stored("/wp-json/device/updater")?.contains("Model: $model\n") == true }
    }

    @Test
    fun uploadLogSendsOnceAndTellsTheUser() {
        StubService.start()
        val log = "debug line ${System.nanoTime()}\n"
        File(activity.filesDir, "debug.log").writeText(log)
        val toasts = ShadowToast.shownToastCount()
        // The threads alive before the calls, so that the upload threads can be told apart
        // afterwards.
        val running = Thread.getAllStackTraces().keys
        bridge.uploadLog()
        // The first call sets the uploading flag at once. The second, made while it is set, sends
        // nothing and shows no toast, so exactly one toast follows.
        assertTrue(DebugLogState.uploading)
        bridge.uploadLog()
        // Waits for every upload thread these calls started (unnamed threads), then shows their toasts.
        (Thread.getAllStackTraces().keys - running).filter { it.name.startsWith("Thread-") }.forEach { it.join(15000) }
        idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.debug_log_sent), ShadowToast.getTextOfLatestToast())
        // The service keeps the log under the user id, URL-encoded as a query value.
        assertEquals(log, stored("/wp-json/device/debuglog?uid=" + URLEncoder.encode(AppConfig.userId, "UTF-8")))
    }
}
