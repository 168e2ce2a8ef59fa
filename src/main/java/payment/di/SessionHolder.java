/*
 * Holds one ModuleHolder reference, fixed at construction; SessionFactoryProvider builds it for
 * kind 0.
 */
package payment.di;

import holders.ModuleHolder;

public final class SessionHolder {
    public final ModuleHolder session;

    public SessionHolder(ModuleHolder session) {
        this.session = session;
    }

}
