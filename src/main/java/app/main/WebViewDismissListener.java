/*
 * Tears down a WebView once its dialog is dismissed, so a closed popup stops loading and its
 * WebView is destroyed.
 */
package app.main;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final WebView webView;

    public WebViewDismissListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WebView webView = this.webView;
        // Loading is stopped before destroy, because the WebView must not be used after destroy.
        webView.stopLoading();
        webView.destroy();
    }
}
