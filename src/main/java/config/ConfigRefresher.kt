package config

import android.net.Uri
import app.ads.playback.AppConfig

/** Brings the config values built on the service's host in line with AppConfig.serverHost. */
object ConfigRefresher {
    /** The start page keeps its path and query and moves to the current host. */
    fun refresh() {
        val startUrl = AppConfig.deviceFingerprint ?: return
        AppConfig.deviceFingerprint = Uri.parse(startUrl).buildUpon().authority(AppConfig.serverHost).build().toString()
    }
}
