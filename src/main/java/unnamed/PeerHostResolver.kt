package unnamed

import android.content.Context
import android.webkit.WebView
import app.ads.playback.AppConfig
import com.dranenor.android.Application
import connectivity.HostTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ServerRepository

class PeerHostResolver(val repository: ServerRepository, val context: Context) {

    suspend fun resolvePeerHost(retryOnFailure: Boolean): Boolean {
        // Returns false only when a retry is requested while the VPN is off; with the VPN off and
        // no retry, the method returns true.
        if (retryOnFailure && !AppConfig.vpnEnabled) return false

        if (AppConfig.vpnEnabled) {
            val resolvedPeers = withContext(Dispatchers.IO) { repository.getTunnels() }
            // Zero or several resolved entries both give false; only a single node proceeds.
            if (resolvedPeers.size != 1) return false

            val node = resolvedPeers[0]
            val response = node.config
            val peers = response.peers

            val firstPeerClient = peers.firstOrNull()?.endpoint?.orElse(null)

            if (firstPeerClient == null) return false

            val host = firstPeerClient.host
            // The outcome now depends solely on the host task's result.
            return withContext(Dispatchers.IO, HostTask(context, host))
        }
        return true

    }

    companion object {
        /** A resolver over the application's tunnel manager, in the view's context. */
        fun create(webView: WebView): PeerHostResolver =
            PeerHostResolver(Application.get().tunnelManager, webView.context)
    }
}
