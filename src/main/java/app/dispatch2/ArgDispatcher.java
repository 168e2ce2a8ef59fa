/*
 * Stores up to four object arguments, a boolean and an int so that one of eleven composable calls
 * can be made later, when the Compose runtime invokes this object with a Composer and an Integer.
 * Each constructor either fixes kind or takes it, and fills the slots first to fourth in an order
 * that suits its target. invoke casts every slot back to the type its case expects and forwards
 * it, along with the composer and a changed-flags value from
 * RecomposeScopeImplKt.updateChangedFlags. Slot meanings differ from kind to kind, so a
 * constructor and its switch case must be changed together.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.challenge.ChallengeEntry;
import app.challenge.ChallengePrompt;
import app.challenge.ChallengeViews;
import app.challenge.FlagsOwnerTwo;
import app.motion.MotionSpec;
import app.motion.MotionViews;
import app.payments.PaymentSupport;
import app.support.AppContextProvider;
import app.ui.compose.ComposeUtils;

import buttons.ButtonRow;
import choices.ChoiceModel;
import composables.Composables;
import images.ImageLoader;
import imageviews.ImageViews;
import layout.ViewAlignment;
import layout.ViewModifier;
import payment.PaymentField;
import payment.PaymentSheetState;
import sequence.SequenceBuilder;
import sheet.SheetViews;
import text.StyledText;
import widgets.AccountSelector;
import widgets.WidgetModel;
import widgets.WidgetSpec;
import widgets.WidgetStyle;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArgDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 9 have their own cases, and every other value, including
     * the 10 set by the SequenceBuilder constructor, falls to the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most branches OR this with 1 and pass the result to updateChangedFlags; kind 3 instead
     * passes it unchanged as the first argument of imageItem.
     */
    public final int number;

    /**
     * Constructor for kind 3. The extra argument is not stored, and invoke computes this kind's
     * changed flags from a constant rather than from number.
     */
    public ArgDispatcher(int number, String first, ImageLoader second, boolean flag, ViewModifier third, ViewAlignment fourth, int extra) {
        this.kind = 3;
        this.number = number;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Constructor with an explicit kind; the runtime types of the slots must match the casts in
     * that kind's case, or invoke throws ClassCastException.
     */
    public ArgDispatcher(Object first, boolean flag, Object second, Object third, Object fourth, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        int number = this.number;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;
        switch (kind) {
            case 0:
                String label = (String) first;
                String text = (String) second;
                ItemStyle itemStyle = (ItemStyle) third;
                Function0 callback = (Function0) fourth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Setting bit 0 before the call means an even number gains 1 (6 becomes 7) and an
                // odd number is unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                Composables.labeledText(label, flag, text, itemStyle, callback, composer, changedFlags);
                break;
            case 1:
                WidgetModel widgetModel = (WidgetModel) first;
                AccountSelector accountSelector = (AccountSelector) second;
                WidgetStyle widgetStyle = (WidgetStyle) third;
                ViewModifier modifier = (ViewModifier) fourth;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                Composables.widgetItem(flag, widgetModel, accountSelector, widgetStyle, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                break;
            case 2:
                ChoiceModel choiceModel = (ChoiceModel) first;
                // Kind 2 stores the modifier in third and the callback in fourth, matching the
                // ChoiceModel constructor.
                ItemState itemState = (ItemState) second;
                Function0 callback2 = (Function0) fourth;
                ViewModifier modifier2 = (ViewModifier) third;
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                Composables.choiceItem(choiceModel, itemState, callback2, modifier2, flag, composer3, changedFlags2);
                break;
            case 3:
                String imageText = (String) first;
                Composer composer4 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The flags come from the fixed constant 221697 here, because number is used as
                // imageItem's first argument.
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(221697);
                ImageViews.imageItem(number, imageText, (ImageLoader) second, flag, (ViewModifier) third, (ViewAlignment) fourth, composer4, changedFlags3);
                break;
            case 4:
                String firstText = (String) first;
                String secondText = (String) second;
                String thirdText = (String) third;
                PaymentField paymentField = (PaymentField) fourth;
                Composer composer5 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                // The third text sits after the boolean in the call, while in the slots it sits
                // before the PaymentField.
                AppContextProvider.textFields(firstText, secondText, flag, thirdText, paymentField, composer5, changedFlags4);
                break;
            case 5:
                StyledText styledText = (StyledText) first;
                Function0 callback3 = (Function0) fourth;
                // Kind 5 keeps the modifier in second and the MotionSpec in third, as the
                // StyledText constructor assigns them.
                ViewModifier modifier3 = (ViewModifier) second;
                MotionSpec motionSpec = (MotionSpec) third;
                Composer composer6 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                MotionViews.animatedItem(styledText, callback3, modifier3, flag, motionSpec, composer6, changedFlags5);
                break;
            case 6:
                // Kinds 6 to 9 share one layout: the boolean, a model or set in first, a set or
                // list in second, an AccountSelector in third and a modifier in fourth.
                Set set = (Set) first;
                List list = (List) second;
                AccountSelector accountSelector2 = (AccountSelector) third;
                ViewModifier modifier4 = (ViewModifier) fourth;
                Composer composer7 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                ChallengeViews.optionsList(set, flag, list, accountSelector2, modifier4, composer7, changedFlags6);
                break;
            case 7:
                ChallengeEntry challengeEntry = (ChallengeEntry) first;
                Set set2 = (Set) second;
                AccountSelector accountSelector3 = (AccountSelector) third;
                ViewModifier modifier5 = (ViewModifier) fourth;
                Composer composer8 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                PaymentSupport.entrySection(flag, challengeEntry, set2, accountSelector3, modifier5, composer8, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                break;
            case 8:
                FlagsOwnerTwo flagsOwnerTwo = (FlagsOwnerTwo) first;
                Set set3 = (Set) second;
                AccountSelector accountSelector4 = (AccountSelector) third;
                ViewModifier modifier6 = (ViewModifier) fourth;
                Composer composer9 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposeUtils.flagsSection(flag, flagsOwnerTwo, set3, accountSelector4, modifier6, composer9, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                break;
            case 9:
                ChallengePrompt challengePrompt = (ChallengePrompt) first;
                Set set4 = (Set) second;
                AccountSelector accountSelector5 = (AccountSelector) third;
                ViewModifier modifier7 = (ViewModifier) fourth;
                Composer composer10 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ButtonRow.promptSection(flag, challengePrompt, set4, accountSelector5, modifier7, composer10, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                break;
            // Covers kind 10 and any unrecognised kind, so a wrong kind fails later, at these
            // casts, rather than being skipped.
            default:
                SequenceBuilder sequenceBuilder = (SequenceBuilder) first;
                Function0 callback4 = (Function0) fourth;
                ViewModifier modifier8 = (ViewModifier) second;
                PaymentSheetState paymentSheetState = (PaymentSheetState) third;
                Composer composer11 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags7 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                SheetViews.sequenceItem(sequenceBuilder, flag, callback4, modifier8, paymentSheetState, composer11, changedFlags7);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 constructor. Its parameter names give each argument's slot, which is not the order of
     * the parameters.
     */
    public ArgDispatcher(StyledText first, Function0 fourth, ViewModifier second, boolean flag, MotionSpec third, int number) {
        this.kind = 5;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.number = number;
    }

    /**
     * Kind 10 constructor; invoke reaches it through the default branch.
     */
    public ArgDispatcher(SequenceBuilder first, boolean flag, Function0 fourth, ViewModifier second, PaymentSheetState third, int number) {
        this.kind = 10;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Kind 4 constructor, for three strings and a PaymentField passed to
     * AppContextProvider.textFields.
     */
    public ArgDispatcher(String first, String second, boolean flag, String third, PaymentField fourth, int number) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    /**
     * Kind 2 constructor; the callback is stored in fourth and the modifier in third.
     */
    public ArgDispatcher(ChoiceModel first, ItemState second, Function0 fourth, ViewModifier third, boolean flag, int number) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flag = flag;
        this.number = number;
    }

    /**
     * Fits the shape of cases 1 and 6 to 9, with the modifier in fourth. The object in first must
     * also be castable to the type that kind's case expects, such as Set for kind 6.
     */
    public ArgDispatcher(boolean flag, WidgetSpec widgetSpec, Object second, Object third, ViewModifier modifier, int number, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = widgetSpec;
        this.second = second;
        this.third = third;
        this.fourth = modifier;
        this.number = number;
    }
}
