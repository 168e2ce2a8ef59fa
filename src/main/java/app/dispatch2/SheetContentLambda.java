/*
 * Holds the arguments for one of four sheet or field calls and makes that call when invoked with a
 * composer. Each constructor fixes kind, with kind 0 for SheetContent, 1 for DataSheet, 2 for
 * SheetList and 3 for Field, and fills the shared untyped slots title, subtitle, colors, tint,
 * callback and sheet with types that only the matching branch of invoke casts back. Kinds 0 to 2
 * forward changed with bit 0 set as the flag word, while kind 3 passes changed as a plain value
 * and uses flags for the flag word.
 */
package app.dispatch2;

import app.challenge.ContentModifier;
import app.challenge.InsetsSpec;

import base.Unit;

import config.SheetConfig;

import controls.InputActions;
import controls.InputOptions;

import data.DataGroup;
import data.DataItem;

import filters.FilterState;

import focus.FocusTarget;

import functions.BiFunction;
import functions.Callback;

import items.FieldKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import modifiers.Modifier;

import palette.Palette;

import proxy.WebViewSession;

import resources.ResourceResolver;

import payment.dispatch.Composer;
import runtime.ComposerHelpers;

import screens.ScreenContentKt;

import sheets.SheetListKt;

import text.TextStyle;

public final class SheetContentLambda implements BiFunction {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and 3 or any other value
     * takes the Field branch.
     */
    public final int kind;
    /**
     * A String title for kinds 0 and 3, a SheetConfig for kind 1 and a List for kind 2; the other
     * Object slots are reused in the same way.
     */
    public final Object title;
    public final boolean enabled;
    public final Object colors;
    /**
     * For kinds 0 to 2 this is the flag word, forwarded with bit 0 set, so 2 becomes 3; kind 3
     * passes it to Field as an ordinary argument.
     */
    public final int changed;
    public final Modifier modifier;
    public final boolean dark;
    public final Object sheet;
    public final Object subtitle;
    public final Object tint;
    public final Object callback;
    /**
     * Set only by the kind 3 constructor; the other constructors leave it at 0 and their branches
     * never read it.
     */
    private int flags;

    /**
     * The kind 2 constructor: the List goes in title, the FilterState in subtitle, the two
     * Function1 values in colors and tint, and the WebViewSession in callback.
     */
    public SheetContentLambda(List list, FilterState filterState, boolean enabled, boolean dark, Callback callback, Function1 function1, Function1 function12, Modifier modifier, WebViewSession webViewSession, int changed) {
        this.kind = 2;
        this.title = list;
        this.subtitle = filterState;
        this.enabled = enabled;
        this.dark = dark;
        this.sheet = callback;
        this.colors = function1;
        this.tint = function12;
        this.modifier = modifier;
        this.callback = webViewSession;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                // For kind 0 the colors slot holds a LabelPair and the callback slot holds
                // InsetsSpec, while the Callback sits in sheet.
                LabelPair labelPair = (LabelPair) this.colors;
                ContentModifier contentModifier = (ContentModifier) this.tint;
                InsetsSpec insetsSpec = (InsetsSpec) this.callback;
                Callback callback = (Callback) this.sheet;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                int updatedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
                ScreenContentKt.SheetContent(this.modifier, this.enabled, this.dark, title, subtitle, labelPair, contentModifier, insetsSpec, callback, composer, updatedFlags);
                break;
            }
            case 1: {
                SheetConfig sheetConfig = (SheetConfig) this.title;
                DataItem dataItem = (DataItem) this.subtitle;
                Callback callback = (Callback) this.sheet;
                Palette palette = (Palette) this.colors;
                DataGroup dataGroup = (DataGroup) this.tint;
                List list = (List) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                int updatedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
                // For kind 1 the stored List comes from the callback slot and the Palette from
                // colors.
                ResourceResolver.DataSheet(this.enabled, sheetConfig, dataItem, this.dark, callback, this.modifier, palette, dataGroup, list, composer, updatedFlags);
                break;
            }
            case 2: {
                List list = (List) this.title;
                FilterState filterState = (FilterState) this.subtitle;
                Callback callback = (Callback) this.sheet;
                Function1 function1 = (Function1) this.colors;
                Function1 function12 = (Function1) this.tint;
                WebViewSession webViewSession = (WebViewSession) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                int updatedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
                // Arguments are passed in the same order in which the kind 2 constructor took
                // them.
                SheetListKt.SheetList(list, filterState, this.enabled, this.dark, callback, function1, function12, this.modifier, webViewSession, composer, updatedFlags);
                break;
            }
            default: {
                String title = (String) this.title;
                TextStyle textStyle = (TextStyle) this.colors;
                InputOptions inputOptions = (InputOptions) this.tint;
                FocusTarget focusTarget = (FocusTarget) this.callback;
                InputActions inputActions = (InputActions) this.sheet;
                String subtitle = (String) this.subtitle;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                // For kind 3, changed is passed to Field as an ordinary int argument. The flag
                // word is the captured flags with bit 0 set, passed through updateChangedFlags.
                FieldKt.Field(title, this.enabled, textStyle, inputOptions, this.changed, focusTarget, this.modifier, this.dark, inputActions, subtitle, composer, ComposerHelpers.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind 0 constructor; the Callback parameter is stored in sheet, because the field named
     * callback holds the InsetsSpec.
     */
    public SheetContentLambda(Modifier modifier, boolean enabled, boolean dark, String title, String subtitle, LabelPair labelPair, ContentModifier contentModifier, InsetsSpec insetsSpec, Callback callback, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.dark = dark;
        this.title = title;
        this.subtitle = subtitle;
        this.colors = labelPair;
        this.tint = contentModifier;
        this.callback = insetsSpec;
        this.sheet = callback;
        this.changed = changed;
    }

    /**
     * The kind 3 constructor is the only one that takes a separate flags value besides changed.
     */
    public SheetContentLambda(String title, boolean enabled, TextStyle textStyle, InputOptions inputOptions, int changed, FocusTarget focusTarget, Modifier modifier, boolean dark, InputActions inputActions, String subtitle, int flags) {
        this.kind = 3;
        this.title = title;
        this.enabled = enabled;
        this.colors = textStyle;
        this.tint = inputOptions;
        this.changed = changed;
        this.callback = focusTarget;
        this.modifier = modifier;
        this.dark = dark;
        this.sheet = inputActions;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    /**
     * The kind 1 constructor: SheetConfig goes in title, DataItem in subtitle, Palette in colors,
     * DataGroup in tint and the List in callback.
     */
    public SheetContentLambda(boolean enabled, SheetConfig sheetConfig, DataItem dataItem, boolean dark, Callback callback, Modifier modifier, Palette palette, DataGroup dataGroup, List list, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.title = sheetConfig;
        this.subtitle = dataItem;
        this.dark = dark;
        this.sheet = callback;
        this.modifier = modifier;
        this.colors = palette;
        this.tint = dataGroup;
        this.callback = list;
        this.changed = changed;
    }
}
