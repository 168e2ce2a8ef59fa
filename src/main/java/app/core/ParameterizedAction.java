/*
 * Packs a recomposition callback that carries five captured arguments, a flags int and a kind. On
 * invoke, it casts the arguments for that kind and calls one rendering helper with the composer.
 * Most kinds pass flagsFor(flags | 1). Kind 5 instead uses flagsFor(flags) | 1 and a different
 * argument order, and the second constructor always sets kind 5 for an event handler.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import functions.BiFunction;
import functions.TriFunction;
import functions.Callback;
import payment.dispatch.Composer;
import payment.dispatch.ComposeUtils;
import stdlib.Unit;
import dialog.DialogConfig;
import dialog.DialogHelpers;
import layout.ContentSlot;
import sheet.SheetState;
import payment.options.PaymentSelection;
import events.EventHandler;
import app.support.AppContextProvider;
import toolbar.ToolbarState;
import toolbar.ToolbarAction;
import toolbar.ui.ToolbarHelpers;
import flow.StateFlowHolder;
import navigation.NavigationState;
import app.payments.ui.PaymentContent;
import navigation.NavigationHostKt;
import alert.AlertHelpers;

/**
 * The argument fields keep whatever was passed to the constructor, and their meaning depends
 * entirely on kind.
 */
public final class ParameterizedAction implements BiFunction {
    /**
     * Base flags for every helper call. Most branches set bit 1 before calling flagsFor; kind 5
     * sets it on flagsFor's result.
     */
    public final int flags;
    public final Object arg0;
    public final Object arg2;
    public final Object arg3;
    public final Object arg1;
    public final Object arg4;
    public final int kind;

    /**
     * General constructor; every kind, including 5, can be built with it as long as the argument
     * types match what that branch casts to.
     */
    public ParameterizedAction(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int flags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (kind) {
            // Any kind outside 0 to 6 renders the navigation host with a state-flow holder,
            // navigation state, payment content and two Function1 callbacks.
            default: {
                final StateFlowHolder stateFlowHolder = (StateFlowHolder) arg0;
                final NavigationState navigationState = (NavigationState) arg1;
                final PaymentContent paymentContent = (PaymentContent) arg2;
                final Function1 function1 = (Function1) arg3;
                final Function1 function2 = (Function1) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                final int changed = ComposeUtils.flagsFor(flags | 0x1);
                NavigationHostKt.NavigationHost(stateFlowHolder, navigationState, paymentContent, function1, function2, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                final ToolbarState toolbarState = (ToolbarState) arg0;
                final ToolbarAction toolbarAction = (ToolbarAction) arg1;
                final ContentSlot contentSlot = (ContentSlot) arg2;
                final Callback callback = (Callback) arg3;
                final EventHandler eventHandler = (EventHandler) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Toolbar rendering takes arg0 through arg4 in order.
                ToolbarHelpers.renderToolbar(toolbarState, toolbarAction, contentSlot, callback, eventHandler, composer, ComposeUtils.flagsFor(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 5: {
                final EventHandler eventHandler = (EventHandler) arg0;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The handler receives arg2, arg3, arg1, arg4 in that order, and bit 1 is added
                // after flagsFor rather than before as in the other branches.
                eventHandler.handle(arg2, arg3, arg1, arg4, composer, ComposeUtils.flagsFor(flags) | 0x1);
                return Unit.INSTANCE;
            }
            case 4: {
                final SheetState sheetState = (SheetState) arg0;
                final TriFunction triFunction = (TriFunction) arg1;
                final ContentSlot contentSlot = (ContentSlot) arg2;
                final EventHandler eventHandler = (EventHandler) arg3;
                final EventHandler eventHandler2 = (EventHandler) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                final int changed = ComposeUtils.flagsFor(flags | 0x1);
                // Same argument types as kind 3 except that arg3 is a second event handler instead
                // of a payment selection.
                AppContextProvider.renderSheet(sheetState, triFunction, contentSlot, eventHandler, eventHandler2, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                final SheetState sheetState = (SheetState) arg0;
                final TriFunction triFunction = (TriFunction) arg1;
                final ContentSlot contentSlot = (ContentSlot) arg2;
                final PaymentSelection paymentSelection = (PaymentSelection) arg3;
                final EventHandler eventHandler = (EventHandler) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                final int changed = ComposeUtils.flagsFor(flags | 0x1);
                // Renders a selection sheet; arg3 must be a PaymentSelection here.
                AppContextProvider.renderSelectionSheet(sheetState, triFunction, contentSlot, paymentSelection, eventHandler, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final String title = (String) arg0;
                final String message = (String) arg1;
                final String confirmText = (String) arg2;
                final String dismissText = (String) arg3;
                final ContentSlot contentSlot = (ContentSlot) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Alert text arguments are passed in the order title, message, confirm text,
                // dismiss text, followed by the content slot.
                AlertHelpers.showAlert(title, message, confirmText, dismissText, contentSlot, composer, ComposeUtils.flagsFor(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final String text = (String) arg0;
                final DialogConfig dialogConfig = (DialogConfig) arg1;
                final ContentSlot contentSlot = (ContentSlot) arg2;
                final TriFunction triFunction = (TriFunction) arg3;
                final Callback callback = (Callback) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                final int changed = ComposeUtils.flagsFor(flags | 0x1);
                // The dialog receives its text, config, content slot, three-argument function and
                // callback in order.
                DialogHelpers.showDialog(text, dialogConfig, contentSlot, triFunction, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                final TransitionState transitionState = (TransitionState) arg0;
                final TransitionScope transitionScope = (TransitionScope) arg1;
                final TransitionConfig transitionConfig = (TransitionConfig) arg4;
                final Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // arg2 and arg3 go to the transition helper uncast, so their types are set by that
                // helper; arg4 must be a TransitionConfig.
                AnimationHelpers.renderTransition(transitionState, transitionScope, arg2, arg3, transitionConfig, composer, ComposeUtils.flagsFor(flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 5. The parameters are taken in the order arg0, arg2, arg3, arg1, arg4 and
     * stored in the same-named fields.
     */
    public ParameterizedAction(EventHandler arg0, Object arg2, Object arg3, Object arg1, Object arg4, int flags) {
        this.kind = 5;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.flags = flags;
    }
}
