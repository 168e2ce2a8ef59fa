/*
 * Bundles many unrelated two-argument callbacks into one class. Each instance stores a case number
 * in kind and one captured object. invoke switches on kind, casts captured, first and second to
 * the types that case expects, and forwards them to a helper. Cases cover delimiter search, header
 * merging and filtering, field validation, snapshot change observers, event routing, state-flow
 * updates, sheet anchor and transform-origin math, hit tests, layout measurement, scroll launches,
 * label sorting, card widget view-model wiring, and recomposition of composable screens. Instances
 * hold only their two final fields, and every case depends on the caller passing argument types
 * that match its kind.
 */
package app.core;

import android.graphics.RectF;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardNumberEditText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import functions.BiFunction;
import badge.BadgeState;
import app.dispatch2.StripeViewModel;
import app.dispatch2.PaymentState;
import app.dispatch2.PaymentResult;
import app.dispatch2.ResultIdentifier;
import app.ui.CardViewModel;
import app.fraud.FraudDetectionCoroutine;
import app.fraud.FraudHeaders;
import headers.HeaderBuilder;
import coroutines.CoroutineBuilders;
import coroutines.WebMessageChannel;
import flow.MutableStateFlow;
import stdlib.Unit;
import stdlib.Pair;
import intrinsics.Intrinsics;
import collections.EmptyList;
import collections.EmptySet;
import collections.SetUtils;
import payment.dispatch.Composer;
import payment.dispatch.ComposeUtils;
import payment.dispatch.MutableStateValue;
import payment.dispatch.StateEvent;
import payment.dispatch.ActionEvent;
import payment.dispatch.Disposable;
import payment.dispatch.SnapshotDispatcher;
import payment.dispatch.RunState;
import mandate.MandateState;
import app.payments.ui.PaymentHelpers;
import polling.PollingState;
import polling.ui.PollingHelpers;
import scroll.ScrollCoordinator;
import scroll.ScrollAnimation;
import scroll.AnchorsBuilder;
import layout.LayoutFunction;
import layout.MeasureFunction;
import geometry.SizeValue;
import geometry.LayoutContext;
import geometry.PackedResult;
import geometry.IntRect;
import geometry.FloatValue;
import app.motion.MotionHost;
import app.motion.SheetStateHolder;
import app.motion.SheetValue;
import app.motion.AnchorMap;
import app.motion.AnchorsSnapshot;
import app.motion.MotionDefaults;
import errors.IllegalStateHandler;
import headers.store.HeaderMap;
import text.Strings;
import text.StringUtils;
import actions.PaymentAction;
import badge.config.BadgeHolder;
import badge.config.BadgeConfig;
import events.EventHolder;
import collection.ObjectSet;
import collection.EmptyObjectSet;
import sets.SetHolder;
import snapshots.Collector;
import snapshots.Retainable;
import channels.OffsetSequence;
import channels.BufferedSequence;
import app.challenge.ProgressContent;
import fields.BrandValidatorHolder;
import fields.state.FieldState;
import coroutines.util.CoroutineUtils;
import parcel.creators.PaymentMethodCode;
import sorting.SortEntry;
import toggle.ToggleState;
import toggle.ui.ToggleHelpers;
import app.payment.coroutines.CoroutineTask;
import app.tasks.TaskRunner;
import app.tasks.TunnelRepository;
import app.tasks.TunnelRenderer;
import snapshot.Snapshot;
import bounds.Coordinate;
import bounds.Bounds;
import hittest.HitTestFunction;
import compose.graphics.ColorKt;
import graphics.TransformOrigin;
import screens.ScreenContent;
import screens.WidgetProperty;
import app.paymentsheet.config.TimerHolder;
import payment.options.PaymentOption;
import payment.options.SheetData;

/**
 * The kind value picks the branch of invoke, and captured is cast to whatever that branch needs.
 * Any kind not listed explicitly, including negative or out-of-range values, falls to the
 * delimiter-search default branch.
 */
public final class DispatchFunction implements BiFunction {
    /**
     * Selects the switch branch in invoke; it is fixed at construction, so one instance always
     * behaves as the same callback.
     */
    public final int kind;
    /**
     * The single object the chosen branch works on, for example a header store, a collator or a
     * view model; its runtime type must match kind or the cast in invoke throws
     * ClassCastException.
     */
    public final Object captured;

    /**
     * The first int is accepted but not stored; only kind and captured affect behaviour, exactly
     * as with the two-argument constructor.
     */
    public DispatchFunction(int ignored, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public DispatchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (kind) {
            // Finds the next delimiter for a delimited-ranges split, with first as the text and
            // second as the start index. The search is case-sensitive because ignoreCase is false.
            default: {
                final char[] delimiters = (char[]) captured;
                final CharSequence sequence = (CharSequence) first;
                final int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // Returns the lowest index at or after startIndex holding any of the delimiter
                // chars, or a negative value when none remain. For example, delimiters {',',';'}
                // over "a,b;c" from index 2 gives 3.
                final int index = Strings.indexOfAny(sequence, delimiters, startIndex, false);
                // A hit is reported as (index, 1) because every delimiter here is a single char,
                // so the matched range is one character wide; null tells the caller there is no
                // further delimiter.
                if (index >= 0) {
                    return new Pair(index, 1);
                }
                return null;
            }
            case 28: {
                // Merges header values, adding only values that are not already stored under the
                // same name.
                final HeaderStore headerStore = (HeaderMap) captured;
                final String name = (String) first;
                final List list = (List) second;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(list, "values");
                // A name with no stored list yields the empty set below, so every incoming value
                // is kept.
                final List existing = (List) ((Map) headerStore.map).get(name);
                final Set set;
                if (existing != null) {
                    set = SetUtils.toSet(existing);
                } else {
                    set = EmptySet.INSTANCE;
                }
                // Filters against the existing set only, not against earlier incoming values.
                // Stored [a,b] with incoming [b,c,c] passes [c,c] to putValues.
                final ArrayList arrayList = new ArrayList();
                for (final Object next : list) {
                    if (!set.contains((String) next)) {
                        arrayList.add(next);
                    }
                }
                headerStore.putValues(name, arrayList);
                return Unit.INSTANCE;
            }
            case 27: {
                // Stores the incoming values under the name with no duplicate filtering, unlike
                // the merging branch above.
                final HeaderStore headerStore = (HeaderStore) captured;
                final String name = (String) first;
                final List values = (List) second;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                headerStore.putValues(name, values);
                return Unit.INSTANCE;
            }
            case 26: {
                // Validates a field value for a card brand by passing the brand, an empty list and
                // the brand's own value() to the holder's validator; the validator's result is
                // returned unchanged.
                final BrandValidatorHolder brandValidatorHolder = (BrandValidatorHolder) captured;
                final PaymentMethodCode paymentMethodCode = (PaymentMethodCode) first;
                final String fieldValue = (String) second;
                Intrinsics.checkNotNullParameter(paymentMethodCode, "brand");
                Intrinsics.checkNotNullParameter(fieldValue, "fieldValue");
                return brandValidatorHolder.validator.validate(paymentMethodCode, EmptyList.INSTANCE, fieldValue, paymentMethodCode.value());
            }
            case 25: {
                // Pairs the captured selector with a new FieldState built from the text and flag,
                // then returns that pair wrapped by CoroutineUtils.wrap.
                final ProgressContent progressContent = (ProgressContent) captured;
                final boolean booleanValue = (boolean) first;
                final String fieldValue = (String) second;
                Intrinsics.checkNotNullParameter(fieldValue, "fieldValue");
                return CoroutineUtils.wrap(new Pair(progressContent.selector, new FieldState(fieldValue, booleanValue)));
            }
            case 24: {
                // Snapshot observer that emits the whole changed set at most once, as soon as one
                // element qualifies. An element qualifies if it is not Retainable, or if
                // isRetained(4) is true for it.
                final OffsetSequence offsetSequence = (BufferedSequence) captured;
                final Set set = (Set) first;
                final Collector collector = (Collector) second;
                // A plain Set is walked through its iterator; the SetHolder path below reads the
                // backing ObjectSet arrays directly instead.
                if (!(set instanceof SetHolder)) {
                    final Iterator iterator = ((Iterable) set).iterator();
                    while (iterator.hasNext()) {
                        final Object element = iterator.next();
                        // Retainable elements that fail the check are skipped. The first
                        // qualifying element triggers a single emit of the set, and the loop then
                        // returns.
                        if (element instanceof Retainable && !((Retainable) element).isRetained(4)) {
                            continue;
                        }
                        offsetSequence.emit(set);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                // Walks the ObjectSet's metadata longs one group at a time; each long carries
                // eight byte-wide slot entries, and key slot i of group g sits at keys[g*8 + i].
                final ObjectSet objectSet = ((SetHolder) set).set;
                final Object[] keys = objectSet.keys;
                final long[] metadata = objectSet.metadata;
                // With fewer than two metadata longs, lastIndex is negative, no group is scanned
                // and nothing is emitted.
                final int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // Groups that fail this mask test are skipped whole without looking at
                        // individual slots.
                        if ((~(group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                            // Yields 8 for every group before the last and 7 for the last one. For
                            // groupIndex 0 and lastIndex 2, the difference is -2, ~(-2) is 1, and
                            // 1>>>31 is 0, giving 8. At groupIndex == lastIndex, ~0 is -1 and
                            // -1>>>31 is 1, giving 7.
                            final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; ++slot) {
                                // only occupied slots hold a key
                                if ((255L & group) < 128L) {
                                    final Object element = keys[(groupIndex << 3) + slot];
                                    if (!(element instanceof Retainable) || ((Retainable) element).isRetained(4)) {
                                        offsetSequence.emit(set);
                                        return Unit.INSTANCE;
                                    }
                                }
                                group >>= 8;
                            }
                            // A short count only happens on the last group, so finishing it ends
                            // the scan without an emit.
                            if (slotCount != 8) {
                                return Unit.INSTANCE;
                            }
                        }
                        // Stops after the last group has been checked; reaching it without a
                        // qualifying element means nothing was emitted.
                        if (groupIndex == lastIndex) {
                            return Unit.INSTANCE;
                        }
                        ++groupIndex;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
            case 23: {
                // Snapshot apply observer that records changed objects into the dispatcher's
                // pending set and wakes the dispatcher.
                final SnapshotDispatcher snapshotDispatcher = (SnapshotDispatcher) captured;
                final Set changed = (Set) first;
                final Collector collector = (Collector) second;
                Object signal = null;
                // The run-state check, the pending additions and takeSignal all happen under one
                // lock, so a concurrent reader of pending sees either none or all of this batch.
                synchronized (snapshotDispatcher.lock) {
                    // Changes are recorded only while the run state compares at or beyond Idle; in
                    // lower states they are dropped and no signal is taken.
                    if (((RunState) snapshotDispatcher.runState.getValue()).compareTo(RunState.Idle) >= 0) {
                        final ObjectSet pending = snapshotDispatcher.pending;
                        if (changed instanceof SetHolder) {
                            final ObjectSet objectSet = ((SetHolder) changed).set;
                            final Object[] keys = objectSet.keys;
                            final long[] metadata = objectSet.metadata;
                            final int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long group = metadata[groupIndex];
                                    if ((~(group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                                        final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; ++slot) {
                                            if ((255L & group) < 128L) {
                                                final Object element = keys[(groupIndex << 3) + slot];
                                                // Same rule as the plain-set loop below, but with
                                                // flag 1: non-Retainable elements are always added,
                                                // and Retainable ones only when isRetained(1) is
                                                // true.
                                                if (!(element instanceof Retainable) || ((Retainable) element).isRetained(1)) {
                                                    pending.addElement(element);
                                                }
                                            }
                                            group >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    ++groupIndex;
                                }
                            }
                        } else {
                            // Same slot walk as the SetHolder branch of the emitting observer,
                            // with elements added to pending one by one instead of triggering a
                            // single emit.
                            for (final Object element : changed) {
                                if (element instanceof Retainable && !((Retainable) element).isRetained(1)) {
                                    continue;
                                }
                                pending.addElement(element);
                            }
                        }
                        // takeSignal may return null, in which case no wake-up is sent.
                        signal = snapshotDispatcher.takeSignal();
                    }
                }
                // The channel send runs after the synchronized block ends, so the lock is not held
                // while sending.
                if (signal != null) {
                    ((WebMessageChannel) signal).send(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // Routes a remembered object by its interface; an object implementing several of
                // StateEvent, ActionEvent and Disposable gets every matching treatment, in that
                // order.
                final EventHolder eventHolder = (EventHolder) captured;
                ((Integer) first).intValue();
                if (second instanceof StateEvent) {
                    final StateEvent event = (StateEvent) second;
                    ObjectSet objectSet = eventHolder.objectSet;
                    // The holder's set is created on first use, so it stays null until the first
                    // StateEvent arrives; each StateEvent is added to it before being dispatched.
                    if (objectSet == null) {
                        final ObjectSet emptySet = EmptyObjectSet.EMPTY_SET0;
                        objectSet = new ObjectSet();
                        eventHolder.objectSet = objectSet;
                    }
                    objectSet.add(event);
                    eventHolder.dispatcher.dispatch(event);
                }
                if (second instanceof ActionEvent) {
                    eventHolder.handle((ActionEvent) second);
                }
                // Disposable objects are disposed here even when they were also routed as events
                // above.
                if (second instanceof Disposable) {
                    ((Disposable) second).dispose();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // Replaces the badge state inside the holder's BadgeConfig flow while keeping the
                // other fields, via the copy helper's mask argument.
                final BadgeHolder badgeHolder = (BadgeHolder) captured;
                final BadgeState badgeState = (BadgeState) first;
                ((Boolean) second).booleanValue();
                final MutableStateFlow mutableStateFlow = badgeHolder.store.state;
                Object current;
                BadgeConfig copy;
                // Compare-and-set retry loop: if another writer changes the flow value between the
                // read and compareAndSet, the copy is rebuilt from the newer value, so that
                // writer's update is not lost.
                do {
                    current = mutableStateFlow.getValue();
                    copy = BadgeConfig.copy((BadgeConfig) current, null, false, null, false, null, badgeState, 63);
                } while (!mutableStateFlow.compareAndSet(current, copy));
                return Unit.INSTANCE;
            }
            case 20: {
                // Copies incoming headers into the fraud-detection header builder, leaving out a
                // fixed set of names.
                final FraudHeaders fraudHeaders = (FraudHeaders) captured;
                final String name = (String) first;
                final List<String> values = (List<String>) second;
                // Host, Accept-Encoding, Referer, Origin, Cookie and X-Original-Host are dropped,
                // matched case-insensitively, so "cookie" is skipped as well; every other name
                // keeps all its values.
                if (!StringUtils.equalsIgnoreCase(name, "Host", true) && !StringUtils.equalsIgnoreCase(name, "Accept-Encoding", true) && !StringUtils.equalsIgnoreCase(name, "Referer", true) && !StringUtils.equalsIgnoreCase(name, "Origin", true) && !StringUtils.equalsIgnoreCase(name, "Cookie", true) && !StringUtils.equalsIgnoreCase(name, "X-Original-Host", true)) {
                    // Each value is added as its own header entry after checkName and checkValue,
                    // so a name with three values produces three additions in list order.
                    for (final String value : values) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(value, "value");
                        final HeaderBuilder headerBuilder = (HeaderBuilder) fraudHeaders.headerBuilder;
                        headerBuilder.getClass();
                        PaymentAction.checkName(name);
                        PaymentAction.checkValue(value, name);
                        PaymentAction.addHeader(headerBuilder, name, value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Builds sheet anchors for a new layout size and picks which sheet value the sheet
                // should sit at. It returns both as a pair.
                final MotionHost motionHost = (MotionHost) captured;
                final SizeValue size = (SizeValue) first;
                final float offset = FloatValue.unpack(((FloatValue) second).value);
                // The AnchorsBuilder fills the map with positions derived from the offset and
                // size; only values present in that map can be chosen below.
                final AnchorsBuilder anchorsBuilder = new AnchorsBuilder(offset, motionHost, size, 3);
                final AnchorMap anchorMap = new AnchorMap();
                anchorsBuilder.invoke(anchorMap);
                final Map anchors = anchorMap.anchors;
                final AnchorsSnapshot anchorsSnapshot = new AnchorsSnapshot(anchors);
                final SheetStateHolder sheetState = motionHost.state;
                final boolean hasAnchors = sheetState.getAnchors().positions.size() > 0;
                SheetValue value = (SheetValue) sheetState.currentValue.getValue();
                // The current value is kept only when the state had no anchors yet and the current
                // value is among the new anchors. Otherwise the choice comes from the target
                // value.
                if (hasAnchors || !anchors.containsKey(value)) {
                    // fall back to the nearest anchor that exists for the target value
                    final int ordinal = ((SheetValue) sheetState.targetValue.getValue()).ordinal();
                    // Target ordinal 0 maps straight to Hidden. Ordinals 1 and 2 try HalfExpanded,
                    // then Expanded, then Hidden, in that order. Any other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw new IllegalStateHandler(0);
                        }
                        value = SheetValue.HalfExpanded;
                        if (!anchors.containsKey(value)) {
                            value = SheetValue.Expanded;
                            if (!anchors.containsKey(value)) {
                                value = SheetValue.Hidden;
                            }
                        }
                    } else {
                        value = SheetValue.Hidden;
                    }
                }
                return new Pair(anchorsSnapshot, value);
            }
            case 18: {
                // Computes a transform-origin pivot for the second rectangle, pointing at the
                // middle of its overlap with the first, and stores it in the captured state.
                final MutableStateValue mutableStateValue = (MutableStateValue) captured;
                final IntRect intRect = (IntRect) first;
                final IntRect intRect2 = (IntRect) second;
                final float value = MotionDefaults.value;
                final int left = intRect2.left;
                final int bottom = intRect2.bottom;
                final int right = intRect2.right;
                final int top = intRect2.top;
                final int right2 = intRect.right;
                final int top2 = intRect.top;
                final int bottom2 = intRect.bottom;
                final int left2 = intRect.left;
                float pivotY = 1.0f;
                float pivotX;
                // Horizontal pivot: 1 when the second rectangle lies wholly left of the first, 0
                // when it lies at or right of the first's right edge. Otherwise it is the overlap
                // midpoint as a fraction of the second rectangle's width, or 0 when that width is
                // 0.
                if (left < right2) {
                    if (right <= left2) {
                        pivotX = 1.0f;
                    } else if (right - left != 0) {
                        final int max = Math.max(left2, left);
                        // The midpoint uses integer division before the float conversion. With
                        // second [0,100] and first [50,150], the overlap is 50..100, (100+50)/2 is
                        // 75, and the pivot is 75/100 = 0.75.
                        pivotX = (float) ((Math.min(intRect.right, right) + max) / 2 - left) / (right - intRect2.left);
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // Vertical pivot: 0 when the second rectangle starts at or below the first's
                // bottom, and it stays at its initial 1 when the second ends at or above the
                // first's top.
                if (top < bottom2) {
                    if (bottom > top2) {
                        if (intRect2.height() != 0) {
                            final int max = Math.max(top2, top);
                            // Same midpoint rule as the horizontal case. Second top 0 and height
                            // 40 overlapping the first over 10..40 gives (40+10)/2 = 25, so pivotY
                            // is 25/40 = 0.625.
                            pivotY = (float) ((Math.min(bottom2, bottom) + max) / 2 - top) / intRect2.height();
                        } else {
                            pivotY = 0.0f;
                        }
                    }
                } else {
                    pivotY = 0.0f;
                }
                // Both fractions are packed into one value for TransformOrigin, with pivotX first
                // and pivotY second.
                mutableStateValue.setValue(new TransformOrigin(ColorKt.pack(pivotX, pivotY)));
                return Unit.INSTANCE;
            }
            case 17: {
                // Compares two RectF values after converting them to Bounds; the test used depends
                // on the captured hit-test function's own kind.
                final HitTestFunction hitTestFunction = (HitTestFunction) captured;
                final RectF rectF = (RectF) first;
                final RectF rectF2 = (RectF) second;
                final Bounds bounds = ColorKt.toBounds(rectF);
                final Bounds bounds2 = ColorKt.toBounds(rectF2);
                switch (hitTestFunction.kind) {
                    // Kind 16 reports whether the two bounds overlap at all.
                    case 16:
                        return bounds.overlaps(bounds2);
                    default: {
                        // Every other kind tests whether the first bounds' center lies inside the
                        // second. The center packs x in the high 32 bits and y in the low 32 bits
                        // as float bits.
                        final long center = bounds.getCenter();
                        final float x = Float.intBitsToFloat((int) (center >> 32));
                        final float y = Float.intBitsToFloat((int) (center & 0xffffffffL));
                        // Left and top edges are inclusive and right and bottom edges exclusive,
                        // so a center exactly on the second bounds' right edge does not count as
                        // inside.
                        return x >= bounds2.left & x < bounds2.right & y >= bounds2.top & y < bounds2.bottom;
                    }
                }
            }
            case 16: {
                // Recomposition entry: re-runs the tunnel renderer with the given composer and
                // flags from flagsFor(1).
                final TunnelRenderer tunnelRenderer = (TunnelRenderer) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                tunnelRenderer.render(ComposeUtils.flagsFor(1), composer);
                return Unit.INSTANCE;
            }
            case 15: {
                final TunnelRepository tunnelRepository = (TunnelRepository) captured;
                final Snapshot snapshot = (Snapshot) first;
                // Passes the coordinate's packed value to the repository; the snapshot argument
                // plays no part.
                tunnelRepository.update(((Coordinate) second).packedValue);
                return Unit.INSTANCE;
            }
            case 14: {
                // Recomposition entry for the task runner, with flags from flagsFor(1).
                final CoroutineTask task = (CoroutineTask) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                TaskRunner.runTask(task, composer, ComposeUtils.flagsFor(1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Recomposition entry for the toggle UI, with flags from flagsFor(1).
                final ToggleState toggleState = (ToggleState) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ToggleHelpers.toggle(toggleState, composer, ComposeUtils.flagsFor(1));
                return Unit.INSTANCE;
            }
            case 12: {
                final TimerHolder timerHolder = (TimerHolder) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // This panel recomposes with flagsFor(7), while the dialog and sheet branches
                // below use flagsFor(9).
                final int changed = ComposeUtils.flagsFor(7);
                ScreenContent.panel(timerHolder, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                final PaymentOption paymentOption = (PaymentOption) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                final int changed = ComposeUtils.flagsFor(9);
                ScreenContent.dialog(paymentOption, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                final SheetData data = (SheetData) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ScreenContent.sheet(data, composer, ComposeUtils.flagsFor(9));
                return Unit.INSTANCE;
            }
            case 9: {
                // Measures with a zero first argument, the size's packed value and the layout
                // context, and wraps the returned long as a PackedResult.
                final MeasureFunction measureFunction = (MeasureFunction) captured;
                return new PackedResult(measureFunction.measure(0L, ((SizeValue) first).packedValue, (LayoutContext) second));
            }
            case 8: {
                final LayoutFunction layoutFunction = (LayoutFunction) captured;
                final long packedValue = ((SizeValue) first).packedValue;
                final LayoutContext context = (LayoutContext) second;
                // Measures with 0 and the low 32 bits of the packed size, then keeps only the low
                // 32 bits of the result; the high half of the returned PackedResult is 0.
                return new PackedResult((long) 0 << 32 | layoutFunction.measure(0, (int) (packedValue & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            }
            case 7: {
                // Starts a scroll animation between the two floats in the coordinator's coroutine
                // scope.
                final ScrollCoordinator scrollCoordinator = (ScrollCoordinator) captured;
                final float floatValue = (float) first;
                final float floatValue2 = (float) second;
                CoroutineBuilders.launch$default(scrollCoordinator.coroutineScope(), null, null, new ScrollAnimation(scrollCoordinator, floatValue, floatValue2, null), 3);
                // Returns true as soon as the animation is launched, before it has run or
                // finished.
                return Boolean.TRUE;
            }
            case 6: {
                // Recomposition entry for the polling screen, with flags from flagsFor(1).
                final PollingState pollingState = (PollingState) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                PollingHelpers.render(pollingState, composer, ComposeUtils.flagsFor(1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Recomposition entry for the mandate confirmation screen, with flags from
                // flagsFor(1).
                final MandateState mandateState = (MandateState) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                PaymentHelpers.BacsMandateConfirmationScreen(mandateState, composer, ComposeUtils.flagsFor(1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Comparator that orders sort entries by label through the captured Collator, so
                // the order follows the collator's locale rules rather than raw char codes.
                final Collator collator = (Collator) captured;
                return collator.compare(((SortEntry) first).label, ((SortEntry) second).label);
            }
            case 3: {
                // Starts a coroutine in the owner's lifecycle scope that collects the card view
                // model's state flow into this card number field.
                final CardNumberEditText cardNumberEditText = (CardNumberEditText) captured;
                final androidx.lifecycle.A_2 owner = (androidx.lifecycle.A_2) first;
                final CardViewModel cardViewModel = (CardViewModel) second;
                final int staticValue = CardNumberEditText.f0;
                Intrinsics.checkNotNullParameter(owner, "$this$doWithCardWidgetViewModel");
                Intrinsics.checkNotNullParameter(cardViewModel, "viewModel");
                final MutableStateFlow mutableStateFlow = cardViewModel.stateFlow;
                final androidx.lifecycle.s_2 destroyed = androidx.lifecycle.s_2.DESTROYED;
                CoroutineBuilders.launch$default(androidx.lifecycle.a0_2.g(owner), null, null, new LifecycleFlowCollector(owner, mutableStateFlow, null, cardNumberEditText), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // Wires a multiline card widget to its view model: it may start fraud detection,
                // then collects the view model's state flow into the widget.
                final CardMultilineWidget cardMultilineWidget = (CardMultilineWidget) captured;
                final androidx.lifecycle.A_2 owner = (androidx.lifecycle.A_2) first;
                final CardViewModel cardViewModel = (CardViewModel) second;
                final WidgetProperty[] properties = CardMultilineWidget.R;
                Intrinsics.checkNotNullParameter(owner, "$this$doWithCardWidgetViewModel");
                Intrinsics.checkNotNullParameter(cardViewModel, "viewModel");
                final String widgetValue = cardMultilineWidget.J;
                // Fraud detection starts only when the widget's J value is non-null and differs
                // from the view model's lastNumber. Storing it first means the same value does not
                // start a second run.
                if (widgetValue != null && !Intrinsics.areEqual(cardViewModel.lastNumber, widgetValue)) {
                    cardViewModel.lastNumber = cardMultilineWidget.J;
                    CoroutineBuilders.launch$default(androidx.lifecycle.a0_2.i(cardViewModel), cardViewModel.scope, null, new FraudDetectionCoroutine(cardViewModel, null, 3), 2);
                }
                final MutableStateFlow mutableStateFlow = cardViewModel.stateFlow;
                final androidx.lifecycle.s_2 destroyed = androidx.lifecycle.s_2.DESTROYED;
                // The state-flow collector is launched on every call, whether or not fraud
                // detection started.
                CoroutineBuilders.launch$default(androidx.lifecycle.a0_2.g(owner), null, null, new LifecycleFlowCollector(owner, mutableStateFlow, null, cardMultilineWidget), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                // Rebuilds a payment state with a badge computed from the result's enabled flag
                // and the boolean argument.
                final StripeViewModel stripeViewModel = (StripeViewModel) captured;
                final PaymentState paymentState = (PaymentState) first;
                final boolean booleanValue = (boolean) second;
                Intrinsics.checkNotNullParameter(paymentState, "state");
                final PaymentResult result = paymentState.result;
                BadgeState buildBadge;
                // With no result there is nothing to badge, so the state is returned unchanged.
                if (result != null) {
                    buildBadge = stripeViewModel.buildBadge(result.enabled, booleanValue);
                }
                else {
                    buildBadge = null;
                }
                Object updated = paymentState;
                if (result != null) {
                    Object copy;
                    // When buildBadge returns null, the original state object is returned as is.
                    // Otherwise a new PaymentResult copies every field except the badge, and the
                    // state is copied around it.
                    if (buildBadge != null) {
                        final ResultIdentifier identifier = result.identifier;
                        final String label = result.label;
                        final String description = result.description;
                        final String mandate = result.mandate;
                        final String sourceId = result.sourceId;
                        final boolean enabled = result.enabled;
                        final boolean isDefault = result.isDefault;
                        Intrinsics.checkNotNullParameter(identifier, "resultIdentifier");
                        copy = PaymentState.copy(paymentState, false, new PaymentResult(identifier, label, description, mandate, sourceId, buildBadge, enabled, isDefault), 23);
                    }
                    else {
                        copy = paymentState;
                    }
                    updated = copy;
                }
                return updated;
            }
            case 0: {
                // Recomposition entry for the visibility state, with flags from flagsFor(1).
                final VisibilityState visibilityState = (VisibilityState) captured;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                visibilityState.render(ComposeUtils.flagsFor(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
