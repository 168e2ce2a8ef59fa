/*
 * Suspend wrapper that runs a CoroutineWorker's doWork and returns its result.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.runWork() = doWork()

suspend fun runNotImplemented(): Nothing {
    throw IllegalStateException("Not implemented")
}
