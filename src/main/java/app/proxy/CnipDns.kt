package app.proxy

import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.Dns

/**
 * The upstream client's name lookup: with CNIP on, every host name goes to the fast Cloudflare
 * address picked by selectBestCfIp; otherwise the system resolves it.
 */
class CnipDns(private val useCnip: Boolean, private val fastIp: String?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        if (useCnip && fastIp != null) {
            // An address literal is parsed, never looked up.
            listOf(InetAddress.getByName(fastIp))
        } else {
            Dns.SYSTEM.lookup(hostname)
        }
}

/**
 * Resolves the Cloudflare-fronted host and returns the address (IPv6 ones when ipv6 is set, else
 * IPv4) that accepts a connection on port 443 fastest, with that connect time in milliseconds;
 * (null, -1) when the name does not resolve or no address answers within a second.
 */
fun selectBestCfIp(ipv6: Boolean, host: String): Pair<String?, Long> {
    val addresses = try {
        InetAddress.getAllByName(host)
    } catch (e: IOException) {
        return null to -1L
    }
    var best: String? = null
    var bestMillis = Long.MAX_VALUE
    for (address in addresses.filter { (it is Inet6Address) == ipv6 }) {
        val start = System.nanoTime()
        try {
            Socket().use { it.connect(InetSocketAddress(address, 443), 1000) }
        } catch (e: IOException) {
            continue
        }
        val millis = (System.nanoTime() - start) / 1_000_000
        if (millis < bestMillis) {
            best = address.hostAddress
            bestMillis = millis
        }
    }
    return best to if (best == null) -1L else bestMillis
}
