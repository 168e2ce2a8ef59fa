/*
 * Builds a new launcher on each get(), passing 2 and the owning ScreenComponent's self. The
 * mapping is reversed from LauncherProvider: kind 0 yields a SecondLauncher and any other kind a
 * FirstLauncher.
 */
package payment.di;

import launchers.FirstLauncher;
import launchers.SecondLauncher;

public final class ScreenLauncherProvider implements M9.h_2 {
    public final ScreenComponent component;
    public final int kind;

    public ScreenLauncherProvider(ScreenComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SecondLauncher(2, component.self);
            default:
                return new FirstLauncher(2, component.self);
        }
    }

}
