package app.ads.playback;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that runs a callback after every layout pass and consumes every touch that reaches
 * it.
 */
public final class LayoutAwareFrame extends FrameLayout {

    public Ka.a_2 onLayoutChanged;

    public LayoutAwareFrame(Context context) {
        super(context);
    }

    public final Ka.a_2 getOnLayoutChanged() { return onLayoutChanged; }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Ka.a_2 callback = onLayoutChanged;
        if (callback != null) {
            callback.K();
        }
    }

    /**
     * Always true, so touches that no child handles never reach views behind this frame.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        La.k_2.f(event, "event");
        return true;
    }

    public final void setOnLayoutChanged(Ka.a_2 callback) { onLayoutChanged = callback; }
}
