/*
 * Stored call that replays EffectsKt.TextField for a String-valued field with a label,
 * placeholder, leading and trailing icons, line limits and styling. The constructor copies all
 * arguments into final fields. apply, given a Composer, refreshes the three change-flag ints
 * through RuntimeHelpers.updateChangedFlags and passes the default flags as saved. It then calls
 * TextField in the constructor's argument order and returns Unit.INSTANCE.
 */
package app.sheet.ui;

import app.motion.Configuration2;
import basictext.FieldContainer;
import basictext.FieldOptions;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import modifier.Modifier;
import payment.dispatch.Composer;
import payment.dispatch.RuntimeHelpers;
import styling.FieldStyle;
import textinput.PaymentSheetState;
import typography.TextStyle;

public final class TextInputLambda implements BiFunction {
   public final String text;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final boolean enabled;
   public final TextStyle textStyle;
   public final BiFunction label;
   public final BiFunction placeholder;
   public final BiFunction leadingIcon;
   public final BiFunction trailingIcon;
   public final boolean isError;
   public final PaymentSheetState visualTransformation;
   public final FieldOptions keyboardOptions;
   public final FieldContainer keyboardActions;
   public final boolean singleLine;
   public final int maxLines;
   public final int minLines;
   public final InteractionSource interactionSource;
   public final Shape shape;
   public final Configuration2 colors;
   public final FieldStyle contentPadding;
   /**
    * Change bits arrive in three ints, against two in SecureTextInputLambda; defaultFlags is a
    * fourth, separate int.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   public final int defaultFlags;

   /**
    * All 24 parameters are stored without checks; null lambdas and any maxLines or minLines values
    * pass through as given.
    */
   public TextInputLambda(String text, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, BiFunction trailingIcon, boolean isError, PaymentSheetState visualTransformation, FieldOptions keyboardOptions, FieldContainer keyboardActions, boolean singleLine, int maxLines, int minLines, InteractionSource interactionSource, Shape shape, Configuration2 colors, FieldStyle contentPadding, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
      this.text = text;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.isError = isError;
      this.visualTransformation = visualTransformation;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.interactionSource = interactionSource;
      this.shape = shape;
      this.colors = colors;
      this.contentPadding = contentPadding;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object apply(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Only the first int gets bit 0 forced, so 8 becomes 9; the other two go through
      // updateChangedFlags without that bit added.
      int changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
      int changed1 = RuntimeHelpers.updateChangedFlags(this.changedFlags1);
      int changed2 = RuntimeHelpers.updateChangedFlags(this.changedFlags2);
      // changedArg is never read; the call depends only on the saved fields and the composer
      // passed in.
      EffectsKt.TextField(this.text, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, changed, changed1, changed2, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
