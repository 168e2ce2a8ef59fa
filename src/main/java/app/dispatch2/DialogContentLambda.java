/*
 * Holds the content for one of several dialog slots, each a small composable body chosen by kind
 * and run when invoke receives a composer and a flag argument. Every branch first applies the same
 * skip test: when the low two bits of the flag argument equal 2 and the composer reports skipping,
 * it calls skipToGroupEnd and emits nothing. Otherwise it draws a button, an icon button or a
 * launched action from the two untyped slots content and value and the enabled flag. Kind 4 has
 * its own constructor, kind 0 has another, and every other kind comes from the general
 * constructor.
 */
package app.dispatch2;

import app.challenge.ButtonLabelLambda;
import app.challenge.ProgressContent;
import app.challenge.ProgressModel;
import app.challenge.ProgressState;

import base.Unit;

import checks.Intrinsics;

import composables.ComposableLambda;
import composables.ComposableLambdas;

import controls.AccountSelector;
import controls.ButtonColors;
import controls.ChoiceSpec;
import controls.IconButtons;
import controls.IconSpec;

import dispatchers.Dispatchers;

import focus.FocusState;

import functions.BiFunction;
import functions.Callback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import launch.CoroutineUtils;

import modifiers.EmptyModifier;
import modifiers.Modifier;

import payment.dispatch.Composer;
import runtime.ComposerEmpty;

import screens.ScreenContentKt;

public final class DialogContentLambda implements BiFunction {
    /**
     * 0 to 5 pick the matching case in invoke; any other value runs the default branch, which
     * renders a ComposableLambda.
     */
    public final int kind;
    /**
     * Its type depends on kind: ButtonColors, IconSpec, ProgressState, ProgressContent, Callback,
     * ChoiceSpec or ComposableLambda; value is likewise a selector, FocusState, String, Function1
     * or Callback.
     */
    public final Object content;
    public final boolean enabled;
    public final Object value;

    public DialogContentLambda(boolean enabled, ButtonColors buttonColors, AccountSelector accountSelector) {
        this.kind = 0;
        this.enabled = enabled;
        this.content = buttonColors;
        this.value = accountSelector;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip test example: a flag argument of 6 gives 6 & 3 = 2, so a skipping composer
                // jumps to the group end, while 7 gives 3 and always renders.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.isSkipping()) {
                    ButtonColors buttonColors = (ButtonColors) this.content;
                    AccountSelector.Companion.getClass();
                    // The enabled flag, colors and selector are forwarded together with the main
                    // dispatcher; the remaining arguments are fixed values.
                    CoroutineUtils.launchAction(this.enabled, buttonColors, Dispatchers.Main, (AccountSelector) this.value, null, composer, 448, 16);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.isSkipping()) {
                    IconSpec iconSpec = (IconSpec) this.content;
                    AccountSelector.Companion.getClass();
                    // The third argument is 7 when the stored selector equals
                    // AccountSelector.SELECTED and 6 otherwise.
                    IconButtons.Button(iconSpec, this.enabled, Intrinsics.areEqual((AccountSelector) this.value, AccountSelector.SELECTED) ? 7 : 6, null, null, 0, 0, null, false, false, composer, 0, 1016);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                // The same skip test written the other way round: it skips only when both
                // conditions hold.
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ProgressState progressState = (ProgressState) this.content;
                    ProgressModel progressModel = progressState.model;
                    // Kind 2 passes the inverse of enabled, so enabled true gives a button that
                    // receives false.
                    boolean notEnabled = !this.enabled;
                    Modifier focusModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), (FocusState) this.value);
                    AccountSelector.Companion.getClass();
                    progressModel.getClass();
                    Intrinsics.checkNotNullParameter(focusModifier, "modifier");
                    composer.startReplaceableGroup(-441413865);
                    // It picks 7 only when progressState.isLoading() returns null and 6 for any
                    // non-null result.
                    IconButtons.Button(progressModel, notEnabled, Intrinsics.areEqual(null, progressState.isLoading()) ? 7 : 6, focusModifier, null, 0, 0, null, false, false, composer, 289856 >> 15, 1008);
                    composer.endReplaceableGroup(false);
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.isSkipping()) {
                    ProgressContent progressContent = (ProgressContent) this.content;
                    IconSpec icon = progressContent.state.icon;
                    // Unlike kind 1, the comparison is against the label carried by this
                    // ProgressContent, not a fixed constant.
                    IconButtons.Button(icon, this.enabled, Intrinsics.areEqual((AccountSelector) this.value, progressContent.label) ? 7 : 6, null, null, 0, 0, null, false, false, composer, 0, 1016);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                Callback callback = (Callback) this.content;
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // The fixed string passed here marks this modifier as the dialog's confirm
                    // button.
                    Modifier confirmModifier = androidx.compose.ui.platform.a_2.a(modifier, "simple_dialog_confirm_button");
                    composer.startReplaceableGroup(-1803938456);
                    // The DelegatingAction wrapper is rebuilt only when the callback changed or
                    // nothing is stored yet, which ComposerEmpty.INSTANCE signals; otherwise the
                    // stored instance is reused across recompositions.
                    boolean changed = composer.changed(callback);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new DelegatingAction(callback, 12);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    // The button label comes from a remembered ButtonLabelLambda built from value,
                    // cast to String, and the enabled flag.
                    ScreenContentKt.Button(onConfirm, confirmModifier, false, null, null, null, null, ComposableLambdas.remember(1995969808, new ButtonLabelLambda(0, (String) this.value, this.enabled), composer), composer, 805306416, 508);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.isSkipping()) {
                    IconButtons.ButtonWithIcon((ChoiceSpec) this.content, this.enabled, (Function1) this.value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns directly instead of breaking, with the same Unit result as the other
                // branches.
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // The default kind expects content to be a ComposableLambda and value a Callback;
                // it renders them with the enabled flag.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.isSkipping()) {
                    ((ComposableLambda) this.content).render(this.enabled, (Callback) this.value, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return unit;
    }

    /**
     * The kind 4 constructor: content is the confirm callback and value the button label.
     */
    public DialogContentLambda(Callback content, String value, boolean enabled) {
        this.kind = 4;
        this.content = content;
        this.value = value;
        this.enabled = enabled;
    }

    /**
     * Builds any kind from raw slots; the caller must supply content and value of the types the
     * chosen branch casts to.
     */
    public DialogContentLambda(int kind, Object content, Object value, boolean enabled) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.value = value;
    }
}
