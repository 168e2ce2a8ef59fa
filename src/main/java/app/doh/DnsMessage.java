package app.doh;

/**
 * DNS-over-HTTPS settings the app's name lookups read (SystemHostResolver): the DoH endpoint, and a
 * host name that, when set, answers every lookup in place of the name asked for. Both unset by
 * default.
 */
public final class DnsMessage {
    public static volatile String dohUrl;
    public static volatile String hostName;

    private DnsMessage() {
    }
}
