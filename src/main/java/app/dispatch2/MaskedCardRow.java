/*
 * Draws one row of a masked card list: an outer row node holds an inner weighted row (icon, masked
 * text and an optional badge) followed by a clickable trailing icon button. invoke builds each
 * layout node by hand in the composer's required order: start the node, create it when inserting
 * or reuse it otherwise, set measure policy, locals, hash and modifier, emit the children, then
 * end the group. The captured fields supply the icon resource, the text parts, the badge, the
 * dimmed state and the click callback.
 */
package app.dispatch2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import badges.BadgeKt;

import base.Unit;

import checks.Intrinsics;

import effects.Effects;

import functions.BiFunction;
import functions.Callback;

import icons.IconKt;

import material.IconButtonKt;
import app.motion.TextKt;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.Modifier;
import modifiers.ModifierMaterializer;
import modifiers.VerticalAlignment;

import nodes.NodeConstructor;
import nodes.NodeFactory;
import nodes.NodeOps;
import nodes.NodeSetter;

import painting.ImageSource;

import preconditions.RequireKt;

import resources.ResourceResolver;

import rows.Arrangements;
import rows.RowMeasurePolicy;
import rows.RowPolicies;
import rows.SpacedArrangement;

import payment.dispatch.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerHelpers;
import runtime.CompositionLocalMap;

import strings.Strings;

import theme.Themes;

import updates.Updater;

public final class MaskedCardRow implements BiFunction {
    public final Callback onClick;
    /**
     * Chooses the text alpha and is also passed to the trailing IconButton; false draws the text
     * at 0.5 alpha and true at full alpha.
     */
    public final boolean dimmed;
    /**
     * Passed as the resource id to painterResource for the leading icon.
     */
    public final int count;
    public final String prefix;
    public final String lastDigits;
    /**
     * When null, no badge is drawn; the replaceable group around the badge is still opened and
     * closed.
     */
    public final LabelPair icon;

    public MaskedCardRow(Callback onClick, boolean dimmed, int count, String prefix, String lastDigits, LabelPair icon) {
        this.onClick = onClick;
        this.dimmed = dimmed;
        this.count = count;
        this.prefix = prefix;
        this.lastDigits = lastDigits;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Skips all drawing only when the low two bits of the flag argument equal 2 and the
        // composer is skipping; for example 2 skips, 3 draws.
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
                    1.0f), 56, Float.NaN), 0.0f, 12, 1), 16, 0.0f, 0.0f, 0.0f, 14);
            // The same 8 is used both in the outer row modifier and as the gap between the inner
            // row's children.
            float spacing = 8;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(paddedModifier, 0.0f, 0.0f, spacing, 0.0f, 11);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;

            // outer row node
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 54);
            long keyHash = composer.compositeKeyHash;
            // Folds the 64-bit key hash into an int by XOR of its halves; for example
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ (keyHash >>> 32));
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory.INSTANCE.getClass();
            NodeConstructor nodeConstructor = NodeOps.CONSTRUCTOR;
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused, so the setters below update it in place.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            ComposerHelpers.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            ComposerHelpers.set(setLocals, composer, locals);
            NodeSetter setHash = NodeOps.SET_HASH;
            // The hash is written only on first insertion or when it differs from the stored
            // value, which avoids redundant updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                Updater.set(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            ComposerHelpers.set(setModifier, composer, materialized);

            // inner weighted row holding icon, masked text and badge
            SpacedArrangement spacedBy = Arrangements.spacedBy(spacing);
            // The weight is the constant 1.0, so it passes this positive check and the
            // Float.MAX_VALUE clamp below unchanged.
            if (!(1.0f > 0.0)) {
                RequireKt.require("invalid weight; must be greater than zero");
            }
            // The inner row takes weight 1 and passes true as the second argument, while the text
            // below passes false.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            RowMeasurePolicy innerPolicy = RowPolicies.rowMeasurePolicy(spacedBy, centerVertically, composer, 54);
            long innerKeyHash = composer.compositeKeyHash;
            int innerHash = (int) (innerKeyHash ^ (innerKeyHash >>> 32));
            CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierMaterializer.materialize(composer, weightElement);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(setMeasurePolicy, composer, innerPolicy);
            ComposerHelpers.set(setLocals, composer, innerLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                Updater.set(innerHash, composer, innerHash, setHash);
            }
            ComposerHelpers.set(setModifier, composer, innerMaterialized);

            ImageSource image = ResourceResolver.painterResource(this.count, composer, 0);
            float iconSize = 24;
            IconKt.Icon(image, null, androidx.compose.foundation.layout.c_2.j(modifier, iconSize), null, null, 0.0f, null, composer, 432, 120);
            // Joins prefix, a fixed separator and lastDigits into the single displayed string.
            String maskedText = Strings.concat(this.prefix, " \u2022\u2022\u2022\u2022 ", this.lastDigits);
            long textColor = Themes.colors(composer).textColor;
            boolean dimmed = this.dimmed;
            Modifier alphaModifier = Effects.alpha(modifier, !dimmed ? 0.5f : 1.0f);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                RequireKt.require("invalid weight; must be greater than zero");
            }
            // The text gets weight 1 inside the inner row, so it takes the space the icon and
            // badge leave, with the alpha set by dimmed.
            TextKt.Text(maskedText, alphaModifier.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false)), textColor, 0L,
                    null, null, 0L, null, 0L, 2, false, 0, 0, null, composer, 0, 48, 129016);

            // The group keeps the slot layout stable whether or not the badge is drawn.
            composer.startReplaceableGroup(852165824);
            LabelPair icon = this.icon;
            if (icon != null) {
                BadgeKt.Badge(icon.text, null, icon.enabled, false, composer, 0, 10);
            }
            composer.endReplaceableGroup(false);
            // Closes the inner row node opened above, so the icon button that follows becomes a
            // sibling of the inner row inside the outer row.
            composer.endReplaceableGroup(true);

            Modifier clickModifier = androidx.compose.foundation.layout.c_2.j(modifier, iconSize);
            // The click wrapper is rebuilt only when onClick changes or no value is stored yet;
            // otherwise the remembered instance is reused.
            composer.startReplaceableGroup(-844425936);
            Callback body = this.onClick;
            boolean changed = composer.changed(body);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new DelegatingAction(body, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Callback onClickAction = (Callback) rememberedValue;
            composer.endReplaceableGroup(false);
            IconButtonKt.IconButton(onClickAction, clickModifier, dimmed, TrailingIcon.CONTENT, composer, 24624, 8);
            // Closes the outer row node.
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
