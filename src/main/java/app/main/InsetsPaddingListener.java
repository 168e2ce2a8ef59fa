/*
 * Pads a view's bottom by the bottom of the window insets it receives, and keeps the other three
 * sides at values fixed when the listener was made. The original paddings are captured once, so
 * each dispatch recomputes from them instead of adding to padding already applied.
 */
package app.main;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public InsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the insets for type mask 519 and uses only their bottom edge.
        Insets insets = windowInsets.getInsets(519);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        int bottom = insets.bottom;
        // A stored bottom of 16 and an inset bottom of 48 give 64, and a second dispatch of 48
        // still gives 64, not 112.
        int newBottom = paddingBottom + bottom;
        view.setPadding(paddingLeft, paddingTop, paddingRight, newBottom);
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets;
    }
}
