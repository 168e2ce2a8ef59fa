/*
 * Packages the arguments for one of two content calls so the call can be re-run later with only a
 * composer and a flag argument. The constructor used sets kind: the one taking a ScreenViewModel
 * gives kind 0, which invoke forwards to ScreenContentKt.ScreenContentPadded, and the one taking
 * an ItemState gives kind 1, which goes to ContentKt.PairContent. Both kinds share the untyped
 * slots first, second, label and extra, so the casts in each branch must match what that
 * constructor stored.
 */
package app.dispatch2;

import base.Unit;

import controls.AccountSelector;
import controls.ButtonColors;
import controls.IconSpec;
import controls.PaddingSpec;
import controls.ShapeSpec;

import functions.BiFunction;

import items.ContentKt;

import modifiers.Modifier;

import payment.dispatch.Composer;
import runtime.ComposerHelpers;

import screens.ScreenContentKt;

import state.ItemState;

import viewmodels.ScreenViewModel;

import work.WorkItem;

public final class ContentPairLambda implements BiFunction {
    /**
     * Only 0 selects the screen branch in invoke; any other value, including the 1 set by the item
     * constructor, takes the default item branch.
     */
    public final int kind;
    /**
     * Holds a ScreenViewModel for kind 0 and an ItemState for kind 1; second, label and extra are
     * reused the same way for colors or WorkItem, selector or text, and padding or modifier.
     */
    public final Object first;
    public final IconSpec leading;
    public final ShapeSpec shape;
    public final IconSpec trailing;
    public final boolean enabled;
    public final Object second;
    public final boolean checked;
    public final boolean selected;
    public final Object label;
    public final Object extra;
    /**
     * The caller's flag word, kept as given; invoke always sets bit 0 before forwarding it, so for
     * example 6 becomes 7.
     */
    public final int changed;

    public ContentPairLambda(boolean enabled, ScreenViewModel screenViewModel, boolean checked, boolean selected, IconSpec leading, IconSpec trailing, ShapeSpec shape, ButtonColors buttonColors, AccountSelector accountSelector, PaddingSpec paddingSpec, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = screenViewModel;
        this.checked = checked;
        this.selected = selected;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.second = buttonColors;
        this.label = accountSelector;
        this.extra = paddingSpec;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                // These casts succeed only because the kind 0 constructor put exactly these types
                // in the shared slots; storing anything else surfaces as a ClassCastException
                // here, not at construction.
                ScreenViewModel screenViewModel = (ScreenViewModel) this.first;
                ButtonColors buttonColors = (ButtonColors) this.second;
                AccountSelector accountSelector = (AccountSelector) this.label;
                PaddingSpec paddingSpec = (PaddingSpec) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                // Bit 0 is forced on before the word goes through updateChangedFlags, so the
                // forwarded flags never depend on the flagsArg value, which is only type-checked
                // above.
                int updatedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                boolean checked = this.checked;
                boolean selected = this.selected;
                IconSpec leading = this.leading;
                IconSpec trailing = this.trailing;
                ShapeSpec shape = this.shape;
                ScreenContentKt.ScreenContentPadded(enabled, screenViewModel, checked, selected, leading, trailing, shape, buttonColors, accountSelector, paddingSpec, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ItemState itemState = (ItemState) this.first;
                WorkItem workItem = (WorkItem) this.second;
                String text = (String) this.label;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).getClass();
                int updatedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                boolean checked = this.checked;
                boolean selected = this.selected;
                IconSpec leading = this.leading;
                IconSpec trailing = this.trailing;
                ShapeSpec shape = this.shape;
                Unit unit = Unit.INSTANCE;
                // The arguments are passed in the same order in which the kind 1 constructor
                // received them.
                ContentKt.PairContent(itemState, leading, shape, trailing, enabled, workItem, checked, selected, text, modifier, composer, updatedFlags);
                return unit;
            }
        }
    }

    /**
     * The kind 1 constructor, whose parameter order follows PairContent rather than the kind 0
     * constructor.
     */
    public ContentPairLambda(ItemState itemState, IconSpec leading, ShapeSpec shape, IconSpec trailing, boolean enabled, WorkItem workItem, boolean checked, boolean selected, String text, Modifier modifier, int changed) {
        this.kind = 1;
        this.first = itemState;
        this.leading = leading;
        this.shape = shape;
        this.trailing = trailing;
        this.enabled = enabled;
        this.second = workItem;
        this.checked = checked;
        this.selected = selected;
        this.label = text;
        this.extra = modifier;
        this.changed = changed;
    }
}
