/*
 * Resumption object for AdVideoManager.waitUntilReady: o stores the value passed in, sets the top
 * bit of resumeState, and calls waitUntilReady again with itself, returning what it returns.
 */
package app.ads.playback;

import com.dranenor.android.AdVideoManager;

public final class ResumeContinuation extends Ba.c_2 {

    public final AdVideoManager controller;

    public La.v_2 pendingResult;

    public Object resumeValue;

    public int resumeState;

    public ResumeContinuation(AdVideoManager c, Ba.c_2 continuation) {
        super(continuation);
        controller = c;
    }

    @Override
    public final Object o(Object obj) {
        resumeValue = obj;
        // marks the continuation as resumed with a result
        resumeState |= 0x80000000;
        return AdVideoManager.waitUntilReady(controller, this);
    }
}
