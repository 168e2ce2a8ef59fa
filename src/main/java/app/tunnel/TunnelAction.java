package app.tunnel;

/**
 * TOGGLE sits between DOWN and UP; anything that relies on ordinal() depends on this order.
 */
public enum TunnelAction {
    DOWN,
    TOGGLE,
    UP
}
