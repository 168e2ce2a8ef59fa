package com.dranenor.android

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import app.ads.playback.AdPackageList
import app.ads.playback.AdPlaybackListener
import app.ads.playback.AppConfig
import app.callback.MainActivityInitTask
import com.dranenor.android.activity.MainActivity
import config.LoadState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.lang.ref.WeakReference
import java.time.Duration

/** Ads from the stand-in service, played in the overlay, ended by banner, next ad or retry. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    init {
        StubService.start()
    }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Statics outlive the test before: a manager made for an earlier application is replaced.
    private val ads = AdVideoManager.instance?.takeIf { it.context === activity.application }
        ?: AdVideoManager(activity.application).also { AdVideoManager.instance = it }
    private val looper = shadowOf(Looper.getMainLooper())

    /** Events the stand-in recorded for this device since [since] (seconds). */
    private fun events(since: Long): List<String> {
        val url = "https://${AppConfig.serverHost}/wp-json/ads_config/adsevent"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body.string() }
        val all = JSONArray(body)
        return (0 until all.length()).map { all.getJSONObject(it) }
            .filter { it.getString("devUUID") == AppConfig.deviceId && it.getLong("time") >= since }
            .map { it.getString("package_id") + ":" + it.getString("event") }
    }

    /** The device reads each downloaded MP4's duration; the host's retriever is told it. */
    private fun durationsKnown() = (0..3).forEach {
        ShadowMediaMetadataRetriever.addMetadata(ads.cacheFile(it).absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
    }

    @Test
    fun downloadPlayBannerAndEvents() {
        val since = System.currentTimeMillis() / 1000
        durationsKnown()
        val bridge = shadowOf(activity.webView).getJavascriptInterface("Android") as MainActivity.WebAppInterface
        bridge.postRegActions()
        waitFor { ads.adsState == LoadState.READY }
        val packages = ads.currentPackages!!.packages
        assertEquals(listOf("ad1", "ad2"), packages.map { it.packageId })
        assertTrue(ads.cacheFile(0).length() > 0 && ads.cacheFile(1).length() > 0)

        MainActivityInitTask(activity, 3).run()
        waitFor { ads.player != null }
        assertTrue(ads.shownAd && ads.loadingOverlay!!.parent != null)
        // Only the first ad (with its call to action) is left, so its banner keeps the screen.
        ads.cacheFile(1).delete()
        AdPlaybackListener(ads, ads.player!!, 0).onPlaybackStateChanged(Player.STATE_ENDED)
        val banner = ads.bannerView!!
        assertEquals(ads.loadingOverlay, banner.parent)
        assertEquals(View.GONE, banner.closeButton!!.visibility)
        looper.idleFor(Duration.ofMillis(3900))
        assertEquals(View.GONE, banner.closeButton!!.visibility)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, banner.closeButton!!.visibility)

        waitFor { events(since).containsAll(listOf("ad1:start", "ad1:finish")) }
    }

    /** Ads of the stand-in without call to action, cached as files that are no MP4, then shown. */
    private fun showCached(count: Int) {
        waitFor { ads.adsState != LoadState.DOWNLOADING } // a download started before has settled
        val packages = (1..count).map {
            AdPackage("ad$it", 1, AdPackage.Video("ad$it.mp4", "video/mp4", 1), null).also { _ ->
                ads.cacheFile(it - 1).writeText("not a video")
            }
        }
        ads.saveCurrentPackages(AdPackageList(count, ArrayList(packages)))
        ads.setAdsState(LoadState.READY)
        ads.shownAd = true // as MainActivityInitTask sets them; then the cached ad plays at once,
        ads.activityRef = WeakReference(activity) // before the player reports anything
        runBlocking { ads.showAd(activity) }
    }

    @Test
    fun failedPlaybackPlaysNextCachedThenEnds() {
        val since = System.currentTimeMillis() / 1000
        showCached(2)
        waitFor(100) { ads.loadingOverlay == null }
        assertFalse(ads.shownAd)
        assertNull(ads.player)
        // The first failure went on to the next cached ad; the end of the cached ads restarts the download.
        assertTrue(ads.adsState != LoadState.READY)
        val fail = "fail-playererr-ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
        waitFor { events(since).containsAll(listOf("ad1:$fail", "ad2:$fail")) }
    }

    @Test
    fun readyWithCacheClearedDownloadsAgain() {
        durationsKnown()
        waitFor { ads.adsState != LoadState.DOWNLOADING }
        // READY as stored by an earlier run, but the system has cleared the app's cache since.
        ads.clearCache()
        ads.setAdsState(LoadState.READY)
        runBlocking { ads.showAd(activity) }
        assertNull(ads.loadingOverlay)
        waitFor { ads.adsState == LoadState.READY && ads.hasCachedVideo() }
    }

    @Test
    fun retryNoticeAtMostFourTimes() {
        ads.prefs.edit().putInt("AdsMsgTime", 3).commit()
        repeat(2) {
            showCached(1)
            AdPlaybackListener(ads, ads.player!!, 0).onPlaybackStateChanged(Player.STATE_ENDED)
        }
        val notice = activity.getString(R.string.ads_retry_message)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text == notice })
        assertEquals(4, ads.prefs.getInt("AdsMsgTime", 0))
    }
}
