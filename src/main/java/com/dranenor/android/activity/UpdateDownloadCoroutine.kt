package com.dranenor.android.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspending block
 * with a CoroutineScope receiver is expected.
 */
class UpdateDownloadCoroutine(
    private val activity: MainActivity,
    private val downloadUrl: String,
    private val versionName: String,
    private val releaseNotes: String,
    private val packageName: String,
    private val apkPath: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call runs in the caller's context before the switch below.
        activity.refreshStateAsync()
        // The task itself runs on the IO dispatcher once the activity state is refreshed.
        withContext(Dispatchers.IO) { startTunnel(activity, downloadUrl, versionName, releaseNotes, packageName, apkPath) }
    }
}
