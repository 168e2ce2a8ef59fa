/*
 * Stores the value handed to o, sets the sign bit of label, and calls AdVideoManager.showAdOverlay
 * again with host, null and this object as its arguments.
 */
package app.ads.playback;

import android.app.Activity;

import com.dranenor.android.AdVideoManager;

public final class ActivityContinuation extends Ba.c_2 {
    public final AdVideoManager host;
    public Object result;
    public int label;
    public Activity activity;

    public ActivityContinuation(AdVideoManager host, Ba.c_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdVideoManager.showAdOverlay(this.host, null, this);
    }
}
