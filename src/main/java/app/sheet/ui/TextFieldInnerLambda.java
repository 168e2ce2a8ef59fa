/*
 * Decoration box used by TextFieldContentLambda's String variant. The basic field calls it with
 * its inner text field, a Composer and change bits. It then forwards that inner field, plus the
 * captured text, flags, label, placeholder, icons, transformation, interaction source, shape,
 * colors and padding, to EffectsKt.TextFieldDecoration.
 */
package app.sheet.ui;

import app.motion.Configuration2;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import functions.TriFunction;
import interaction.InteractionSource;
import payment.dispatch.Composer;
import styling.FieldStyle;
import textinput.PaymentSheetState;

public final class TextFieldInnerLambda implements TriFunction {
   public final String text;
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
   public final FieldStyle contentPadding;

   public TextFieldInnerLambda(String text, boolean enabled, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, BiFunction trailingIcon, boolean isError, PaymentSheetState visualTransformation, boolean singleLine, InteractionSource interactionSource, Shape shape, Configuration2 colors, FieldStyle contentPadding) {
      this.text = text;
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
   }

   @Override
   public final Object apply(Object fieldArg, Object composerArg, Object changedArg) {
      BiFunction innerTextField = (BiFunction) fieldArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // If the caller left innerTextField's bits (mask 6) at 0, changedInstance decides: 4 when
      // the composer reports a changed instance, 2 otherwise.
      if ((changed & 6) == 0) {
         changed |= composer.changedInstance(innerTextField) ? 4 : 2;
      }

      // Skips when bit 0 is clear and bits 2 and 16 are set; for example, caller bits 16 plus an
      // unchanged field give 18.
      if ((changed & 19) == 18 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         // Shifting left 3 and masking with 112 moves innerTextField's bits to the second-argument
         // group, where TextFieldDecoration takes it; for example, 4 becomes 32.
         int flags = changed << 3 & 112;
         EffectsKt.TextFieldDecoration(this.text, innerTextField, this.enabled, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.singleLine, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
