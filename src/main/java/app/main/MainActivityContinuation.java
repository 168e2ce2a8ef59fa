/*
 * Holds the saved state of a suspended MainActivity.fetchData call and resumes that call when
 * invoked.
 */
package app.main;

import com.dranenor.android.activity.MainActivity;

import continuations.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int state;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state while keeping the lower bits, then calls fetchData again with
        // this continuation, whose result field holds the value it resumed with.
        state |= 0x80000000;
        return MainActivity.fetchData(activity, null, false, this);
    }
}
