package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Reaches [host] over the active network, only when that network is a VPN: true when a TCP connect
 * to port 22 succeeds within 3000 ms, false otherwise.
 */
class HostTask(private val context: Context, private val host: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or a non-VPN one, gives false without any connection attempt.
            val network = cm.activeNetwork ?: return false
            if (cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) != true) return false
            Socket().use { socket ->
                // Binding before connect sends the probe over this network, not the default route.
                network.bindSocket(socket)
                socket.connect(InetSocketAddress(host, 22), 3000)
            }
            true
        } catch (t: Exception) {
            false
        }
    }
}
