package app.dispatch;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs a request off the caller's thread. kind 10 is the device-info report of
 * PrefsStore.reportDeviceInfo: the summary text is POSTed as text/plain to the URL. The app uses
 * no other kind. A failure is logged; nothing is retried.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final String details;
    public final String url;

    public TaskDispatcher(int kind, String details, String url) {
        this.kind = kind;
        this.details = details;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(details.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                Log.w("dranenor", "Device info report: HTTP " + code);
            }
        } catch (Exception ex) {
            Log.e("dranenor", "Device info report failed", ex);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
