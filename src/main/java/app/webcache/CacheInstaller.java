package app.webcache;

import Ba.i;

import Ka.m_2;

import La.k_2;

import android.content.Context;
import android.util.Log;

import hc.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kc.s_2;

import nc.B_2;

import za.c_2;

/**
 * Mode 0 deletes expired files from the web cache, mode 1 fills an empty web cache
 * from the bundled archive.
 */
public final class CacheInstaller extends i implements m_2 {
    /**
     * Selects which body of o runs; k copies it into the instance it creates.
     */
    public final int mode;
    public final Context context;

    public CacheInstaller(Context context, c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    /**
     * Mode 0 returns o's result, which is null when the cache directory cannot be listed; mode 1
     * always returns unit.
     */
    @Override
    public final Object D(Object scope, Object completion) {
        int mode = this.mode;
        B_2 coroutineScope = (B_2) scope;
        c_2 continuation = (c_2) completion;
        switch (mode) {
            case 0:
                return ((CacheInstaller) k(coroutineScope, continuation)).o(va.B_2.a);
            default:
                {
                    CacheInstaller task = (CacheInstaller) k(coroutineScope, continuation);
                    va.B_2 unit = va.B_2.a;
                    task.o(unit);
                    return unit;
                }
        }
    }

    /**
     * value is ignored; the new instance keeps this context and mode.
     */
    @Override
    public final c_2 k(Object value, c_2 continuation) {
        switch (mode) {
            case 0:
                return new CacheInstaller(context, continuation, 0);
            default:
                return new CacheInstaller(context, continuation, 1);
        }
    }

    @Override
    public final Object o(Object result) {
        int mode = this.mode;
        Context context = this.context;
        va.B_2 unit = va.B_2.a;
        int index = 0;
        switch (mode) {
            case 0:
                {
                    Aa.a_2 suspended = Aa.a_2.COROUTINE_SUSPENDED;
                    fa.b_2.G(result);
                    // cacheDir is shared with CacheUtils and set once; mode 0 never creates the
                    // directory, so a missing one gives a null listing.
                    if (CacheUtils.cacheDir == null) {
                        File appCacheDir = context.getCacheDir();
                        CacheUtils.cacheDir = new File(appCacheDir, "WebCache");
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // 15552000 s is 180 days; the long literal forces long math, since
                    // 15,552,000,000 ms would overflow an int.
                    long maxAgeMillis = 15552000 * 1000L;
                    File cacheDir = CacheUtils.cacheDir;
                    if (cacheDir == null) {
                        k_2.m("cacheDir");
                        throw null;
                    }
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        for (; index < length; index++) {
                            File file = listFiles[index];
                            // Files read through CacheUtils.readBytes get a fresh modification
                            // time, so only files not read for 180 days are removed.
                            if (currentTimeMillis - file.lastModified() > maxAgeMillis) {
                                file.delete();
                            }
                        }
                    } else {
                        // Null marks that the directory could not be listed.
                        unit = null;
                    }
                    return unit;
                }
            default:
                {
                    Aa.a_2 suspended = Aa.a_2.COROUTINE_SUSPENDED;
                    fa.b_2.G(result);
                    if (CacheUtils.cacheDir == null) {
                        File appCacheDir = context.getCacheDir();
                        // The directory is created only when cacheDir is first set here; an
                        // already set cacheDir is used as it is.
                        if (!(CacheUtils.cacheDir = new File(appCacheDir, "WebCache")).exists()) {
                            File newCacheDir = CacheUtils.cacheDir;
                            if (newCacheDir == null) {
                                k_2.m("cacheDir");
                                throw null;
                            }
                            newCacheDir.mkdirs();
                        }
                    }
                    File cacheDir = CacheUtils.cacheDir;
                    if (cacheDir == null) {
                        k_2.m("cacheDir");
                        throw null;
                    }
                    File[] listFiles = cacheDir.listFiles();
                    // Installs only into an empty or unlistable cache; a single existing file
                    // skips the archive entirely.
                    if (listFiles == null || listFiles.length == 0) {
                        try {
                            File cacheRoot = CacheUtils.cacheDir;
                            if (cacheRoot == null) {
                                k_2.m("cacheDir");
                                throw null;
                            }
                            // Extraction goes to a temporary subdirectory under cacheDir before
                            // files are placed under their hashed names.
                            File tempDir = new File(cacheRoot, "initZipTemp");
                            if (tempDir.exists()) {
                                Ga.k_2.K(tempDir);
                            }
                            tempDir.mkdirs();
                            InputStream assetStream = context.getAssets().open("LocalCache.zip");
                            ZipInputStream zipStream = new ZipInputStream(assetStream);
                            ZipEntry nextEntry = zipStream.getNextEntry();
                            while (nextEntry != null) {
                                String name = nextEntry.getName();
                                // Directory entries produce no file; parents are created per file
                                // instead.
                                if (!nextEntry.isDirectory()) {
                                    File target = new File(tempDir, name);
                                    File parentFile = target.getParentFile();
                                    if (parentFile != null) {
                                        parentFile.mkdirs();
                                    }
                                    FileOutputStream output = new FileOutputStream(target);
                                    // On failure output is handed to jc.a_2.x together with the
                                    // exception, which then propagates; the normal path closes
                                    // output afterwards.
                                    try {
                                        f_2.Z(zipStream, output);
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            jc.a_2.x(output, e);
                                        }
                                    }
                                    output.close();
                                }
                                zipStream.closeEntry();
                                nextEntry = zipStream.getNextEntry();
                            }
                            zipStream.close();
                            // Only top-level regular files are installed; anything extracted into
                            // a subdirectory is not placed in the cache.
                            File[] extracted = tempDir.listFiles();
                            if (extracted != null) {
                                int length = extracted.length;
                                for (; index < length; index++) {
                                    File file = extracted[index];
                                    if (file.isFile()) {
                                        // Archive entry names encode the URL path with "__" in place of "/"
                                        String fileName = file.getName();
                                        Ga.k_2.J(file,
                                                CacheUtils.getCacheFile("https://dummyhost" + s_2.T(fileName, "__", "/")));
                                    }
                                }
                            }
                            Ga.k_2.K(tempDir);
                            return unit;
                        } catch (Exception e) {
                            // Any install failure is logged and swallowed, and the task still
                            // completes with unit.
                            Log.e("webcache", "installCache() - Error: " + e.getLocalizedMessage(), e);
                        }
                    }
                    return unit;
                }
        }
    }
}
