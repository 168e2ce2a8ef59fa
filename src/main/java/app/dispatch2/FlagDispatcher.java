/*
 * Holds an item, a boolean, a modifier and two ints, and on invoke calls one of three composables
 * chosen by kind. The two ints swap roles by kind. Kind 0 passes firstNumber as a plain argument
 * and ORs secondNumber with 1 for the changed flags. Kind 1 and the default branch OR firstNumber
 * with 1 for the changed flags and pass secondNumber as the final argument. The Integer argument
 * is only type-checked, and Unit is always returned.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.challenge.ChallengeViews;

import composables.Composables;
import layout.ViewModifier;
import options.OptionModel;
import widgets.ToggleModel;
import widgets.ToggleSpec;
import widgets.ToggleWidgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagDispatcher implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object item;
    /**
     * For kind 0 this becomes the changed flags (ORed with 1); for the other kinds it is passed as
     * the last argument of optionRow or toggleRow.
     */
    public final int secondNumber;
    public final ViewModifier modifier;
    /**
     * For kind 0 this is passed directly to toggleItem; for the other kinds it becomes the changed
     * flags.
     */
    public final int firstNumber;

    /**
     * General constructor; item must have the type expected by the case for kind, which is
     * OptionModel for 1 and ToggleModel for the default branch.
     */
    public FlagDispatcher(Object item, boolean flag, ViewModifier modifier, int firstNumber, int secondNumber, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.modifier = modifier;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int secondNumber = this.secondNumber;
        int firstNumber = this.firstNumber;
        ViewModifier modifier = this.modifier;
        boolean flag = this.flag;
        Object item = this.item;
        switch (kind) {
            case 0:
                ToggleSpec toggleSpec = (ToggleSpec) item;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // For example, with secondNumber 2 the flags are computed from 3, while
                // firstNumber goes through unchanged.
                Composables.toggleItem(flag, toggleSpec, firstNumber, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(secondNumber | 1));
                break;
            case 1:
                OptionModel optionModel = (OptionModel) item;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ChallengeViews.optionRow(optionModel, flag, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(firstNumber | 1), secondNumber);
                break;
            // Handles kind 2 and any other kind outside 0 and 1.
            default:
                ToggleModel toggleModel = (ToggleModel) item;
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ToggleWidgets.toggleRow(toggleModel, flag, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(firstNumber | 1), secondNumber);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor, which takes the boolean before the ToggleSpec.
     */
    public FlagDispatcher(boolean flag, ToggleSpec toggleSpec, int firstNumber, ViewModifier modifier, int secondNumber) {
        this.kind = 0;
        this.flag = flag;
        this.item = toggleSpec;
        this.firstNumber = firstNumber;
        this.modifier = modifier;
        this.secondNumber = secondNumber;
    }
}
