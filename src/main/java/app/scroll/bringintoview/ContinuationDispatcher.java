/*
 * Packs many unrelated zero-argument actions into one Callback class. Each instance keeps an
 * integer label and up to three captured objects, and execute() casts those objects to the types
 * its label expects before running the matching branch. Label 0 drains satisfied bring-into-view
 * requests and retargets an animation, and label 4 maps a rectangle to where it will sit after
 * scrolling. The other labels build session and screen state, route list taps, launch coroutines,
 * handle ad overlay events, swap composer state, merge keyed item lists, start card scanning and
 * submit an address form. Any other label combines two flows. A label paired with objects of the
 * wrong types fails with ClassCastException when execute() runs.
 */
package app.scroll.bringintoview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ads.playback.AppConfig;
import app.ads.playback.DismissClickListener;
import app.analytics.AddressEvent;
import app.analytics.AddressReporter;
import app.analytics.ReportTask;
import app.assertions.AssertionUtils;
import app.bounds.BoundsProvider;
import app.cardscan.CardScanLauncher;
import app.challenge.CardScanController;
import app.challenge.CardScanState;
import app.changes.ChangeList;
import app.changes.ChangeRecorder;
import app.changes.ItemProvider;
import app.changes.SlotHelpers;
import app.cleaner.ChainCleaner;
import app.collection.ObjectVector;
import app.collections.CollectionHelpers;
import app.core.SuspendBlock;
import app.coroutines.CoroutineBuilders;
import app.coroutines.Scope;
import app.coroutines.Task;
import app.dialog.DialogBuilder;
import app.dialog.DialogParams;
import app.dispatch.FlowState;
import app.events.Notifications;
import app.events.OpenUrlEvent;
import app.fields.FieldId;
import app.flow.EventFlow;
import app.flow.MutableFlowState;
import app.flow.ReadableFlow;
import app.flow.ValueFlow;
import app.forms.FieldEntry;
import app.functions.Callback;
import app.functions.Combiner;
import app.geometry.RectBounds;
import app.interactor.EditMethodAction;
import app.interactor.ManageInteractor;
import app.interactor.ManageState;
import app.interactor.MutatorCallback;
import app.interactor.SelectMethodAction;
import app.intmap.IntMap;
import app.items.KeyedItem;
import app.lang.Checks;
import app.lists.ListHelpers;
import app.manage.SavedMethodsViewModel;
import app.metadata.MethodMetadata;
import app.modifier.Coordinator;
import app.navigation.ManageScreen;
import app.navigation.ScreenNavigator;
import app.outcome.ShopPayOutcome;
import app.paymentmethod.CustomerHolder;
import app.paymentmethod.PaymentMethodItem;
import app.paymentmethod.PostalAddress;
import app.paymentmethod.SavedMethodMutator;
import app.pinning.Endpoint;
import app.pinning.HandshakeInfo;
import app.pinning.PinChecker;
import app.ranges.RangeValue;
import app.reference.FunctionRef;
import app.reference.ScreenCallback;
import app.responder.ResponderNode;
import app.runtime.Anchor;
import app.runtime.ComposerCore;
import app.runtime.ContentReference;
import app.runtime.DerivedState;
import payment.dispatch.LambdaDispatcher;
import app.runtime.LocalMap;
import payment.dispatch.MutableStateValue;
import app.runtime.SlotCursor;
import app.runtime.StateValue;
import app.session.SessionConfig;
import app.session.SessionHandle;
import app.session.SessionSettings;
import proxy.WebViewSession;
import app.sheet.destination.AddressCompleted;
import app.sheet.destination.AddressDiff;
import app.sheet.destination.AddressFormViewModel;
import app.sheet.destination.AddressNavigator;
import app.sheet.destination.AddressResult;
import app.shoppay.ShopPayController;
import app.size.PackedSize;
import app.state.ComputedValue;
import app.stateflow.StateSource;
import app.tasks.SuspendTask;
import app.text.TextHelpers;
import app.values.UnitValue;

import com.dranenor.android.AdOverlayView;
import com.dranenor.android.AdPackage;
import com.dranenor.android.AdVideoManager;
import com.stripe.android.shoppay.ShopPayActivity;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

// Zero-argument action that runs one of several bound behaviours, chosen by label.
public final class ContinuationDispatcher implements Callback {
   /**
    * Labels 0 to 13 select dedicated branches; any other value, including a negative one, takes
    * the default branch.
    */
   public final int label;
   public final Object first;
   public final Object second;
   public final Object third;

   public ContinuationDispatcher(int label, Object first, Object second, Object third) {
      this.label = label;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object execute() {
      int label = this.label;
      UnitValue unit = UnitValue.INSTANCE;
      Object result = null;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (label) {
         // Settles queued requests from the newest down, removing each one and resuming its
         // continuation with unit. A request is settled if its rectangle is null or already within
         // half a unit of its scroll target. The loop stops at the first request that still needs
         // scrolling, so older requests wait behind it.
         case 0: {
            BringIntoViewNode node = (BringIntoViewNode) first;
            AnimationState animationState = (AnimationState) second;
            ScrollSpec scope = (ScrollSpec) third;
            RequestQueue requests = node.pendingRequests;

            while (true) {
               ObjectVector vec = requests.items;
               int i = vec.size;
               if (i == 0) {
                  break;
               }

               if (i == 0) {
                  throw new NoSuchElementException("MutableVector is empty.");
               }

               i--;
               // The peek and the removal below both use index size - 1, so the request that is
               // resumed is the one just tested.
               RectBounds bounds = (RectBounds) ((ViewRequest) vec.content[i]).bounds.execute();
               if (bounds == null ? false : !node.isWithinTolerance(bounds, node.offset)) {
                  break;
               }

               ObjectVector vec2 = requests.items;
               ((ViewRequest) vec2.removeAt(vec2.size - 1)).continuation.resume(unit);
            }

            // The fallback rectangle is rechecked on its own, because needsReset is cleared only
            // here once that rectangle needs no further scroll.
            if (node.needsReset) {
               RectBounds target = node.getTargetRect();
               if (target != null && node.isWithinTolerance(target, node.offset)) {
                  node.needsReset = false;
               }
            }

            // The target is recomputed after pruning, so the animation aims at the newest
            // remaining request. It gets 0 when the node has no size or nothing is left to scroll
            // to.
            animationState.targetValue = BringIntoViewNode.calculateScrollDelta(node, scope);
            return unit;
         }

         case 1: {
            DerivedState flow1 = (DerivedState) first;
            WebViewSession vm = (WebViewSession) second;
            SessionSettings settings = (SessionSettings) third;
            // Both values are read when execute() runs, so each call builds its handle from the
            // current config and range.
            SessionConfig config = (SessionConfig) flow1.getValue();
            RangeValue range = (RangeValue) ((ComputedValue) vm.state.source).getValue();
            FlowState state = new FlowState(range, config);
            return new SessionHandle(vm, config, settings, state);
         }

         case 2: {
            SavedMethodsViewModel fragment = (SavedMethodsViewModel) first;
            MethodMetadata state = (MethodMetadata) second;
            CustomerHolder flow = (CustomerHolder) third;
            // The null checks run before anything is built, so a missing metadata, customer holder
            // or mutator throws with that argument's name instead of failing later inside
            // ManageInteractor.
            SavedMethodMutator vm = fragment.mutator;
            Checks.checkNotNullParameter(state, "paymentMethodMetadata");
            Checks.checkNotNullParameter(flow, "customerStateHolder");
            Checks.checkNotNullParameter(vm, "savedPaymentMethodMutator");
            ManageInteractor uiState = new ManageInteractor(
               flow.customer,
               state,
               fragment.selectionFlow,
               vm.editing,
               vm.canEdit,
               new FunctionRef(0, vm, SavedMethodMutator.class, "toggleEditing", "toggleEditing()V", 0, 0, 10),
               new ScreenCallback(fragment, 2),
               new MutatorCallback(vm, 0),
               new ScreenCallback(fragment, 3),
               vm.canRemove
            );
            ManageScreen screen = new ManageScreen(uiState);
            ScreenNavigator holder = fragment.navigator;
            holder.getClass();
            LambdaDispatcher block = new LambdaDispatcher(15, holder, screen);
            // getAndSet flips started to true atomically, so only a call that finds it false
            // launches the navigation coroutine; later calls build the screen and return without
            // navigating.
            if (!holder.started.getAndSet(true)) {
               CoroutineBuilders.launch(holder.scope, null, null, new SuspendTask(block, holder, null, 25), 3);
            }

            return unit;
         }

         case 3: {
            StateValue visible = (MutableStateValue) first;
            ManageInteractor screen = (ManageInteractor) second;
            PaymentMethodItem method = (PaymentMethodItem) third;
            // A tap becomes an edit action while the current manage state is in editing mode, and
            // a select action otherwise.
            boolean isEditing = ((ManageState) visible.getValue()).isEditing;
            if (isEditing) {
               screen.handle(new EditMethodAction(method));
            } else {
               screen.handle(new SelectMethodAction(method));
            }

            return unit;
         }

         case 4: {
            ResponderNode node = (ResponderNode) first;
            // When rectFor returns null, result stays null and execute() returns null.
            RectBounds pxRect = ResponderNode.rectFor(node, (Coordinator) second, (BoundsProvider) third);
            if (pxRect != null) {
               // For ordinal 0 an offset of (0, 40) becomes (-0, -40), so the returned rectangle
               // is the input moved 40 units back along that axis, where it will sit once the
               // scroll is done.
               BringIntoViewNode node2 = node.contentNode;
               if (PackedSize.areEqual(node2.offset, 0L)) {
                  AssertionUtils.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
               }

               // negate both packed float components of the offset
               result = pxRect.translate(node2.calculateOffsetFor(pxRect, node2.offset) ^ 0x8000000080000000L);
            }

            return result;
         }

         case 5: {
            PinChecker facet = (PinChecker) first;
            HandshakeInfo holdings = (HandshakeInfo) second;
            Endpoint utils = (Endpoint) third;
            ChainCleaner grid = facet.chainCleaner;
            // checkNotNull throws if the pin checker has no chain cleaner, before the peer
            // certificates are read.
            Checks.checkNotNull(grid);
            List list = holdings.peerCertificates();
            // The chain is cleaned for the endpoint's host, and the cleaned list from ChainCleaner
            // is the result.
            return grid.clean(utils.url.host, list);
         }

         case 6: {
            Scope cs = (Scope) first;
            ShopPayController state = (ShopPayController) second;
            ShopPayActivity activity = (ShopPayActivity) third;
            int i = ShopPayActivity.O;
            ShopPayOutcome outcome = ShopPayOutcome.INSTANCE;
            // The block is launched in the given scope without waiting, so execute() returns unit
            // before it runs to completion.
            CoroutineBuilders.launch(cs, null, null, new SuspendBlock(state, activity, outcome, null, 21), 3);
            return unit;
         }

         case 7: {
            AdVideoManager manager = (AdVideoManager) first;
            AdOverlayView overlay = (AdOverlayView) second;
            AdPackage.Action action = (AdPackage.Action) third;
            // Only the overlay that is still the manager's current banner reacts; a replaced
            // overlay returns unit and does nothing.
            if (manager.bannerView == overlay) {
               Context ctx = manager.context;
               manager.shownAd = false;
               manager.startDownload();
               String url = action.getUrl();
               if (url != null) {
                  manager.trackEvent("cta");
                  // A URL starting with "/" is treated as a path on AppConfig.serverHost and is
                  // not opened directly; the full address goes out as an OpenUrlEvent on the
                  // shared event flow.
                  if (TextHelpers.startsWith(url, "/", false)) {
                     String full = "https://" + AppConfig.serverHost + "/index.php" + url;
                     EventFlow key = Notifications.events;
                     Notifications.events.tryEmit(new OpenUrlEvent(full));
                  } else {
                     try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(268435456);
                        ctx.startActivity(intent);
                     } catch (Exception e) {
                        Reference wRef = manager.activityRef;
                        Activity activity = null;
                        if (wRef != null) {
                           activity = (Activity) wRef.get();
                           result = activity;
                        }

                        if (result != null) {
                           String invalidUrlString = ctx.getString(2131951645);
                           Checks.checkNotNullExpression(invalidUrlString, "getString(...)");
                           Toast.makeText(activity, invalidUrlString, 1).show();
                        }
                     }
                  }
               }
            }

            return unit;
         }

         case 8: {
            AdVideoManager manager = (AdVideoManager) first;
            AdOverlayView newView = (AdOverlayView) second;
            FrameLayout view = (FrameLayout) third;
            int count;
            AdOverlayView currentView;
            SharedPreferences prefs;
            showNotice: {
               prefs = manager.prefs;
               currentView = manager.bannerView;
               // Only the current banner cancels and clears the pending prepare job and restarts
               // the download; any other view returns unit at once.
               if (currentView == newView) {
                  Task job = manager.prepareJob;
                  if (job != null) {
                     job.cancel(null);
                  }

                  manager.prepareJob = null;
                  manager.startDownload();
                  count = prefs.getInt("AdsMsgTime", 0);
                  // The notice is shown only while the stored count is below 4, and each showing
                  // stores the count plus one. Starting from 0, it appears four times, then stops
                  // because the stored value reaches 4.
                  if (count < 4) {
                     break showNotice;
                  }
               }

               return unit;
            }

            SharedPreferences.Editor editor = prefs.edit();
            ++count;
            editor.putInt("AdsMsgTime", count).apply();
            Context context = view.getContext();
            DialogBuilder builder = (new DialogBuilder(context))
               .setTitle(view.getContext().getString(2131951652));
            String string = view.getContext().getString(2131951651);
            DialogParams params = builder.params;
            params.message = string;
            // The dialog cannot be cancelled, so the only way to close it is its OK button with a
            // DismissClickListener.
            params.cancelable = false;
            DialogInterface.OnClickListener onClickListener = new DismissClickListener(0);
            builder.setPositiveButton(android.R.string.ok, onClickListener).show();
            return unit;
         }

         case 9: {
            ComposerCore callingComposer = (ComposerCore) first;
            ChangeList composition = (ChangeList) second;
            LocalMap resolver = (LocalMap) third;
            // Saves the change list, locals, node counts, overrides and active flag, and replaces
            // them for the body. The nested finally blocks restore them innermost first, so each
            // saved value comes back even though the body throws.
            ChangeRecorder ref = callingComposer.recorder;
            ChangeList prevComposition = ref.changeList;

            try {
               ref.changeList = composition;
               LocalMap prevCompositionResolver = callingComposer.locals;
               int[] savedNodeCounts = callingComposer.nodeCounts;
               IntMap savedNodeCountOverrides = callingComposer.nodeCountOverrides;
               // Node counts and overrides are nulled rather than replaced, so the body starts
               // without the caller's counts, which are restored afterwards.
               callingComposer.nodeCounts = null;
               callingComposer.nodeCountOverrides = null;

               try {
                  callingComposer.locals = resolver;
                  boolean wasActive = ref.active;

                  try {
                     ref.active = false;
                     // the guarded body always ends in a NullPointerException
                     throw null;
                  } finally {
                     ref.active = wasActive;
                  }
               } finally {
                  callingComposer.locals = prevCompositionResolver;
                  callingComposer.nodeCounts = savedNodeCounts;
                  callingComposer.nodeCountOverrides = savedNodeCountOverrides;
               }
            } finally {
               ref.changeList = prevComposition;
            }
         }

         case 10: {
            Anchor anchor = (Anchor) first;
            SlotCursor state4 = (SlotCursor) second;
            ItemProvider provider2 = (ItemProvider) third;
            if (anchor != null) {
               // Moves the cursor forward by the gap between the anchor's index and the current
               // group; with no anchor the cursor stays where it is.
               state4.advanceBy(state4.indexOf(anchor) - state4.currentGroup);
            }

            // Items already in the current group come first in the result, and their first item
            // supplies the key for the provider. An empty group passes a null key.
            List currentItems = SlotHelpers.collectItems(state4, null, state4.currentGroup, null);
            KeyedItem firstMonthItem = (KeyedItem) CollectionHelpers.firstOrNull(currentItems);
            Integer firstMonthKey;
            if (firstMonthItem != null) {
               firstMonthKey = firstMonthItem.key;
            } else {
               firstMonthKey = null;
            }

            List placeholderItems = provider2.itemsFor(firstMonthKey);
            // When both a key and placeholders exist, the first placeholder is dropped and a
            // keyless-value item carrying that key takes its place. For key 5 and placeholders
            // [p1, p2, p3] this gives [KeyedItem(null, 5), p2, p3].
            if (firstMonthKey != null && !placeholderItems.isEmpty()) {
               KeyedItem firstPlaceholderItem = (KeyedItem) CollectionHelpers.first(placeholderItems);
               List collection = CollectionHelpers.drop(placeholderItems, 1);
               // This null check makes a null first placeholder throw even though that item is
               // discarded.
               firstPlaceholderItem.getClass();
               placeholderItems = CollectionHelpers.plus(
                  ListHelpers.listOf(new KeyedItem(null, firstMonthKey)), collection
               );
            }

            return CollectionHelpers.plus(currentItems, placeholderItems);
         }

         case 11: {
            CardScanState state = (CardScanState) first;
            CardScanLauncher launcher = (CardScanLauncher) second;
            Context context = (Context) third;
            CardScanController controller = state.controller;
            // TRUE is stored under the key before launch, so the flag is set even if launch
            // throws; a missing controller skips only the flag.
            if (controller != null) {
               controller.savedState
                  .set(Boolean.TRUE, "KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN");
            }

            launcher.launch(context);
            return unit;
         }

         case 12: {
            Scope cs = (Scope) first;
            Function1 func1 = (Function1) second;
            Function1 func2 = (Function1) third;
            // Both functions go to one SuspendTask launched in the given scope; execute() returns
            // without waiting for it.
            CoroutineBuilders.launch(cs, null, null, new SuspendTask(func1, func2, null, 9), 3);

            return unit;
         }

         case 13: {
            AddressFormViewModel viewModel = (AddressFormViewModel) first;
            StateValue addressV = (MutableStateValue) second;
            StateValue sameAs = (StateValue) third;
            Map address = (Map) addressV.getValue();
            Boolean canUseShopPay = (Boolean) sameAs.getValue();
            // A null same-as value throws here, before processing is reset or anything is
            // reported.
            canUseShopPay.getClass();
            MutableFlowState flow = viewModel.processing;
            Boolean cleared = Boolean.FALSE;
            flow.getClass();
            // processing is set to FALSE before the fields are read, so it ends cleared even if
            // the callback below is missing.
            flow.updateState(null, cleared);

            String name = null;
            // Each field is null when the form map is null or has no entry for that id; the same
            // lookup repeats for every field below.
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.NAME);
               if (enrichment != null) {
                  name = enrichment.value;
               }
            }

            String city = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.CITY);
               if (enrichment != null) {
                  city = enrichment.value;
               }
            }

            String country = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.COUNTRY);
               if (enrichment != null) {
                  country = enrichment.value;
               }
            }

            String line1 = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.LINE1);
               if (enrichment != null) {
                  line1 = enrichment.value;
               }
            }

            String line2 = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.LINE2);
               if (enrichment != null) {
                  line2 = enrichment.value;
               }
            }

            String postalCode = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.POSTAL_CODE);
               if (enrichment != null) {
                  postalCode = enrichment.value;
               }
            }

            String state = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.STATE);
               if (enrichment != null) {
                  state = enrichment.value;
               }
            }

            PostalAddress addressDetails = new PostalAddress(city, country, line1, line2, postalCode, state);
            String phone = null;
            if (address != null) {
               FieldEntry enrichment = (FieldEntry) address.get(FieldId.PHONE);
               if (enrichment != null) {
                  phone = enrichment.value;
               }
            }

            // The result is built before the blanks below replace nulls, so it keeps null for
            // absent fields while the comparison treats them as empty strings.
            AddressResult addressResult = new AddressResult(name, addressDetails, phone, canUseShopPay);
            MutableFlowState prefillFlow = viewModel.currentAddress;
            // The report runs only when a country was entered. hasLine1 reflects whether the
            // current prefill has a first address line, not the new one.
            if (country != null) {
               AddressReporter sa = viewModel.reporter;
               AddressResult currentPrefill = (AddressResult) prefillFlow.getValue();
               PostalAddress currentPrefillDetails = currentPrefill != null ? currentPrefill.address : null;
               String currentLine1 = currentPrefillDetails != null ? currentPrefillDetails.line1 : null;
               boolean hasLine1 = currentLine1 != null;
               AddressResult currentPrefill2 = (AddressResult) prefillFlow.getValue();
               PostalAddress targetAddressDetails = currentPrefill2 != null ? currentPrefill2.address : null;
               String previousState = "";
               if (city == null) {
                  city = "";
               }

               String previousCity;
               if (targetAddressDetails == null || (previousCity = targetAddressDetails.city) == null) {
                  previousCity = "";
               }

               // Each score adds the previous one, so after the state field totalDistance is the
               // sum of all six field distances. Distances 1, 0, 2, 0, 0, 0 give 3.
               int cityScore = AddressDiff.editDistance(city, previousCity);
               String previousCountry;
               if (targetAddressDetails == null || (previousCountry = targetAddressDetails.country) == null) {
                  previousCountry = "";
               }

               int countryScore = AddressDiff.editDistance(country, previousCountry) + cityScore;
               if (line1 == null) {
                  line1 = "";
               }

               String previousLine1;
               if (targetAddressDetails == null || (previousLine1 = targetAddressDetails.line1) == null) {
                  previousLine1 = "";
               }

               int line1Score = AddressDiff.editDistance(line1, previousLine1) + countryScore;
               if (line2 == null) {
                  line2 = "";
               }

               String previousLine2;
               if (targetAddressDetails == null || (previousLine2 = targetAddressDetails.line2) == null) {
                  previousLine2 = "";
               }

               int line2Score = AddressDiff.editDistance(line2, previousLine2) + line1Score;
               String postal = postalCode == null ? "" : postalCode;
               String previousPostalCode;
               if (targetAddressDetails == null || (previousPostalCode = targetAddressDetails.postalCode) == null) {
                  previousPostalCode = "";
               }

               int postalCodeScore = AddressDiff.editDistance(postal, previousPostalCode) + line2Score;
               if (state == null) {
                  state = "";
               }

               if (targetAddressDetails != null) {
                  String targetState = targetAddressDetails.state;
                  if (targetState != null) {
                     previousState = targetState;
                  }
               }

               Integer totalDistance = AddressDiff.editDistance(state, previousState) + postalCodeScore;
               sa.getClass();
               AddressEvent event = new AddressEvent(country, hasLine1, totalDistance);
               // The report is launched in a scope built from the reporter's work context and is
               // not awaited, so the result below does not depend on it.
               CoroutineBuilders.launch(
                  CoroutineBuilders.scopeOf(sa.workContext), null, null, new ReportTask(sa, event, null, 0), 3
               );
            }

            AddressNavigator navigator = viewModel.navigator;
            AddressCompleted completed = new AddressCompleted(addressResult);
            Function1 callback = navigator.resultCallback;
            // With no result callback set, the completed result is dropped and the branch still
            // returns unit.
            if (callback != null) {
               callback.invoke(completed);
            }

            return unit;
         }

         default: {
            // The current values of both flows are read when execute() runs and passed to the
            // combiner in order, first then second.
            Combiner func = (Combiner) first;
            ValueFlow firstFlow = (ValueFlow) second;
            ValueFlow secondFlow = (ValueFlow) third;
            return func.combine(firstFlow.getValue(), secondFlow.getValue());
         }
      }
   }

   /**
    * Builds a label 9 action; it stores the composer, change list and locals in the order that
    * branch reads them.
    */
   public ContinuationDispatcher(ComposerCore composer, ChangeList changeList, LocalMap locals, ContentReference reference) {
      this.label = 9;
      this.first = composer;
      this.second = changeList;
      this.third = locals;
   }
}
