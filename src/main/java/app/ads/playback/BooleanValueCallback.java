/*
 * Takes a Boolean from the WebView and, only while nc.l.v.get(channel) yields a t0_2, passes it to
 * La.k_2.c and then to channel.F with the shared NoOpErrorHandler.
 */
package app.ads.playback;

import android.webkit.ValueCallback;

import nc.t0_2;

public final class BooleanValueCallback implements ValueCallback<Boolean> {

    public final nc.l channel;

    public BooleanValueCallback(nc.l channel) {
        this.channel = channel;
    }

    @Override
    public final void onReceiveValue(Boolean result) {
        if (nc.l.v.get(channel) instanceof t0_2) {
            La.k_2.c(result);
            channel.F(result, NoOpErrorHandler.instance);
        }
    }
}
