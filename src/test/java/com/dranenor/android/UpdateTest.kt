package com.dranenor.android

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.threeds.UpdateChecker
import com.dranenor.android.updater.UpdateCheckWorker
import com.dranenor.android.updater.UpdaterPromptActivity
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.util.UUID
import java.util.concurrent.Executors

/** The update check against the stand-in, onStart's pending cases, the worker, the prompt. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val prefs = app.getSharedPreferences("updater_prefs", Context.MODE_PRIVATE)
    private val saved = File(app.getExternalFilesDir(null), "updates")
    // The update files the running stand-in holds (StubService sets stub.data); latest.info names the highest.
    private val held get() = File(System.getProperty("stub.data"), "updates")
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun setUp() {
        StubService.start()
        prefs.edit().putLong("last_check", System.currentTimeMillis()).commit()
    }

    // ProcessLifecycleOwner outlives the test's application: leave it in the background, without this one.
    @After
    fun tearDown() {
        process.removeObserver(app)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun foreground() = process.handleLifecycleEvent(Lifecycle.Event.ON_START)

    private fun awaitChecks() = runBlocking { UpdateChecker.scope.coroutineContext.job.children.toList().joinAll() }

    private fun pending(version: String) = File(saved, "sampleapp-v$version.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        .also { prefs.edit().putString("pending_apk", it.path).putString("pending_version", version).commit() }

    @Test
    fun foregroundWithPendingFileGoneChecksNowAndPromptsNewerUpdate() {
        prefs.edit().putString("pending_apk", "/gone.apk").putString("pending_version", "9.9").commit()
        foreground()
        awaitChecks()
        val apk = File(prefs.getString("pending_apk", null)!!)
        assertTrue(apk.length() > 0 && UpdateChecker.isNewerVersion(prefs.getString("pending_version", null)!!))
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

    private fun runWorker(): Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        return runBlocking { UpdateCheckWorker(app, params).doWork() }
    }

    @Test
    fun workerLeavesNothingPendingForEqualVersionOrBadChecksum() {
        val aside = Files.createTempDirectory(held.parentFile.toPath(), "held").toFile() // same disk: renameTo moves
        held.listFiles()!!.forEach { it.renameTo(File(aside, it.name)) }
        try {
            File(held, "sampleapp-v3.5.20261212.apk").writeText("same")
            assertEquals(Result.success(), runWorker())
            assertFalse(saved.exists())
            // Its bytes differ on every read, so the download never matches latest.info's SHA-256.
            Files.createSymbolicLink(File(held, "sampleapp-v3.5.20270102.apk").toPath(), Paths.get("/proc/sys/kernel/random/uuid"))
            assertEquals(Result.success(), runWorker())
            assertTrue(File(saved, "sampleapp-v3.5.20270102.apk").exists())
            assertNull(prefs.getString("pending_apk", null))
        } finally {
            held.listFiles()!!.forEach { it.delete() }
            aside.listFiles()!!.forEach { it.renameTo(File(held, it.name)) }
            aside.delete()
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
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        screen.pause().resume()
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content://com.dranenor.android.fileprovider/updates/${apk.name}", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(screen.get().isFinishing)
    }
}
