/*
 * Builds a new launcher on every get(). Kind 0 yields a FirstLauncher and any other kind a
 * SecondLauncher, each given 1 and the owning PaymentComponent's self as read at call time.
 */
package payment.di;

import launchers.FirstLauncher;
import launchers.SecondLauncher;

public final class LauncherProvider implements M9.h_2 {
    public final PaymentComponent component;
    public final int kind;

    public LauncherProvider(PaymentComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return new FirstLauncher(1, component.self);
            default:
                return new SecondLauncher(1, component.self);
        }
    }

}
