/*
 * Stand-in for com.wireguard.config.Config of the WireGuard tunnel library, which is not served
 * here: a tunnel config parsed from wg-quick INI text, one [Interface] and any number of [Peer]
 * sections of "Key = Value" lines ('#' starts a comment). Keys must be 32-byte base64 keys,
 * addresses numeric; a malformed text throws IllegalArgumentException. Only the members the app
 * calls.
 */
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Config {
    private final Interface iface;
    private final List<Peer> peers;

    private Config(Interface iface, List<Peer> peers) {
        this.iface = iface;
        this.peers = Collections.unmodifiableList(peers);
    }

    public List<Peer> getPeers() {
        return peers;
    }

    /**
     * A malformed config throws IllegalArgumentException in this stub. The WireGuard library's
     * parse instead declares and throws its checked BadConfigException, alongside IOException.
     */
    public static Config parse(InputStream stream) throws IOException {
        List<String[]> interfaceLines = null;
        List<List<String[]>> peerSections = new ArrayList<>();
        List<String[]> section = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int comment = line.indexOf('#');
            if (comment >= 0) line = line.substring(0, comment);
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equalsIgnoreCase("[Interface]")) {
                if (interfaceLines != null) throw new IllegalArgumentException("More than one [Interface]");
                interfaceLines = section = new ArrayList<>();
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new ArrayList<>();
                peerSections.add(section);
            } else if (line.startsWith("[")) {
                throw new IllegalArgumentException("Unknown section " + line);
            } else {
                int equals = line.indexOf('=');
                if (section == null || equals <= 0) {
                    throw new IllegalArgumentException("Line outside a section or without '=': " + line);
                }
                String key = line.substring(0, equals).trim().toLowerCase(Locale.ROOT);
                section.add(new String[] { key, line.substring(equals + 1).trim() });
            }
        }
        if (interfaceLines == null) throw new IllegalArgumentException("No [Interface] section");
        List<Peer> peers = new ArrayList<>();
        for (List<String[]> peer : peerSections) peers.add(Peer.parse(peer));
        return new Config(Interface.parse(interfaceLines), peers);
    }

    /** A WireGuard key: base64 of exactly 32 bytes. */
    static String parseKey(String value) {
        byte[] key;
        try {
            key = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid key " + value, e);
        }
        if (key.length != 32) throw new IllegalArgumentException("Invalid key " + value);
        return value;
    }

    static List<String> splitList(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        return items;
    }

    static int parseNumber(String value, int min, int max) {
        int number;
        try {
            number = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number " + value, e);
        }
        if (number < min || number > max) throw new IllegalArgumentException("Out of range: " + value);
        return number;
    }
}
