/*
 * A FrameLayout that runs an optional callback after each layout pass, once its children are
 * placed. It consumes every touch that reaches it, so touches it receives go no further up the
 * view tree. The callback is a plain field, and null means nothing runs.
 */
package app.ads.playback;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutAwareFrame extends FrameLayout {

    public Function0<Unit> onLayoutChanged;

    public LayoutAwareFrame(Context context) {
        super(context);
    }

    public final Function0<Unit> getOnLayoutChanged() { return onLayoutChanged; }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Function0<Unit> callback = onLayoutChanged;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return true;
    }

    public final void setOnLayoutChanged(Function0<Unit> callback) { onLayoutChanged = callback; }
}
