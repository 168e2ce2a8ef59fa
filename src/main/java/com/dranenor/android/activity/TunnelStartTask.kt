/*
 * Builds a WireGuard configuration from values the page sends and registers it as a tunnel. It
 * then brings the tunnel up directly, or asks the system for VPN consent first when that is still
 * needed.
 */
package com.dranenor.android.activity

import android.net.VpnService
import com.wireguard.config.Config
import dns.HostResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startTunnel(activity: MainActivity, endpoint: String, sk: String, ip: String, pk: String, tunnelName: String) {
    // endpoint must be host:port: "n1:51820" gives host n1 plus the fixed suffix and port 51820.
    // Without a colon, parts[1] throws.
    val parts = endpoint.split(":")
    val host = parts[0] + ".nodes.example"

    val port = parts[1]
    // Resolve the node's host; keep the endpoint as given when that yields nothing.
    val addr = withContext(Dispatchers.IO) { HostResolver.resolve(false, host) }.getOrNull()
    // A resolved address replaces the node name; the fallback keeps the endpoint exactly as sent,
    // without the suffix.
    val peerEndpoint = if (addr != null) "$addr:$port" else endpoint

    val conf = """
                        [Interface]
                        PrivateKey = $sk
                        Address = $ip
                        DNS = 8.8.8.8, 8.8.4.4
                        MTU = 1280
                        [Peer]
                        PublicKey = $pk
                        AllowedIPs = 0.0.0.0/0, ::/0
                        Endpoint = $peerEndpoint
                        PersistentKeepalive = 21
                    """.trimIndent()
    // A malformed key, address or endpoint makes parsing throw, which ends startTunnel before any
    // tunnel is created.
    val cfg = Config.parse(conf.byteInputStream())
    val server = activity.tunnelManager.create(tunnelName, cfg)
    server.addOnPropertyChangedCallback(activity.lifecycleHelper)
    // prepare returns null once the user has already consented; otherwise the consent intent goes
    // through the activity's launcher, and the tunnel waits in activeTunnel.
    val vpnIntent = VpnService.prepare(activity.applicationContext)
    if (vpnIntent != null) {
        activity.activeTunnel = server
        activity.vpnPermissionPending = true
        activity.permissionActivityResultLauncher.launch(vpnIntent)
    } else {
        MainActivity.applyTunnelState(activity, server, true)
    }
}
