/*
 * Stand-in for com.wireguard.android.backend.Tunnel of the WireGuard tunnel library, which is not
 * served here: the tunnel the backend switches, with its name and the states it can take. Only the
 * members the app calls.
 */
package com.wireguard.android.backend;

public interface Tunnel {
    /** The tunnel's name; the backend keeps its running tunnels by name. */
    String getName();

    /** The backend tells the tunnel each state it has put it in. */
    void onStateChange(State newState);

    enum State {
        DOWN,
        TOGGLE,
        UP
    }
}
