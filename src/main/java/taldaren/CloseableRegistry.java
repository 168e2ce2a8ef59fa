/*
 * Collects resources to be released together, plus back callbacks whose active state follows a
 * registry-wide flag. closeAll walks the closeables and releases each one with the call its type
 * needs, then clears them. It then removes each registered callback and clears that list too.
 * setEnabled can be called at any time and reapplies the combined flag to every callback. The kind
 * and owner given to the two-argument constructors are stored but never read within this class.
 */
package taldaren;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import backnav.BackCallback;
import backnav.BackEvent;

import executors.ExecutorCloser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class CloseableRegistry {
    public int kind;
    public Object owner;
    /**
     * Back callbacks that closeAll removes and setEnabled toggles.
     */
    public final ArrayList callbacks = new ArrayList<>();
    public boolean enabled;
    /**
     * A copy-on-write list, so closeAll iterates a snapshot and entries added during that loop are
     * not closed on that pass.
     */
    public final CopyOnWriteArrayList closeables;

    public CloseableRegistry(int kind, Object owner) {
        // Starts enabled.
        this(true);
        this.kind = kind;
        this.owner = owner;
    }

    public final void onCancelled() {
    }

    public final void onProgressed(BackEvent event) {
    }

    public final void onStarted(BackEvent event) {
    }

    public final void closeAll() {
        try {
            CopyOnWriteArrayList closeables = this.closeables;
            Iterator iterator = closeables.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                Object closeable = iterator.next();
                // Checked before the Android-specific types, so anything that implements
                // AutoCloseable is closed rather than released.
                if (closeable instanceof AutoCloseable) {
                    ((AutoCloseable) closeable).close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorCloser.close((ExecutorService) closeable);
                    continue;
                }
                if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                    continue;
                }
                if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                    continue;
                }
                if (closeable instanceof MediaDrm) {
                    ((MediaDrm) closeable).release();
                    continue;
                }
                if (closeable instanceof DrmManagerClient) {
                    ((DrmManagerClient) closeable).release();
                    continue;
                }
                if (!(closeable instanceof ContentProviderClient)) {
                    // An entry of any other type stops the loop with IllegalArgumentException;
                    // earlier entries are already released, but neither list is cleared.
                    throw new IllegalArgumentException();
                }
                ((ContentProviderClient) closeable).release();
            }
            closeables.clear();
            ArrayList callbacks = this.callbacks;
            for (BackCallback callback : (ArrayList<BackCallback>) callbacks) {
                callback.remove();
            }
            callbacks.clear();
        } catch (Throwable error) {
            // Any failure, including a checked exception from close, reaches the caller unchanged.
            throw sneakyThrow(error);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (BackCallback callback : (ArrayList<BackCallback>) callbacks) {
            // A callback is active only when both its own flag and the registry's flag are true,
            // so a callback with enabled true stays inactive while the registry is disabled.
            callback.setActive(callback.enabled && enabled);
        }
    }

    public CloseableRegistry(int kind, Object owner, boolean startDisabled) {
        // Starts disabled.
        this(false);
        this.kind = kind;
        this.owner = owner;
    }

    public CloseableRegistry(boolean enabled) {
        this.enabled = enabled;
        closeables = new CopyOnWriteArrayList<>();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
