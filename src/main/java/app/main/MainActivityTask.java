/*
 * Runs one small action on a MainActivity with a message string, chosen by kind: react to a click
 * signal, run the message as script in the WebView, or show it as a long toast. The two-argument
 * constructor always builds kind 0.
 */
package app.main;

import android.webkit.WebView;
import android.widget.Toast;

import checks.Intrinsics;

import com.dranenor.android.activity.MainActivity;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String message;

    public MainActivityTask(MainActivity activity, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Only the exact message "DiscClicked" triggers the handler; any other text,
                // including null, does nothing.
                if (Intrinsics.areEqual(message, "DiscClicked")) {
                    activity.handleDiscClicked();
                }
                return;
            case 1:
                {
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // The message is run as JavaScript exactly as given, with no result callback.
                    view.evaluateJavascript(message, null);
                    return;
                }
            case 2:
                {
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view.evaluateJavascript(message, null);
                    return;
                }
            case 3:
                // Duration 1 is Toast.LENGTH_LONG; kind 3 and every other unlisted kind show the
                // message the same way.
                Toast.makeText(activity.getApplicationContext(), message, 1).show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(), message, 1).show();
                return;
        }
    }

    /**
     * Takes the message first, unlike the three-argument constructor, and fixes kind at 0.
     */
    public MainActivityTask(String message, MainActivity activity) {
        this.kind = 0;
        this.message = message;
        this.activity = activity;
    }
}
