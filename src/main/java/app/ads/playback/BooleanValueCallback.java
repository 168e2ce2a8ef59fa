package app.ads.playback;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanValueCallback implements ValueCallback<Boolean> {

    public final CancellableContinuation<Boolean> channel;

    public BooleanValueCallback(CancellableContinuation<Boolean> channel) {
        this.channel = channel;
    }

    /**
     * The value is forwarded only while the continuation is still active; otherwise it is dropped.
     */
    @Override
    public final void onReceiveValue(Boolean result) {
        if (channel.isActive()) {
            Intrinsics.checkNotNull(result);
            channel.resume(result, NoOpErrorHandler.instance);
        }
    }
}
