/*
 * Wraps the app's private SharedPreferences file, opened once when the class loads. It stores the
 * server alias, the trial expiry and a custom identifier encrypted under keys derived from fixed
 * phrases, and each getter must use the same phrase as its setter. It also hashes strings to
 * lowercase hex SHA-256, writes a trial expiry in the past, and sends a device summary to the
 * server on a new thread.
 */
package app.ads.playback;

import core.UrlBuilder;
import util.Crypto;
import app.dispatch.TaskDispatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dranenor.android.Application;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrefsStore {
    public static SharedPreferences preferences;
    public static final DateTimeFormatter timestampFormatter;

    static {
        // read only so that Application is initialised first
        String username = Application.getUserAgent();
        preferences = Application.get().getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE);
        // appendInstant(9) always prints nine fraction digits, e.g.
        // 2000-01-01T00:00:00.000000000Z, a form that Instant.parse still reads back.
        DateTimeFormatter iSOInstantFormatter = new DateTimeFormatterBuilder().appendInstant(9).toFormatter();
        Intrinsics.checkNotNullExpressionValue(iSOInstantFormatter, "toFormatter(...)");
        timestampFormatter = iSOInstantFormatter;
    }

    public static String getServerAlias() {
        String itemValue = preferences.getString("serverAlias", "");

        // A missing or empty alias is replaced by the default host: it is encrypted for the return
        // below and also saved, so the next call finds a stored value.
        if (itemValue == null || itemValue.length() == 0) {
            itemValue = Crypto.encrypt(AppConfig.serverHost, Crypto.deriveKey("EXAMPLE server alias"));
            setServerAlias(AppConfig.serverHost);
        }
        // Decrypts whichever value was chosen, so the first call returns serverHost itself.
        return Crypto.decrypt(itemValue, Crypto.deriveKey("EXAMPLE server alias"));

    }

    public static Instant getTrialExpiry() {
        String trialExpiryAlias = preferences.getString("trialExp", null);
        // With no stored expiry this returns null; a value that does not decrypt to an ISO instant
        // makes Instant.parse throw.
        if (trialExpiryAlias == null) {
            return null;
        }
        return Instant.parse(Crypto.decrypt(trialExpiryAlias, Crypto.deriveKey("DRANENOR trial exp")));

    }

    public static String loadVpnIdentifier() {
        return preferences.getString("vpnIdentifier", null);
    }

    public static void setBackgroundDownTunnel(boolean down) {
        SharedPreferences prefs = preferences;
        Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bgDownTunnel", down);
        editor.apply();
    }

    public static void setServerAlias(String serverAlias) {
        Intrinsics.checkNotNullParameter(serverAlias, "serverAlias");
        SharedPreferences prefs = preferences;
        Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("serverAlias", Crypto.encrypt(serverAlias, Crypto.deriveKey("EXAMPLE server alias")));
        editor.apply();
    }

    public static void setCustomIdentifier(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        String encrypted = Crypto.encrypt(uuid, Crypto.deriveKey("DRANENOR user UUID"));
        SharedPreferences prefs = preferences;
        Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("custom_identifier", encrypted);
        editor.apply();
    }

    public static String hashSha256(String input) {
        try {
            Intrinsics.checkNotNullParameter(input, "input");
            // SHA-256 gives 32 bytes and each byte prints as two hex digits, so the result is
            // always 64 lowercase characters.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            Intrinsics.checkNotNull(digest);

            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Throwable thrown) {
            // Any throwable leaves unchanged through rethrow; the throw keyword only satisfies the
            // compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    public static void resetTrial() {
        // A fixed past instant is encrypted the same way getTrialExpiry decrypts it, so the stored
        // trial reads back as already over.
        Instant dateAndTimeAsInstant = Instant.parse("2000-01-01T00:00:00Z");
        String expiryObj = PrefsStore.timestampFormatter.format(dateAndTimeAsInstant);
        SharedPreferences prefs5 = preferences;
        Intrinsics.checkNotNullExpressionValue(prefs5, "preferences");
        SharedPreferences.Editor editor5 = prefs5.edit();
        Intrinsics.checkNotNull(expiryObj);
        editor5.putString("trialExp", Crypto.encrypt(expiryObj, Crypto.deriveKey("DRANENOR trial exp")));
        editor5.apply();
    }

    public static void reportDeviceInfo() {
        String brand = Build.BRAND;
        // Each missing build field reads as unknown, so the summary always has all six lines.
        if (brand == null) brand = "unknown";
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = "unknown";
        String model = Build.MODEL;
        if (model == null) model = "unknown";
        String release = Build.VERSION.RELEASE;
        if (release == null) release = "unknown";
        // The zone ID, such as Europe/Berlin, comes from the device's default time zone.
        String timeZone = TimeZone.getDefault().getID();
        String consolidatedDetails = "Brand: " + brand + "\n" +
                "Manufacturer: " + manufacturer + "\n" +
                "Model: " + model + "\n" +
                "OS Version: " + release + "\n" +
                "Distribution: Direct" + '\n' +
                "Timezone: " + timeZone;
        String hostUrl = UrlBuilder.join("https://", AppConfig.serverHost, "/wp-json/device/updater");
        // The report runs on a new thread started here, so this method returns before anything is
        // sent.
        Thread dispatchThread = new Thread(new TaskDispatcher(10, consolidatedDetails, hostUrl));
        dispatchThread.start();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is.
        throw (T) thrown;
    }

}
