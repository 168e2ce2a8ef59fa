package config

/**
 * State of the ads download: nothing running, a download running, or the ads cached and ready.
 * Persisted by name under the "AdsState" preference.
 */
enum class LoadState { IDLE, DOWNLOADING, READY }
