/*
 * Wraps a Function0 and runs it on each invoke, with kind choosing what is returned. Kinds 6 and
 * 10 return Boolean.TRUE, kind 9 returns the action's own result as a List, and the other kinds
 * return Unit. Kind 8 alone allows a null action. Kind 9 turns an SSLPeerUnverifiedException into
 * an empty list.
 */
package app.dispatch2;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    /**
     * Any kind that has no explicit case, including negative ones, takes the default branch, which
     * runs the action and returns Unit.
     */
    public final int kind;
    public final Function0 action;

    public DelegatingAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                // Kind 6 ignores the action's result and always reports true to its caller.
                return Boolean.TRUE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                // Only this kind checks for null; every other kind throws NullPointerException
                // when action is null.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                List list;
                try {
                    // Lets javac accept the checked exception caught below.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The cast throws ClassCastException if the action returns a non-List value; a
                    // null result is returned as null.
                    list = (List) action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Only this exception type is replaced by an empty list; any other exception
                    // reaches the caller.
                    list = EmptyList.INSTANCE;
                }
                return list;
            case 10:
                action.invoke();
                // Like kind 6, the action's result is discarded and true is returned.
                return Boolean.TRUE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
