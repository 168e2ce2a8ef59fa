package com.dranenor.android

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.threeds.UpdateChecker
import com.dranenor.android.updater.UpdateCheckWorker
import com.dranenor.android.updater.UpdaterPromptActivity
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** J2-J4: the update check against the stand-in, onStart's pending cases, the worker, the prompt. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val prefs = app.getSharedPreferences("updater_prefs", Context.MODE_PRIVATE)
    private val saved = File(app.getExternalFilesDir(null), "updates")
    // The update files the stand-in holds (StubServer: <stub.data>/updates); latest.info names the highest.
    private val held = File(System.getProperty("stub.data")
        ?: File(File(System.getProperty("javax.net.ssl.trustStore")).parent, "stub-data").path, "updates")
    private val newest get() = held.listFiles()!!.filter { it.name.endsWith(".apk") }.maxBy { it.name }

    @Before
    fun setUp() {
        StubService.start()
        prefs.edit().putLong("last_check", System.currentTimeMillis()).commit()
    }

    private fun foreground() = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)

    private fun awaitChecks() = runBlocking { UpdateChecker.scope.coroutineContext.job.children.toList().joinAll() }

    private fun pending(version: String) = File(saved, "sampleapp-v$version.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        .also { prefs.edit().putString("pending_apk", it.path).putString("pending_version", version).commit() }

    @Test
    fun foregroundWithPendingFileGoneChecksNowAndPromptsNewerUpdate() {
        prefs.edit().putString("pending_apk", "/gone.apk").putString("pending_version", "9.9").commit()
        foreground()
        awaitChecks()
        val apk = File(prefs.getString("pending_apk", null)!!)
        assertArrayEquals(newest.readBytes(), apk.readBytes())
        assertEquals("sampleapp-v${prefs.getString("pending_version", null)}.apk", newest.name)
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(UpdaterPromptActivity::class.java.name, prompt.component!!.className)
        assertEquals(apk.path, prompt.getStringExtra("extra_apk_path"))
    }

    @Test
    fun pendingUpdateIsNotifiedPromptedOrDroppedAndChecksWaitSixHours() {
        val apk = pending("3.5.20270101")
        app.onStart(ProcessLifecycleOwner.get())
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(app.getString(R.string.update_downloaded_title), shadowOf(notes.single()).contentTitle)
        foreground()
        assertEquals(apk.path, shadowOf(app).nextStartedActivity.getStringExtra("extra_apk_path"))

        pending("3.5.20261212")
        val fiveHoursAgo = System.currentTimeMillis() - 5 * 3600_000L
        prefs.edit().putLong("last_check", fiveHoursAgo).commit()
        app.onStart(ProcessLifecycleOwner.get())
        assertFalse(File(saved, "sampleapp-v3.5.20261212.apk").exists())
        assertNull(prefs.getString("pending_apk", null))
        assertEquals(fiveHoursAgo, prefs.getLong("last_check", 0))
        prefs.edit().putLong("last_check", fiveHoursAgo - 2 * 3600_000L).commit()
        app.onStart(ProcessLifecycleOwner.get())
        assertTrue(prefs.getLong("last_check", 0) > fiveHoursAgo)
        awaitChecks()
    }

    private fun runWorker(): WorkInfo {
        val request = OneTimeWorkRequest.from(UpdateCheckWorker::class.java)
        val work = WorkManager.getInstance(app).apply { enqueue(request) }
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val info = work.getWorkInfoById(request.id).get()
            if (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) return info
            Thread.sleep(20)
        }
    }

    @Test
    fun workerRetriesOnErrorAndLeavesNothingPendingForEqualVersionOrBadChecksum() {
        saved.parentFile!!.mkdirs()
        saved.writeText("not a folder")
        assertEquals(1, runWorker().runAttemptCount)
        saved.delete()
        val aside = Files.createTempDirectory("held").toFile()
        held.listFiles()!!.forEach { it.renameTo(File(aside, it.name)) }
        try {
            File(held, "sampleapp-v3.5.20261212.apk").writeText("same")
            assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
            assertFalse(saved.exists())
            // Its bytes differ on every read, so the download never matches latest.info's SHA-256.
            Files.createSymbolicLink(File(held, "sampleapp-v3.5.20270102.apk").toPath(), Paths.get("/proc/sys/kernel/random/uuid"))
            assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
            assertTrue(File(saved, "sampleapp-v3.5.20270102.apk").exists())
            assertNull(prefs.getString("pending_apk", null))
        } finally {
            held.listFiles()!!.forEach { it.delete() }
            aside.listFiles()!!.forEach { it.renameTo(File(held, it.name)) }
        }
    }

    @Test
    fun promptAsksForInstallPermissionThenOpensInstaller() {
        val apk = pending("3.5.20270101")
        val intent = Intent(app, UpdaterPromptActivity::class.java).putExtra("extra_apk_path", apk.path)
        val screen = Robolectric.buildActivity(UpdaterPromptActivity::class.java, intent).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.update_downloaded_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        screen.pause().resume()
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content://com.dranenor.android.fileprovider/updates/${apk.name}", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(screen.get().isFinishing)
    }
}
