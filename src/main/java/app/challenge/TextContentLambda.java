/*
 * Provides three composable bodies, picked by kind, for the captured text. Kind 0 draws it as
 * button text in the button text style. Kind 1, inside AnimatedVisibility, wraps a TextLambda for
 * the text in ButtonDefaults.provide. Any other kind shows it full width through MessageText.
 */
package app.challenge;

import androidx.compose.foundation.layout.SizeKt;
import animation.AnimatedVisibilityScope;
import app.motion.TextKt;
import app.motion.TextStyleHolder;
import app.motion.TextStyleLocal;
import app.payment.TextLambda;
import base.Unit;
import composables.ComposableLambdas;
import functions.TriFunction;
import layout.ButtonScope;
import payment.dispatch.Composer;
import runtime.Intrinsics;
import text.TextStyle;
import theme.ButtonDefaults;
import ui.EmptyModifier;
import widgets.MessageText;

public final class TextContentLambda implements TriFunction {
    public final int kind;
    public final String text;

    public TextContentLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.text;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                ButtonScope TextButton = (ButtonScope) obj;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // XOR with 16 is nonzero exactly when the masked bits differ from 16, so this is
                // the same skip test as elsewhere: draw unless nothing changed and the composer is
                // skipping.
                if (((changed & 17) ^ 16) != 0 || !composer.getSkipping()) {
                    TextStyle textStyle = ((TextStyleHolder) composer.consume(TextStyleLocal.current)).buttonStyle;
                    // Colour arguments are 0L here, unlike ButtonLabelLambda, so no colour is
                    // chosen in this call.
                    TextKt.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                // This branch has no skip check and runs the provide call on every invocation.
                ButtonDefaults.provide(null, ComposableLambdas.lambda(1686792714, new TextLambda(str, 5), composer), composer, 48);
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) obj;
                Intrinsics.checkNotNullParameter(AnimatedVisibility2, "$this$AnimatedVisibility");
                // A null text becomes an empty string, so MessageText is given a non-null value.
                if (str == null) {
                    str = "";
                }
                // A fraction of 1.0 makes the message fill the full available width.
                MessageText.show(str, SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer, 48);
                return Unit.INSTANCE;
        }
    }
}
