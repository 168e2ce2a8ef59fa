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
        try {
            int code = post(url, "text/plain; charset=utf-8", details.getBytes(StandardCharsets.UTF_8), 10000);
            if (code / 100 != 2) {
                Log.w("dranenor", "Device info report: HTTP " + code);
            }
        } catch (Exception ex) {
            Log.e("dranenor", "Device info report failed", ex);
        }
    }

    /** POSTs the body to the URL and answers the HTTP status. */
    public static int post(String url, String contentType, byte[] body, int readTimeout) throws java.io.IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body);
            }
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }
}
