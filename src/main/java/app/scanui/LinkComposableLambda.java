/*
 * Packs eight unrelated two-argument bodies into one BiFunction, picking the body by the index
 * fixed at construction and reading its inputs from four untyped slots. Seven bodies are
 * composable content that take a ComposeSession and a changed-flags number, and each either skips
 * when the session allows or emits UI. That UI is one of: boxes and rows built by hand as layout
 * nodes, a Link screen fed with navigator callbacks, a themed scaffold whose typography and shapes
 * are scaled, or a payment detail renderer. Index 2 instead converts a metadata type projection
 * into a TypeProjection. Callers must pass arguments of the types the chosen index casts to, or a
 * ClassCastException follows.
 */
package app.scanui;

import app.actions.FunctionReferenceAdapter;
import app.dispatch2.ToggleStateAction;
import app.base.UnitResult;
import app.challenge.ChallengeCallback;
import app.challenge.FormScreen;
import app.collections.ListBuilders;
import app.compose.Alignments;
import app.compose.ComposedModifiers;
import app.compose.ModifierHolder;
import app.compose.UiModifier;
import app.composables.ComposableLambdas;
import app.composables.ContentBlock;
import app.content.ContentSections;
import app.content.ContentState;
import app.core.CoreErrors;
import parcel.creators.PaymentDetails;
import app.dialog.DialogController;
import app.dialog.FlagsOwnerFour;
import app.dialog.LinkViewModel;
import app.dialog.ProcessingState;
import app.dialog.ScreenState;
import app.draw.GraphicsShape;
import app.errors.IllegalStateHandler;
import app.flow.EventFlow;
import app.font.DefaultTypeface;
import app.font.FontResource;
import app.font.TextWeight;
import app.font.TypefaceFamily;
import app.font.TypefaceList;
import app.form.FormState;
import app.functions.BiFunction;
import app.functions.Callback;
import app.graphics.Ports;
import app.payments.ui.PaymentHelpers;
import app.insets.SheetInsets;
import app.items.ItemCallback;
import app.keys.ComposeKeyUpdater;
import app.kotlin.ArgumentResolver;
import app.kotlin.TypeResolver;
import app.lambda.ExchangeLambda;
import app.lang.ExchangeUri;
import app.lang.NullChecks;
import app.layout.BoxLayouts;
import app.layout.LayoutPolicy;
import app.layout.RowLayouts;
import app.layout.Spacers;
import app.layout.Timer;
import app.link.LinkNavigator;
import app.link.LinkScreen;
import app.link.LinkUiState;
import app.linkstate.LinkState;
import app.list.ListItems;
import app.measure.RowMeasurePolicy;
import app.meta.MetaType;
import app.meta.MetaTypeProjection;
import app.meta.MetaVariance;
import app.modifier.ComposeUiNodeConstructor;
import app.modifier.ComposeUiNodeFactory;
import app.modifier.ComposeUiNodeSetter;
import app.modifier.UiNodeOps;
import app.motion.ShapeHolder;
import app.motion.ShapeLocal;
import app.motion.TextStyleHolder;
import app.motion.TextStyleLocal;
import app.motion.ThemeColors;
import app.nav.NavArgs;
import app.navhost.LinkNavHost;
import app.payment.PaymentSheetContent;
import app.paymentsheet.PaymentSheetState;
import app.runtime.ComposeSession;
import app.runtime.ComposerConstants;
import app.runtime.EmptyMarker;
import app.runtime.LocalsContext;
import payment.dispatch.MutableStateValue;
import app.runtime.NodeUpdater;
import app.runtime.StateHolder;
import app.scaffold.Scaffolds;
import app.screens.Screens;
import app.scroll.ScrollStateAction;
import app.scroll.ScrollableNode;
import app.shape.RoundedShapes;
import app.sheet.PaymentSheetCallback;
import app.strings.StringResources;
import app.style.DisplayMode;
import app.style.TextScale;
import app.style.TextStyleSpec;
import app.style.TextStyles;
import app.style.ThemeHolder;
import app.text.TextAppearance;
import app.textunit.PackedSize;
import app.types.ActionCallback;
import app.types.TypeProjection;
import app.types.Variance;
import app.units.PackedUnit;
import app.units.PaymentRenderers;
import app.util.AppUtils;

import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LinkComposableLambda implements BiFunction {
    /**
     * Chooses the body in apply: 0 to 6 select a case directly, and any other value, 7 included,
     * falls through to the payment-details renderer.
     */
    public final int index;
    /**
     * The four Object slots have no fixed meaning; apply casts them per index. For index 4, for
     * example, content is the LinkNavigator, state is the nav host, and viewModel and extra are
     * the two StateHolders read for UI state and Link state.
     */
    public final Object content;
    public final Object state;
    public final Object viewModel;
    public final Object extra;

    /**
     * Stores the arguments unchecked; mismatches show up only inside apply, where each case casts
     * the slots it uses.
     */
    public LinkComposableLambda(Object content, Object state, Object viewModel, Object extra, int index) {
        this.index = index;
        this.content = content;
        this.state = state;
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiModifier modifier;
        int i = this.index;
        // The empty marker is what rememberedValue returns for a slot never written, which is how
        // the cases below detect first composition and build remembered objects only then.
        EmptyMarker empty = ComposerConstants.Empty;
        UiModifier companion = ModifierHolder.Companion;
        UnitResult unit = UnitResult.INSTANCE;
        // The fields are copied to locals once, so every case reads the same mapping: obj6 is
        // content, obj5 state, obj4 viewModel and obj3 extra.
        Object obj3 = this.extra;
        Object obj4 = this.viewModel;
        Object obj5 = this.state;
        Object obj6 = this.content;
        switch (i) {
            case 0:
                ComposeSession composer = (ComposeSession) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits of the changed flags equal 2 and the session
                // reports it can skip. For example, flags 2 while skipping jumps to the group end,
                // while flags 3 or 0 always compose the body.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    UiModifier rootModifier = androidx.compose.animation.c_2.a();
                    ScreenState screenState = (ScreenState) obj6;
                    Function1 function1 = (Function1) obj5;
                    Function1 function12 = (Function1) obj4;
                    ItemCallback itemCallback = (ItemCallback) obj3;
                    // Box layout node built by hand: a centered measure policy is computed first,
                    // then the node is created when inserting or reused otherwise, and only then
                    // are its properties set.
                    LayoutPolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Timer.Center, Alignments.DefaultAlignment, composer, 0);
                    long j = composer.compoundKeyHash;
                    // Folds the 64-bit compound key hash into an int by XOR of its high and low
                    // halves; for example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int i2 = (int) (j ^ (j >>> 32));
                    LocalsContext currentCompositionContext = composer.currentCompositionContext();
                    UiModifier materialize = ComposedModifiers.materialize(composer, rootModifier);
                    ComposeUiNodeFactory.Instance.getClass();
                    ComposeUiNodeConstructor composeUiNodeConstructor = UiNodeOps.Constructor;
                    // startReusableNode must come before createNode or useNode, because the
                    // setters that follow write to the node this pair establishes.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeUiNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy);
                    NodeUpdater.set(UiNodeOps.SetResolvedCompositionLocals, composer, currentCompositionContext);
                    ComposeUiNodeSetter composeUiNodeSetter = UiNodeOps.SetCompositeKeyHash;
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the new hash, so an unchanged hash costs no write on
                    // recomposition.
                    if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        ComposeKeyUpdater.updateCompositeKey(i2, composer, i2, composeUiNodeSetter);
                    }
                    NodeUpdater.set(UiNodeOps.SetModifier, composer, materialize);
                    // Picks the screen body by the runtime type of the screen state. Each branch
                    // runs in its own replaceable group with a distinct key, so switching types
                    // replaces the previous branch's slots instead of reusing them. A state of any
                    // other type throws from the final else.
                    if (screenState instanceof DialogController) {
                        composer.startReplaceableGroup(-385894108);
                        AppUtils.SectionDivider(null, composer, 0, 1);
                        composer.endReplaceableGroup(false);
                    } else if (screenState instanceof FlagsOwnerFour) {
                        composer.startReplaceableGroup(-385739883);
                        // FlagsOwnerFour gets both handlers from the state and viewModel slots,
                        // while ProcessingState gets the state handler and the ItemCallback from
                        // extra; LinkViewModel uses neither handler.
                        Screens.showFlagsOwner((FlagsOwnerFour) screenState, function1, function12, null, composer, 0);
                        StringResources.height(0.0F, composer, 0, 1);
                        composer.endReplaceableGroup(false);
                    } else if (screenState instanceof ProcessingState) {
                        composer.startReplaceableGroup(-385327056);
                        Screens.showOutput((ProcessingState) screenState, function1, itemCallback, composer, 0);
                        StringResources.height(0.0F, composer, 0, 1);
                        composer.endReplaceableGroup(false);
                    } else if (screenState instanceof LinkViewModel) {
                        composer.startReplaceableGroup(-384881493);
                        Screens.showBody((LinkViewModel) screenState, null, composer, 0);
                        StringResources.height(0.0F, composer, 0, 1);
                        composer.endReplaceableGroup(false);
                    } else {
                        throw CoreErrors.unexpectedState(-982280722, composer, false);
                    }
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposeSession composer2 = (ComposeSession) obj;
                int intValue2 = ((Number) obj2).intValue();
                MutableStateValue mutableStateValue = (MutableStateValue) obj5;
                // Uses shouldExecute with bit 0 of the flags and the same bits-equal-2 test,
                // instead of the isSkipping check the other cases use; when it returns false the
                // whole group is skipped.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    modifier = (UiModifier) obj6;
                    Object rememberedValue = composer2.rememberedValue();
                    // The scroll action wrapping the mutable state is built only when this slot is
                    // empty, on first composition, and reused afterwards. The toggle action below
                    // follows the same rule in the next slot, and reading the slots in this fixed
                    // order keeps each value paired with its slot.
                    if (rememberedValue == empty) {
                        rememberedValue = new ScrollStateAction(mutableStateValue, 9);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The caller's modifier from content is wrapped with the remembered action,
                    // and the result becomes the row's modifier.
                    UiModifier positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, (Function1) rememberedValue);
                    ContentBlock contentBlock = (ContentBlock) obj4;
                    ListItems listItems = (ListItems) obj3;
                    // Row with vertically centered children; the content block is emitted before
                    // the list items, so their order in the row follows these calls.
                    RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Alignments.CenterVertically, true);
                    long j2 = composer2.compoundKeyHash;
                    int i3 = (int) (j2 ^ (j2 >>> 32));
                    LocalsContext currentCompositionContext2 = composer2.currentCompositionContext();
                    UiModifier materialize2 = ComposedModifiers.materialize(composer2, positionedModifier);
                    ComposeUiNodeFactory.Instance.getClass();
                    ComposeUiNodeConstructor composeUiNodeConstructor2 = UiNodeOps.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeUiNodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer2, rowMeasurePolicy);
                    NodeUpdater.set(UiNodeOps.SetResolvedCompositionLocals, composer2, currentCompositionContext2);
                    ComposeUiNodeSetter composeUiNodeSetter2 = UiNodeOps.SetCompositeKeyHash;
                    if (composer2.inserting || !NullChecks.areEqual(composer2.rememberedValue(), Integer.valueOf(i3))) {
                        ComposeKeyUpdater.updateCompositeKey(i3, composer2, i3, composeUiNodeSetter2);
                    }
                    NodeUpdater.set(UiNodeOps.SetModifier, composer2, materialize2);
                    contentBlock.invoke(composer2, 0);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new ToggleStateAction(mutableStateValue, 12);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    listItems.items((Callback) rememberedValue2, composer2, 6);
                    composer2.endReplaceableGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ClassLoader loader = (ClassLoader) obj6;
                TypeResolver resolver = (TypeResolver) obj5;
                Callback nullability = (Callback) obj4;
                ExchangeUri signature = (ExchangeUri) obj3;
                // Index 2 is not composable: obj is an int argument index and obj2 is a
                // MetaTypeProjection, checked non-null, and the result is a TypeProjection.
                int intValue3 = ((Number) obj).intValue();
                MetaTypeProjection projection = (MetaTypeProjection) obj2;
                NullChecks.checkNotNullParameter(projection, "typeArgument");
                ArgumentResolver argumentResolver = null;
                // An ArgumentResolver is built only when the viewModel slot holds a callback; with
                // null it stays null and is passed that way to toKotlinType. The resolver carries
                // the index from obj and a lambda over the signature from extra.
                if (nullability != null) {
                    ExchangeLambda block = new ExchangeLambda(10, signature);
                    argumentResolver = new ArgumentResolver(intValue3, 0, block);
                }
                // A star projection returns before variance or type are examined.
                if (projection.equals(MetaTypeProjection.STAR)) {
                    return TypeProjection.STAR;
                }
                TypeProjection STAR = TypeProjection.STAR;
                MetaVariance metaVariance = projection.variance;
                Variance variance = null;
                // Maps variance by ordinal: 0 to INVARIANT, 1 to IN and 2 to OUT. Any further
                // constant throws IllegalStateHandler, and a null variance stays null in the
                // result.
                if (metaVariance != null) {
                    switch (metaVariance.ordinal()) {
                        case 0:
                            variance = Variance.INVARIANT;
                            break;
                        case 1:
                            variance = Variance.IN;
                            break;
                        case 2:
                            variance = Variance.OUT;
                            break;
                        default:
                            throw new IllegalStateHandler(0);
                    }
                }
                MetaType type = projection.type;
                // A null type yields a projection with a null type; otherwise the type is
                // converted with the class loader from content and the type resolver from state.
                return new TypeProjection(variance, type != null ? PaymentHelpers.toKotlinType(type, loader, resolver, argumentResolver) : null);
            case 3:
                ComposeSession composer3 = (ComposeSession) obj;
                int intValue4 = ((Number) obj2).intValue();
                ContentState contentState = (ContentState) obj5;
                // Emits the form screen, then the title, the subtitle, a 40-unit spacer and the
                // actions, in that call order; the actions get the two callbacks from viewModel
                // and extra.
                if ((intValue4 & 3) != 2 || !composer3.isSkipping()) {
                    FormScreen.show((FormState) obj6, false, null, composer3, 48, 4);
                    ContentSections.title(contentState, composer3, 0);
                    ContentSections.subtitle(contentState, composer3, 0);
                    Spacers.Spacer(composer3, androidx.compose.foundation.layout.c_2.d(companion, 40));
                    ContentSections.actions(contentState, (Callback) obj4, (Callback) obj3, composer3, 0);
                    StringResources.height(0.0F, composer3, 0, 1);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposeSession composer4 = (ComposeSession) obj;
                int intValue5 = ((Number) obj2).intValue();
                LinkNavigator navigator = (LinkNavigator) obj6;
                // Builds one remembered callback per navigator method, each in its own replaceable
                // group. A callback is rebuilt when changed reports a different navigator or its
                // slot is empty, so a new navigator never keeps handlers bound to the old one.
                if ((intValue5 & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    StateHolder stateHolder = (StateHolder) obj4;
                    LinkUiState linkUiState = (LinkUiState) stateHolder.getValue();
                    StateHolder stateHolder2 = (StateHolder) obj3;
                    LinkState linkState = (LinkState) stateHolder2.getValue();
                    NavArgs navArgs = navigator.navArgs;
                    composer4.startReplaceableGroup(683997240);
                    boolean changed = composer4.changed(navigator);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed || rememberedValue3 == empty) {
                        // Function-reference adapter bound to a navigator method by name and JVM
                        // signature, held as an ActionCallback and later cast to the parameter
                        // type LinkScreen.show expects.
                        rememberedValue3 = new FunctionReferenceAdapter(0, navigator, LinkNavigator.class, "onDismissVerificationClicked", "onDismissVerificationClicked()V", 0, 0, 20);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    ActionCallback actionCallback = (ActionCallback) rememberedValue3;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator2 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(683999426);
                    boolean changed2 = composer4.changed(navigator2);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed2 || rememberedValue4 == empty) {
                        rememberedValue4 = new FunctionReferenceAdapter(0, navigator2, LinkNavigator.class, "goBack", "goBack()V", 0, 0, 21);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    ActionCallback actionCallback2 = (ActionCallback) rememberedValue4;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator3 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684000772);
                    boolean changed3 = composer4.changed(navigator3);
                    Object rememberedValue5 = composer4.rememberedValue();
                    if (changed3 || rememberedValue5 == empty) {
                        // navigate is held as a BiFunction and passed directly to LinkScreen.show
                        // as the navigate action.
                        rememberedValue5 = new ScrollableNode(2, navigator3, LinkNavigator.class, "navigate", "navigate(Lcom/stripe/android/link/LinkScreen;ZZ)V", 0, 1);
                        composer4.updateRememberedValue(rememberedValue5);
                    }
                    BiFunction navigateAction = (BiFunction) rememberedValue5;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator4 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684002152);
                    boolean changed4 = composer4.changed(navigator4);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changed4 || rememberedValue6 == empty) {
                        rememberedValue6 = new FunctionReferenceAdapter(0, navigator4, LinkNavigator.class, "dismissSheet", "dismissSheet()V", 0, 0, 22);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    ActionCallback actionCallback3 = (ActionCallback) rememberedValue6;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator5 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684003987);
                    boolean changed5 = composer4.changed(navigator5);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (changed5 || rememberedValue7 == empty) {
                        rememberedValue7 = new ViewModelFunction(1, navigator5, LinkNavigator.class, "handleWebActivityResult", "handleWebActivityResult(Lcom/stripe/android/link/LinkActivityResult;)V", 0, 0, 13);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    ActionCallback actionCallback4 = (ActionCallback) rememberedValue7;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator6 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684008812);
                    boolean changed6 = composer4.changed(navigator6);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changed6 || rememberedValue8 == empty) {
                        rememberedValue8 = new ViewModelFunction(1, navigator6, LinkNavigator.class, "handleViewAction", "handleViewAction(Lcom/stripe/android/link/LinkAction;)V", 0, 0, 14);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    ActionCallback actionCallback5 = (ActionCallback) rememberedValue8;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator7 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684010501);
                    boolean changed7 = composer4.changed(navigator7);
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (changed7 || rememberedValue9 == empty) {
                        rememberedValue9 = new ViewModelFunction(1, navigator7, LinkNavigator.class, "moveToWeb", "moveToWeb(Ljava/lang/Throwable;)V", 0, 0, 15);
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    ActionCallback actionCallback6 = (ActionCallback) rememberedValue9;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator8 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684011874);
                    boolean changed8 = composer4.changed(navigator8);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (changed8 || rememberedValue10 == empty) {
                        // goBack is bound a second time in a separate group, giving a distinct
                        // callback that also ends in navigator.goBack; the two fill different
                        // parameters of LinkScreen.show.
                        rememberedValue10 = new FunctionReferenceAdapter(0, navigator8, LinkNavigator.class, "goBack", "goBack()V", 0, 0, 23);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    ActionCallback actionCallback7 = (ActionCallback) rememberedValue10;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator9 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684013319);
                    boolean changed9 = composer4.changed(navigator9);
                    Object rememberedValue11 = composer4.rememberedValue();
                    if (changed9 || rememberedValue11 == empty) {
                        rememberedValue11 = new FunctionReferenceAdapter(0, navigator9, LinkNavigator.class, "changeEmail", "changeEmail()V", 0, 0, 24);
                        composer4.updateRememberedValue(rememberedValue11);
                    }
                    ActionCallback actionCallback8 = (ActionCallback) rememberedValue11;
                    composer4.endReplaceableGroup(false);
                    LinkNavigator navigator10 = (LinkNavigator) obj6;
                    composer4.startReplaceableGroup(684015405);
                    boolean changed10 = composer4.changed(navigator10);
                    Object rememberedValue12 = composer4.rememberedValue();
                    if (changed10 || rememberedValue12 == empty) {
                        // onNavEntryChanged is remembered last among the named references yet
                        // passed first among the callbacks; the order of groups, not the argument
                        // order, fixes slot positions.
                        rememberedValue12 = new ViewModelFunction(1, navigator10, LinkNavigator.class, "onNavEntryChanged", "onNavEntryChanged(Lcom/stripe/android/uicore/navigation/NavBackStackEntryUpdate;)V", 0, 0, 12);
                        composer4.updateRememberedValue(rememberedValue12);
                    }
                    ActionCallback actionCallback9 = (ActionCallback) rememberedValue12;
                    composer4.endReplaceableGroup(false);
                    EventFlow screenEvents = navigator.screenEvents;
                    LinkNavHost navHost = (LinkNavHost) obj5;
                    Function1 navEntryChanged = (Function1) actionCallback9;
                    Callback dismissVerification = (Callback) actionCallback;
                    Callback goBack = (Callback) actionCallback2;
                    Callback dismissSheet = (Callback) actionCallback3;
                    Function1 webActivityResult = (Function1) actionCallback4;
                    // The final callback wraps the navigator in a b0_2 instance and, like the
                    // others, is rebuilt when the navigator changes.
                    composer4.startReplaceableGroup(684006086);
                    boolean changed11 = composer4.changed(navigator);
                    Object rememberedValue13 = composer4.rememberedValue();
                    if (changed11 || rememberedValue13 == empty) {
                        rememberedValue13 = new b0_2(11, navigator);
                        composer4.updateRememberedValue(rememberedValue13);
                    }
                    Callback navigatorCallback = (Callback) rememberedValue13;
                    composer4.endReplaceableGroup(false);
                    // The UI state and Link state are read once from their holders before any
                    // callback is built, then handed to LinkScreen.show with the nav args and the
                    // navigator's screen events.
                    LinkScreen.show(navHost, linkUiState, linkState, navArgs, screenEvents, navEntryChanged, dismissVerification, goBack, navigateAction, dismissSheet, webActivityResult, navigatorCallback, (Function1) actionCallback5, (Function1) actionCallback6, (Callback) actionCallback7, (Callback) actionCallback8, composer4, 520);
                }
                return unit;
            case 5:
                ComposeSession composer7 = (ComposeSession) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.isSkipping()) {
                    // Builds a scaffold theme: colors come from the ThemeHolder in content, text
                    // styles are derived from the TextStyleSpec in state, shapes are scaled by the
                    // TextScale in viewModel, and extra supplies the content.
                    ThemeColors themeColors = ((ThemeHolder) obj6).colors;
                    TextStyleSpec spec = (TextStyleSpec) obj5;
                    NullChecks.checkNotNullParameter(spec, "<this>");
                    long j3 = spec.fontSize;
                    int i4 = spec.weight;
                    int i5 = spec.altWeight;
                    TextAppearance baseStyle = spec.baseStyle;
                    float f5 = spec.scale;
                    Number number = spec.fontResId;
                    TypefaceFamily customFamily;
                    // A font resource id, when present, becomes a single-font family that
                    // overrides every per-style family below. Without it, each style falls back to
                    // its own spec family and then to the default.
                    if (number != null) {
                        List list = ListBuilders.listOf(new FontResource[]{Screens.fontOf(number.intValue())});
                        customFamily = new TypefaceList(list);
                    } else {
                        customFamily = null;
                    }
                    TextAppearance defaultStyle = TextStyles.resolve(TextAppearance.Default);
                    DefaultTypeface fontFamilyDefault = TypefaceFamily.Default;
                    TypefaceFamily fontFamily;
                    // The base style's own font family wins; the custom or default family is used
                    // only when the base style or its family is missing.
                    if (baseStyle == null || (fontFamily = baseStyle.spanStyle.fontFamily) == null) {
                        fontFamily = customFamily == null ? fontFamilyDefault : customFamily;
                    }
                    PackedSize baseSize;
                    if (baseStyle != null) {
                        long fontSize = baseStyle.spanStyle.fontSize;
                        baseSize = new PackedSize(fontSize);
                    } else {
                        baseSize = null;
                    }
                    long j4 = spec.baseFontSize;
                    PackedUnit.checkType(j4);
                    // Scales the base size by spec.scale while keeping the masked bits of the raw
                    // value as pack's second argument; for example, a value of 14 at scale 1.2
                    // packs 16.8. checkType runs on the raw value first.
                    long scaledSize = PackedUnit.pack(PackedSize.getValue(j4) * f5, j4 & 0xff00000000L);
                    if (baseSize != null) {
                        long packed = baseSize.packed;
                        // A base-style font size replaces the scaled one only when its masked bits
                        // are nonzero; a value with those bits clear leaves the scaled size in
                        // place.
                        if ((packed & 0xff00000000L) != 0L) {
                            scaledSize = packed;
                        }
                    }
                    TextWeight fontWeight;
                    // Without a base-style weight, the spec's fallbackWeight is used.
                    if (baseStyle == null || (fontWeight = baseStyle.spanStyle.fontWeight) == null) {
                        Object defaultWeight = TextWeight.Default;
                        int fallbackWeight = spec.fallbackWeight;
                        fontWeight = new TextWeight(fallbackWeight);
                    }
                    PackedSize baseSpacing;
                    if (baseStyle != null) {
                        long letterSpacing = baseStyle.spanStyle.letterSpacing;
                        baseSpacing = new PackedSize(letterSpacing);
                    } else {
                        baseSpacing = null;
                    }
                    long spacing = defaultStyle.spanStyle.letterSpacing;
                    if (baseSpacing != null) {
                        long packed = baseSpacing.packed;
                        // Same override rule as the font size: the base letter spacing replaces
                        // the default style's spacing only when its masked bits are nonzero.
                        if ((packed & 0xff00000000L) != 0L) {
                            spacing = packed;
                        }
                    }
                    // Each derived style copies the resolved default style with a new size,
                    // weight, family and letter spacing. Every size uses the same scale factor;
                    // for example, at scale 1.2 a size of 10 becomes 12.
                    TextAppearance scaledBaseStyle = TextAppearance.copy(defaultStyle, 0L, scaledSize, fontWeight, fontFamily, spacing, 0, 0L, null, null, 16777049);
                    TypefaceFamily smallFamily;
                    if (customFamily == null) {
                        TypefaceFamily firstFamily = spec.firstFamily;
                        smallFamily = firstFamily == null ? fontFamilyDefault : firstFamily;
                    } else {
                        smallFamily = customFamily;
                    }
                    long j9 = spec.smallFontSize;
                    PackedUnit.checkType(j9);
                    // Small, medium and large take altWeight, while regular, regular-spaced and
                    // extra-large take weight. Small gets spacing -0.32 through fromFraction;
                    // medium, regular-spaced and extra-large get -0.15; regular and large get 0
                    // with a different copy mask.
                    TextAppearance smallStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j9) * f5, j9 & 0xff00000000L), new TextWeight(i5), smallFamily, PackedUnit.fromFraction(-0.32), 0, 0L, null, null, 16777049);
                    TypefaceFamily mediumFamily;
                    if (customFamily == null) {
                        TypefaceFamily secondFamily = spec.secondFamily;
                        mediumFamily = secondFamily == null ? fontFamilyDefault : secondFamily;
                    } else {
                        mediumFamily = customFamily;
                    }
                    long j10 = spec.mediumFontSize;
                    PackedUnit.checkType(j10);
                    TextAppearance mediumStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j10) * f5, j10 & 0xff00000000L), new TextWeight(i5), mediumFamily, PackedUnit.fromFraction(-0.15), 0, 0L, null, null, 16777049);
                    TypefaceFamily regularFamily;
                    if (customFamily == null) {
                        TypefaceFamily thirdFamily = spec.thirdFamily;
                        regularFamily = thirdFamily == null ? fontFamilyDefault : thirdFamily;
                    } else {
                        regularFamily = customFamily;
                    }
                    PackedUnit.checkType(j3);
                    long j11 = j3 & 0xff00000000L;
                    // Regular and regular-spaced share the masked bits in j11, computed once from
                    // fontSize.
                    TextAppearance regularStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j3) * f5, j11), new TextWeight(i4), regularFamily, 0L, 0, 0L, null, null, 16777177);
                    TypefaceFamily regularSpacedFamily;
                    if (customFamily == null) {
                        TypefaceFamily fourthFamily = spec.fourthFamily;
                        regularSpacedFamily = fourthFamily == null ? fontFamilyDefault : fourthFamily;
                    } else {
                        regularSpacedFamily = customFamily;
                    }
                    PackedUnit.checkType(j3);
                    TextAppearance regularSpacedStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j3) * f5, j11), new TextWeight(i4), regularSpacedFamily, PackedUnit.fromFraction(-0.15), 0, 0L, null, null, 16777049);
                    TypefaceFamily largeFamily;
                    if (customFamily == null) {
                        TypefaceFamily fifthFamily = spec.fifthFamily;
                        largeFamily = fifthFamily == null ? fontFamilyDefault : fifthFamily;
                    } else {
                        largeFamily = customFamily;
                    }
                    long j12 = spec.largeFontSize;
                    PackedUnit.checkType(j12);
                    TextAppearance largeStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j12) * f5, j12 & 0xff00000000L), new TextWeight(i5), largeFamily, 0L, 0, 0L, null, null, 16777177);
                    // customFamily is reused for the extra-large style: with no font resource it
                    // becomes sixthFamily or the default, so it no longer signals a custom font
                    // after this point.
                    if (customFamily == null) {
                        customFamily = spec.sixthFamily;
                        if (customFamily == null) {
                            customFamily = fontFamilyDefault;
                        }
                    }
                    long j13 = spec.extraLargeFontSize;
                    PackedUnit.checkType(j13);
                    TextAppearance extraLargeStyle = TextAppearance.copy(defaultStyle, 0L, PackedUnit.pack(PackedSize.getValue(j13) * f5, j13 & 0xff00000000L), new TextWeight(i4), customFamily, PackedUnit.fromFraction(-0.15), 0, 0L, null, null, 16777049);
                    // Title, headline, body, label, caption and button keep the resolved styles of
                    // the current TextStyleLocal. The remaining seven positions take the styles
                    // built above, in the constructor's fixed positional order.
                    TextStyleHolder textStyleHolder = (TextStyleHolder) composer7.consume(TextStyleLocal.Current);
                    TextAppearance resolve = TextStyles.resolve(textStyleHolder.title);
                    TextAppearance resolve2 = TextStyles.resolve(textStyleHolder.headline);
                    TextAppearance resolve3 = TextStyles.resolve(textStyleHolder.body);
                    TextAppearance resolve4 = TextStyles.resolve(textStyleHolder.label);
                    TextAppearance resolve5 = TextStyles.resolve(textStyleHolder.caption);
                    TextAppearance resolve6 = TextStyles.resolve(textStyleHolder.button);
                    TextStyleHolder textStyleHolder2 = new TextStyleHolder(resolve, resolve2, resolve3, scaledBaseStyle, smallStyle, mediumStyle, regularSpacedStyle, resolve4, regularStyle, extraLargeStyle, resolve5, largeStyle, resolve6);
                    TextScale textScale = (TextScale) obj4;
                    NullChecks.checkNotNullParameter(textScale, "<this>");
                    ShapeHolder shapeHolder = (ShapeHolder) composer7.consume(ShapeLocal.Current);
                    float scale = textScale.scale;
                    // Small and medium shapes are rounded by the text scale, while the large shape
                    // is taken from the current ShapeLocal. The content block from extra is
                    // wrapped in a remembered lambda under a fixed key before it reaches the
                    // scaffold.
                    Scaffolds.Scaffold(themeColors, textStyleHolder2, new ShapeHolder(RoundedShapes.rounded(scale), RoundedShapes.rounded(scale), shapeHolder.large), ComposableLambdas.rememberLambda(-1175408073, new PaymentSheetContent((ContentBlock) obj3, 6), composer7), composer7, 3072, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposeSession composer8 = (ComposeSession) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.isSkipping()) {
                    // Display-mode ordinal 0 wraps the base modifier with the sheet insets value
                    // and a graphics layer given the shape from viewModel. Ordinal 1 uses the bare
                    // modifier, and any other ordinal throws.
                    int ordinal = ((DisplayMode) obj6).ordinal();
                    if (ordinal == 0) {
                        modifier = Ports.withGraphicsLayer(androidx.compose.foundation.layout.a_2.j(companion, ((SheetInsets) obj5).value), (GraphicsShape) obj4);
                    } else if (ordinal == 1) {
                        modifier = companion;
                    } else {
                        throw new IllegalStateHandler(0);
                    }
                    ContentBlock contentBlock2 = (ContentBlock) obj3;
                    // Same hand-built box node as index 0, but its single child is the content
                    // block from extra, invoked after all node properties are set.
                    LayoutPolicy measurePolicy2 = BoxLayouts.boxMeasurePolicy(Timer.Center, Alignments.DefaultAlignment, composer8, 0);
                    long j14 = composer8.compoundKeyHash;
                    int i6 = (int) (j14 ^ (j14 >>> 32));
                    LocalsContext currentCompositionContext3 = composer8.currentCompositionContext();
                    UiModifier materialize3 = ComposedModifiers.materialize(composer8, modifier);
                    ComposeUiNodeFactory.Instance.getClass();
                    ComposeUiNodeConstructor composeUiNodeConstructor3 = UiNodeOps.Constructor;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(composeUiNodeConstructor3);
                    } else {
                        composer8.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer8, measurePolicy2);
                    NodeUpdater.set(UiNodeOps.SetResolvedCompositionLocals, composer8, currentCompositionContext3);
                    ComposeUiNodeSetter composeUiNodeSetter3 = UiNodeOps.SetCompositeKeyHash;
                    if (composer8.inserting || !NullChecks.areEqual(composer8.rememberedValue(), Integer.valueOf(i6))) {
                        ComposeKeyUpdater.updateCompositeKey(i6, composer8, i6, composeUiNodeSetter3);
                    }
                    NodeUpdater.set(UiNodeOps.SetModifier, composer8, materialize3);
                    contentBlock2.invoke(composer8, 0);
                    composer8.endReplaceableGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeSession composer9 = (ComposeSession) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.isSkipping()) {
                    // Renders the payment details from content with the sheet and challenge
                    // callbacks, the details' own summary, and the sheet mode read from the
                    // PaymentSheetState in extra.
                    PaymentDetails paymentDetails = (PaymentDetails) obj6;
                    PaymentRenderers.render(paymentDetails, (PaymentSheetCallback) obj5, (ChallengeCallback) obj4, paymentDetails.getSummary(), ((PaymentSheetState) obj3).sheetMode, null, composer9, 512);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
        }
    }
}
