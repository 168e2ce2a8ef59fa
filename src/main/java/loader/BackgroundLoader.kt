package loader

import android.content.Context
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import config.ConfigRefresher
import kotlinx.coroutines.Job

/**
 * Loads the stored configuration off the main thread at app start: the server alias that domain
 * recovery stored in an earlier run becomes AppConfig.serverHost again and the start page moves to
 * it (loading PrefsStore and AppConfig also opens the preferences and computes the device id).
 * Without a stored alias the built-in host stays.
 */
object BackgroundLoader {
    /** The application context, handed over by Application.onCreate before the job starts. */
    var context: Context? = null
    /** The running or last load; Application starts a new one only when this is not active. */
    var job: Job? = null

    fun load() {
        if (PrefsStore.preferences.contains("serverAlias")) {
            AppConfig.serverHost = PrefsStore.getServerAlias()
            ConfigRefresher.refresh()
        }
    }
}
