/*
 * Stand-in for com.wireguard.android.backend.GoBackend of the WireGuard tunnel library (the app's
 * fork of it), which is not served here. A plain stand-in of the VPN device: it records which
 * tunnel is up, with which config, and tells each tunnel the state it puts it in. It moves no
 * packets and starts no service. Only the members the app calls.
 */
package com.wireguard.android.backend;

import android.content.Context;
import android.net.VpnService;

import com.wireguard.config.Config;

import java.util.Collections;
import java.util.Set;

public final class GoBackend {
    private final Context context;
    private Tunnel currentTunnel;
    private Config currentConfig;

    /** The device UUID the service assigned (the fork keeps it here; see c). */
    public volatile String g;
    /** The service host the fork's own requests go to. */
    public volatile String h;

    public GoBackend(Context context) {
        this.context = context;
    }

    /** The fork's hook for a device UUID the service assigned: the backend keeps it in g. */
    public void c(String uuid) {
        g = uuid;
    }

    /** Names of the tunnels that are up: the device holds one at a time. */
    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel != null ? Collections.singleton(currentTunnel.getName()) : Collections.emptySet();
    }

    /**
     * Puts tunnel in state (TOGGLE flips its current one) and returns the state it is in after.
     * Bringing a tunnel up takes the one that is up down first, and brings that one back when the
     * new one fails. Up needs a config and the user's VPN consent (VpnService.prepare gives no
     * intent); otherwise it throws and nothing changes.
     */
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        Tunnel.State current = tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
        if (state == Tunnel.State.TOGGLE) {
            state = current == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == current && (state == Tunnel.State.DOWN || config == currentConfig)) {
            return current;
        }
        if (state == Tunnel.State.UP) {
            Tunnel previous = currentTunnel;
            Config previousConfig = currentConfig;
            if (previous != null) {
                switchTo(previous, null, Tunnel.State.DOWN);
            }
            try {
                switchTo(tunnel, config, Tunnel.State.UP);
            } catch (RuntimeException e) {
                if (previous != null) {
                    switchTo(previous, previousConfig, Tunnel.State.UP);
                }
                throw e;
            }
        } else {
            switchTo(tunnel, null, Tunnel.State.DOWN);
        }
        return tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    private void switchTo(Tunnel tunnel, Config config, Tunnel.State state) {
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new IllegalStateException("No config for tunnel " + tunnel.getName());
            }
            if (VpnService.prepare(context) != null) {
                throw new IllegalStateException("VPN permission not granted");
            }
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            currentTunnel = null;
            currentConfig = null;
        }
        tunnel.onStateChange(state);
    }
}
