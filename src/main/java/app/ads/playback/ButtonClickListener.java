/*
 * Sends a click on a banner button to a callback stored on the overlay: index 0 calls onClick, and
 * any other index calls onClose. The callback is read at click time, so one set after the listener
 * is attached still runs, and a null callback does nothing.
 */
package app.ads.playback;

import android.view.View;

import com.dranenor.android.AdBannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final AdBannerView overlay;

    public ButtonClickListener(AdBannerView view, int actionIndex) {
        this.actionIndex = actionIndex;
        overlay = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                final Function0<Unit> callback = this.overlay.getOnClick();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                Function0<Unit> callback2 = this.overlay.getOnClose();
                if (callback2 != null) {
                    callback2.invoke();
                }
                break;
        }
    }
}
