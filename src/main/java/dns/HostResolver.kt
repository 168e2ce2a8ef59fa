package dns

import app.ads.playback.SystemHostResolver
import java.net.InetAddress

/** Name lookups of the app, through its resolver (SystemHostResolver and the app.doh.DnsMessage settings). */
object HostResolver {
    /**
     * The first address of host, as text, or the failure. fresh = true looks host itself up,
     * past a DnsMessage.hostName that would otherwise answer every lookup.
     */
    @JvmStatic
    fun resolve(fresh: Boolean, host: String): Result<String> = runCatching {
        val addresses = if (fresh) InetAddress.getAllByName(host).toList() else SystemHostResolver(0).lookup(host)
        (addresses.first() as InetAddress).hostAddress
    }
}
