/*
 * Shows a non-cancelable dialog for an APK whose path comes in as an intent extra, then passes
 * that file to the system installer through a FileProvider content URI. On Android O and later, if
 * the app may not request package installs, it sets a pending flag and opens the unknown-sources
 * settings screen. When the user comes back, onResume checks that flag and either launches the
 * installer or prompts again.
 */
package com.dranenor.android.updater

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.dranenor.android.R
import java.io.File

class UpdaterPromptActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read later by startInstall and onResume.
     */
    private var apkFile: File? = null
    /**
     * True only while waiting for the user to come back from the unknown-sources settings screen.
     * onResume clears it once permission is granted.
     */
    private var pendingInstallPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val path = intent.getStringExtra("extra_apk_path")
        if (path == null) {
            finish()
            return
        }

        val file = File(path)
        apkFile = file

        if (!file.exists()) {
            finish()
            return
        }

        val fileName = apkFile?.name ?: "update.apk"

        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.update_downloaded_title))
            .setMessage(getString(R.string.update_downloaded_message, fileName))
            .setPositiveButton(getString(R.string.update_download_button)) { _, _ ->
                startInstall()
            }
            .create()

        // Back presses and outside taps do nothing, so the install button is the only way out of
        // this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        // The flag stops this from firing on the first resume after onCreate, so only a return
        // from settings triggers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            pendingInstallPermission
        ) {
            if (packageManager.canRequestPackageInstalls()) {
                pendingInstallPermission = false
                apkFile?.let { launchInstaller(it) }
            } else {
                // Permission is still denied, so the user is prompted again. The flag stays set,
                // so the next resume repeats this check.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.update_permission_required_title))
                    .setMessage(getString(R.string.update_permission_required_message))
                    .setPositiveButton("Grant Permission") { _, _ ->
                        val intent = Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intent)
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    private fun startInstall() {
        val file = apkFile ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !packageManager.canRequestPackageInstalls()
        ) {
            pendingInstallPermission = true

            AlertDialog.Builder(this)
                .setTitle(getString(R.string.install_permission_title))
                .setMessage(getString(R.string.install_permission_message))
                .setPositiveButton("Continue") { _, _ ->
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:$packageName")
                    )
                    startActivity(intent)
                }
                .setCancelable(false)
                .show()

            return
        }

        launchInstaller(file)
    }

    private fun launchInstaller(file: File) {
        // The content URI is built from this authority, so it has to match a FileProvider
        // registered by this app.
        val authority = "${applicationContext.packageName}.fileprovider"
        val contentUri = FileProvider.getUriForFile(this, authority, file)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(
                contentUri,
                "application/vnd.android.package-archive"
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Every activity that can open the APK gets read access to the content URI.
        packageManager.queryIntentActivities(intent, 0).forEach { resolveInfo ->
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs even when startActivity throws, so this activity and the ones below it
            // with the same affinity are closed after every install attempt.
            finishAffinity()
        }
    }
}
