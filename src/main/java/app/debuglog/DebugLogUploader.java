package app.debuglog;

import android.util.Log;

import app.ads.playback.AppConfig;
import app.ads.playback.PrefsStore;
import app.callback.ActivityMessageTask;
import app.dispatch.TaskDispatcher;

import com.dranenor.android.R;
import com.dranenor.android.activity.MainActivity;

import debuglog.DebugLogState;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Started on its own thread by the bridge's uploadLog (kind 0, the only one): POSTs
 * filesDir/debug.log as text/plain to https://<server alias>/wp-json/device/debuglog?uid=<user id>,
 * then clears DebugLogState.uploading and tells the user the result in a toast.
 */
public final class DebugLogUploader implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DebugLogUploader(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean sent = false;
        try {
            // A missing debug.log (debug logging off) throws here and counts as a failure.
            byte[] log = Files.readAllBytes(new File(activity.getFilesDir(), "debug.log").toPath());
            String url = "https://" + PrefsStore.getServerAlias() + "/wp-json/device/debuglog?uid="
                    + URLEncoder.encode(AppConfig.userId, "UTF-8");
            int code = TaskDispatcher.post(url, "text/plain", log, 30000);
            sent = code / 100 == 2;
            if (!sent) Log.w("dranenor", "Debug log upload: HTTP " + code);
        } catch (Exception ex) {
            Log.e("dranenor", "Debug log upload failed", ex);
        } finally {
            DebugLogState.uploading = false;
        }
        String message = activity.getString(sent ? R.string.debug_log_sent : R.string.debug_log_failed);
        activity.runOnUiThread(new ActivityMessageTask(activity, message, 3));
    }
}
