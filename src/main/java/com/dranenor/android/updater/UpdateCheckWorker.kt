/*
 * Runs one update check as background work, reporting success when the check returns and asking
 * WorkManager to retry whenever it throws any exception.
 */
package com.dranenor.android.updater

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.threeds.UpdateChecker

class UpdateCheckWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            UpdateChecker.checkForUpdateOnce(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
