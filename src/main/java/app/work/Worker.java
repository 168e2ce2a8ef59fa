/*
 * Abstract base for work that keeps the context and parameters it was given, along with a stop
 * flag and a stop reason. Subclasses supply startWork and getForegroundInfoAsync, each returning a
 * ListenableFuture.
 */
package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Worker {
    public final Context mAppContext;
    public final WorkerParameters mWorkerParams;
    public boolean mStopped;
    // -256 marks a worker that has not been stopped
    public final AtomicInteger mStopReason = new AtomicInteger(-256);

    public Worker(Context context, WorkerParameters workerParams) {
        this.mAppContext = context;
        this.mWorkerParams = workerParams;
    }

    public abstract ListenableFuture getForegroundInfoAsync();

    public abstract ListenableFuture startWork();
}
