package app.webcache;

import La.k_2;

import Z0.z_2;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import f0.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kc.s_2;

import va.l;

import wa.n_2;
import wa.y_2;

/**
 * cacheDir must be set, as CacheInstaller does, before getCacheFile is called; otherwise that call
 * fails.
 */
public abstract class CacheUtils {
    public static File cacheDir;

    // Fallback MIME types for extensions the platform may not know
    public static final Object mimeTypes = y_2.b0(new l("js", "text/javascript"), new l("mjs", "text/javascript"), new l("woff", "application/font-woff"), new l("woff2", "application/font-woff2"), new l("ttf", "font/ttf"), new l("otf", "font/otf"), new l("eot", "application/vnd.ms-fontobject"), new l("svg", "image/svg+xml"), new l("webmanifest", "application/manifest+json"), new l("ico", "image/x-icon"));

    /**
     * Case-insensitive prefix match, so "image/" accepts every image subtype; a null argument
     * throws.
     */
    public static boolean isCacheableMimeType(String mimeType) {
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        List prefixes = e5.b_2.R(new String[]{"text/css", "text/javascript", "application/javascript", "application/x-javascript", "image/", "font/", "application/font-woff", "application/font-woff2", "application/vnd.ms-fontobject", "application/x-font-ttf", "application/x-font-opentype", "application/x-font-woff", "application/x-font-woff2"});
        for (Object prefix : prefixes) {
            if (s_2.V(lowerCase, (String) prefix, false)) {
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
            String origin = f_2.t(scheme == null ? "" : scheme, "://", host == null ? "" : host);
            String urlKey = s_2.V(urlStr, origin, false) ? kc.l.t0(urlStr, origin) : urlStr;
            // Hashing gives a fixed-length file name for any URL length, and the same key always
            // maps to the same file.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = urlKey.getBytes(kc.a_2.a);
            byte[] digest = instance.digest(bytes);
            File file = cacheDir;
            String fileName = n_2.h0(digest, "", new z_2(24), 30);
            if (file != null) {
                return new File(file, fileName);
            }
            k_2.m("cacheDir");
            throw null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String getMimeType(String urlStr) {
        Uri parse = Uri.parse(urlStr);
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(urlStr);
        String lowerCase = fileExtensionFromUrl != null ? fileExtensionFromUrl.toLowerCase(Locale.ROOT) : "";
        // Without an extension, a URL ending in "/" or a path without "." is treated as an HTML
        // page.
        if (lowerCase.length() == 0) {
            if (s_2.N(urlStr, "/", false)) {
                return "text/html";
            }
            String path = parse.getPath();
            if (!kc.l.a0(path != null ? path : "", ".", false)) {
                return "text/html";
            }
        }
        // The platform table wins; mimeTypes is consulted only when it has no entry, and the final
        // default is "application/octet-stream".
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
                // A Java array holds at most Integer.MAX_VALUE bytes, so larger files are refused
                // before allocating.
                if (length > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int size = (int) length;
                result = new byte[size];
                int remaining = size;
                int offset = 0;
                // Stops early at end of stream when the file shrank after its length was taken;
                // the copy below then trims the array to the bytes read.
                while (remaining > 0) {
                    int read = fileInputStream.read(result, offset, remaining);
                    if (read < 0) {
                        break;
                    }
                    remaining -= read;
                    offset += read;
                }
                if (remaining > 0) {
                    result = Arrays.copyOf(result, offset);
                } else {
                    // One extra read detects a file that grew after its length was taken.
                    int extraByte = fileInputStream.read();
                    if (extraByte != -1) {
                        // The file grew while reading; collect the rest
                        Ga.a_2 overflow = new Ga.a_2(8193);
                        overflow.write(extraByte);
                        hc.f_2.Z(fileInputStream, overflow);
                        int totalSize = overflow.size() + size;
                        // A negative sum means the int total overflowed.
                        if (totalSize < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] overflowBytes = overflow.a();
                        result = Arrays.copyOf(result, totalSize);
                        n_2.N(size, 0, overflow.size(), overflowBytes, result);
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    jc.a_2.x(fileInputStream, e);
                }
            }
            fileInputStream.close();
            // Reading refreshes the modification time, which keeps the file out of the expiry
            // sweep in CacheInstaller mode 0.
            file.setLastModified(System.currentTimeMillis());
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
