/*
 * Holds one channel from U_2.a and an N_2 flow wrapping it.
 */
package navigation;

import qc.N_2;
import qc.T_2;
import qc.U_2;

public final class NavigationChannelHolder {

    public final T_2 channel = U_2.a(0, 1, null, 5);

    public final N_2 channelFlow = new N_2(this.channel);
}
