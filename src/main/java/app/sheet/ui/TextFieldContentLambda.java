/*
 * Builds the content of a text field on a Composer, in one of two variants chosen by the
 * constructor used. Variant 0 edits a String, takes a trailing icon and wraps TextFieldInnerLambda
 * as the decoration box for BasicTextFields.basicTextField. Variant 1 edits a TextFieldValue, has
 * no trailing icon and wraps TextFieldRowLambda for basicTextFieldForValue. Both keep their
 * variant-specific object in valueOrTrailingIcon and otherwise take the same path: decorate the
 * modifier with FieldModifiers.indicatorLine and a ButtonLabelLambda, read the cursor color from
 * the colors, then hand everything to the basic field.
 */
package app.sheet.ui;

import app.challenge.ButtonLabelLambda;
import app.motion.Configuration2;
import app.motion.FieldModifiers;
import basictext.BasicTextFields;
import basictext.FieldContainer;
import basictext.FieldOptions;
import compose.graphics.Color2;
import compose.graphics.ConfigHolder;
import compose.graphics.Shape;
import core.Unit;
import functions.BiFunction;
import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;
import lambda.ComposableLambda;
import lambda.ComposableLambdas;
import modifier.Modifier;
import modifier.Modifiers;
import payment.dispatch.Composer;
import styling.FieldStyle;
import textinput.PaymentSheetState;
import textinput.TextFieldValue;
import typography.TextStyle;

public final class TextFieldContentLambda implements BiFunction {
   /**
    * Only the constructors set this, to 0 or 1. apply casts valueOrTrailingIcon according to it,
    * so any new constructor must keep the two in step or the cast fails.
    */
   public final int variant;
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean isError;
   public final InteractionSource interactionSource;
   public final Configuration2 colors;
   public final String text;
   // Trailing icon lambda in variant 0, TextFieldValue in variant 1.
   public final Object valueOrTrailingIcon;
   public final Function1 onValueChange;
   public final TextStyle textStyle;
   public final FieldOptions keyboardOptions;
   public final FieldContainer keyboardActions;
   public final boolean singleLine;
   public final int maxLines;
   public final int minLines;
   public final PaymentSheetState visualTransformation;
   public final BiFunction label;
   public final BiFunction placeholder;
   public final BiFunction leadingIcon;
   public final Shape shape;
   public final FieldStyle contentPadding;

   /**
    * Variant 0 constructor: the trailing icon is stored in valueOrTrailingIcon without a check.
    */
   public TextFieldContentLambda(Modifier modifier, boolean enabled, boolean isError, InteractionSource interactionSource, Configuration2 colors, String text, Function1 onValueChange, TextStyle textStyle, FieldOptions keyboardOptions, FieldContainer keyboardActions, boolean singleLine, int maxLines, int minLines, PaymentSheetState visualTransformation, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, BiFunction trailingIcon, Shape shape, FieldStyle contentPadding) {
      this.variant = 0;
      this.modifier = modifier;
      this.enabled = enabled;
      this.isError = isError;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.text = text;
      this.onValueChange = onValueChange;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.visualTransformation = visualTransformation;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.valueOrTrailingIcon = trailingIcon;
      this.shape = shape;
      this.contentPadding = contentPadding;
   }

   /**
    * Variant 1 constructor: text is still kept beside the TextFieldValue, because apply hands it
    * to ButtonLabelLambda in this variant.
    */
   public TextFieldContentLambda(Modifier modifier, boolean enabled, boolean isError, InteractionSource interactionSource, Configuration2 colors, String text, TextFieldValue value, Function1 onValueChange, TextStyle textStyle, FieldOptions keyboardOptions, FieldContainer keyboardActions, boolean singleLine, int maxLines, int minLines, PaymentSheetState visualTransformation, BiFunction label, BiFunction placeholder, BiFunction leadingIcon, Shape shape, FieldStyle contentPadding) {
      this.variant = 1;
      this.modifier = modifier;
      this.enabled = enabled;
      this.isError = isError;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.text = text;
      this.valueOrTrailingIcon = value;
      this.onValueChange = onValueChange;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.visualTransformation = visualTransformation;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.shape = shape;
      this.contentPadding = contentPadding;
   }

   @Override
   public final Object apply(Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      Object payload = this.valueOrTrailingIcon;
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // Skips only when the low two bits of changedArg are exactly 2 and the composer is
            // skipping. changedArg 2 can skip, while 3 or 0 always rebuilds the field.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               FieldModifiers modifiers = FieldModifiers.INSTANCE;
               Configuration2 colors = this.colors;
               // indicatorLine gets enabled, isError, the interaction source and colors.
               // ButtonLabelLambda is then chained after it with isError and, in this variant, no
               // text.
               Modifier decorated = FieldModifiers.indicatorLine(this.modifier, this.enabled, this.isError, this.interactionSource, colors);
               Modifier fieldModifier = Modifiers.then(decorated, new ButtonLabelLambda(this.isError, null));
               // The cursor color depends on isError and is read through the colors' state on each
               // rebuild, then wrapped in a ConfigHolder that is passed as the cursor brush.
               long cursorColor = ((Color2) colors.cursorColor(this.isError, composer).getValue()).value;
               ConfigHolder cursorBrush = new ConfigHolder(cursorColor);
               // A null trailing icon survives the cast and reaches TextFieldInnerLambda as null.
               BiFunction trailingIcon = (BiFunction) payload;
               // The decoration box receives the same text, flags, label, placeholder, icons,
               // transformation, shape, colors and padding as the field, so both render from one
               // set of values.
               ComposableLambda decorationBox = ComposableLambdas.composableLambda(1687027626, new TextFieldInnerLambda(this.text, this.enabled, this.label, this.placeholder, this.leadingIcon, trailingIcon, this.isError, this.visualTransformation, this.singleLine, this.interactionSource, this.shape, colors, this.contentPadding), composer);
               // The same text feeds the field and, through the decoration box, the decoration.
               // The null argument and the trailing ints 0, 196608 and 4096 are fixed values.
               BasicTextFields.basicTextField(this.text, this.onValueChange, fieldModifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, null, this.interactionSource, cursorBrush, decorationBox, composer, 0, 196608, 4096);
            }
            return result;
         }
         // Handles every variant other than 0, which the constructors limit to 1.
         default: {
            Composer composer = (Composer) composerArg;
            // Same skip rule as variant 0.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.skipping()) {
               composer.skipToGroupEnd();
            } else {
               FieldModifiers modifiers = FieldModifiers.INSTANCE;
               Configuration2 colors = this.colors;
               Modifier decorated = FieldModifiers.indicatorLine(this.modifier, this.enabled, this.isError, this.interactionSource, colors);
               // Unlike variant 0, ButtonLabelLambda receives the text here.
               Modifier fieldModifier = Modifiers.then(decorated, new ButtonLabelLambda(this.isError, this.text));
               long cursorColor = ((Color2) colors.cursorColor(this.isError, composer).getValue()).value;
               ConfigHolder cursorBrush = new ConfigHolder(cursorColor);
               // In this variant the payload is the TextFieldValue that both the decoration box
               // and basicTextFieldForValue read.
               TextFieldValue value = (TextFieldValue) payload;
               ComposableLambda decorationBox = ComposableLambdas.composableLambda(1069238135, new TextFieldRowLambda(value, this.enabled, this.label, this.placeholder, this.leadingIcon, this.isError, this.visualTransformation, this.singleLine, this.interactionSource, this.shape, colors, this.contentPadding), composer);
               // Only one int, 0, follows the composer here, against three in the String variant.
               BasicTextFields.basicTextFieldForValue(value, this.onValueChange, fieldModifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, null, this.interactionSource, cursorBrush, decorationBox, composer, 0);
            }
            return result;
         }
      }
   }
}
