package app.ads.playback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class SystemHostResolver implements Dns {
    public final int mode;

    public SystemHostResolver(int mode) {
        this.mode = mode;
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        // Both modes run the same body; mode does not change the result.
        switch (mode) {
            case 0:
                {
                    La.k_2.f(hostname, "hostname");
                    String str = app.doh.DnsMessage.dohUrl;
                    // A configured host name replaces every looked-up host.
                    String hostName = app.doh.DnsMessage.hostName;
                    // When hostName is set, every lookup resolves that host instead and returns
                    // its single address. A failure there propagates as UnknownHostException.
                    if (hostName != null) {
                        List addresses = e5.b_2.Q(InetAddress.getByName(hostName));
                        return addresses;
                    }
                    try {
                        InetAddress[] allByName = InetAddress.getAllByName(hostname);
                        La.k_2.e(allByName, "getAllByName(...)");
                        List addresses = wa.n_2.p0(allByName);
                        return addresses;
                    } catch (NullPointerException e) {
                        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                }
            default:
                {
                    La.k_2.f(hostname, "hostname");
                    String str = app.doh.DnsMessage.dohUrl;
                    // A configured host name replaces every looked-up host.
                    String hostName = app.doh.DnsMessage.hostName;
                    if (hostName != null) {
                        List addresses = e5.b_2.Q(InetAddress.getByName(hostName));
                        return addresses;
                    }
                    try {
                        InetAddress[] allByName = InetAddress.getAllByName(hostname);
                        La.k_2.e(allByName, "getAllByName(...)");
                        List addresses = wa.n_2.p0(allByName);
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
