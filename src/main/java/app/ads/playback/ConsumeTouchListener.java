/*
 * Reports every touch as handled, so touches stop at the view it is attached to.
 */
package app.ads.playback;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
