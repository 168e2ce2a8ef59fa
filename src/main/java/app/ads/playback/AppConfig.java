package app.ads.playback;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.dranenor.android.Application;

public abstract class AppConfig {
    public static String deviceFingerprint;
    public static Integer cachedCode;
    public static boolean ready;
    public static String serverHost = "server.example";

    /**
     * Computed once when the class loads, which requires PrefsStore and the app context to be
     * usable by then.
     */
    public static final String deviceId;
    public static String userId;
    public static boolean premium;
    public static boolean vpnEnabled;
    public static String vpnIdentifier;
    /** When true at start, the app captures its logcat output into debug.log. */
    public static boolean debugLogging;
    /**
     * The proxy uses the fast Cloudflare address at once while the page's saved "cnipFlag" equals
     * this; otherwise only after a TLS handshake with it succeeds.
     */
    public static boolean cnipEnabled = true;



    static {

        String androidId;
        String manufacturer;
        String model;
        SharedPreferences prefs = PrefsStore.preferences;
        String source = "000000";
        // Below API 26 the source stays the constant, so every such device gets the same deviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // read only so that Application is initialised first
            String userAgent = Application.getUserAgent();
            androidId = Settings.Secure.getString(Application.get().getContentResolver(), "android_id");
            // Each missing part becomes "unknown", so the source is never null before hashing.
            source = (androidId != null ? androidId : "unknown") + ((manufacturer = Build.MANUFACTURER) != null ? manufacturer : "unknown") + ((model = Build.MODEL) != null ? model : "unknown") + "000000";
        }
        String hashed = PrefsStore.hashSha256(source);

        deviceId = hashed;
    }

    public static boolean isReady() {
        return ready;
    }
    public static void setUserId(String uid) {
        userId = uid;
    }
    public static void enablePremium() {
        premium = true;
    }
    /** Writes the preferences' pending changes to disk now, waiting until they are stored. */
    public static void persist() {
        PrefsStore.preferences.edit().commit();
    }
}
