/*
 * Runs one of two blocking jobs on the web cache directory shared through the static
 * CacheUtils.cacheDir, chosen by mode. invoke makes a fresh instance with create and runs its
 * invokeSuspend directly; neither body has a suspension point. Mode 0 deletes entries last
 * modified more than 180 days ago. Mode 1, only when the directory is empty or cannot be listed,
 * unpacks the LocalCache.zip asset into a temporary subdirectory. It then copies each top-level
 * file to the hashed path CacheUtils.getCacheFile gives for the URL path encoded in the file name,
 * and removes the temporary directory.
 */
package app.webcache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 0 deletes expired files from the web cache, mode 1 fills an empty web cache
 * from the bundled archive.
 */
public final class CacheInstaller extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which body of invokeSuspend runs; create copies it into the instance it creates.
     */
    public final int mode;
    /**
     * Supplies the app cache directory and the asset archive; create passes it unchanged to the
     * new instance.
     */
    public final Context context;

    public CacheInstaller(Context context, Continuation continuation, int mode) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    /**
     * Mode 0 returns invokeSuspend's result, which is null when the cache directory cannot be listed; mode 1
     * always returns unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0:
                // The body never suspends, so the value returned here is already the final result.
                return ((CacheInstaller) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    CacheInstaller task = (CacheInstaller) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept; only context and mode carry over to the new instance.
        switch (mode) {
            case 0:
                return new CacheInstaller(context, continuation, 0);
            default:
                return new CacheInstaller(context, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        // Loop counter for whichever branch runs; each branch uses it in one loop only.
        int index = 0;
        switch (mode) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Mode 0 only sets the path and does not create the directory; a missing
                    // directory makes listFiles return null below.
                    if (CacheUtils.cacheDir == null) {
                        File appCacheDir = context.getCacheDir();
                        CacheUtils.cacheDir = new File(appCacheDir, "WebCache");
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // 15,552,000 s × 1000 = 15,552,000,000 ms, which is 180 days; the long operand
                    // keeps the product from overflowing int, whose maximum is 2,147,483,647.
                    long maxAgeMillis = 15552000 * 1000L;
                    File cacheDir = CacheUtils.cacheDir;
                    if (cacheDir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                        throw null;
                    }
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        for (; index < length; index++) {
                            File file = listFiles[index];
                            // The comparison is strict: a file aged exactly 180 days stays, and
                            // one aged 181 days is deleted. A lastModified of 0 (file unreadable)
                            // counts as very old. Subdirectories are removed only if empty, since
                            // File.delete does not remove non-empty directories.
                            if (currentTimeMillis - file.lastModified() > maxAgeMillis) {
                                file.delete();
                            }
                        }
                    } else {
                        // Null tells the caller the directory could not be listed.
                        unit = null;
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    if (CacheUtils.cacheDir == null) {
                        File appCacheDir = context.getCacheDir();
                        // The assignment and the existence test are combined so the directory is
                        // created only on the run that first sets the shared path.
                        if (!(CacheUtils.cacheDir = new File(appCacheDir, "WebCache")).exists()) {
                            File newCacheDir = CacheUtils.cacheDir;
                            if (newCacheDir == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                                throw null;
                            }
                            newCacheDir.mkdirs();
                        }
                    }
                    File cacheDir = CacheUtils.cacheDir;
                    if (cacheDir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                        throw null;
                    }
                    File[] listFiles = cacheDir.listFiles();
                    // Unpacking happens only on a first install; a directory holding any entry is
                    // left as is.
                    if (listFiles == null || listFiles.length == 0) {
                        try {
                            File cacheRoot = CacheUtils.cacheDir;
                            if (cacheRoot == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                                throw null;
                            }
                            File tempDir = new File(cacheRoot, "initZipTemp");
                            // Clears leftovers from an earlier run so the copy loop below sees
                            // only this archive's files.
                            if (tempDir.exists()) {
                                FilesKt.deleteRecursively(tempDir);
                            }
                            // mkdirs also creates the cache directory itself when it is still
                            // missing.
                            tempDir.mkdirs();
                            InputStream assetStream = context.getAssets().open("LocalCache.zip");
                            ZipInputStream zipStream = new ZipInputStream(assetStream);
                            try {
                                ZipEntry nextEntry = zipStream.getNextEntry();
                                while (nextEntry != null) {
                                    String name = nextEntry.getName();
                                    // Directory entries are skipped; parent folders are created
                                    // from each file's own path instead.
                                    if (!nextEntry.isDirectory()) {
                                        File target = new File(tempDir, name);
                                        File parentFile = target.getParentFile();
                                        if (parentFile != null) {
                                            parentFile.mkdirs();
                                        }
                                        FileOutputStream output = new FileOutputStream(target);
                                        // On failure output is handed to closeFinally together with the
                                        // exception, which then propagates; the normal path closes
                                        // output afterwards.
                                        try {
                                            // Reads from the zip stream stop at the end of the
                                            // current entry, so only that entry's bytes go to
                                            // target.
                                            ByteStreamsKt.copyTo(zipStream, output, 8192);
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } finally {
                                                CloseableKt.closeFinally(output, e);
                                            }
                                        }
                                        output.close();
                                    }
                                    // Closing the entry before getNextEntry skips any unread bytes
                                    // of the current entry.
                                    zipStream.closeEntry();
                                    nextEntry = zipStream.getNextEntry();
                                }
                            } finally {
                                zipStream.close();
                            }
                            // Only top-level files are copied; an entry nested inside a folder of
                            // the archive is unpacked but skipped by the isFile check.
                            File[] extracted = tempDir.listFiles();
                            if (extracted != null) {
                                int length = extracted.length;
                                for (; index < length; index++) {
                                    File file = extracted[index];
                                    if (file.isFile()) {
                                        // Archive entry names encode the URL path with "__" in place of "/"
                                        String fileName = file.getName();
                                        FilesKt.copyTo(file,
                                                CacheUtils.getCacheFile("https://dummyhost" + StringsKt.replace(fileName, "__", "/", false)), false, 8192);
                                    }
                                }
                            }
                            // Success path removes the temporary tree; files already copied into
                            // the cache stay.
                            FilesKt.deleteRecursively(tempDir);
                            return unit;
                        } catch (Exception e) {
                            // Errors are logged and not rethrown, so the caller still gets unit;
                            // files copied before the failure remain in the cache.
                            Log.e("webcache", "installCache() - Error: " + e.getLocalizedMessage(), e);
                            FilesKt.deleteRecursively(new File(CacheUtils.cacheDir, "initZipTemp"));
                        }
                    }
                    return unit;
                }
        }
    }
}
