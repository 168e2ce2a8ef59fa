package app.ads.playback;

import android.view.View;

import com.dranenor.android.AdOverlayView;

/**
 * One listener class serves both overlay buttons: index 0 fires onClick and every other index
 * fires onClose. Callbacks are read at click time, so later assignments take effect.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final AdOverlayView overlay;

    public ButtonClickListener(AdOverlayView view, int i) {
        actionIndex = i;
        overlay = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                final Ka.a_2 callback = this.overlay.onClick;
                if (callback != null) {
                    callback.K();
                }
                break;
            default:
                Ka.a_2 callback2 = this.overlay.onClose;
                if (callback2 != null) {
                    callback2.K();
                }
                break;
        }
    }
}
