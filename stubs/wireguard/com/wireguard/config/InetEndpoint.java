/*
 * Stand-in for com.wireguard.config.InetEndpoint of the WireGuard tunnel library, which is not
 * served here: a peer's Endpoint, host (a name or an address, kept as written) and port. Only the
 * members the app calls.
 */
package com.wireguard.config;

import java.net.URI;
import java.net.URISyntaxException;

public final class InetEndpoint {
    private final String host;
    private final int port;

    private InetEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    static InetEndpoint parse(String endpoint) {
        URI uri;
        try {
            uri = new URI("wg://" + endpoint.trim());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid endpoint " + endpoint, e);
        }
        String host = uri.getHost();
        if (host == null || uri.getPort() < 0 || uri.getPort() > 65535) {
            throw new IllegalArgumentException("Invalid endpoint " + endpoint);
        }
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        return new InetEndpoint(host, uri.getPort());
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
