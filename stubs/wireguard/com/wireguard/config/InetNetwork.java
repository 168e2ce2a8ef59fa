/*
 * Stand-in for com.wireguard.config.InetNetwork of the WireGuard tunnel library, which is not
 * served here: an address with its prefix length ("10.0.0.2/32"), as Address and AllowedIPs
 * give them. Numeric addresses only: parsing never looks a name up.
 */
package com.wireguard.config;

import java.net.Inet4Address;
import java.net.InetAddress;

public final class InetNetwork {
    private final InetAddress address;
    private final int mask;

    private InetNetwork(InetAddress address, int mask) {
        this.address = address;
        this.mask = mask;
    }

    static InetNetwork parse(String network) {
        int slash = network.lastIndexOf('/');
        InetAddress address = parseAddress(slash < 0 ? network : network.substring(0, slash));
        int max = address instanceof Inet4Address ? 32 : 128;
        int mask = max;
        if (slash >= 0) {
            try {
                mask = Integer.parseInt(network.substring(slash + 1));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Invalid prefix length in " + network, e);
            }
            if (mask < 0 || mask > max) {
                throw new IllegalArgumentException("Invalid prefix length in " + network);
            }
        }
        return new InetNetwork(address, mask);
    }

    /** A numeric IPv4 or IPv6 address; anything else is refused rather than looked up. */
    static InetAddress parseAddress(String text) {
        String s = text.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        try {
            if (s.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                String[] parts = s.split("\\.");
                byte[] bytes = new byte[4];
                for (int i = 0; i < 4; i++) {
                    int part = Integer.parseInt(parts[i]);
                    if (part > 255) {
                        throw new IllegalArgumentException("Invalid address " + text);
                    }
                    bytes[i] = (byte) part;
                }
                return InetAddress.getByAddress(bytes);
            }
            // With a colon the JDK reads the text as an IPv6 literal and never asks a resolver.
            if (s.indexOf(':') >= 0 && s.matches("[0-9a-fA-F:.]+")) {
                return InetAddress.getByName(s);
            }
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException("Invalid address " + text, e);
        }
        throw new IllegalArgumentException("Invalid address " + text);
    }
}
