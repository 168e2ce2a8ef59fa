/*
 * Holds one shared vc.c_2 instance, created when the class loads.
 */
package app.ads.playback;

public abstract class CoroutineHolder {
    public static final vc.c_2 appScope = new vc.c_2();
}
