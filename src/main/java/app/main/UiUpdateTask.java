/*
 * Runs one of five fixed UI actions against a MainActivity, chosen by kind, as a Runnable posted
 * to run later. Kinds 0 to 3 update the menu bar or run fixed scripts in the activity's WebView,
 * and any other kind finishes ads setup for the activity. The WebView and menu bar fields are read
 * when the task runs, and a field not yet set throws an UninitializedPropertyAccessException
 * naming it.
 */
package app.main;

import ads.AdsInitCoroutine;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import checks.Intrinsics;

import com.dranenor.android.AdsManager;
import com.dranenor.android.activity.MainActivity;

import coroutines.CoroutineBuilders;
import coroutines.MainDispatchers;

import dispatch.DispatcherHolder;

import java.lang.ref.WeakReference;

import scheduling.DefaultDispatcher;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public UiUpdateTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    View menuBar = activity.menuBarView;
                    if (menuBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuBarView");
                        throw null;
                    }
                    // The bar is fully opaque once websiteReady is true and at 0.4 alpha before
                    // that, reflecting the state at the moment the task runs.
                    menuBar.setAlpha(activity.websiteReady ? 1.0F : 0.4F);
                    ViewGroup group = activity.menuBarView;
                    if (group == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuBarView");
                        throw null;
                    }
                    int childCount = group.getChildCount();
                    // Each child is enabled or disabled to match websiteReady, so the buttons
                    // cannot be used before the site is ready; the loop reads menuBarView again on
                    // each pass.
                    for (int i = 0; i < childCount; i++) {
                        ViewGroup current = activity.menuBarView;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("menuBarView");
                            throw null;
                        }
                        current.getChildAt(i).setEnabled(activity.websiteReady);
                    }
                    return;
                }
            case 1:
                {
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // No callback is passed, so the script's return value is ignored.
                    view.evaluateJavascript("setAppVersion('3.5.20261212');", null);
                    return;
                }
            case 2:
                {
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // The disconnect script runs before the country display refresh, and both are
                    // queued on the same WebView in that order.
                    view.evaluateJavascript("op_click_disconn();", null);
                    WebView current = activity.webView;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    current.evaluateJavascript("update_country_disp();", null);
                    return;
                }
            case 3:
                {
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view.evaluateJavascript("update_country_disp();", null);
                    return;
                }
            default:
                {
                    AdsManager manager = AdsManager.INSTANCE;
                    // AdsManager.INSTANCE must already exist; otherwise this throws, with the
                    // message naming where initialize must be called.
                    if (manager == null) {
                        throw new IllegalStateException("AdsManager.initialize() must be called from Application.onCreate().");
                    }
                    manager.initialized = true;
                    // A weak reference lets the manager reach the activity without keeping it from
                    // being collected once it finishes.
                    manager.activityRef = new WeakReference<>(activity);
                    DefaultDispatcher defaultDispatcher = MainDispatchers.defaultDispatcher;
                    // Starts AdsInitCoroutine in a scope built on DispatcherHolder.dispatcher, so
                    // ads setup continues after run returns.
                    CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DispatcherHolder.dispatcher), null, null, new AdsInitCoroutine(manager, activity, null, 9), 3);
                    return;
                }
        }
    }
}
