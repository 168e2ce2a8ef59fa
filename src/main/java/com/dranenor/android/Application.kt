/*
 * Sets up process-wide state when the app process starts, and reacts each time the app as a whole
 * comes to the foreground. onCreate runs its steps in a fixed order: optional logcat capture, the
 * ad manager, the screen receiver, the preference stores, analytics, the encrypted user
 * identifier, launch-type detection, the trial expiry, the VPN flags, background loading, creation
 * of the tunnel backend, lifecycle registration and periodic update scheduling. onStart first
 * deals with any update package that was downloaded earlier, then limits the inline update check
 * to one every six hours. State is shared through singletons such as AppConfig, AdVideoManager and
 * PrefsStore, and through the companion's weak instance reference.
 */
package com.dranenor.android

import analytics.AnalyticsTracker

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.dranenor.android.updater.UpdateCheckWorker
import com.dranenor.android.updater.UpdaterPromptActivity
import com.wireguard.android.backend.GoBackend

import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import core.LaunchType
import core.ScreenReceiver

import data.LocalStore

import java.io.File
import java.lang.ref.WeakReference
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import loader.BackgroundLoader

import model.ServerRepository

import app.threeds.UpdateChecker

import util.Crypto
import util.DebugLogCollector
import util.ScopeProvider

/**
 * Registers itself with ProcessLifecycleOwner, so the observer callbacks below fire for the whole
 * app rather than for any single activity.
 */
class Application : android.app.Application(), DefaultLifecycleObserver {
    /**
     * Stays null until the IO coroutine launched in onCreate has built the backend, so readers
     * must handle null while that is still running.
     */
    var goBackend: GoBackend? = null
    /** The tunnel backend (goBackend), null until built. */
    val backend: GoBackend?
        get() = goBackend
    /** The tunnel manager around the backend. */
    val tunnelManager = ServerRepository(this)
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: DataStore<Preferences>
    var analytics: AnalyticsTracker? = null
    private lateinit var screenReceiver: ScreenReceiver

    /**
     * SupervisorJob keeps a failure in one child, such as the background load or the backend
     * construction, from cancelling the other.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val ioDispatcher = Dispatchers.IO

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super<android.app.Application>.onCreate()

        // Starts only one collector per process because the process handle lives in a singleton.
        // The filter keeps debug level and above for the "dranenor" tag and silences every other
        // tag, and the output goes to debug.log in filesDir.
        if (AppConfig.debugLogging && DebugLogCollector.process == null) {
            try {
                DebugLogCollector.process = Runtime.getRuntime().exec(
                    arrayOf(
                        "logcat", "-f", File(filesDir, "debug.log").absolutePath,
                        "-v", "time",
                        "dranenor:D",
                        "*:S"
                    )
                )
            } catch (e: Exception) {
                // Startup continues without log capture if the logcat process cannot be started.
                Log.e("dranenor", "Failed to start DebugLogCollector", e)
            }
        }

        Log.i("dranenor", userAgent)


        // Later steps of onCreate throw IllegalStateException if this instance is missing, so it
        // has to be created first.
        if (AdVideoManager.instance == null) {
            AdVideoManager.instance = AdVideoManager(applicationContext)
        }

        screenReceiver = ScreenReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // Receives screen on, screen off and user-present broadcasts for as long as the process
        // lives.
        registerReceiver(screenReceiver, filter)


        if (PrefsStore.preferences == null) {
            PrefsStore.preferences = applicationContext.getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)
        }

        // DataStore does not allow more than one active instance for the same file, so "settings"
        // must be opened only once per process.
        dispatcher = PreferenceDataStoreFactory.create(
            produceFile = { preferencesDataStoreFile("settings") }
        )

        val tracker = AnalyticsTracker(LocalStore(applicationContext))
        analytics = tracker
        // Starts the tracker in its own scope so that onCreate does not wait for it.
        ScopeProvider.scopeFor(tracker).launch { tracker.start() }

        // Create the encrypted user identifier on first launch
        val securePrefs = PrefsStore.preferences
        // The empty default makes a missing value and an empty value behave the same: both lead to
        // a new identifier.
        var customIdentifier = securePrefs.getString("custom_identifier", "")
        if (customIdentifier.isNullOrEmpty()) {
            // A random UUID with "-AND" appended is stored only in encrypted form. Later launches
            // decrypt the same stored value, so AppConfig.userId stays the same across launches.
            customIdentifier = Crypto.encrypt(
                UUID.randomUUID().toString() + "-AND",
                Crypto.deriveKey("DRANENOR user UUID")
            )
            securePrefs.edit().putString("custom_identifier", customIdentifier).apply()
        }
        // The key must be derived from the same label used for encryption above, or the stored
        // value cannot be decrypted.
        AppConfig.userId = Crypto.decrypt(customIdentifier, Crypto.deriveKey("DRANENOR user UUID"))

        var packageType: LaunchType?

        // Store persistent app installation info
        val prefs = getSharedPreferences("DranenorPreferences", MODE_PRIVATE)
        val storedVersion = prefs.getString("LastLaunchedAppVersion", null)
        // The same literal appears in userAgent, so the two must be kept in step.
        val currentVersion = "3.5.20261212"

        // A null stored version gives FIRSTINSTALL, a different one gives UPGRADED, and in both
        // cases the current version is written. For example, a stored "3.5.1" gives UPGRADED once,
        // and the next launch gives NORMALLAUNCH.
        packageType = when {
            storedVersion == null -> {
                // First launch
                prefs.edit().putString("LastLaunchedAppVersion", currentVersion).apply()
                LaunchType.FIRSTINSTALL
            }
            storedVersion != currentVersion -> {
                // App upgraded
                prefs.edit().putString("LastLaunchedAppVersion", currentVersion).apply()
                LaunchType.UPGRADED
            }
            else -> LaunchType.NORMALLAUNCH
        }

        // A first install or an upgrade runs initVersion. A normal launch only fetches ads.
        if (packageType != LaunchType.NORMALLAUNCH) {
            (AdVideoManager.instance
                ?: throw IllegalStateException("AdsManager.initialize() must be called from Application.onCreate().")).initVersion()
        } else {
            (AdVideoManager.instance
                ?: throw IllegalStateException("AdsManager.initialize() must be called from Application.onCreate().")).fetchAds()
        }


        // Written only once, so later launches keep the original expiry. The value is the current
        // time plus 259200 seconds (72 hours), formatted and then encrypted under its own key
        // label.
        if (!securePrefs.contains("trialExp")) {
            val trialExpiryDate = Instant.now().plusSeconds(259200)

            val formattedExpiryDate = PrefsStore.timestampFormatter.format(trialExpiryDate)

            // Encrypt and save the trial expiry date
            securePrefs.edit()
                .putString("trialExp", Crypto.encrypt(formattedExpiryDate, Crypto.deriveKey("DRANENOR trial exp")))
                .apply()
        }

        AppConfig.vpnIdentifier = PrefsStore.loadVpnIdentifier()


        // Defaults to false when the flag has never been saved.
        AppConfig.vpnEnabled = securePrefs.getBoolean("vpnFlag", false)

        // The start page MainActivity's StartupDelayJob loads: the service's VPN page.
        AppConfig.deviceFingerprint = "https://" + AppConfig.serverHost + "/index.php/dranenor/"


        BackgroundLoader.context = applicationContext
        val loaderJob = BackgroundLoader.job
        // Launches a load only when no job exists or the previous one is no longer active, which
        // avoids parallel loads. The context is assigned before the job starts.
        if (loaderJob == null || !loaderJob.isActive) {
            BackgroundLoader.job = appScope.launch(Dispatchers.IO) { BackgroundLoader.load() }
        }

        // The backend is built off the main thread, which is why goBackend is nullable.
        appScope.launch(Dispatchers.IO) { goBackend = GoBackend(applicationContext) }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Periodic update check every 12 hours while a network is connected
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val updateRequest = PeriodicWorkRequest.Builder(UpdateCheckWorker::class.java, 12, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()
        // With KEEP, a period already scheduled under this name survives later launches, so
        // restarting the app does not reset the 12-hour interval.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("update_check_work", ExistingPeriodicWorkPolicy.KEEP, updateRequest)


    }


    /**
     * Runs when the app enters the foreground. If a pending package is not newer than the
     * installed version, it is deleted and forgotten. If it still exists, the user is prompted or
     * notified and the method returns before the inline check. If its file is gone, the pending
     * keys and last_check are cleared.
     */
    override fun onStart(owner: LifecycleOwner) {
        // If an APK was downloaded but the install prompt was never shown, prompt now.
        val updaterPrefs = getSharedPreferences("updater_prefs", MODE_PRIVATE)
        val pendingApk = updaterPrefs.getString("pending_apk", null)
        if (pendingApk != null) {
            val version = updaterPrefs.getString("pending_version", null)
            if (version != null) {
                val apkFile = File(pendingApk)
                // False means the installed version is already at least the pending one.
                if (!UpdateChecker.isNewerVersion(version)) {
                    // Version is already installed — clean up
                    apkFile.delete()
                    getSharedPreferences("updater_prefs", MODE_PRIVATE).edit()
                        .remove("pending_apk")
                        .remove("pending_version")
                        .apply()
                } else if (apkFile.exists()) {
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application
                    // context.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // App is in foreground — show the install prompt
                        val intent = Intent(applicationContext, UpdaterPromptActivity::class.java).apply {
                            putExtra("extra_apk_path", apkFile.absolutePath)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        applicationContext.startActivity(intent)
                        return
                    }
                    // App is in background — show a notification instead
                    UpdateChecker.showUpdateNotification(applicationContext, apkFile)
                    return
                } else {
                    // APK was deleted — reset so we check again
                    getSharedPreferences("updater_prefs", MODE_PRIVATE).edit()
                        .remove("pending_apk")
                        .remove("pending_version")
                        .apply()
                    // With last_check removed, lastCheck below reads as 0, so the six-hour gate
                    // passes and a new check starts in this same call.
                    getSharedPreferences("updater_prefs", MODE_PRIVATE).edit()
                        .remove("last_check")
                        .apply()
                }
            }
        }

        // Inline update check — if a check hasn't run in the last 6 hours,
        // kick one off directly here.
        val prefs = getSharedPreferences("updater_prefs", MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val lastCheck = prefs.getLong("last_check", 0L)
        // For example, a check made 5 hours ago gives 18000000 ms, which is less than 21600000, so
        // the method returns. The timestamp is saved before launching so that a quick second
        // onStart does not start another check.
        if (now - lastCheck < 21600000L) return
        prefs.edit().putLong("last_check", now).apply()
        UpdateChecker.scope.launch { UpdateChecker.checkForUpdateOnce(this@Application) }
    }

    /**
     * No-op overrides; only onStart does work.
     */
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    init {
        // Set at construction, before onCreate. The reference is weak, so callers must handle
        // get() returning null.
        instance = WeakReference(this)
    }

    companion object {
        @JvmStatic
        var instance: WeakReference<Application>? = null

        /** The running application; it stands for the app context wherever the code needs one. */
        @JvmStatic
        fun get(): Application = instance?.get() ?: throw IllegalStateException("Application not created")
        @JvmStatic
        val userAgent: String
            get() {
                return java.lang.String.format(
                    Locale.ENGLISH, "DRANENOR/%s (Android %d; %s; %s; %s %s; %s)",
                    "3.5.20261212",
                    Build.VERSION.SDK_INT,
                    if (Build.SUPPORTED_ABIS.isEmpty()) "unknown ABI" else Build.SUPPORTED_ABIS[0],
                    Build.BOARD, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT
                )
            }
    }
}
