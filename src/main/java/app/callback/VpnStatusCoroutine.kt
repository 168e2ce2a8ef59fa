/*
 * Coroutine helpers that reset the app's ready flag when the tunnel's server list shows a
 * disconnect, and that load an image into a Compose state holder.
 */
package app.callback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.content.edit
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import app.doh.LocalProxy
import app.image.ImageLoader
import app.image.Loaded
import app.image.NoImage
import app.tunnel.TunnelAction
import com.dranenor.android.activity.MainActivity

suspend fun MainActivity.syncVpnStatus() {
    // The local proxy starts only while no code is cached.
    if (AppConfig.cachedCode == null) {
        LocalProxy.startServer(applicationContext)
    }
    val servers = tunnelManager.repository.fetchServers()
    val shouldDisconnect =
        servers.isEmpty() || servers[0].state == TunnelAction.DOWN
    if (AppConfig.ready && shouldDisconnect) {
        // The flag is cleared first, so later calls skip this block until something sets ready
        // again.
        AppConfig.ready = false
        PrefsStore.preferences.edit { putBoolean("vpnFlag", false) }
        sessionActive = true
        for (server in servers) {
            tunnelManager.applyServer(server)
        }
    }
}

suspend fun ImageLoader.loadInto(
    src: String,
    width: Int,
    height: Int,
    stateHolder: MutableState<Any?>
) {
    val result = load(src, width, height)
    // A success with a null bitmap leaves the holder unchanged; only a failure sets NoImage.
    result.onSuccess {
        it?.let { bitmap ->
            stateHolder.value = Loaded(BitmapPainter(bitmap.asImageBitmap()))
        }
    }.onFailure {
        stateHolder.value = NoImage
    }
}
