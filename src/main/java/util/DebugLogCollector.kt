package util

/**
 * Holds the logcat process that writes debug.log while debug logging is on, one per process.
 */
object DebugLogCollector {
    @Volatile
    var process: Process? = null
}
