/*
 * Checks a remote info file for a newer APK, downloads that APK into app-specific external
 * storage, verifies its SHA-256 and hands it to UpdaterPromptActivity. checkForUpdateOnce guards
 * checkForUpdate with the shared inProgress flag, so only one check runs at a time. checkForUpdate
 * reads a hash-and-filename line and takes the version from the filename. It compares that version
 * with isNewerVersion, streams the file to disk and hashes it with ThreeDsLoaCoroutine. A verified
 * file is recorded in shared preferences, then opened directly if the app is in the foreground or
 * announced through showUpdateNotification.
 */
package app.threeds

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.dranenor.android.updater.UpdaterPromptActivity

import java.io.File
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

object UpdateChecker {

    /**
     * Only the info-file request uses this client; the APK download goes through URL.openStream,
     * so these timeouts and the retry setting do not apply to it.
     */
    @JvmField
    val HTTP_CLIENT: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(15L, TimeUnit.SECONDS)
        readTimeout(120L, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }.build()

    /**
     * Because of SupervisorJob, one failed child coroutine does not cancel the others launched in
     * this scope.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val inProgress = AtomicBoolean(false)

    // Runs a single update check at a time; concurrent calls return immediately.
    suspend fun checkForUpdateOnce(context: Context) {
            // compareAndSet flips false to true atomically, so a caller that sees true returns at
            // once without checking.
            if (!inProgress.compareAndSet(false, true)) return
            try {
                checkForUpdate(context)
            } finally {
                // Runs in finally, so the flag clears even when checkForUpdate throws or the
                // coroutine is cancelled.
                inProgress.set(false)
            }
    }

    // Returns the SHA-256 of the file as lowercase hex.
    @JvmStatic
    @Throws(IOException::class)
    fun ThreeDsLoaCoroutine(file: File): String {
        // use closes the stream even if a read throws.
        return file.inputStream().use { input ->
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(8192)
            var bytesRead = input.read(buffer)
            // The loop ends when read returns -1 at end of stream.
            while (bytesRead > 0) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
            // Each byte becomes two lowercase hex digits, such as 0x0a to "0a", so the 32-byte
            // digest yields 64 characters.
            digest.digest().joinToString("") { "%02x".format(it) }
        }
    }

    // Compare old vs new version (semver-ish).
    @JvmStatic
    fun isNewerVersion(latest: String): Boolean {
        // The comparison is always against this fixed string, not against the installed package's
        // version.
        val current = "3.5.20261212"
        fun parts(v: String) = v.split(*charArrayOf('.'))
        val a = parts(current)
        val b = parts(latest)
        val maxLen = maxOf(a.size, b.size)
        for (i in 0 until maxLen) {
            // A missing component counts as "0", so "3.5" and "3.5.0" compare equal and the method
            // returns false.
            val ai = a.getOrElse(i) { "0" }
            val bi = b.getOrElse(i) { "0" }
            val an = ai.toLongOrNull()
            val bn = bi.toLongOrNull()
            // Numeric components compare as numbers, not text: against "3.10.0", 3 equals 3, then
            // 10 > 5 gives true.
            if (an != null && bn != null) {
                if (bn > an) return true
                if (bn < an) return false
                // equal -> continue to next component
            } else {
                // If either side is not a number, the components compare as plain strings, so "5"
                // against "rc1" gives true because 'r' sorts after '5'.
                val cmp = bi.compareTo(ai)
                if (cmp > 0) return true
                if (cmp < 0) return false
            }
        }
        // All components are equal, so the version is not newer.
        return false
    }

    @JvmStatic
    fun showUpdateNotification(context: Context, apkFile: File) {
        val channelId = "update_ready_channel"
        // Channels exist only from API 26; creating the same channel id again on later calls is
        // allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val nm = context.getSystemService(NotificationManager::class.java)
            if (nm != null) {
                val channel = NotificationChannel(channelId, "App Updates", NotificationManager.IMPORTANCE_HIGH)
                channel.description = "Notifications for available updates"
                nm.createNotificationChannel(channel)
            }
        }
        val intent = Intent(context, UpdaterPromptActivity::class.java).apply {
            putExtra("extra_apk_path", apkFile.absolutePath)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call replaces the extras of the
        // existing pending intent, so it points at the newest APK path.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(context.applicationInfo.icon)
            setContentTitle(context.getString(2131952553))
            setContentText(context.getString(2131952552))
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }.build()
        try {
            // The fixed id 1001 makes each new update notification replace the previous one.
            NotificationManagerCompat.from(context).notify(1001, notification)
        } catch (e: SecurityException) {
            // A missing notification permission only logs a warning; the APK stays recorded in
            // preferences.
            Log.w("sampleapp", "Failed to post update notification: permission denied.", e)
        }
    }

    suspend fun checkForUpdate(context: Context) {
        try {
            val request = Request.Builder()
                .apply {
                    url("https://dist.sampleapp.example/installers/android/latest.info")
                    method("GET", null)
                }
                .build()

            // execute blocks the calling thread, because this request is not wrapped in
            // withContext.
            val response = HTTP_CLIENT.newCall(request).execute()
            response.use { resp ->
                if (!resp.isSuccessful) return@use
                val body = resp.body.string().trim()
                // The limit of 2 splits only at the first whitespace run, so the hash comes first
                // and the rest of the body stays together as the filename.
                val parts = Regex("\\s+").split(body, 2)
                // An empty body, or one with only a hash, ends the check quietly.
                if (parts.size < 2) return@use
                val sha256 = parts[0]
                val fileName = parts[1].trim()

                // Extract version from filename: sampleapp-v1.2.0.apk -> 1.2.0
                val match = Pattern.compile("sampleapp-v(.+)\\.apk").matcher(fileName)
                // find searches anywhere in the name, and the greedy group takes everything
                // between the prefix and the last ".apk". A name that does not match ends the
                // check.
                val version = match.takeIf { it.find() }?.group(1) ?: return@use

                if (!isNewerVersion(version)) {
                    // We're already on the same or newer version.
                    return@use
                }

                val updateDir = File(context.getExternalFilesDir(null), "updates")
                if (!updateDir.exists()) updateDir.mkdirs()
                val destinationFile = File(updateDir, fileName)
                // The trailing separator stops a sibling such as "updates2" from passing the
                // prefix test. Canonical paths reject names like "../x.apk" that resolve outside
                // updates.
                val updateDirPath = updateDir.canonicalPath + File.separator
                if (!destinationFile.canonicalPath.startsWith(updateDirPath)) return@use

                val downloadUrl = "https://dist.sampleapp.example/installers/android/$fileName"

                // The blocking download and the hashing run on the IO dispatcher; copyTo
                // overwrites any file already at this path.
                val isValid = withContext(Dispatchers.IO) {
                    // Fetch the APK, then check it against the published SHA-256.
                    URL(downloadUrl).openStream().use { input ->
                        destinationFile.outputStream().use { output -> input.copyTo(output) }
                    }
                    // The match ignores case because the computed hex is lowercase, while the
                    // published hash may be uppercase.
                    ThreeDsLoaCoroutine(destinationFile).equals(sha256, ignoreCase = true)
                }
                if (isValid) {
                    // The path and version are saved before the prompt, so they persist even if
                    // the app is closed; apply writes them asynchronously.
                    context.getSharedPreferences("updater_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("pending_apk", destinationFile.absolutePath)
                        .putString("pending_version", version)
                        .apply()
                    // STARTED means an activity of this process is visible. An application context
                    // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val appCtx = context.applicationContext
                        val intent = Intent(appCtx, UpdaterPromptActivity::class.java).apply {
                            putExtra("extra_apk_path", destinationFile.absolutePath)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        appCtx.startActivity(intent)
                    } else {
                        showUpdateNotification(context.applicationContext, destinationFile)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, network or file, ends the check with only its message logged; there
            // is no stack trace.
            Log.i("sampleapp", "checkForUpdate exception: ${e.message}")
        }
    }
}
