/*
 * Stored call to EffectsKt.TextFieldForValue. The constructor captures the arguments of a field
 * built on TextFieldValue, including an error message. apply replays the call on the given
 * Composer with refreshed change flags and returns Unit.INSTANCE. Unlike TextInputLambda, it has
 * no trailing icon and carries two change-flag ints rather than three.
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
import textinput.TextFieldValue;
import typography.TextStyle;

public final class SecureTextInputLambda implements BiFunction {
   public final TextFieldValue value;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final boolean enabled;
   public final TextStyle textStyle;
   public final BiFunction label;
   public final BiFunction placeholder;
   public final BiFunction leadingIcon;
   public final boolean isError;
   public final String errorMessage;
   public final PaymentSheetState visualTransformation;
   public final FieldOptions keyboardOptions;
   public final FieldContainer keyboardActions;
   public final boolean singleLine;
   /**
    * maxLines and minLines are forwarded as given; no range check happens here.
    */
   public final int maxLines;
   public final int minLines;
   public final InteractionSource interactionSource;
   public final Shape shape;
   public final Configuration2 colors;
   public final FieldStyle contentPadding;
   /**
    * The change bits of the first call are split across changedFlags and changedFlags1;
    * defaultFlags is the third int TextFieldForValue takes.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int defaultFlags;

   /**
    * Each of the 23 parameters is copied unchanged into its field; nothing is validated or
    * defaulted here.
    */
   public SecureTextInputLambda(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, boolean isError, String errorMessage, PaymentSheetState visualTransformation, FieldOptions keyboardOptions, FieldContainer keyboardActions, boolean singleLine, int maxLines, int minLines, InteractionSource interactionSource, Shape shape, Configuration2 colors, FieldStyle contentPadding, int changedFlags, int changedFlags1, int defaultFlags) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.isError = isError;
      this.errorMessage = errorMessage;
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
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object apply(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Only the first flags int gets bit 0 set before updateChangedFlags, so saved flags 0 become
      // 1; changedFlags1 goes through updateChangedFlags without that bit added.
      int changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
      int changed1 = RuntimeHelpers.updateChangedFlags(this.changedFlags1);
      // Arguments go back in constructor order, with the composer, the two updated flag ints and
      // defaultFlags last; changedArg is never read.
      EffectsKt.TextFieldForValue(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.isError, this.errorMessage, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, changed, changed1, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
