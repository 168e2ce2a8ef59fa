/*
 * Builds a fresh holder on every get() around the parent of the given ModuleHolder: kind 0 yields
 * a SessionHolder, and any other kind a ClientHolder.
 */
package payment.di;

import holders.ModuleHolder;

public final class SessionFactoryProvider implements M9.h_2 {
    public final ModuleHolder module;
    public final int kind;

    public SessionFactoryProvider(ModuleHolder module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if parent is some other type; a null parent
                // passes through.
                return new SessionHolder((ModuleHolder) this.module.parent);
            default:
                return new ClientHolder((ModuleHolder) this.module.parent);
        }
    }

}
