/*
 * Serves as three different callbacks, chosen by kind. Kinds 0 and 2 replay a composable call,
 * ScreenContent.Show or FormContent.Show, with the stored objects, and kind 1 is a measure policy
 * that lays out a scaffold. Kind 1 measures its slots in a fixed order (top bar, snackbar,
 * floating button, bottom bar, then main content) because later steps need earlier results. The
 * button's placement is handed to the bottom bar, and the bar heights set the main content's
 * paddings and maximum height.
 */
package app.payment;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ScaffoldLayout implements functions.BiCallback {
    public final int kind;
    /**
     * The seven Object fields are named for kind 1; kinds 0 and 2 store unrelated objects in them.
     * For example, kind 2 keeps a SyncHandler in fab and a Context in bottomBar, so each branch
     * must cast them back exactly as its constructor assigned them.
     */
    public final Object topBar;
    public final Object snackbar;
    public final Object paddings;
    public final Object stateHolder;
    public final Object fab;
    public final Object bottomBar;
    public final Object mainContent;
    /**
     * For kinds 0 and 2 these are changed flags, which invoke ORs with 1 before updating. For kind
     * 1 the constructor stores its type argument here, and the layout reads it as the button
     * position.
     */
    public final int flags;

    /**
     * Builds kind 0, whose seven state objects are passed to ScreenContent.Show in this order.
     */
    public ScaffoldLayout(state.LayoutState layoutState, badges.BadgeState badgeState, holders.InsetsProvider insetsProvider, app.paymentsheet.config.TimerHolder timerHolder, badges.BadgeState badgeState2, bars.BottomBarState bottomBarState, contents.MainContentState mainContentState, int flags) {
        this.kind = 0;
        this.topBar = layoutState;
        this.snackbar = badgeState;
        this.paddings = insetsProvider;
        this.stateHolder = timerHolder;
        this.fab = badgeState2;
        this.bottomBar = bottomBarState;
        this.mainContent = mainContentState;
        this.flags = flags;
    }

    /**
     * Builds kind 2. The SyncHandler lands in fab and the InputController in paddings, matching
     * the casts in the default branch.
     */
    public ScaffoldLayout(models.ScreenModel screenModel, inputs.InputState inputState, platform.SyncHandler syncHandler, inputs.InputController inputController, functions.Callback callback, Context context, functions.Callback callback2, int flags) {
        this.kind = 2;
        this.topBar = screenModel;
        this.snackbar = inputState;
        this.fab = syncHandler;
        this.paddings = inputController;
        this.stateHolder = callback;
        this.bottomBar = context;
        this.mainContent = callback2;
        this.flags = flags;
    }

    /**
     * Builds kind 1, the measure policy; type is the button position that the placement step
     * reads.
     */
    public ScaffoldLayout(composables.ComposableBlock composableLambda, composables.ComposableBlock composableLambda2, functions.BiCallback onClick, int type, spacing.PaddingsHolder paddingsHolder, scaffold.MetricsHolder metricsHolder, functions.BiCallback bottomBar, composables.ComposableBlock badge) {
        this.kind = 1;
        this.topBar = composableLambda;
        this.snackbar = composableLambda2;
        this.fab = onClick;
        this.flags = type;
        this.paddings = paddingsHolder;
        this.stateHolder = metricsHolder;
        this.bottomBar = bottomBar;
        this.mainContent = badge;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 or 1 runs the default branch, which expects the objects stored by
        // the kind 2 constructor.
        switch (this.kind) {
            case 0: {
                state.LayoutState layoutState = (state.LayoutState) this.topBar;
                badges.BadgeState badgeState = (badges.BadgeState) this.snackbar;
                holders.InsetsProvider insetsProvider = (holders.InsetsProvider) this.paddings;
                app.paymentsheet.config.TimerHolder timerHolder = (app.paymentsheet.config.TimerHolder) this.stateHolder;
                badges.BadgeState badgeState2 = (badges.BadgeState) this.fab;
                bars.BottomBarState bottomBarState = (bars.BottomBarState) this.bottomBar;
                contents.MainContentState mainContentState = (contents.MainContentState) this.mainContent;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags; for example,
                // 4 becomes 5.
                screens.ScreenContent.Show(layoutState, badgeState, insetsProvider, timerHolder, badgeState2, bottomBarState, mainContentState, composer, payment.dispatch.ComposerUtils.updateChangedFlags(this.flags | 1));
                return lang.VoidResult.INSTANCE;
            }
            case 1: {
                composables.ComposableBlock topBarContent = (composables.ComposableBlock) this.topBar;
                composables.ComposableBlock snackbarContent = (composables.ComposableBlock) this.snackbar;
                functions.BiCallback fabContent = (functions.BiCallback) this.fab;
                spacing.PaddingsHolder paddingsHolder = (spacing.PaddingsHolder) this.paddings;
                scaffold.MetricsHolder metricsHolder = (scaffold.MetricsHolder) this.stateHolder;
                functions.BiCallback bottomBarContent = (functions.BiCallback) this.bottomBar;
                composables.ComposableBlock mainContentBlock = (composables.ComposableBlock) this.mainContent;
                // For kind 1 the arguments are a slot layout scope and the incoming constraints,
                // whose packed long supplies the maximum width and height of the result.
                measure.SlotLayoutScope scope = (measure.SlotLayoutScope) p1;
                long measurementConstraints = ((units.ConstraintValues) p2).packed;
                float fabSpacing = scaffold.ScaffoldSpacing.fabSpacing;
                int maxWidth = units.ConstraintValues.maxWidth(measurementConstraints);
                int maxHeight = units.ConstraintValues.maxHeight(measurementConstraints);
                // Copies the incoming constraints, passing 0 for the bounds selected by the final
                // mask argument. Every slot below is measured from this copy, and the snackbar,
                // button and main content apply further adjustments to it.
                long looseConstraints = units.ConstraintValues.copy(measurementConstraints, 0, 0, 0, 0, 10);
                // Each scope.measure call composes one slot's content under its ScaffoldSlot key
                // and returns that slot's measurables, and each of them is measured once here.
                List topBarMeasurables = scope.measure(topBarContent, scaffold.ScaffoldSlot.TopBar);
                ArrayList topBarPlaceables = new ArrayList(topBarMeasurables.size());
                int size = topBarMeasurables.size();
                for (int i = 0; i < size; i++) {
                    topBarPlaceables.add(((measure.MeasurableItem) topBarMeasurables.get(i)).measure(looseConstraints));
                }
                // Keeps the first placeable of greatest height. The strict comparison leaves a tie
                // with the earlier placeable, and an empty list yields null, which becomes height
                // 0 below. The same scan is repeated for every slot.
                Object tallestTopBar;
                if (topBarPlaceables.isEmpty()) {
                    tallestTopBar = null;
                } else {
                    tallestTopBar = topBarPlaceables.get(0);
                    int maxTopBarHeight = ((measure.PlacedItem) tallestTopBar).height;
                    int lastIndex = lists.ListUtils.lastIndex(topBarPlaceables);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object candidate = topBarPlaceables.get(i);
                            int candidateHeight = ((measure.PlacedItem) candidate).height;
                            if (maxTopBarHeight < candidateHeight) {
                                maxTopBarHeight = candidateHeight;
                                tallestTopBar = candidate;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                measure.PlacedItem topBarItem = (measure.PlacedItem) tallestTopBar;
                // A missing top bar counts as height 0 when the content height is derived below.
                int topBarHeight = topBarItem != null ? topBarItem.height : 0;
                List snackbarMeasurables = scope.measure(snackbarContent, scaffold.ScaffoldSlot.Snackbar);
                ArrayList snackbarPlaceables = new ArrayList(snackbarMeasurables.size());
                int size2 = snackbarMeasurables.size();
                for (int i = 0; i < size2; i++) {
                    // Snackbars are measured with the loose constraints offset by the negated sum
                    // of the left and right paddings and by the negated bottom padding, both read
                    // for the current layout direction. For example, left 16, right 16 and bottom
                    // 24 give offsets of -32 and -24.
                    snackbarPlaceables.add(((measure.MeasurableItem) snackbarMeasurables.get(i)).measure(units.ConstraintOffsets.offset(-paddingsHolder.left(scope, scope.getLayoutDirection()) - paddingsHolder.right(scope, scope.getLayoutDirection()), -paddingsHolder.bottom(scope), looseConstraints)));
                }
                Object tallestSnackbar;
                if (snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = null;
                } else {
                    tallestSnackbar = snackbarPlaceables.get(0);
                    int maxSnackbarHeight = ((measure.PlacedItem) tallestSnackbar).height;
                    int lastIndex = lists.ListUtils.lastIndex(snackbarPlaceables);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object candidate = snackbarPlaceables.get(i);
                            int candidateHeight = ((measure.PlacedItem) candidate).height;
                            if (maxSnackbarHeight < candidateHeight) {
                                tallestSnackbar = candidate;
                                maxSnackbarHeight = candidateHeight;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                measure.PlacedItem snackbarItem = (measure.PlacedItem) tallestSnackbar;
                int snackbarHeight = snackbarItem != null ? snackbarItem.height : 0;
                List fabMeasurables = scope.measure(fabContent, scaffold.ScaffoldSlot.Fab);
                ArrayList fabPlaceables = new ArrayList(fabMeasurables.size());
                int size3 = fabMeasurables.size();
                for (int i = 0; i < size3; i++) {
                    // The button uses the same padding-reduced constraints as the snackbar.
                    fabPlaceables.add(((measure.MeasurableItem) fabMeasurables.get(i)).measure(units.ConstraintOffsets.offset(-paddingsHolder.left(scope, scope.getLayoutDirection()) - paddingsHolder.right(scope, scope.getLayoutDirection()), -paddingsHolder.bottom(scope), looseConstraints)));
                }
                positioning.Placement fabPlacement = null;
                // With no button placeable, fabPlacement stays null, which later drops the button
                // from both bottom offsets.
                if (!fabPlaceables.isEmpty()) {
                    // Width and height are scanned separately, so they may come from different
                    // placeables.
                    Object widestFab;
                    if (fabPlaceables.isEmpty()) {
                        widestFab = null;
                    } else {
                        widestFab = fabPlaceables.get(0);
                        int maxFabWidth = ((measure.PlacedItem) widestFab).width;
                        int lastIndex = lists.ListUtils.lastIndex(fabPlaceables);
                        if (1 <= lastIndex) {
                            int i = 1;
                            while (true) {
                                Object candidate = fabPlaceables.get(i);
                                int candidateWidth = ((measure.PlacedItem) candidate).width;
                                if (maxFabWidth < candidateWidth) {
                                    widestFab = candidate;
                                    maxFabWidth = candidateWidth;
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    measure.PlacedItem widestFabItem = (measure.PlacedItem) widestFab;
                    int fabWidth = widestFabItem != null ? widestFabItem.width : 0;
                    Object tallestFab;
                    if (fabPlaceables.isEmpty()) {
                        tallestFab = null;
                    } else {
                        tallestFab = fabPlaceables.get(0);
                        int maxFabHeight = ((measure.PlacedItem) tallestFab).height;
                        int lastIndex = lists.ListUtils.lastIndex(fabPlaceables);
                        if (1 <= lastIndex) {
                            int i = 1;
                            while (true) {
                                Object candidate = fabPlaceables.get(i);
                                int candidateHeight = ((measure.PlacedItem) candidate).height;
                                if (maxFabHeight < candidateHeight) {
                                    tallestFab = candidate;
                                    maxFabHeight = candidateHeight;
                                }
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    measure.PlacedItem tallestFabItem = (measure.PlacedItem) tallestFab;
                    int fabHeight = tallestFabItem != null ? tallestFabItem.height : 0;
                    // A button of zero width or zero height gets no placement at all.
                    if (!(fabWidth == 0 || fabHeight == 0)) {
                        int position = this.flags;
                        // 0 puts the fab at the start, 2 at the end, anything else centers it
                        int fabLeft = position == 0 ? scope.getLayoutDirection() == units.Direction.Ltr ? scope.toPx(fabSpacing) : (maxWidth - scope.toPx(fabSpacing)) - fabWidth : position != 2 ? (maxWidth - fabWidth) / 2 : scope.getLayoutDirection() != units.Direction.Ltr ? scope.toPx(fabSpacing) : (maxWidth - scope.toPx(fabSpacing)) - fabWidth;
                        fabPlacement = new positioning.Placement(fabLeft, fabHeight, 2);
                    }
                }
                // The bottom bar content is wrapped so that it receives fabPlacement, which is why
                // the button must be measured first.
                List bottomBarMeasurables = scope.measure(new composables.ComposableBlock(-502652347, new slots.SlotContent(20, fabPlacement, bottomBarContent), true), scaffold.ScaffoldSlot.BottomBar);
                ArrayList bottomBarPlaceables = new ArrayList(bottomBarMeasurables.size());
                int size4 = bottomBarMeasurables.size();
                for (int i = 0; i < size4; i++) {
                    bottomBarPlaceables.add(((measure.MeasurableItem) bottomBarMeasurables.get(i)).measure(looseConstraints));
                }
                Object tallestBottomBar;
                if (bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = null;
                } else {
                    tallestBottomBar = bottomBarPlaceables.get(0);
                    int maxBottomBarHeight = ((measure.PlacedItem) tallestBottomBar).height;
                    int lastIndex = lists.ListUtils.lastIndex(bottomBarPlaceables);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object candidate = bottomBarPlaceables.get(i);
                            int candidateHeight = ((measure.PlacedItem) candidate).height;
                            if (maxBottomBarHeight < candidateHeight) {
                                maxBottomBarHeight = candidateHeight;
                                tallestBottomBar = candidate;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                measure.PlacedItem bottomBarItem = (measure.PlacedItem) tallestBottomBar;
                // Stays null rather than 0 when there is no bottom bar, so the offsets below can
                // fall back to the bottom padding.
                Integer bottomBarHeight = bottomBarItem != null ? Integer.valueOf(bottomBarItem.height) : null;
                // The button's distance from the bottom is the spacing, plus the bottom bar height
                // (or the bottom padding when there is no bar), plus the placement's offset; for
                // example, 16 + 80 + 56 = 152.
                Integer fabOffsetFromBottom = fabPlacement != null ? Integer.valueOf((bottomBarHeight == null ? scope.toPx(fabSpacing) + paddingsHolder.bottom(scope) : scope.toPx(fabSpacing) + bottomBarHeight.intValue()) + fabPlacement.offset) : null;
                // A snackbar sits above the button if there is one, otherwise above the bottom
                // bar, otherwise above the bottom padding, and a zero-height snackbar gets 0. For
                // example, height 48 over an 80 px bar with no button gives 128.
                int snackbarOffsetFromBottom = snackbarHeight != 0 ? snackbarHeight + (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : bottomBarHeight != null ? bottomBarHeight.intValue() : paddingsHolder.bottom(scope)) : 0;
                spacing.ScaffoldInsets scaffoldInsets = new spacing.ScaffoldInsets(paddingsHolder, scope);
                // Top padding takes the inset's top only when there is no top bar; with a top bar
                // it is 0.
                float topPadding = topBarPlaceables.isEmpty() ? scaffoldInsets.top() : 0;
                // Bottom padding is the bar height converted to dp when a bar was measured, and
                // otherwise the inset's bottom.
                float bottomPadding = !bottomBarPlaceables.isEmpty() && bottomBarHeight != null ? scope.toDp(bottomBarHeight.intValue()) : scaffoldInsets.bottom();
                float startPadding = androidx.compose.foundation.layout.a_2.e(scaffoldInsets, scope.getLayoutDirection());
                float endPadding = androidx.compose.foundation.layout.a_2.d(scaffoldInsets, scope.getLayoutDirection());
                spacing.ScaffoldMetrics metrics = new spacing.ScaffoldMetrics(startPadding, topPadding, endPadding, bottomPadding);
                // The metrics are written before the main content is measured, so that content,
                // which is wrapped with metricsHolder below, reads this pass's values.
                metricsHolder.metricsState.setValue(metrics);
                // The main content may use at most the height left below the top bar; for example,
                // 800 - 64 = 736.
                int contentMaxHeight = maxHeight - topBarHeight;
                composables.ComposableBlock value = new composables.ComposableBlock(-574531306, new slots.SlotContent(19, mainContentBlock, metricsHolder), true);
                List mainContentMeasurables = scope.measure(value, scaffold.ScaffoldSlot.MainContent);
                ArrayList mainContentPlaceables = new ArrayList(mainContentMeasurables.size());
                int size5 = mainContentMeasurables.size();
                for (int i = 0; i < size5; i++) {
                    // Main content is measured from the loose copy, with contentMaxHeight passed
                    // as its fourth bound.
                    mainContentPlaceables.add(((measure.MeasurableItem) mainContentMeasurables.get(i)).measure(units.ConstraintValues.copy(looseConstraints, 0, 0, 0, contentMaxHeight, 7)));
                }
                // The result fills the incoming maximum size. ScaffoldResult carries the
                // placeables of all five slots, together with the heights and offsets computed
                // above, for the placement step.
                return scope.layout(maxWidth, maxHeight, layouts.LayoutConstants.TOP, new scaffold.ScaffoldResult(mainContentPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlaceables, topBarHeight, maxHeight, snackbarOffsetFromBottom, bottomBarHeight, fabPlacement, fabOffsetFromBottom));
            }
            default: {
                models.ScreenModel screenModel = (models.ScreenModel) this.topBar;
                inputs.InputState inputState = (inputs.InputState) this.snackbar;
                platform.SyncHandler syncHandler = (platform.SyncHandler) this.fab;
                inputs.InputController inputController = (inputs.InputController) this.paddings;
                functions.Callback callback = (functions.Callback) this.stateHolder;
                Context context = (Context) this.bottomBar;
                functions.Callback callback2 = (functions.Callback) this.mainContent;
                payment.dispatch.NodeComposer composer = (payment.dispatch.NodeComposer) p1;
                ((Integer) p2).getClass();
                // Follows the same pattern as kind 0: the flags get their lowest bit set before
                // updateChangedFlags.
                forms.FormContent.Show(screenModel, inputState, syncHandler, inputController, callback, context, callback2, composer, payment.dispatch.ComposerUtils.updateChangedFlags(this.flags | 1));
                return lang.VoidResult.INSTANCE;
            }
        }
    }
}
