package unnamed

import android.content.Context
import connectivity.HostTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import node.Node
import node.NodeRepository
import node.NodeTask
import nodes.NodeList
import peers.Peer
import peers.PeerResponse
import settings.PeerSettings
import tasks.BackgroundTask

class PeerHostResolver(val repository: NodeRepository, val context: Context) {

    suspend fun resolvePeerHost(retryOnFailure: Boolean): Boolean {
        // Returns false only when a retry is requested while peers are disabled; with peers
        // disabled and no retry, the method returns true.
        if (retryOnFailure && !PeerSettings.enabled) return false

        if (PeerSettings.enabled) {
            val resolvedPeers = withContext(Dispatchers.IO, BackgroundTask(this@PeerHostResolver, null, 7)) as NodeList
            // Zero or several resolved entries both give false; only a single node proceeds.
            if (resolvedPeers.size != 1) return false

            val node = resolvedPeers[0] as Node
            val response = withContext(Dispatchers.Main, NodeTask(node, null, 1)) as PeerResponse
            val peers = response.peers

            val firstPeerClient = (peers.first() as Peer).address.orElse(null)

            if (firstPeerClient == null) return false

            val host = firstPeerClient.host
            // The outcome now depends solely on the host task's result.
            return withContext(Dispatchers.IO, HostTask(context, host, null, 2))
        }
        return true

    }
}
