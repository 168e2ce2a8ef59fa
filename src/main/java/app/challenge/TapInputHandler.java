/*
 * Pointer input handler that runs tap detection in the given scope and hands each tap to a
 * GestureLambda. That lambda carries the layout-result state, the annotated text and the URI
 * handler.
 */
package app.challenge;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.dispatch2.GestureLambda;
import app.sync.UriHandler;
import base.Unit;
import coroutines.Continuation;
import coroutines.CoroutineSingletons;
import gestures.TapGestures;
import input.PointerInputScope;
import payment.dispatch.MutableStateValue;
import text.AnnotatedText;

public final class TapInputHandler implements PointerInputEventHandler {
    public final MutableStateValue layoutResult;
    public final AnnotatedText text;
    public final UriHandler uriHandler;

    public TapInputHandler(MutableStateValue mutableStateValue, AnnotatedText annotatedText, UriHandler uriHandler) {
        this.layoutResult = mutableStateValue;
        this.text = annotatedText;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object objInvoke = TapGestures.detectTaps(scope, new GestureLambda(18, this.layoutResult, this.text, this.uriHandler), continuation);
        // If tap detection suspends, the COROUTINE_SUSPENDED marker is passed back so the caller
        // knows the coroutine will resume later; any other result means detection finished, and
        // Unit is returned.
        return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : Unit.INSTANCE;
    }
}
