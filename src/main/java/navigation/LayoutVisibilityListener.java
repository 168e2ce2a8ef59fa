/*
 * Global-layout listener that writes a visibility flag for view into visibilityState on every
 * layout pass.
 */
package navigation;

import L1.K_2;
import L1.S_2;
import L1.y0_2;

import android.view.View;
import android.view.ViewTreeObserver;

import payment.dispatch.X_2;

import java.util.WeakHashMap;

public final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final X_2 visibilityState;

    public LayoutVisibilityListener(View view, X_2 visibilityState) {
        this.view = view;
        this.visibilityState = visibilityState;
    }

    @Override
    public final void onGlobalLayout() {
        boolean visible;
        WeakHashMap weakHashMap = S_2.a;
        // If K_2.a gives no layout state the flag defaults to true; otherwise it is the result of
        // q(8) on that state.
        y0_2 layoutState = K_2.a(this.view);
        if (layoutState != null) {
            visible = layoutState.a.q(8);
        } else {
            visible = true;
        }
        this.visibilityState.setValue(Boolean.valueOf(visible));
    }
}
