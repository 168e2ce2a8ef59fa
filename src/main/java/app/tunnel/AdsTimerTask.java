package app.tunnel;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Log;

import com.wireguard.android.backend.GoBackend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

import prefs.AppPreferences;

/**
 * Фоновий таск для Ads таймеру та перевірки застарілих тунелів
 */
public final class AdsTimerTask implements Runnable {
    /**
     * 0 fetches the ads timeout, 1 takes the stale tunnel down, and any other value runs recovery.
     */
    public final int mode;
    public final GoBackend backend;

    public AdsTimerTask(GoBackend backend, int mode) {
        this.mode = mode;
        this.backend = backend;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> { // fetch ads timeout
                // The 1200 s default stays when the request throws, when the server returns
                // anything but 200, or when adsTimeoutSec is absent.
                long timeoutSeconds = 1200L;

                HttpURLConnection conn = null;
                try {
                    String url = "https://" + backend.h + "/wp-json/ads_config/timeout";
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");

                    // In seconds. The same ts goes into both the signature and the body, so the
                    // two must stay equal.
                    long ts = System.currentTimeMillis() / 1000L;
                    int flag = 1;
                    String sigPayload = backend.g + ":" + ts + ":" + flag + "SIG_SALT_PLACEHOLDER";
                    String sig = GoBackend.f(sigPayload);

                    String body = "{\"devUUID\":\"" + backend.g +
                                        "\",\"ts\":" + ts +
                                        ",\"trackingAuth\":true,\"sig\":\"" + sig + "\"}";

                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(body.getBytes(StandardCharsets.UTF_8));
                    }

                    int code = conn.getResponseCode();
                    if (code == 200) {
                        try (InputStream is = conn.getInputStream();
                             Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A")) {
                            String json = s.hasNext() ? s.next() : "";
                            JSONObject o = new JSONObject(json);
                            timeoutSeconds = o.optLong("adsTimeoutSec", 1200L);
                        }
                    } else {
                        Log.w("WireGuard/GoBackend", "AdsTimer: HTTP error code " + code);
                    }
                } catch (Exception ex) {
                    Log.e("WireGuard/GoBackend", "AdsTimer: Request failed, keeping default", ex);
                } finally {
                    // Runs on every path, including failures, so the connection is always
                    // released.
                    if (conn != null) conn.disconnect();
                }

                // Only a value different from the default reschedules, so a server answer of
                // exactly 1200 leaves the current timer as it is.
                if (timeoutSeconds != 1200L
                    && backend.c != null
                    && backend.d != -1
                    && AppPreferences.preferences.getBoolean("adsFlag", false)) {

                    // The pending alarm is cancelled and every reference to the old helper is
                    // cleared before backend.g is called with the new timeout.
                    if (backend.f != null) {
                        AlarmManager am =
                            (AlarmManager) backend.f.context.getSystemService(Context.ALARM_SERVICE);
                        if (am != null && backend.f.pendingIntent != null) {
                            am.cancel(backend.f.pendingIntent);
                        }
                        backend.f.pendingIntent = null;
                        NotificationHelper.instance = null;
                        backend.f = null;
                    }

                    backend.g(timeoutSeconds);
                }
            }

            case 1 -> { // HANDLE_STALE_TUNNEL
                try {
                    TunnelPatterns tunnel = backend.c;
                    backend.d(TunnelAction.DOWN, tunnel, null);
                    // Recovery is queued as a separate task in mode 2 instead of running inline
                    // after the down call.
                    backend.i.post(new AdsTimerTask(backend, 2));
                } catch (Exception ex) {
                    Log.e("WireGuard/GoBackend", "Error handling stale tunnel", ex);
                }
            }

            default -> { // recover after the stale tunnel went down
                TunnelRecovery.recover(backend.a);
            }
        }
    }
}
