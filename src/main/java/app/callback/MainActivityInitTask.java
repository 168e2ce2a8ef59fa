/*
 * Runs one WebView or ad step for MainActivity, picked by kind. Kinds 0 to 2 call JavaScript
 * functions in the activity's WebView, and any other kind hands the activity to the shared
 * AdVideoManager and starts showing an ad. The activity's webView must be set before a WebView
 * kind runs; otherwise the uninitialized-property exception is thrown.
 */
package app.callback;

import android.webkit.WebView;

import com.dranenor.android.AdVideoManager;
import com.dranenor.android.activity.MainActivity;

import java.lang.ref.WeakReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityInitTask implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public MainActivityInitTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebView webView = this.activity.webView;
                if (webView != null) {
                    // evaluateJavascript runs the script asynchronously, and the null callback
                    // discards its return value.
                    webView.evaluateJavascript("setAppVersion('3.5.20261212');", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            case 1:
                WebView webView2 = this.activity.webView;
                if (webView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                // Kind 1 runs two scripts in order, op_click_disconn and then update_country_disp.
                // It re-reads webView before the second call, and a null on either read throws.
                webView2.evaluateJavascript("op_click_disconn();", null);
                WebView webView3 = this.activity.webView;
                if (webView3 != null) {
                    webView3.evaluateJavascript("update_country_disp();", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            case 2:
                WebView webView4 = this.activity.webView;
                if (webView4 != null) {
                    webView4.evaluateJavascript("update_country_disp();", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            default:
                AdVideoManager manager = AdVideoManager.instance;
                // The manager singleton must already exist, because this task never creates it.
                if (manager == null) {
                    throw new IllegalStateException("AdsManager.initialize() must be called from Application.onCreate().");
                }
                MainActivity mainActivity = this.activity;
                // Both fields are set before the coroutine is launched, so the flag is already
                // true and the reference already points at this activity when showAd runs. The
                // WeakReference does not keep the activity from being garbage-collected.
                manager.shownAd = true;
                manager.activityRef = new WeakReference<>(mainActivity);
                // The work runs in a new scope on the main dispatcher, where showAd builds its views
                // and player, so it is not tied to the activity's lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> manager.showAd(mainActivity, continuation));
                return;
        }
    }
}
