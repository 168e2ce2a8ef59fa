/*
 * Packs many unrelated one-argument callbacks into one Function1 class: the kind chosen at
 * construction selects a branch of invoke, and target holds the object that branch acts on, cast
 * to the type that branch needs. Each kind must be paired with a target of the matching type, or
 * the cast in invoke throws ClassCastException. Some branches are completion handlers that take a
 * Throwable and release resources, some handle drawing, layout, back presses and images, and
 * others return a new value instead of Unit. PumpTask builds kind 0 with itself as the target.
 */
package app.callbacks;

import node.TraversableNode;

import datastore.FinalState;
import datastore.StorageConnection;

import engine.ShutdownHook;

import forms.FieldOwner;

import sheets.SheetState;
import sheets.SheetValue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import hosting.HostFactory;

import com.stripe.android.link.LinkActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import runtime.Recomposer;
import runtime.RecomposerState;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import coroutines.Completable;
import coroutines.Job;

import keys.Key;

import flow.MutableStateFlow;

public final class CallbackAdapter implements Function1
{
    /**
     * Selects the branch of invoke; kinds 0 to 28 have their own branches and any other value
     * falls to the default entry-mapping branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime type must match the cast used in that
     * branch.
     */
    public final Object target;

    public CallbackAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (this.kind) {
            case 0:{
                final Throwable cause = (Throwable)arg;
                // Only a non-null cause terminates the session held as the channel's completed
                // value; a normal completion leaves it open.
                if (cause != null) {
                    ((Session)((PumpTask)this.target).channel.getCompleted()).terminate();
                }
                return lang.Unit.INSTANCE;
            }
            case 1:{
                final Completable completable = (coroutines.CompletableResult)this.target;
                final Throwable ex = (Throwable)arg;
                // The cause is not consulted: the completable is completed with Unit whether the
                // watched job succeeded or failed.
                completable.complete(lang.Unit.INSTANCE);
                return lang.Unit.INSTANCE;
            }
            case 2:{
                final drawscope.DrawScope drawScope = (drawscope.DrawScope)arg;
                final drawing.Canvas canvas = drawScope.getDrawContext().getCanvas();
                // the size is packed as two float bit patterns: width in the high half, height in the low half
                ((Drawable)this.target).setBounds(0, 0, (int)Float.intBitsToFloat((int)(drawScope.getSize() >> 32)), (int)Float.intBitsToFloat((int)(drawScope.getSize() & 0xFFFFFFFFL)));
                ((Drawable)this.target).draw(drawing.CanvasUtils.nativeCanvas(canvas));
                return lang.Unit.INSTANCE;
            }
            case 3:{
                // Each new layout position goes to the node's controller together with the
                // composition local read from that node at this moment.
                final layout.LayoutCoordinates coordinates = (layout.LayoutCoordinates)arg;
                ((contextmenu.ContextMenuNode)this.target).controller.update(coordinates, node.NodeLocals.currentValueOf((contextmenu.ContextMenuNode)this.target, AndroidCompositionLocals_androidKt.b));
                return lang.Unit.INSTANCE;
            }
            case 4:{
                ((Function1)arg).invoke(((layout.LayoutCoordinates)this.target));
                return lang.Unit.INSTANCE;
            }
            case 5:{
                final TraversableNode uiKey = (TraversableNode)arg;
                // The traversal key may only be attached to TextContextMenuDataNode; any other
                // node is a hard error rather than being skipped.
                if (!(uiKey instanceof contextmenu.TextContextMenuDataNode)) {
                    throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                ((CallbackAdapter)this.target).invoke(((contextmenu.TextContextMenuDataNode)uiKey).data);
                return Boolean.TRUE;
            }
            case 6:{
                final lang.Lazy connection = ((datastore.DataStoreImpl)this.target).connectionDelegate;
                final Throwable ex2 = (Throwable)arg;
                // A non-null cause is stored in the cache as a FinalState; a normal completion
                // leaves the cache unchanged.
                if (ex2 != null) {
                    ((datastore.DataStoreImpl)this.target).cache.tryUpdate(new FinalState(ex2));
                }
                // The connection is lazy, so checking isInitialized closes it only if it was ever
                // created, and shutdown never opens a connection just to close it.
                if (connection.isInitialized()) {
                    ((StorageConnection)connection.getValue()).close();
                }
                return lang.Unit.INSTANCE;
            }
            case 7:{
                final runtime.DisposableEffectScope scope = (runtime.DisposableEffectScope)arg;
                // The scope argument is only cast; the returned disposer of kind 7 is bound to the
                // menu controller.
                return new effects.EffectDisposer(7, (menu.MenuController)this.target);
            }
            case 8:{
                final Throwable cause = (Throwable)arg;
                // Input and output are both failed with the same cause; on a normal completion
                // with a null cause neither is touched.
                if (cause != null) {
                    ((server.ConnectionHandler)this.target).input.closeWithError(cause);
                }
                if (cause != null) {
                    ((server.ConnectionHandler)this.target).output.cancelWithError(cause);
                }
                return lang.Unit.INSTANCE;
            }
            case 9:{
                final Throwable ex3 = (Throwable)arg;
                ((transport.Endpoint)this.target).close();
                return lang.Unit.INSTANCE;
            }
            case 10:{
                final io.ktor.network.sockets.m_2 socket = (io.ktor.network.sockets.n_2)this.target;
                final Throwable ex4 = (Throwable)arg;
                // The socket is closed regardless of the cause passed in.
                socket.close();
                return lang.Unit.INSTANCE;
            }
            case 11:{
                final text.EditCommand command = (text.EditCommand)arg;
                ((input.EditProcessor)this.target).apply(command);
                return lang.Unit.INSTANCE;
            }
            case 12:{
                final server.EnvironmentBuilder builder = (server.EnvironmentBuilder)arg;
                intrinsics.Intrinsics.checkNotNullParameter((Object)builder, "<this>");
                // Appends every connector config in the target array to the builder's list, in
                // array order.
                collections.CollectionUtils.addAll(builder.connectors, ((engine.ConnectorConfig[])this.target));
                return lang.Unit.INSTANCE;
            }
            case 13:{
                final ShutdownHook hook = (ShutdownHook)this.target;
                intrinsics.Intrinsics.checkNotNullParameter((Object)(application.Application)arg, "it");
                try {
                    // removeShutdownHook throws IllegalStateException once the JVM is already
                    // shutting down; that case is swallowed so stopping the application during
                    // shutdown does not fail.
                    Runtime.getRuntime().removeShutdownHook(hook);
                }
                catch (final IllegalStateException ex5) {}
                return lang.Unit.INSTANCE;
            }
            case 14:{
                final float fraction = (float)arg;
                // The fraction does not affect the result: the threshold is a fixed SheetDefaults
                // distance converted to pixels with the sheet's density.
                return ((SheetState)this.target).getDensity().toPx(sheets.SheetDefaults.positionalThreshold);
            }
            case 15:{
                final float fraction = (float)arg;
                // As in kind 14, the fraction is ignored and the result is a fixed distance
                // converted to pixels with the target density.
                return ((unit.Density)this.target).toPx(androidx.compose.material.a_2.a);
            }
            case 16:{
                forms.FieldState fieldState = (forms.FieldState)arg;
                final forms.FieldElement element = (forms.FieldElement)fieldState.element;
                // An element that already has an owner is kept; only an owner-less TextElement or
                // ChoiceElement is rebuilt with the target as owner, keeping its label and style.
                if (element instanceof forms.TextElement) {
                    final forms.TextElement textElement = (forms.TextElement)element;
                    if (textElement.owner == null) {
                        return forms.FieldState.copy(fieldState, new forms.TextElement(textElement.label, (FieldOwner)this.target, textElement.style), 0, 14);
                    }
                }
                if (element instanceof forms.ChoiceElement) {
                    final forms.ChoiceElement choiceElement = (forms.ChoiceElement)element;
                    if (choiceElement.owner == null) {
                        fieldState = forms.FieldState.copy(fieldState, new forms.ChoiceElement(choiceElement.label, (FieldOwner)this.target, choiceElement.style), 0, 14);
                    }
                }
                return fieldState;
            }
            case 17:{
                final hosts.Host host = (hosts.Host)arg;
                intrinsics.Intrinsics.checkNotNullParameter((Object)host, "host");
                ((HostFactory)this.target).getClass();
                return new hosting.HostHandle(host);
            }
            case 18:{
                final events.UiEvent event = (events.UiEvent)arg;
                ((interactors.EventInteractor)this.target).dispatcher.dispatch(event);
                return lang.Unit.INSTANCE;
            }
            case 19:{
                final activity.BackCallback callback = (activity.BackCallback)arg;
                final int ignored = ManageActivity.W;
                intrinsics.Intrinsics.checkNotNullParameter((Object)callback, "$this$addCallback");
                // BACK_PRESSED is forwarded only while the current screen is not locked; on a
                // locked screen this callback does nothing.
                if (!((manage.ManageScreen)((ManageActivity)this.target).A().navigator.screen.current()).isLocked()) {
                    ((ManageActivity)this.target).A().handle(manage.ManageAction.BACK_PRESSED);
                }
                return lang.Unit.INSTANCE;
            }
            case 20:{
                final payment.FormState formState = (payment.FormState)arg;
                intrinsics.Intrinsics.checkNotNullParameter((Object)formState, "state");
                // Returns the form state updated with the selection carried by the target.
                return formState.update(((manage.SelectionUpdate)this.target).selection);
            }
            case 21:{
                final Bitmap bitmap = (Bitmap)arg;
                // A null bitmap hides the view with GONE (8) so it takes no layout space; a
                // non-null one makes it VISIBLE (0) before the bitmap is shown.
                if (bitmap != null) {
                    ((ImageView)this.target).setVisibility(0);
                    ((ImageView)this.target).setImageBitmap(bitmap);
                    return lang.Unit.INSTANCE;
                }
                ((ImageView)this.target).setVisibility(8);
                return lang.Unit.INSTANCE;
            }
            case 22:{
                ((runtime.MutableValue)this.target).set(arg);
                return lang.Unit.INSTANCE;
            }
            case 23:{
                final Throwable ex6 = (Throwable)arg;
                // The cancellation wraps the completion cause, so the original error stays
                // reachable from the shutdown reason.
                final CancellationException cancellation = coroutines.Coroutines.cancellationException("Recomposer effect job completed", ex6);
                // The runner job check and the state changes happen under stateLock so they cannot
                // interleave with other code that takes the same lock.
                synchronized (((Recomposer)this.target).stateLock) {
                    final Job runnerJob = ((Recomposer)this.target).runnerJob;
                    // With a runner job, the state moves to ShuttingDown, the job is cancelled,
                    // the pending continuation is dropped, and a kind-25 CompletionCallback
                    // carrying the recomposer and original cause runs when the job ends; with no
                    // runner job the state goes straight to ShutDown and the cancellation is kept
                    // as closeCause.
                    if (runnerJob != null) {
                        ((Recomposer)this.target).state.getClass();
                        ((MutableStateFlow)((Recomposer)this.target).state).updateState(null, RecomposerState.ShuttingDown);
                        runnerJob.cancel(cancellation);
                        ((Recomposer)this.target).workContinuation = null;
                        runnerJob.onCompletion(new tasks.CompletionCallback(25, (Recomposer)this.target, ex6));
                    }
                    else {
                        ((Recomposer)this.target).closeCause = cancellation;
                        ((Recomposer)this.target).state.getClass();
                        ((MutableStateFlow)((Recomposer)this.target).state).updateState(null, RecomposerState.ShutDown);
                    }
                }
                return lang.Unit.INSTANCE;
            }
            case 24:{
                final Object item = arg;
                // Tracked values are marked with 4 before the sink receives them; any other value
                // is passed on unmarked.
                if (item instanceof tracking.TrackedValue) {
                    ((tracking.TrackedValue)item).markUsed(4);
                }
                ((observers.ValueSink)this.target).accept(arg);
                return lang.Unit.INSTANCE;
            }
            case 25:{
                final font.TypefaceRequest request = (font.TypefaceRequest)arg;
                // Resolves a copy of the request whose first field is null while weight, style,
                // synthesis and cacheKey are kept, then returns the resolved value.
                return ((font.FontResolver)this.target).resolve(new font.TypefaceRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)).getValue();
            }
            case 26:{
                final text.EditCommand command = (text.EditCommand)arg;
                String s2;
                // Reference equality marks the target command with " > " in a three-character
                // column and gives every other command three spaces, so lines stay aligned, e.g. "
                // > DeleteAllCommand()".
                if (((text.EditCommand)this.target) == command) {
                    s2 = " > ";
                }
                else {
                    s2 = "   ";
                }
                final StringBuilder sb = strings.StringUtils.builderOf(s2);
                final String description;
                // Text commands report only the text length and cursor position, never the text
                // itself; a 5-character commit at position 1 gives
                // "CommitTextCommand(text.length=5, newCursorPosition=1)".
                if (command instanceof text.CommitTextCommand) {
                    final StringBuilder sb2 = new StringBuilder("CommitTextCommand(text.length=");
                    sb2.append(((text.CommitTextCommand)command).annotatedText.text.length());
                    sb2.append(", newCursorPosition=");
                    description = util.StringBuilders.buildWith(sb2, ((text.CommitTextCommand)command).newCursorPosition, ')');
                }
                else if (command instanceof text.SetComposingTextCommand) {
                    final StringBuilder sb3 = new StringBuilder("SetComposingTextCommand(text.length=");
                    sb3.append(((text.SetComposingTextCommand)command).annotatedText.text.length());
                    sb3.append(", newCursorPosition=");
                    description = util.StringBuilders.buildWith(sb3, ((text.SetComposingTextCommand)command).newCursorPosition, ')');
                }
                else if (command instanceof text.ComposingRegionCommand) {
                    description = ((text.ComposingRegionCommand)command).toString();
                }
                else if (command instanceof text.DeleteSurroundingCommand) {
                    description = ((text.DeleteSurroundingCommand)command).toString();
                }
                else if (command instanceof text.DeleteCodePointsCommand) {
                    description = ((text.DeleteCodePointsCommand)command).toString();
                }
                else if (command instanceof text.SetSelectionCommand) {
                    description = ((text.SetSelectionCommand)command).toString();
                }
                else if (command instanceof text.FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                }
                else if (command instanceof text.DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                }
                else {
                    String s3;
                    final String str = s3 = intrinsics.Reflection.factory.classOf(command.getClass()).simpleName();
                    // Classes without a simple name, such as anonymous ones, fall back to a fixed
                    // placeholder.
                    if (str == null) {
                        s3 = "{anonymous EditCommand}";
                    }
                    description = "Unknown EditCommand: ".concat(s3);
                }
                return sb.append(description).toString();
            }
            case 27:{
                final activity.BackCallback callback = (activity.BackCallback)arg;
                final int ignored = LinkActivity.O;
                intrinsics.Intrinsics.checkNotNullParameter((Object)callback, "$this$addCallback");
                final link.LinkController controller = ((LinkActivity)this.target).L;
                // Back presses that arrive before the controller is set are ignored.
                if (controller != null) {
                    controller.onAction(new link.BackPressed(text.Lookups.resolve(controller.navigation)));
                }
                return lang.Unit.INSTANCE;
            }
            case 28:{
                final SheetValue sheetValue = (SheetValue)arg;
                intrinsics.Intrinsics.checkNotNullParameter((Object)sheetValue, "it");
                // The incoming sheet value is only null-checked; the result is always the sheet
                // state's current snapshot value.
                return ((link.LinkController)this.target).sheetState.snapshot().value;
            }
            default:{
                // Every kind not handled above lands here, so such a kind must be paired with an
                // EntryMapper target; the mapper's key and the entry are wrapped in a
                // lang.DnsRecord and passed to maps.Maps.of.
                final entries.Entry entry = (entries.Entry)arg;
                intrinsics.Intrinsics.checkNotNullParameter((Object)entry, "entry");
                final Key key = ((mapping.EntryMapper)this.target).key;
                return maps.Maps.of(new lang.DnsRecord(key, entry));
            }
        }
    }

    /**
     * The extra argument is accepted but not stored, so this builds the same adapter as the
     * two-argument constructor.
     */
    public CallbackAdapter(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
    }
}
