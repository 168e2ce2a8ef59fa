/*
 * Stand-in for com.wireguard.config.Peer of the WireGuard tunnel library, which is not served
 * here: one [Peer] section (PublicKey, PresharedKey, AllowedIPs, Endpoint, PersistentKeepalive).
 * Only the members the app calls.
 */
package com.wireguard.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class Peer {
    private final String publicKey;
    private final String preSharedKey;
    private final List<InetNetwork> allowedIps;
    private final InetEndpoint endpoint;
    private final int persistentKeepalive;

    private Peer(String publicKey, String preSharedKey, List<InetNetwork> allowedIps,
                 InetEndpoint endpoint, int persistentKeepalive) {
        this.publicKey = publicKey;
        this.preSharedKey = preSharedKey;
        this.allowedIps = allowedIps;
        this.endpoint = endpoint;
        this.persistentKeepalive = persistentKeepalive;
    }

    public Optional<InetEndpoint> getEndpoint() {
        return Optional.ofNullable(endpoint);
    }

    /** Builds the peer from its section's attributes (keys in lower case). */
    static Peer parse(List<String[]> attributes) {
        String publicKey = null;
        String preSharedKey = null;
        List<InetNetwork> allowedIps = new ArrayList<>();
        InetEndpoint endpoint = null;
        int keepalive = 0;
        for (String[] attribute : attributes) {
            String value = attribute[1];
            switch (attribute[0]) {
                case "publickey" -> publicKey = Config.parseKey(value);
                case "presharedkey" -> preSharedKey = Config.parseKey(value);
                case "allowedips" -> {
                    for (String item : Config.splitList(value)) allowedIps.add(InetNetwork.parse(item));
                }
                case "endpoint" -> endpoint = InetEndpoint.parse(value);
                case "persistentkeepalive" -> keepalive = Config.parseNumber(value, 0, 65535);
                // In this stub, bad or unknown attributes throw IllegalArgumentException. The
                // WireGuard library's Peer.parse throws its checked BadConfigException instead.
                default -> throw new IllegalArgumentException("Unknown [Peer] attribute " + attribute[0]);
            }
        }
        if (publicKey == null) {
            throw new IllegalArgumentException("[Peer] has no PublicKey");
        }
        return new Peer(publicKey, preSharedKey, allowedIps, endpoint, keepalive);
    }
}
