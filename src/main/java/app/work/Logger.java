package app.work;

import android.util.Log;

/**
 * Levels follow android.util.Log priorities: 3 debug, 4 info, 5 warn, 6 error. A message is logged
 * only when its priority is at or above the level.
 */
public final class Logger {
    public final int level;

    public static volatile Logger instance;
    public static final Object lock = new Object();

    public Logger(int level) {
        this.level = level;
    }

    /**
     * The instance is created lazily under the lock with level 3, so debug and everything above it
     * is logged. Every call takes the lock.
     */
    public static Logger getInstance() {
        Logger logger;
        synchronized (lock) {
            if (instance == null) {
                instance = new Logger(3);
            }
            logger = instance;
        }
        return logger;
    }

    /**
     * The tag is "WM-" plus at most 20 characters, so it is at most 23 characters long. For
     * example, a 26-letter name keeps only its first 20 letters.
     */
    public static String tagWithPrefix(String str) {
        int length = str.length();
        StringBuilder sb2 = new StringBuilder(23);
        sb2.append("WM-");
        if (length >= 20) {
            sb2.append(str.substring(0, 20));
        } else {
            sb2.append(str);
        }
        return sb2.toString();
    }

    public final void debug(String str, String str2) {
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    public final void error(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    public final void errorWithThrowable(String str, String str2, Throwable th) {
        if (this.level <= 6) {
            Log.e(str, str2, th);
        }
    }

    public final void info(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    public final void warn(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }
}
