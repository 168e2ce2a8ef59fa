/*
 * Level-gated wrapper around android.util.Log with one lazily created shared instance at DEBUG
 * level. Each method logs only when the logger's level is at or below that method's Log priority.
 * For example, a Logger at Log.INFO drops debug calls but keeps info, warn and error.
 */
package app.work;

import android.util.Log;

public final class Logger {
    public final int level;

    public static volatile Logger instance;
    public static final Object lock = new Object();

    public Logger(int level) {
        this.level = level;
    }

    public static Logger getInstance() {
        Logger logger;
        // Every call takes the lock, so racing threads create at most one instance here.
        synchronized (lock) {
            if (instance == null) {
                instance = new Logger(Log.DEBUG);
            }
            logger = instance;
        }
        return logger;
    }

    public static String tagWithPrefix(String name) {
        int length = name.length();
        // Tags are at most 23 characters: the three-character prefix plus up to 20 characters of
        // the name. A 25-character name keeps only its first 20.
        StringBuilder tag = new StringBuilder(23);
        tag.append("WM-");
        if (length >= 20) {
            tag.append(name.substring(0, 20));
        } else {
            tag.append(name);
        }
        return tag.toString();
    }

    public final void debug(String tag, String message) {
        if (this.level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (this.level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public final void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (this.level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public final void info(String tag, String message) {
        if (this.level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public final void warn(String tag, String message) {
        if (this.level <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
