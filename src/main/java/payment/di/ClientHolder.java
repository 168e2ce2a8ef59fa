/*
 * Holds one ModuleHolder reference, fixed at construction; SessionFactoryProvider builds it for
 * any kind other than 0.
 */
package payment.di;

import holders.ModuleHolder;

public final class ClientHolder {
    public final ModuleHolder client;

    public ClientHolder(ModuleHolder client) {
        this.client = client;
    }

}
