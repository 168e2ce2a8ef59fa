/*
 * Runs a blocking pump over a write channel while watching a completable result; a kind-0
 * CallbackAdapter registered on that result terminates the held session if it completes with a
 * failure.
 */
package app.callbacks;

import util.SuspendCallback;

public final class PumpTask extends Task
{
    public final coroutines.CompletableResult channel;
    public final io.ktor.utils.io.m_2 writeChannel;

    public PumpTask(final coroutines.CompletableResult channel, final io.ktor.utils.io.m_2 writeChannel) {
        this.channel = channel;
        this.writeChannel = writeChannel;
    }

    @Override
    public final void execute() {
        final CallbackAdapter handler = new CallbackAdapter(0, this);
        // The handler is attached before runBlocking because runBlocking holds the calling thread
        // until its work ends.
        this.channel.onCompletion(handler);
        coroutines.Coroutines.runBlocking(new SuspendCallback(this.writeChannel, null, 24));
    }
}
