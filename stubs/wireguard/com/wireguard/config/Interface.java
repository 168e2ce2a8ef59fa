/*
 * Stand-in for com.wireguard.config.Interface of the WireGuard tunnel library, which is not served
 * here: the [Interface] section (PrivateKey, Address, DNS, ListenPort, MTU).
 */
package com.wireguard.config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class Interface {
    private final String privateKey;
    private final List<InetNetwork> addresses;
    private final List<InetAddress> dnsServers;
    private final List<String> dnsSearchDomains;
    private final int listenPort;
    private final int mtu;

    private Interface(String privateKey, List<InetNetwork> addresses, List<InetAddress> dnsServers,
                      List<String> dnsSearchDomains, int listenPort, int mtu) {
        this.privateKey = privateKey;
        this.addresses = addresses;
        this.dnsServers = dnsServers;
        this.dnsSearchDomains = dnsSearchDomains;
        this.listenPort = listenPort;
        this.mtu = mtu;
    }

    /** Builds the interface from its section's attributes (keys in lower case). */
    static Interface parse(List<String[]> attributes) {
        String privateKey = null;
        List<InetNetwork> addresses = new ArrayList<>();
        List<InetAddress> dnsServers = new ArrayList<>();
        List<String> dnsSearchDomains = new ArrayList<>();
        int listenPort = 0;
        int mtu = 0;
        for (String[] attribute : attributes) {
            String value = attribute[1];
            switch (attribute[0]) {
                case "privatekey" -> privateKey = Config.parseKey(value);
                case "address" -> {
                    for (String item : Config.splitList(value)) addresses.add(InetNetwork.parse(item));
                }
                case "dns" -> {
                    // An address is a DNS server; any other entry is a search domain.
                    for (String item : Config.splitList(value)) {
                        try {
                            dnsServers.add(InetNetwork.parseAddress(item));
                        } catch (IllegalArgumentException notAnAddress) {
                            dnsSearchDomains.add(item);
                        }
                    }
                }
                case "listenport" -> listenPort = Config.parseNumber(value, 1, 65535);
                case "mtu" -> mtu = Config.parseNumber(value, 576, 65535);
                // In this stub, ExcludedApplications and IncludedApplications reach this default
                // and throw. The WireGuard library's Interface accepts both as per-application
                // tunnel rules.
                default -> throw new IllegalArgumentException("Unknown [Interface] attribute " + attribute[0]);
            }
        }
        if (privateKey == null) {
            throw new IllegalArgumentException("[Interface] has no PrivateKey");
        }
        return new Interface(privateKey, addresses, dnsServers, dnsSearchDomains, listenPort, mtu);
    }
}
