/*
 * Composable body of a simple dialog that builds title, confirm, dismiss and message slots from
 * its captured strings and callbacks. It hands them to AppContextProvider.dialog with a
 * test-tagged modifier. onRetry serves both as the dialog's dismiss request (through a remembered
 * wrapper) and as the dismiss button's action, while initMessageDisplay drives the confirm button.
 */
package app.challenge;

import androidx.compose.ui.platform.TestTagKt;
import app.dispatch2.DelegatingAction;
import app.dispatch2.DialogContentLambda;
import app.payment.TextLambda;
import app.support.AppContextProvider;
import base.Unit;
import composables.ComposableLambda;
import composables.ComposableLambdas;
import dialogs.DialogButtonLambda;
import functions.BiFunction;
import functions.Callback;
import payment.dispatch.Composer;
import payment.dispatch.ComposerCompanion;
import ui.EmptyModifier;
import ui.Modifier;

public final class DialogContent implements BiFunction {
    public final String title;
    public final Callback onRetry;
    public final Callback initMessageDisplay;
    public final String confirmText;
    public final boolean confirmEnabled;
    public final String dismissText;
    public final String message;

    public DialogContent(String str, Callback callback, Callback callback2, String str2, boolean z4, String str3, String str4) {
        this.title = str;
        this.onRetry = callback;
        this.initMessageDisplay = callback2;
        this.confirmText = str2;
        this.confirmEnabled = z4;
        this.dismissText = str3;
        this.message = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Callback initMessageDisplay = this.initMessageDisplay;
        Callback onRetry = this.onRetry;
        Composer composer = (Composer) obj;
        // When the change bits masked by 3 equal 2 and the composer is skipping, the previous
        // dialog is kept through skipToGroupEnd.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            String str = this.title;
            Modifier modifierOrEmpty = EmptyModifier.INSTANCE;
            // The "simple_dialog" tag lets UI tests find the dialog.
            Modifier dialogModifier = TestTagKt.testTag(modifierOrEmpty, "simple_dialog");
            composer.startReplaceGroup(-1105761405);
            // A null title gives a null slot, so the dialog is built without title content.
            ComposableLambda titleLambda = str == null ? null : ComposableLambdas.lambda(-1639783005, new TextLambda(str, 1), composer);
            composer.end(false);
            composer.startReplaceGroup(-1105766663);
            // The DelegatingAction wrapper is rebuilt only when onRetry changes or nothing was
            // remembered, so recompositions pass the same callback instance.
            boolean retryChanged = composer.changed(onRetry);
            Object remembered = composer.rememberedValue();
            if (retryChanged || remembered == ComposerCompanion.empty) {
                remembered = new DelegatingAction(onRetry, 11);
                composer.updateRememberedValue(remembered);
            }
            Callback callback = (Callback) remembered;
            composer.end(false);
            // The confirm slot receives initMessageDisplay with the confirm text and enabled flag;
            // the dismiss slot receives onRetry with the dismiss text.
            ComposableLambda confirmLambda = ComposableLambdas.lambda(746698413, new DialogContentLambda(initMessageDisplay, this.confirmText, this.confirmEnabled), composer);
            ComposableLambda dismissLambda = ComposableLambdas.lambda(-1029376661, new DialogButtonLambda(25, onRetry, this.dismissText), composer);
            String str2 = this.message;
            AppContextProvider.dialog(callback, confirmLambda, dialogModifier, dismissLambda, ComposableLambdas.lambda(-1917414198, new TextLambda(str2, 2), composer), titleLambda, null, 0L, 0L, null, composer, 28080, 960);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
