/*
 * Stored call that re-invokes EffectsKt.TextFieldContainer with the arguments captured at
 * construction. The constructor copies each argument into a final field. apply, given a Composer,
 * replays the call with adjusted change flags and the saved default flags, then returns
 * Unit.INSTANCE.
 */
package app.sheet.ui;

import app.motion.Configuration2;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import interaction.InteractionSource;
import lambda.ComposableLambda;
import payment.dispatch.Composer;
import payment.dispatch.RuntimeHelpers;
import styling.FieldStyle;
import textinput.PaymentSheetState;

public final class FieldLayoutLambda implements BiFunction {
   public final String text;
   public final ComposableLambda content;
   public final PaymentSheetState visualTransformation;
   public final BiFunction label;
   public final BiFunction placeholder;
   public final BiFunction leadingIcon;
   public final BiFunction trailingIcon;
   public final boolean enabled;
   public final boolean isError;
   public final boolean singleLine;
   public final InteractionSource interactionSource;
   public final FieldStyle contentPadding;
   public final Shape shape;
   public final Configuration2 colors;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Arguments are stored in the order TextFieldContainer takes them, and apply passes them back
    * in that order.
    */
   public FieldLayoutLambda(String text, ComposableLambda content, PaymentSheetState visualTransformation, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, BiFunction trailingIcon, boolean enabled, boolean isError, boolean singleLine, InteractionSource interactionSource, FieldStyle contentPadding, Shape shape, Configuration2 colors, int changedFlags, int defaultFlags) {
      this.text = text;
      this.content = content;
      this.visualTransformation = visualTransformation;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.enabled = enabled;
      this.isError = isError;
      this.singleLine = singleLine;
      this.interactionSource = interactionSource;
      this.contentPadding = contentPadding;
      this.shape = shape;
      this.colors = colors;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object apply(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Bit 0 is forced on before updateChangedFlags, so saved flags 6 become 7; the changedArg
      // given to apply is not read.
      int changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
      // Default flags are forwarded unchanged, unlike the change flags.
      int defaults = this.defaultFlags;
      EffectsKt.TextFieldContainer(this.text, this.content, this.visualTransformation, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.enabled, this.isError, this.singleLine, this.interactionSource, this.contentPadding, this.shape, this.colors, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
