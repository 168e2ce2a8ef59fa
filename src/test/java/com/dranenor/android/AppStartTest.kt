/*
 * Checks what the app start keeps and changes across launches of one install. The user id and
 * trial expiry from the first start survive later onCreate calls. An older LastLaunchedAppVersion
 * counts as an upgrade: it drops cached ads and is rewritten, while a normal relaunch keeps ready
 * ads. readyAds waits until no download is running before it marks ads ready and writes its marker
 * text into the first cache file.
 */
package com.dranenor.android

import android.content.Context
import androidx.work.WorkManager
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import config.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.Instant

/** The start as the host runs it, then a second and a third launch of the same install. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startKeepsUserIdAndTrialAndSeesUpgrade() {
        val app = RuntimeEnvironment.getApplication() as Application
        val prefs = app.getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)
        val userId = AppConfig.userId
        assertTrue(userId.endsWith("-AND"))
        // The stored custom_identifier differs from the id in memory, so the prefs do not hold the
        // id as plain text.
        assertNotEquals(userId, prefs.getString("custom_identifier", null))
        val trial = PrefsStore.getTrialExpiry()
        // toHours truncates, so an expiry 72 hours ahead reads 71 once any time has passed since
        // it was set.
        assertTrue(Duration.between(Instant.now(), trial).toHours() in 71..72)
        assertEquals("3.5.20261212", prefs.getString("LastLaunchedAppVersion", null))

        // Ads cached by an older version are dropped on the upgrade (initVersion), ready ones kept on a
        // normal launch (fetchAds).
        val ads = AdVideoManager.instance!!
        val cached = ads.cacheFile(0)
        fun readyAds(text: String) {
            waitFor { ads.adsState != LoadState.DOWNLOADING }
            ads.setAdsState(LoadState.READY)
            cached.writeText(text)
        }
        readyAds("old")
        prefs.edit().putString("LastLaunchedAppVersion", "3.5.1").commit()
        app.onCreate()
        // The upgrade's drop is waited for by polling until the file no longer reads "old"; a
        // missing file reads as null and also ends the wait.
        waitFor { runCatching { cached.readText() }.getOrNull() != "old" }
        assertEquals(userId, AppConfig.userId)
        assertEquals(trial, PrefsStore.getTrialExpiry())
        assertEquals("3.5.20261212", prefs.getString("LastLaunchedAppVersion", null))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("update_check_work").get()
        // Only one entry is kept under this unique name, even though the start has now run twice.
        assertEquals(1, work.size)
        readyAds("kept")
        app.onCreate()
        assertEquals("kept", cached.readText())
    }
}
