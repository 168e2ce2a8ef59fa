/*
 * Adapts many different callbacks to one Function1 type. Each instance is built with a fixed
 * functionId, and invoke uses it to pick one of thirty branches, casting both its argument and a
 * stored object to the types that branch expects. Most branches pass the argument to a single
 * method, such as a view model's action handler, a result listener or an event sink, and return
 * Unit. The larger branches turn an Android key event into typed text or a key command, rebuild
 * app bar and Link flow UI state, and map Link outcomes to sheet results. ValueFlow state is
 * written through read-copy-compareAndSet loops, which retry instead of overwriting a concurrent
 * change.
 */
package app.scanui;

import La.i;

import android.os.BaseBundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountHolder;
import app.actions.AppBarAction;
import app.appbar.AppBarState;
import app.appbar.AppBarViewModel;
import app.appbar.BackActionHolder;
import app.async.DetachedScope;
import app.async.JobNode;
import app.async.Launcher;
import app.config.ConfigHolder;
import app.coroutines.ActionCoroutine;
import app.dispatch2.KeyCommandAction;
import app.dispatch2.LinkViewModel;
import app.documents.ReadRequest;
import app.errors.UnexpectedBranchException;
import app.events.TextChangedEvent;
import app.flow.EventFlow;
import app.flow.ValueFlow;
import app.forms.FieldController;
import app.forms.FieldEvent;
import app.forms.InputController;
import app.forms.TextFormatter;
import app.forms.ToggleState;
import app.geometry.PointerPosition;
import app.handlers.ResultHandler;
import app.keyinput.ComposeKeyEvent;
import app.keyinput.KeyEventHelpers;
import app.launcher.LauncherViewModel;
import app.link.AccountChange;
import app.link.AccountChangeReason;
import app.link.AccountUpdate;
import app.link.BillingUpdate;
import app.link.CloseAction;
import app.link.CompletedOutcome;
import app.link.CompletionStatus;
import app.link.ConfirmRoute;
import app.link.DetailRoute;
import app.link.EntryRoute;
import app.link.FailedOutcome;
import app.link.LinkAction;
import app.link.LinkFlowViewModel;
import app.link.LinkOutcome;
import app.link.ListRoute;
import app.link.LogoutAction;
import app.link.LogoutCoroutine;
import app.link.OptionalRoute;
import app.link.PaymentMethodOutcome;
import app.link.SelectionOutcome;
import app.link.StartRoute;
import app.link.UnchangedAccount;
import app.link.UpdateRoute;
import app.linkconfig.LinkConfiguration;
import app.linkscreen.LinkScreenViewModel;
import app.linkscreen.StateUpdate;
import app.linkstate.LinkUiState;
import app.listeners.ListenerHost;
import app.navigation.BackStackEntry;
import app.navigation.Destination;
import app.navstate.NavigationChange;
import app.node.NodeLookup;
import app.outcome.LaunchOutcome;
import app.payment.ValidationState;
import app.range.TextRanges;
import app.reader.DocumentReader;
import app.requests.LaunchEvent;
import app.responder.ResponderKeys;
import app.responder.ScrollResponder;
import app.resultlisteners.ResultListener;
import app.results.FlowResult;
import app.results.PaymentSelection;
import app.scroll.PositionProvider;
import app.scroll.ScrollNode;
import app.flow.coroutines.StepCoroutine;
import app.sheet.EventRelay;
import app.sheet.EventSink;
import app.sheet.SelectionEvent;
import app.sheet.SheetCoordinator;
import app.sheet.SheetEvent;
import app.sheetactions.SheetAction;
import app.sheetevents.SheetMessage;
import app.sheetmodel.SheetViewModel;
import app.specmodel.ElementSpec;
import app.specs.SpecBinding;
import app.specs.SpecFactory;
import app.strings.DisplayText;
import app.strings.ResourceText;
import app.tasks.ResourceAccess;
import app.text.CommitTextEdit;
import app.text.ResultFactory;
import app.text.StatusMapping;
import app.text.TextValue;
import app.textinput.DeadKeyTracker;
import app.textinput.KeyCommand;
import app.textinput.KeyInputHandler;
import app.textinput.TextInputState;
import app.ui.ComposeState;
import app.payment.coroutines.CoroutineBlockLambda;
import app.ui.TextPreparedEdit;
import app.util.CoroutineUtils;

import io.ktor.utils.io.K_2;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A single class serves every callback. An instance's behaviour depends only on functionId and on
 * the object each branch reads from the inherited field.
 */
public final class ReferenceDispatcher extends i implements Function1 {

    /**
     * Selects the branch that invoke runs and is fixed at construction. Any value outside 0 to 28
     * falls to the default branch, which reads a document.
     */
    public final int functionId;

    /**
     * The first seven arguments go unchanged to the superclass, and only functionId is kept here.
     * Two instances with the same superclass arguments but different ids therefore behave
     * differently.
     */
    public ReferenceDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int functionId) {
        super(arity, receiver, owner, name, signature, flags, mask);
        this.functionId = functionId;
    }

    /**
     * Each branch casts obj to the type it expects, and another type raises ClassCastException.
     * Branches that call checkNotNullParameter throw on null, and the Boolean branches fail on
     * null when they unbox it.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.functionId;
        switch (variant) {
            case 0: {
                String str = (String) obj;
                ConfigHolder configHolder = (ConfigHolder) this.q;
                if (str != null) {
                    // Forces the lazily created snapshot
                    configHolder.snapshot.getValue();
                }
                // The result does not depend on the argument. A null string skips the snapshot
                // access but still returns a text value built the same way.
                return ResourceAccess.fromText("");
            }
            case 1: {
                // Works on the platform KeyEvent wrapped by the compose event. The result is true
                // when the key was consumed and false when it should go on to other handlers.
                KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
                KeyInputHandler handler = (KeyInputHandler) this.q;
                ComposeState composeState = handler.selectionState;
                boolean editable = handler.editable;
                int action = keyEvent.getAction();
                boolean handled = true;
                CommitTextEdit commitTextEdit;
                // Only key-down events (action 0) can type text, and only when their Unicode
                // character is not a control character. Key-up events, and keys for which
                // getUnicodeChar returns 0 (itself a control character), go to the command path
                // below.
                if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyTracker deadKeyTracker = handler.deadKeyTracker;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // KeyEvent marks an accent key by setting the top bit of the Unicode value
                    // (KeyCharacterMap.COMBINING_ACCENT). Masking that bit off keeps the plain
                    // accent character so it can be combined with the next key.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // A dead key: remember it and wait for the next character
                        deadKeyTracker.pendingDeadChar = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyTracker.pendingDeadChar;
                        // A pending accent is used up by the next character key whether or not the
                        // two combine, so it affects at most one following character.
                        if (pendingDeadChar != null) {
                            deadKeyTracker.pendingDeadChar = null;
                            // getDeadChar returns 0 when the pair has no combined form, and then
                            // the plain key character is typed and the accent is dropped. For
                            // example, a pending acute accent followed by e gives é, while acute
                            // followed by q gives q.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            Integer combined = deadChar != 0 ? Integer.valueOf(deadChar) : null;
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    // codePoint is null only right after an accent key, so that key press types
                    // nothing and is reported unhandled further down.
                    if (codePoint != null) {
                        int codePointValue = codePoint.intValue();
                        StringBuilder sb = new StringBuilder();
                        sb.appendCodePoint(codePointValue);
                        // appendCodePoint writes a character outside the Basic Multilingual Plane
                        // as a surrogate pair, so it is committed as one edit.
                        commitTextEdit = new CommitTextEdit(sb.toString(), 1);
                    } else {
                        commitTextEdit = null;
                    }
                } else {
                    commitTextEdit = null;
                }
                if (commitTextEdit != null) {
                    // On a read-only field a typed character is reported unhandled instead of
                    // being applied. After a commit, the pending composition value is set to null.
                    if (editable) {
                        handler.applyCommands(CoroutineUtils.listOf(commitTextEdit));
                        composeState.pendingValue = null;
                    } else {
                        handled = false;
                    }
                } else if (KeyEventHelpers.type(keyEvent) == 2) {
                    KeyCommand keyCommand = handler.keyMapping.map(keyEvent);
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // consumed starts as true and is handed to the command action, and its
                        // value after the action runs becomes the result of this branch.
                        Ref.BooleanRef consumed = new Ref.BooleanRef();
                        consumed.element = true;
                        KeyCommandAction keyCommandAction = new KeyCommandAction(8, keyCommand, handler, consumed);
                        TextValue value = handler.value;
                        // The command acts on a separate prepared edit built from the current
                        // value, offset mapping, layout and selection state. The handler's value
                        // is then compared with it.
                        TextPreparedEdit preparedEdit = new TextPreparedEdit(value, handler.offsetMapping, handler.layoutState.currentLayout(), composeState);
                        keyCommandAction.invoke(preparedEdit);
                        // onValueChange fires only when the selection range or the text differs,
                        // so a command that changes nothing produces no update.
                        if (!TextRanges.rangesEqual(preparedEdit.selection, value.selection) || !Intrinsics.areEqual(preparedEdit.text, value.text)) {
                            Function1 onValueChange = handler.onValueChange;
                            long selection = preparedEdit.selection;
                            onValueChange.invoke(TextValue.copy(value, preparedEdit.text, selection, 4));
                        }
                        // keyHandled is set whenever a mapped command ran, even if it left the
                        // text and selection as they were.
                        TextInputState inputState = handler.inputState;
                        if (inputState != null) {
                            inputState.keyHandled = true;
                        }
                        handled = consumed.element;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                long position = ((PointerPosition) obj).packed;
                ScrollNode scrollNode = (ScrollNode) this.q;
                // The nearest ancestor registered under ResponderKeys.KEY handles the position.
                // With no such ancestor, the position is ignored and nothing is launched.
                ScrollResponder responder = (ScrollResponder) NodeLookup.findAncestor(scrollNode, ResponderKeys.KEY);
                if (responder != null) {
                    PositionProvider positionProvider = new PositionProvider(scrollNode, position);
                    // The step runs as a coroutine in the node's own scope, so this call returns
                    // Unit without waiting for it.
                    Launcher.launch(scrollNode.coroutineScope(), null, null, new StepCoroutine(scrollNode, responder, positionProvider, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 function1 = (Function1) obj;
                ((ListenerHost) this.q).registry.register(function1);
                return Unit.INSTANCE;
            }
            case 4: {
                ElementSpec elementSpec = (ElementSpec) obj;
                Intrinsics.checkNotNullParameter(elementSpec, "p0");
                // A new binding is created on each call, even when the same spec is passed again.
                return new SpecBinding((SpecFactory) this.q, elementSpec);
            }
            case 5: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "p0");
                LinkScreenViewModel screenViewModel = (LinkScreenViewModel) this.q;
                // The event dispatch and the state update both get the same string, and the event
                // is dispatched first.
                screenViewModel.dispatch(new TextChangedEvent(str2));
                LinkScreenViewModel.updateState(screenViewModel, new StateUpdate(str2, 6));
                return Unit.INSTANCE;
            }
            case 6: {
                FlowResult flowResult = (FlowResult) obj;
                ((ResultHandler) this.q).onResult(flowResult);
                return Unit.INSTANCE;
            }
            case 7: {
                LinkViewModel linkViewModel = (LinkViewModel) obj;
                Intrinsics.checkNotNullParameter(linkViewModel, "p0");
                ((LinkScreenViewModel) this.q).handleAction(linkViewModel);
                return Unit.INSTANCE;
            }
            case 8: {
                Function1 function12 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function12, "p0");
                AppBarViewModel appBarViewModel = (AppBarViewModel) this.q;
                ValueFlow state = appBarViewModel.state;
                BackActionHolder backActionHolder = appBarViewModel.backActionHolder;
                // The argument is a transform: it receives the current validation state, which may
                // be null, and whatever it returns replaces that state.
                ValidationState current = (ValidationState) function12.invoke(appBarViewModel.current);
                appBarViewModel.current = current;
                // A non-null state supplies the back action, title and header flag. A null state
                // clears the back action and falls back to a title derived from the current screen
                // and configuration.
                if (current != null) {
                    AppBarAction backAction = current.backAction;
                    backActionHolder.action = backAction;
                    Object value;
                    boolean showsHeader;
                    // If another writer changes state between getValue and compareAndSet, the loop
                    // rebuilds the copy from the newer value, so fields this branch does not set
                    // keep their current contents.
                    do {
                        value = state.getValue();
                        showsHeader = current.showsHeader;
                    } while (!state.compareAndSet(value, AppBarState.copy((AppBarState) value, current.title, showsHeader, null, false, null, null, 124)));
                } else {
                    backActionHolder.action = null;
                    Object value;
                    boolean hasAccount;
                    do {
                        value = state.getValue();
                        // With no validation state, the header flag is true only when the account
                        // flow holds a non-null value, and that value is read again on each retry.
                        hasAccount = ((ValueFlow) appBarViewModel.accountHolder.accountState.source).getValue() != null;
                    } while (!state.compareAndSet(value, AppBarState.copy((AppBarState) value, AppBarViewModel.titleFor(appBarViewModel.navigation.currentScreen, appBarViewModel.configuration), hasAccount, null, false, null, null, 124)));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                DisplayText message = (DisplayText) obj;
                ValueFlow state2 = ((AppBarViewModel) this.q).state;
                Object value;
                // Uses the same retry loop as the branch above to place the message into the app
                // bar state.
                do {
                    value = state2.getValue();
                } while (!state2.compareAndSet(value, AppBarState.copy((AppBarState) value, null, false, null, false, message, null, 95)));
                return Unit.INSTANCE;
            }
            case 10: {
                SheetEvent sheetEvent = (SheetEvent) obj;
                Intrinsics.checkNotNullParameter(sheetEvent, "p0");
                ((EventSink) this.q).accept(sheetEvent);
                return Unit.INSTANCE;
            }
            case 11: {
                FlowResult flowResult2 = (FlowResult) obj;
                ((ResultHandler) this.q).onResult(flowResult2);
                return Unit.INSTANCE;
            }
            case 12: {
                NavigationChange navigationChange = (NavigationChange) obj;
                Intrinsics.checkNotNullParameter(navigationChange, "p0");
                LinkFlowViewModel flowViewModel = (LinkFlowViewModel) this.q;
                BackStackEntry currentEntry = navigationChange.current;
                // A navigation change with no current entry leaves the UI state untouched.
                if (currentEntry != null) {
                    BackStackEntry previousEntry = navigationChange.previous;
                    Destination previousDestination;
                    String previousRoute;
                    // Below, only whether a previous route exists is used; it becomes the second
                    // flag of the new state.
                    if (previousEntry != null && (previousDestination = previousEntry.destination) != null) {
                        previousRoute = previousDestination.route;
                    } else {
                        previousRoute = null;
                    }
                    // Each state written here sets the fourth flag to false. The Boolean branch
                    // further down is the only place in this class that sets it from outside.
                    ValueFlow uiState = flowViewModel.uiState;
                    Object value2;
                    String currentRoute;
                    LinkedHashSet rootRoutes;
                    ResourceText message2;
                    // The configuration, the root route set and the message are all recomputed on
                    // each retry of the compareAndSet loop.
                    do {
                        value2 = uiState.getValue();
                        LinkConfiguration configuration = flowViewModel.currentConfiguration();
                        boolean optionalRouteEnabled = configuration != null && configuration.optionalRouteEnabled;
                        Destination currentDestination = currentEntry.destination;
                        currentRoute = currentDestination != null ? currentDestination.route : null;
                        // Routes at which the flow counts as being at its root
                        String[] routes = {StartRoute.INSTANCE.route(), EntryRoute.INSTANCE.route(), ListRoute.INSTANCE.route(), DetailRoute.INSTANCE.route(), ConfirmRoute.INSTANCE.route()};
                        // mapCapacity(5) sizes the set for the five fixed routes; the optional
                        // route can raise it to six entries.
                        rootRoutes = new LinkedHashSet<>(MapsKt.mapCapacity(5));
                        ArraysKt.toCollection(routes, rootRoutes);
                        if (optionalRouteEnabled) {
                            rootRoutes.add(OptionalRoute.INSTANCE.route());
                        }
                        // On the optional route with the feature enabled, that route is in the
                        // root set and no message is shown. With the feature disabled, the route
                        // is not a root and a resource message is shown instead.
                        if (Intrinsics.areEqual(currentRoute, OptionalRoute.INSTANCE.route())) {
                            message2 = optionalRouteEnabled ? null : ResourceAccess.fromResource(2131952063);
                        } else if (Intrinsics.areEqual(currentRoute, UpdateRoute.INSTANCE.route())) {
                            BaseBundle bundle = currentEntry.arguments();
                            BillingUpdate billingUpdate;
                            // The billing flag arrives as a string argument. Boolean.parseBoolean
                            // treats null, or anything other than "true" ignoring case, as false,
                            // so a missing flag picks the second message.
                            if (bundle == null || !Boolean.parseBoolean(bundle.getString("is_billing_update_flow"))) {
                                billingUpdate = null;
                            } else {
                                String cvc = bundle.getString("billing_update_cvc");
                                // Only whether a BillingUpdate exists decides the message; the CVC
                                // stored in it plays no part in that choice.
                                billingUpdate = new BillingUpdate(cvc);
                            }
                            message2 = billingUpdate != null ? ResourceAccess.fromResource(2131952265) : ResourceAccess.fromResource(2131952284);
                        } else {
                            message2 = null;
                        }
                    } while (!uiState.compareAndSet(value2, new LinkUiState(CollectionsKt.contains(rootRoutes, currentRoute), previousRoute != null, message2, false)));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                LinkOutcome linkOutcome = (LinkOutcome) obj;
                Intrinsics.checkNotNullParameter(linkOutcome, "p0");
                ((LinkFlowViewModel) this.q).finish(linkOutcome);
                return Unit.INSTANCE;
            }
            case 14: {
                LinkAction linkAction = (LinkAction) obj;
                Intrinsics.checkNotNullParameter(linkAction, "p0");
                LinkFlowViewModel flowViewModel2 = (LinkFlowViewModel) this.q;
                // Close finishes the flow with a completion status derived from the view model's
                // current account.
                if (linkAction.equals(CloseAction.INSTANCE)) {
                    flowViewModel2.finish(new CompletedOutcome(StatusMapping.completionStatus(flowViewModel2.account)));
                } else {
                    if (!linkAction.equals(LogoutAction.INSTANCE)) {
                        // Any action other than close or logout is rejected with an exception.
                        throw new UnexpectedBranchException(0);
                    }
                    // Logout starts its coroutine in DetachedScope rather than in the view model.
                    // The flow then finishes right away with a LoggedOut status and an account
                    // change to no account, without waiting for the coroutine.
                    LogoutCoroutine logoutCoroutine = new LogoutCoroutine(flowViewModel2, null, 0);
                    Launcher.launch(DetachedScope.INSTANCE, null, null, logoutCoroutine, 3);
                    flowViewModel2.finish(new CompletedOutcome(CompletionStatus.LoggedOut, new AccountChange(null, AccountChangeReason.LoggedOut)));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "p0");
                ((LinkFlowViewModel) this.q).onError(th);
                return Unit.INSTANCE;
            }
            case 16: {
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ValueFlow uiState2 = ((LinkFlowViewModel) this.q).uiState;
                Object value3;
                boolean atRootRoute;
                boolean hasPreviousEntry;
                DisplayText message3;
                // Copies the current route flags and message and replaces only the fourth flag
                // with the argument, retrying if the state changed in the meantime.
                do {
                    value3 = uiState2.getValue();
                    LinkUiState linkUiState = (LinkUiState) value3;
                    atRootRoute = linkUiState.atRootRoute;
                    hasPreviousEntry = linkUiState.hasPreviousEntry;
                    message3 = linkUiState.message;
                } while (!uiState2.compareAndSet(value3, new LinkUiState(atRootRoute, hasPreviousEntry, message3, zBooleanValue)));
                return Unit.INSTANCE;
            }
            case 17: {
                LaunchOutcome launchOutcome = (LaunchOutcome) obj;
                Intrinsics.checkNotNullParameter(launchOutcome, "p0");
                LauncherViewModel launcherViewModel = (LauncherViewModel) this.q;
                // The has-launched flag is stored as false in saved state before the coroutine
                // that handles the outcome is started in the view model's scope.
                launcherViewModel.savedState.store(Boolean.FALSE, "key_has_launched");
                Launcher.launch(ViewModelKt.getViewModelScope(launcherViewModel), null, null, new CoroutineBlockLambda(launchOutcome, launcherViewModel, null, 27), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                LaunchEvent launchEvent = (LaunchEvent) obj;
                Intrinsics.checkNotNullParameter(launchEvent, "p0");
                LauncherViewModel launcherViewModel2 = (LauncherViewModel) this.q;
                launcherViewModel2.savedState.store(Boolean.FALSE, "key_has_launched");
                // Follows the same steps as the outcome branch above, but the coroutine block
                // receives the launch event and a different block id.
                Launcher.launch(ViewModelKt.getViewModelScope(launcherViewModel2), null, null, new CoroutineBlockLambda(launchEvent, launcherViewModel2, null, 26), 3);
                return Unit.INSTANCE;
            }
            case 19: {
                Continuation continuation = (Continuation) obj;
                // Returns the call's result for this continuation unchanged, instead of Unit.
                return ((K_2) this.q).h(continuation);
            }
            case 20: {
                // Hands the throwable to the job node's failure handler; this branch makes no null
                // check.
                Throwable th2 = (Throwable) obj;
                ((JobNode) this.q).handleFailure(th2);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean enabled = (Boolean) obj;
                ToggleState toggleState = (ToggleState) this.q;
                // touched becomes true on the first toggle and stays true. The new value is then
                // written to the state flow, including a null Boolean if one is passed.
                if (!toggleState.touched) {
                    toggleState.touched = true;
                }
                ValueFlow toggleFlow = toggleState.state;
                toggleFlow.updateState(null, enabled);
                return Unit.INSTANCE;
            }
            case 22: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "p0");
                InputController inputController = (InputController) this.q;
                ValueFlow textFlow = inputController.text;
                // The formatter is fetched from its provider on every change. The stored text is
                // the formatted string, not the raw input.
                String formatted = ((TextFormatter) inputController.formatter.provider.get()).format(str3);
                textFlow.updateState(null, formatted);
                return Unit.INSTANCE;
            }
            case 23: {
                FieldEvent fieldEvent = (FieldEvent) obj;
                Intrinsics.checkNotNullParameter(fieldEvent, "p0");
                ((FieldController) this.q).handle(fieldEvent);
                return Unit.INSTANCE;
            }
            case 24: {
                SheetMessage sheetMessage = (SheetMessage) obj;
                ((EventRelay) this.q).target.post(sheetMessage);
                return Unit.INSTANCE;
            }
            case 25: {
                LinkOutcome linkOutcome2 = (LinkOutcome) obj;
                Intrinsics.checkNotNullParameter(linkOutcome2, "p0");
                SheetCoordinator coordinator = (SheetCoordinator) this.q;
                AccountHolder accountHolder = coordinator.accountHolder;
                // The account update is applied before the outcome is examined, so the holder
                // already has the new account when the selection event below reads it.
                AccountUpdate accountUpdate = linkOutcome2.accountUpdate();
                if (accountUpdate != null) {
                    Intrinsics.checkNotNullParameter(accountHolder, "linkAccountHolder");
                    if (accountUpdate instanceof AccountChange) {
                        accountHolder.update((AccountChange) accountUpdate);
                    } else if (!accountUpdate.equals(UnchangedAccount.INSTANCE)) {
                        throw new UnexpectedBranchException(0);
                    }
                }
                // A completed outcome needs no step beyond the account update above.
                if (!(linkOutcome2 instanceof CompletedOutcome)) {
                    if (linkOutcome2 instanceof FailedOutcome) {
                        coordinator.finishWith(ResultFactory.failure(((FailedOutcome) linkOutcome2).error));
                    } else if (linkOutcome2 instanceof SelectionOutcome) {
                        EventFlow events = coordinator.events;
                        // The account is read back from the holder after the update, so a
                        // selection event carries the account as just changed, along with the
                        // current payment methods.
                        AccountChange accountChange = (AccountChange) ((ValueFlow) accountHolder.accountState.source).getValue();
                        SelectionOutcome selectionOutcome = (SelectionOutcome) linkOutcome2;
                        PaymentSelection paymentSelection = new PaymentSelection(null, selectionOutcome.selection, selectionOutcome.options, 1);
                        List list = (List) coordinator.state.paymentMethods.provider.get();
                        events.emit(new SelectionEvent(paymentSelection, accountChange, list));
                    } else {
                        if (!(linkOutcome2 instanceof PaymentMethodOutcome)) {
                            throw new UnexpectedBranchException(0);
                        }
                        // A payment method outcome is treated as an error and ends the sheet with
                        // a failure result.
                        coordinator.finishWith(ResultFactory.failure(new IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows")));
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                FlowResult flowResult3 = (FlowResult) obj;
                ((ResultListener) this.q).handleResult(flowResult3);
                return Unit.INSTANCE;
            }
            case 27: {
                SheetAction sheetAction = (SheetAction) obj;
                Intrinsics.checkNotNullParameter(sheetAction, "p0");
                SheetViewModel sheetViewModel = (SheetViewModel) this.q;
                // The action is handled asynchronously in the view model's scope, so this call
                // returns before it is processed.
                Launcher.launch(ViewModelKt.getViewModelScope(sheetViewModel), null, null, new ActionCoroutine(sheetViewModel, sheetAction, null, 12), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                SheetAction sheetAction2 = (SheetAction) obj;
                Intrinsics.checkNotNullParameter(sheetAction2, "p0");
                SheetViewModel sheetViewModel2 = (SheetViewModel) this.q;
                Launcher.launch(ViewModelKt.getViewModelScope(sheetViewModel2), null, null, new ActionCoroutine(sheetViewModel2, sheetAction2, null, 12), 3);
                return Unit.INSTANCE;
            }
            default: {
                ReadRequest readRequest = (ReadRequest) obj;
                Intrinsics.checkNotNullParameter(readRequest, "p0");
                // Returns the reader's result for the request directly instead of Unit.
                return ((DocumentReader) this.q).read(readRequest);
            }
        }
    }
}
