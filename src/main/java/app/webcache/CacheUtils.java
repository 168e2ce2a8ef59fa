/*
 * Static helpers that map request URLs to files in the shared web cache directory, choose MIME
 * types, and read cached files. cacheDir must be set before getCacheFile is called; CacheInstaller
 * sets it. getCacheFile hashes the URL without its scheme and host, so equal paths on different
 * hosts share one file. readBytes returns a file's full contents and refreshes its modification
 * time, which is the age CacheInstaller's expiry pass measures. Checked exceptions leave
 * getCacheFile and readBytes unchecked through rethrow.
 */
package app.webcache;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class CacheUtils {
    /**
     * Null until first set; getCacheFile throws an uninitialized-property exception while it is
     * null.
     */
    public static File cacheDir;

    // Fallback MIME types for extensions the platform may not know
    public static final Object mimeTypes = MapsKt.mapOf(new Pair("js", "text/javascript"), new Pair("mjs", "text/javascript"), new Pair("woff", "application/font-woff"), new Pair("woff2", "application/font-woff2"), new Pair("ttf", "font/ttf"), new Pair("otf", "font/otf"), new Pair("eot", "application/vnd.ms-fontobject"), new Pair("svg", "image/svg+xml"), new Pair("webmanifest", "application/manifest+json"), new Pair("ico", "image/x-icon"));

    /**
     * Case-insensitive prefix test, so "Text/CSS; charset=utf-8" and "image/png" match while
     * "text/html" does not.
     */
    public static boolean isCacheableMimeType(String mimeType) {
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        List prefixes = CollectionsKt.listOf(new String[]{"text/css", "text/javascript", "application/javascript", "application/x-javascript", "image/", "font/", "application/font-woff", "application/font-woff2", "application/vnd.ms-fontobject", "application/x-font-ttf", "application/x-font-opentype", "application/x-font-woff", "application/x-font-woff2"});
        for (Object prefix : prefixes) {
            if (StringsKt.startsWith(lowerCase, (String) prefix, false)) {
                return true;
            }
        }
        return false;
    }

    public static File getCacheFile(String urlStr) {
        try {
            Uri parse = Uri.parse(urlStr);
            String scheme = parse.getScheme();
            String host = parse.getHost();
            // A missing scheme or host becomes an empty string, giving an origin such as "://".
            String origin = (scheme == null ? "" : scheme) + "://" + (host == null ? "" : host);
            String urlKey = StringsKt.startsWith(urlStr, origin, false) ? StringsKt.removePrefix(urlStr, origin) : urlStr;
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = urlKey.getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            File file = cacheDir;
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
            // name; a limit of -1 means nothing is truncated.
            String fileName = ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b));
            if (file != null) {
                return new File(file, fileName);
            }
            Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
            throw null;
        } catch (Throwable e) {
            // Lets the checked exception from MessageDigest leave without a throws clause; other
            // exceptions pass through unchanged.
            throw rethrow(e);
        }
    }

    public static String getMimeType(String urlStr) {
        Uri parse = Uri.parse(urlStr);
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(urlStr);
        String lowerCase = fileExtensionFromUrl != null ? fileExtensionFromUrl.toLowerCase(Locale.ROOT) : "";
        if (lowerCase.length() == 0) {
            if (StringsKt.endsWith(urlStr, "/", false)) {
                return "text/html";
            }
            String path = parse.getPath();
            if (!StringsKt.contains(path != null ? path : "", ".", false)) {
                return "text/html";
            }
        }
        // The platform table is consulted first; mimeTypes is only a fallback, e.g. for "woff2"
        // when the platform has no entry.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
        if (mimeTypeFromExtension != null) {
            return mimeTypeFromExtension;
        }
        String fallbackType = (String) ((Map) mimeTypes).get(lowerCase);
        return fallbackType != null ? fallbackType : "application/octet-stream";
    }

    public static byte[] readBytes(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] result;
            try {
                long length = file.length();
                // Files longer than Integer.MAX_VALUE cannot fit in one array.
                if (length > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int size = (int) length;
                result = new byte[size];
                int remaining = size;
                int offset = 0;
                // A single read may return fewer bytes than asked, so the loop continues until the
                // expected size is filled or the stream ends.
                while (remaining > 0) {
                    int read = fileInputStream.read(result, offset, remaining);
                    if (read < 0) {
                        break;
                    }
                    remaining -= read;
                    offset += read;
                }
                // Stream ended early because the file shrank; the array is trimmed to the bytes
                // actually read.
                if (remaining > 0) {
                    result = Arrays.copyOf(result, offset);
                } else {
                    // One extra read shows whether the file grew after its length was taken.
                    int extraByte = fileInputStream.read();
                    if (extraByte != -1) {
                        // The file grew while reading; collect the rest
                        ByteArrayOutputStream overflow = new ByteArrayOutputStream(8193);
                        overflow.write(extraByte);
                        ByteStreamsKt.copyTo(fileInputStream, overflow, 8192);
                        int totalSize = overflow.size() + size;
                        // A negative sum means the int total overflowed.
                        if (totalSize < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] overflowBytes = overflow.toByteArray();
                        result = Arrays.copyOf(result, totalSize);
                        // The extra bytes are appended after the first size bytes.
                        ArraysKt.copyInto(overflowBytes, result, size, 0, overflow.size());
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, e);
                }
            }
            fileInputStream.close();
            // Reading counts as use: the new timestamp restarts the 180-day age that
            // CacheInstaller mode 0 checks.
            file.setLastModified(System.currentTimeMillis());
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(e)", but the method never
        // returns.
        throw (T) thrown;
    }
}
