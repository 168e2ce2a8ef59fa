/*
 * Resolves host names for OkHttp through the platform resolver, with a process-wide override: when
 * DnsMessage.hostName is set, each lookup returns that one name's address instead of the requested
 * host's. Both mode values run the same steps.
 */
package app.ads.playback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class SystemHostResolver implements Dns {
    /**
     * Selects a branch in lookup; 0 and every other value reach identical code.
     */
    public final int mode;

    public SystemHostResolver(int mode) {
        this.mode = mode;
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(hostname, "hostname");
                    String str = app.doh.DnsMessage.dohUrl;
                    // A configured host name replaces every looked-up host.
                    String hostName = app.doh.DnsMessage.hostName;
                    // The static field is copied to a local first, so the null test and the lookup
                    // use the same value even if another thread changes it in between.
                    if (hostName != null) {
                        // Only one address comes back here, from getByName, and a failure to
                        // resolve it surfaces as its own UnknownHostException outside the try
                        // below.
                        List addresses = CollectionsKt.listOf(InetAddress.getByName(hostName));
                        return addresses;
                    }
                    try {
                        InetAddress[] allByName = InetAddress.getAllByName(hostname);
                        Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                        List addresses = ArraysKt.toList(allByName);
                        return addresses;
                    } catch (NullPointerException e) {
                        // A NullPointerException from the platform lookup becomes the
                        // UnknownHostException that Dns.lookup declares, keeping the original as
                        // cause, so callers see only the declared exception type.
                        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(hostname, "hostname");
                    String str = app.doh.DnsMessage.dohUrl;
                    // A configured host name replaces every looked-up host.
                    String hostName = app.doh.DnsMessage.hostName;
                    if (hostName != null) {
                        List addresses = CollectionsKt.listOf(InetAddress.getByName(hostName));
                        return addresses;
                    }
                    try {
                        InetAddress[] allByName = InetAddress.getAllByName(hostname);
                        Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                        List addresses = ArraysKt.toList(allByName);
                        return addresses;
                    } catch (NullPointerException e) {
                        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                }
        }
    }
}
