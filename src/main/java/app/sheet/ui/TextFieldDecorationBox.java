/*
 * Lays out a text field's decoration from four animated inputs passed to apply: the label
 * progress, the text color, the label color and the placeholder alpha. apply first merges the
 * caller's change bits with the composer's own checks into dirtyFlags. It then either skips, or
 * builds optional composables for the label, placeholder, leading icon and trailing icon, each
 * only when its source lambda is set. It takes the container color through rememberUpdatedState,
 * makes a background from it and the shape, and hands all parts with the inner text field to
 * TextFieldCore.render.
 */
package app.sheet.ui;

import app.motion.AdornmentLambda;
import app.motion.Configuration2;
import app.motion.InnerTextFieldLambda;
import app.motion.PlaceholderLambda;
import compose.graphics.Color2;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import functions.HexFunction;
import interaction.InteractionSource;
import lambda.ComposableLambda;
import lambda.ComposableLambdas;
import modifier.ModifierCompanion;
import payment.dispatch.Composer;
import payment.dispatch.RuntimeHelpers;
import payment.dispatch.State;
import styling.FieldStyle;

public final class TextFieldDecorationBox implements HexFunction {
   public final BiFunction label;
   public final BiFunction placeholder;
   public final String text;
   public final Configuration2 colors;
   public final boolean enabled;
   public final boolean isError;
   public final BiFunction leadingIcon;
   public final BiFunction trailingIcon;
   public final Shape shape;
   public final ComposableLambda innerTextField;
   public final boolean singleLine;
   public final FieldStyle contentPadding;
   public final boolean floatingLabel;

   /**
    * floatingLabel reaches only the label lambda; the other stored fields feed render or the icon
    * and placeholder lambdas.
    */
   public TextFieldDecorationBox(BiFunction label, BiFunction placeholder, String text, Configuration2 colors, boolean enabled, boolean isError, InteractionSource interactionSource, BiFunction leadingIcon, BiFunction trailingIcon, Shape shape, ComposableLambda innerTextField, boolean singleLine, FieldStyle contentPadding, boolean floatingLabel) {
      this.label = label;
      this.placeholder = placeholder;
      this.text = text;
      this.colors = colors;
      this.enabled = enabled;
      this.isError = isError;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.shape = shape;
      this.innerTextField = innerTextField;
      this.singleLine = singleLine;
      this.contentPadding = contentPadding;
      this.floatingLabel = floatingLabel;
   }

   @Override
   public final Object apply(Object progressArg, Object textColorArg, Object labelColorArg, Object alphaArg, Object composerArg, Object changedArg) {
      float labelProgress = ((Number) progressArg).floatValue();
      long textColor = ((Color2) textColorArg).value;
      long labelColor = ((Color2) labelColorArg).value;
      float placeholderAlpha = ((Number) alphaArg).floatValue();
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // For each input whose caller bits are 0, the composer is asked, and it sets the higher
      // value when it reports a change: labelProgress sets 4 or 2, textColor 32 or 16, labelColor
      // 256 or 128, and placeholderAlpha 2048 or 1024.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(labelProgress) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(textColor) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(labelColor) ? 256 : 128;
      }

      int dirtyFlags = (changed & 3072) == 0 ? dirty | (composer.changed(placeholderAlpha) ? 2048 : 1024) : dirty;
      // Mask 9363 tests bit 0 and bits 2, 16, 128, 1024 and 8192. Skipping needs bit 0 clear and
      // the rest set. For example, caller bits 8192 with all four inputs unchanged give
      // 8192|2|16|128|1024 = 9362.
      if ((dirtyFlags & 9363) == 9362 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startGroup(-914088807);
         ComposableLambda none = null;
         BiFunction label = this.label;
         ComposableLambda labelContent;
         if (label == null) {
            labelContent = null;
         } else {
            // The label lambda receives the progress, both colors and floatingLabel.
            labelContent = ComposableLambdas.composableLambda(-424665208, new InnerTextFieldLambda(labelProgress, labelColor, label, this.floatingLabel, textColor, 1), composer);
         }

         composer.endGroup(false);
         composer.startGroup(-914066328);
         boolean enabled = this.enabled;
         Configuration2 colors = this.colors;
         BiFunction placeholder = this.placeholder;
         ComposableLambda placeholderContent;
         // The placeholder is shown only while the field is empty.
         if (placeholder != null && this.text.length() == 0 && placeholderAlpha > 0.0F) {
            placeholderContent = ComposableLambdas.composableLambda(154418702, new PlaceholderLambda(placeholderAlpha, colors, enabled, placeholder, 1), composer);
         } else {
            placeholderContent = null;
         }

         composer.endGroup(false);
         boolean isError = this.isError;
         // Icon colors are read from colors even when the matching icon is null, so these state
         // reads run on every pass that is not skipped.
         long leadingColor = ((Color2) colors.leadingIconColor(enabled, isError, composer).getValue()).value;
         composer.startGroup(-914043181);
         BiFunction leadingIcon = this.leadingIcon;
         ComposableLambda leadingContent = leadingIcon == null ? null : ComposableLambdas.composableLambda(704901338, new AdornmentLambda(1, leadingColor, leadingIcon), composer);
         composer.endGroup(false);
         long trailingColor = ((Color2) colors.trailingIconColor(enabled, isError, composer).getValue()).value;
         composer.startGroup(-914033452);
         BiFunction trailingIcon = this.trailingIcon;
         ComposableLambda trailingContent = trailingIcon != null ? ComposableLambdas.composableLambda(-1742107582, new AdornmentLambda(2, trailingColor, trailingIcon), composer) : none;
         composer.endGroup(false);
         composer.startGroup(-1423938813);
         long containerColor = colors.containerColor;
         // rememberUpdatedState gives a State holding the latest container color; its value is
         // read right after the group closes.
         State containerState = RuntimeHelpers.rememberUpdatedState(new Color2(containerColor), composer);
         composer.endGroup(false);
         long background = ((Color2) containerState.getValue()).value;
         Shape shape = this.shape;
         // dirtyFlags << 21 & 29360128 moves labelProgress's bits (mask 14) to the group render
         // uses for its eighth argument, labelProgress. For example, dirty bit 4 becomes 8388608,
         // and every other bit is cleared.
         TextFieldCore.render(androidx.compose.foundation.a_2.a(ModifierCompanion.INSTANCE, background, shape), this.innerTextField, labelContent, placeholderContent, leadingContent, trailingContent, this.singleLine, labelProgress, this.contentPadding, composer, dirtyFlags << 21 & 29360128);
      }

      return Unit.INSTANCE;
   }
}
