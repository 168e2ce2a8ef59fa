/*
 * WebChromeClient whose behavior depends on kind: kind 0 dismisses a Dialog when its page closes
 * the window, and kind 1 opens new windows from a MainActivity WebView in a full-screen dialog.
 * Any callback a kind does not handle falls through to the WebChromeClient default. Kinds 1 and 0
 * work as a pair: the popup built for kind 1 gets a kind 0 client, so a close from its page
 * dismisses the dialog, and the dismiss listener then destroys the popup WebView.
 */
package app.main;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dranenor.android.activity.MainActivity;

import views.CloseClickListener;

public final class PopupChromeClient extends WebChromeClient {
    public final int kind;
    public final Object target;

    public PopupChromeClient(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCloseWindow(WebView view) {
        switch (kind) {
            // Dismissing the dialog also fires the WebViewDismissListener attached in
            // onCreateWindow.
            case 0:
                ((Dialog) target).dismiss();
                return;
            default:
                super.onCloseWindow(view);
                return;
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        switch (kind) {
            case 1:
                {
                    MainActivity activity = (MainActivity) target;
                    boolean handled = false;
                    // Nothing is opened and false is returned when the opener or the message is
                    // missing, or when the activity is finishing or destroyed, since a dialog
                    // cannot be shown then.
                    if (view != null && message != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // Show the popup window in a full-screen dialog with a close button.
                        WebView popupWebView = new WebView(activity);
                        WebSettings settings = popupWebView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        // These settings let the popup page run script and request further
                        // windows, though its kind 0 client uses the default onCreateWindow.
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                        settings.setSupportMultipleWindows(true);
                        // Copies the opener's user agent so the popup page sees the same client
                        // string.
                        settings.setUserAgentString(view.getSettings().getUserAgentString());
                        Dialog popup = new Dialog(activity);
                        // Cancelable, so a back press dismisses the popup and, through the dismiss
                        // listener, destroys its WebView.
                        popup.setCancelable(true);
                        ViewGroup layout = new FrameLayout(activity);
                        popupWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        layout.addView(popupWebView);
                        ImageButton closeButton = new ImageButton(activity);
                        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                        closeButton.setBackgroundColor(-1);
                        closeButton.setContentDescription("Close PayPal popup");
                        closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        closeButton.setPadding(8, 8, 8, 8);
                        closeButton.setElevation(20.0F);
                        closeButton.setOnClickListener(new CloseClickListener(popup));
                        // Converts 48 dp to pixels by screen density; density 2.75 gives a
                        // 132-pixel square button.
                        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, 8388661);
                        float margin = 4;
                        // The 4 dp margin gives 11 pixels at density 2.75 and is applied to the
                        // top and end edges.
                        params.topMargin = (int) (activity.getResources().getDisplayMetrics().density * margin);
                        params.setMarginEnd((int) (margin * activity.getResources().getDisplayMetrics().density));
                        layout.addView(closeButton, params);
                        popup.setContentView(layout);
                        popupWebView.setWebChromeClient(new PopupChromeClient(0, popup));
                        popupWebView.setWebViewClient(new WebViewClient());
                        popup.setOnDismissListener(new WebViewDismissListener(popupWebView));
                        popup.show();
                        // The window is sized to fill the screen only after show.
                        Window popupWindow = popup.getWindow();
                        if (popupWindow != null) {
                            popupWindow.setLayout(-1, -1);
                        }
                        Object obj = message.obj;
                        WebView.WebViewTransport transport;
                        // The opener must supply a WebViewTransport; anything else means the new
                        // window cannot be attached.
                        if (obj instanceof WebView.WebViewTransport) {
                            transport = (WebView.WebViewTransport) obj;
                        } else {
                            transport = null;
                        }
                        if (transport == null) {
                            // Dismissing here destroys the unused popup WebView through its
                            // listener, and the false result tells the opener no window was made.
                            popup.dismiss();
                        } else {
                            transport.setWebView(popupWebView);
                            // Sending the message lets the opener load the new window's content
                            // into the popup WebView.
                            message.sendToTarget();
                            handled = true;
                        }
                    }
                    return handled;
                }
            default:
                return super.onCreateWindow(view, isDialog, isUserGesture, message);
        }
    }
}
