/*
 * Mirrors a web page's load progress onto the activity's progress bar, showing the bar while
 * loading and hiding it once loading completes.
 */
package taldaren;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {
    public final FinancialConnectionsSheetLiteActivity activity;

    public ProgressChromeClient(FinancialConnectionsSheetLiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        FinancialConnectionsSheetLiteActivity activity = this.activity;
        View view = activity.progressBar;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so progress 40 shows the bar and 100 hides
            // it.
            view.setVisibility(i < 100 ? 0 : 8);
            ProgressBar progressBar = activity.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(i);
                return;
            }
        }
        // Reached only when the activity's progressBar is unset; throws an uninitialized-property
        // error that names it.
        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        throw null;
    }
}
