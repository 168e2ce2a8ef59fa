/*
 * Captures every argument of ScreenContentKt.ScreenContent so the call can be repeated later from
 * just a composer. invoke forwards the stored values unchanged, together with two flag words
 * derived from the captured flags and changed.
 */
package app.dispatch2;

import app.challenge.ContentModifier;
import app.challenge.InsetsSpec;

import base.Unit;

import controls.AccountSelector;
import controls.ButtonColors;
import controls.IconSpec;
import controls.PaddingSpec;
import controls.ShapeSpec;

import functions.BiFunction;
import functions.Callback;

import modifiers.Modifier;

import payment.dispatch.Composer;
import runtime.ComposerHelpers;

import screens.ScreenContentKt;

import viewmodels.ScreenViewModel;

public final class ScreenContentLambda implements BiFunction {
    public final ScreenController controller;
    public final ScreenViewModel viewModel;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final IconSpec leadingIcon;
    public final IconSpec trailingIcon;
    public final ShapeSpec shape;
    public final ButtonColors colors;
    public final AccountSelector textStyle;
    public final PaddingSpec contentPadding;
    public final ContentModifier modifier;
    public final InsetsSpec insets;
    public final Modifier clickModifier;
    public final boolean dismissible;
    public final Callback onDismiss;
    /**
     * The first flag word; invoke sets bit 0 before passing it through updateChangedFlags, so 4
     * becomes 5.
     */
    public final int flags;
    /**
     * The second flag word, which goes through updateChangedFlags without bit 0 being added.
     */
    public final int changed;

    public ScreenContentLambda(ScreenController controller, ScreenViewModel viewModel, boolean enabled, boolean visible, boolean loading, IconSpec leadingIcon, IconSpec trailingIcon, ShapeSpec shape, ButtonColors colors, AccountSelector textStyle, PaddingSpec contentPadding, ContentModifier modifier, InsetsSpec insets, Modifier clickModifier, boolean dismissible, Callback onDismiss, int flags, int changed) {
        this.controller = controller;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.insets = insets;
        this.clickModifier = clickModifier;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).getClass();
        int updatedFlags = ComposerHelpers.updateChangedFlags(this.flags | 1);
        int updatedChanged = ComposerHelpers.updateChangedFlags(this.changed);
        ScreenController controller = this.controller;
        ScreenContentKt.ScreenContent(controller, this.viewModel, this.enabled, this.visible, this.loading, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.textStyle, this.contentPadding, this.modifier, this.insets, this.clickModifier, this.dismissible, this.onDismiss, composer, updatedFlags, updatedChanged);
        return Unit.INSTANCE;
    }
}
