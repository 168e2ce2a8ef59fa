/*
 * Provides two icon composables, chosen by kind, that share one painter resource id. Kind 0 emits
 * a row layout node that hosts the icon, and any other kind draws the icon alone. Both branches
 * first test whether the group can be skipped; if it can, they jump to the group end without
 * emitting anything.
 */
package app.payment;

import androidx.compose.foundation.layout.FillElement;

public final class FillRowContent implements functions.BiCallback {
    public final int kind;
    public final int iconRes;

    public FillRowContent(int iconRes, int kind) {
        this.kind = kind;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                // Content is emitted unless the low two bits of the int argument equal 2 and the
                // composer reports that it may skip. For example, 6 & 3 = 2 allows skipping, while
                // 5 & 3 = 1 forces emission.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.skipping()) {
                    spacing.AlignmentSpec alignment = spacing.Alignments.CENTER;
                    modifiers.HorizontalArrangement horizontalArrangement = modifiers.Arrangements.START;
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.c;
                    spacing.RowHelper rowHelper = spacing.Rows.measurePolicy(alignment, horizontalArrangement, composer, 54);
                    long groupKey = composer.currentCompositeKeyHash;
                    // Folds the 64-bit key hash into an int by XORing its two halves; for example,
                    // 0x0000000100000002 gives 3.
                    int groupHash = (int) (groupKey ^ (groupKey >>> 32));
                    payment.dispatch.LocalValues locals = composer.currentLocals();
                    modifiers.ModifierChain materializedModifier = modifiers.ModifierMaterializer.materialize(composer, fillMaxWidth);
                    nodes.UiNode.COMPANION.getClass();
                    nodes.NodeFactory constructor = nodes.ComposeNodes.CONSTRUCTOR;
                    // A new node is created only while the composer is inserting; on later passes
                    // the existing node is reused. The endNode(true) call below must close this
                    // node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    payment.dispatch.ComposerUtils.set(nodes.ComposeNodes.SET_MEASURE_POLICY, composer, rowHelper);
                    payment.dispatch.ComposerUtils.set(nodes.ComposeNodes.SET_LOCALS, composer, locals);
                    nodes.NodeUpdate updateBlock = nodes.ComposeNodes.SET_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a redundant update on every recomposition.
                    if (composer.inserting || !checks.NullChecks.areEqual(composer.rememberedValue(), groupHash)) {
                        keys.KeyHashUpdater.update(groupHash, composer, groupHash, updateBlock);
                    }
                    payment.dispatch.ComposerUtils.set(nodes.ComposeNodes.SET_MODIFIER, composer, materializedModifier);
                    // The icon is emitted while the node is still open, so it becomes the row's
                    // child.
                    images.ImageContent.Show(resources.PainterResources.load(this.iconRes, composer, 0), null, androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.d(modifiers.Modifiers.NONE, 40), 56), null, null, 0.0F, null, composer, 432, 56);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.VoidResult.INSTANCE;
            }
            default: {
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer.skipping()) {
                    images.ImageContent.Show(resources.PainterResources.load(this.iconRes, composer, 0), null, androidx.compose.foundation.layout.c_2.c, null, measure.ScaleModes.DEFAULT, 0.0f, null, composer, 25008, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                return lang.VoidResult.INSTANCE;
            }
        }
    }
}
