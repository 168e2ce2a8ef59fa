/*
 * Runs one UI action on MainActivity, chosen by kind when the task runs: kind 0 disconnects the
 * tunnel when the message is "DiscClicked", kinds 1 and 2 evaluate the message as JavaScript in
 * the activity's WebView, and any other kind shows the message as a long toast.
 */
package app.callback;

import android.webkit.WebView;
import android.widget.Toast;

import com.dranenor.android.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityMessageTask implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public final String message;

    public ActivityMessageTask(MainActivity mainActivity, String message, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind is fixed at construction, so each task performs one action. If webView is still
        // null, a WebView kind throws the uninitialized-property exception instead of skipping the
        // call.
        switch (this.kind) {
            case 0:
                // areEqual tolerates a null message, which then does nothing.
                if (Intrinsics.areEqual(this.message, "DiscClicked")) {
                    this.activity.disconnectTunnel();
                    return;
                }
                return;
            case 1:
                WebView webView = this.activity.webView;
                if (webView != null) {
                    webView.evaluateJavascript(this.message, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            case 2:
                WebView webView2 = this.activity.webView;
                if (webView2 != null) {
                    webView2.evaluateJavascript(this.message, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            case 3:
                // The toast is built on the application context rather than on the activity.
                Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * This message-only constructor always builds a kind 0 task, which is the disconnect check.
     */
    public ActivityMessageTask(String message, MainActivity mainActivity) {
        this.kind = 0;
        this.message = message;
        this.activity = mainActivity;
    }
}
