/*
 * Holds a text and a modifier so that one of three content calls can be made later from a
 * composer. Kind 0 goes to ScreenContentKt.Screen, kind 1 to ActionsKt.showDialog, and any other
 * kind to SequenceBuilder.emit.
 */
package app.dispatch2;

import actions.ActionsKt;

import base.Unit;

import functions.BiFunction;

import modifiers.Modifier;

import payment.dispatch.Composer;
import runtime.ComposerHelpers;

import screens.ScreenContentKt;

import sequence.SequenceBuilder;

public final class DispatchLambda implements BiFunction {
    public final int kind;
    public final String text;
    public final Modifier modifier;

    /**
     * Only kind, text and modifier are stored; the flags argument is not kept.
     */
    public DispatchLambda(String text, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).getClass();
        switch (kind) {
            case 0: {
                int updatedFlags = ComposerHelpers.updateChangedFlags(49);
                ScreenContentKt.Screen(this.text, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = ComposerHelpers.updateChangedFlags(49);
                ActionsKt.showDialog(this.text, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ComposerHelpers.updateChangedFlags(1);
                SequenceBuilder.emit(this.text, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
