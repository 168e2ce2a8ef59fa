/*
 * Supplies three composable bodies, picked by kind, that each receive a receiver, a Composer and a
 * change bitmask. Kinds 0 and 1 draw the captured label as button text whose colour depends on the
 * enabled flag. Any other kind, which the two-argument constructor sets, takes a Modifier and
 * returns it with semantics attached when enabled.
 */
package app.challenge;

import app.motion.ContentColorLocal;
import app.motion.TextKt;
import app.motion.TextStyleHolder;
import app.motion.TextStyleLocal;
import app.motion.ThemeColors;
import app.motion.ThemeColorsLocal;
import base.Unit;
import compose.graphics.Color2;
import compose.graphics.ColorKt;
import elements.LabelLambda;
import functions.TriFunction;
import kotlin.jvm.functions.Function1;
import layout.ButtonScope;
import payment.dispatch.Composer;
import payment.dispatch.ComposerCompanion;
import resources.StringResources;
import runtime.Intrinsics;
import semantics.ModifierUtils;
import text.TextStyle;
import theme.ButtonColors;
import theme.ButtonDefaults;
import theme.ButtonTextStyles;
import ui.Modifier;

public final class ButtonLabelLambda implements TriFunction {
    /**
     * Picks the branch in invoke: 0 and 1 draw text, and every other value runs the modifier path,
     * so the receiver must match the chosen kind.
     */
    public final int kind;
    public final String label;
    public final boolean enabled;

    public ButtonLabelLambda(int i, String str, boolean z4) {
        this.kind = i;
        this.label = str;
        this.enabled = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long baseColor;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        String str = this.label;
        switch (this.kind) {
            case 0:
                ButtonScope TextButton = (ButtonScope) obj;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // When the bits masked by 17 equal 16 and the composer is skipping, nothing
                // changed since the last pass, so skipToGroupEnd keeps the earlier output instead
                // of drawing again.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(399781910);
                    // An enabled button takes the theme's primary colour; a disabled one passes
                    // Color2.unspecified, so the text call gets no explicit colour from here.
                    long textColor = this.enabled ? ((ThemeColors) composer.consume(ThemeColorsLocal.current)).primary() : Color2.unspecified;
                    composer.end(false);
                    TextStyle textStyle = ((TextStyleHolder) composer.consume(TextStyleLocal.current)).buttonStyle;
                    TextKt.text(str, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ButtonScope TextButton2 = (ButtonScope) obj;
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-443512897);
                    ButtonColors buttonColors = (ButtonColors) composer.consume(ButtonDefaults.colors);
                    composer.end(false);
                    long contentColor = buttonColors.contentColor;
                    float alpha;
                    if (this.enabled) {
                        composer.startReplaceGroup(1561607408);
                        long background = ((Color2) composer.consume(ContentColorLocal.current)).value;
                        // Alpha is 1.0 when the content colour suits the theme (a light theme with
                        // luminance above 0.5, or a dark theme with luminance below 0.5),
                        // otherwise 0.87; for example, a light theme with luminance 0.8 gives 1.0
                        // and with 0.3 gives 0.87.
                        alpha = (((ThemeColors) composer.consume(ThemeColorsLocal.current)).isLight() ? ColorKt.luminance(background) > 0.5d : ColorKt.luminance(background) < 0.5d) ? 1.0f : 0.87f;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1561608148);
                        long disabledBackground = ((Color2) composer.consume(ContentColorLocal.current)).value;
                        if (((ThemeColors) composer.consume(ThemeColorsLocal.current)).isLight()) {
                            ColorKt.luminance(disabledBackground);
                        } else {
                            ColorKt.luminance(disabledBackground);
                        }
                        composer.end(false);
                        // A disabled label uses 0.38 whatever the theme or background luminance.
                        alpha = 0.38f;
                    }
                    // The alpha is applied to contentColor from the consumed ButtonColors, not to
                    // the ContentColorLocal value read above.
                    baseColor = Color2.withAlpha(alpha, contentColor);
                    composer.startReplaceGroup(-1418551394);
                    TextStyle textStyle2 = ((ButtonTextStyles) composer.consume(ButtonDefaults.textStyles)).buttonStyle;
                    composer.end(false);
                    TextKt.text(str, null, baseColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier composed = (Modifier) obj;
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.startReplaceGroup(1787698759);
                String description = StringResources.stringResource(2131951747, composer);
                if (this.enabled) {
                    composer.startReplaceGroup(-1347508102);
                    // The non-short-circuit | runs both changed calls; a new LabelLambda is built
                    // only when the label or description changed or nothing was remembered yet, so
                    // the same semantics function is reused across recompositions otherwise.
                    boolean keysChanged = composer.changed(str) | composer.changed(description);
                    Object remembered = composer.rememberedValue();
                    if (keysChanged || remembered == ComposerCompanion.empty) {
                        remembered = new LabelLambda(str, description, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    composer.end(false);
                    // When disabled this step is skipped and the receiver modifier comes back
                    // unchanged.
                    composed = ModifierUtils.semantics(composed, false, function);
                }
                // Closes the group opened before the string lookup, on both the enabled and the
                // disabled path.
                composer.end(false);
                return composed;
        }
    }

    /**
     * Always sets kind 2, so this constructor only ever builds the modifier variant; its argument
     * order differs from the three-argument constructor.
     */
    public ButtonLabelLambda(boolean z4, String str) {
        this.kind = 2;
        this.enabled = z4;
        this.label = str;
    }
}
