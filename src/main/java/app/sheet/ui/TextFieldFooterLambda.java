/*
 * Stored call that replays EffectsKt.TextFieldDecoration, the same target TextFieldInnerLambda
 * calls, with the arguments captured at construction. apply, given a Composer, sets bit 0 of the
 * saved change flags and runs them through RuntimeHelpers.updateChangedFlags. It then makes the
 * call and returns Unit.INSTANCE.
 */
package app.sheet.ui;

import app.motion.Configuration2;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import interaction.InteractionSource;
import payment.dispatch.Composer;
import payment.dispatch.RuntimeHelpers;
import styling.FieldIcons;
import textinput.PaymentSheetState;

public final class TextFieldFooterLambda implements BiFunction {
   public final String text;
   /**
    * The already-built inner text field as a BiFunction, passed through as is.
    */
   public final BiFunction innerTextField;
   public final boolean enabled;
   public final BiFunction label;
   public final BiFunction placeholder;
   public final BiFunction leadingIcon;
   public final BiFunction trailingIcon;
   public final boolean isError;
   public final PaymentSheetState visualTransformation;
   public final boolean singleLine;
   public final InteractionSource interactionSource;
   public final Shape shape;
   public final Configuration2 colors;
   /**
    * Typed FieldIcons here, while TextFieldInnerLambda passes a FieldStyle in the same argument
    * position.
    */
   public final FieldIcons contentPadding;
   public final int changedFlags;

   /**
    * Fields are filled in the order TextFieldDecoration takes its arguments.
    */
   public TextFieldFooterLambda(String text, BiFunction innerTextField, boolean enabled, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, BiFunction trailingIcon, boolean isError, PaymentSheetState visualTransformation, boolean singleLine, InteractionSource interactionSource, Shape shape, Configuration2 colors, FieldIcons contentPadding, int changedFlags) {
      this.text = text;
      this.innerTextField = innerTextField;
      this.enabled = enabled;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.isError = isError;
      this.visualTransformation = visualTransformation;
      this.singleLine = singleLine;
      this.interactionSource = interactionSource;
      this.shape = shape;
      this.colors = colors;
      this.contentPadding = contentPadding;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object apply(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changedArg is ignored and only the saved flags count, so saved 0 becomes 1 before
      // updating. This call takes no default flags.
      int changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
      EffectsKt.TextFieldDecoration(this.text, this.innerTextField, this.enabled, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.singleLine, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, changed);
      return Unit.INSTANCE;
   }
}
