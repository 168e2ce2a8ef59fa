/*
 * Implements one Function1 that picks its behaviour by `kind` and reads the stored `owner` and the
 * call argument as the types that branch expects. Cases 0 to 28 and a default branch cover thirty
 * behaviours, so any `kind` outside 0 to 28 runs the default. Side-effect branches return
 * Unit.INSTANCE, and the others return a computed value such as a string, a list from e5.b_2.Q, or
 * a new object. If `kind` does not match the real types of `owner` and the argument, the first
 * cast in the branch throws ClassCastException.
 */
package app.challenge;

import G7.z4_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionFunction implements Function1 {
    /**
     * Chooses the branch in invoke, and it is fixed at construction, so one instance always runs
     * the same branch.
     */
    public final int kind;
    /**
     * The receiver captured for the branch, and its required type depends on kind: for example
     * kind 4 needs an IntentConfirmationChallengeActivity.
     */
    public final Object owner;

    public ActionFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Only an e9.i result changes the form, and any other scan result returns Unit
                // without writing anything.
                X_2 cardForm = (X_2) owner;
                e9.k_2 cardScanResult = (e9.k_2) arg;
                String expiryText = "";
                Intrinsics.checkNotNullParameter(cardScanResult, "result");
                e9.i completedScan = cardScanResult instanceof e9.i ? (e9.i) cardScanResult : null;
                if (completedScan != null) {
                    e9.n_2 scannedCard = completedScan.a;
                    Integer expiryMonth = scannedCard.b;
                    Integer expiryYear = scannedCard.c;
                    // An empty string is written through d.c.s first, then the scanned value `a`
                    // through c.c.s.
                    cardForm.d.c.s("");
                    cardForm.c.c.s(scannedCard.a);
                    // The expiry text is built only when both parts are non-null and Y9.a_2.L
                    // accepts them; otherwise the empty string is written, which replaces any
                    // earlier expiry text.
                    if (expiryMonth != null && expiryYear != null && Y9.a_2.L(expiryMonth, expiryYear)) {
                        // Only the last two year digits are kept and neither part is zero-padded:
                        // month 7 and year 2031 give "7/31", and year 2005 gives "7/5".
                        int shortYear = expiryYear.intValue() % 100;
                        expiryText = expiryMonth + "/" + shortYear;
                    }
                    cardForm.e.c.s(expiryText);
                }
                return Unit.INSTANCE;
            case 1:
                a0_2 flagsOwnerTwo = (a0_2) owner;
                e9.k_2 scanResult = (e9.k_2) arg;
                Intrinsics.checkNotNullParameter(scanResult, "it");
                flagsOwnerTwo.getClass();
                // The scan result is forwarded unchanged, and the getClass call above only
                // null-checks the owner.
                flagsOwnerTwo.c.c.f.f(scanResult);
                return Unit.INSTANCE;
            case 2:
                z0_2 valueTransformer = (z0_2) owner;
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                // Returns the input untouched; getClass on b throws NullPointerException when b is
                // null and has no other effect.
                valueTransformer.b.getClass();
                return text;
            case 3:
                I1_2 fieldOwner = (I1_2) owner;
                t9.a_2 fieldEntry = (t9.a_2) arg;
                Intrinsics.checkNotNullParameter(fieldEntry, "it");
                o9.l0_2 fieldIdentifier = fieldOwner.d;
                // Pairs the owner's identifier d with the entry and wraps the pair with e5.b_2.Q,
                // the same result shape that cases 18, 20 and 21 produce.
                return e5.b_2.Q(new Pair(fieldIdentifier, fieldEntry));
            case 4:
                Context challengeActivity = (IntentConfirmationChallengeActivity) owner;
                Uri uri = (Uri) arg;
                Intrinsics.checkNotNullParameter(uri, "uri");
                // Starts a generic ACTION_VIEW intent for the URI, so the system chooses the app
                // that handles it.
                challengeActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return Unit.INSTANCE;
            case 5:
                h6.q_2 launcherFactory = (h6.q_2) owner;
                A9.a_2 launcherHost = (A9.a_2) arg;
                Intrinsics.checkNotNullParameter(launcherHost, "host");
                h.d_2 launcher = launcherFactory.d;
                // A launcher stored in d is preferred (tag 0), and without one the result is built
                // from the host instead; case 10 follows the same pattern with tags 2 and 1.
                return launcher != null ? new h6.s_2(launcher, 0) : new h6.r_2(launcherHost, 0);
            case 6:
                Y6.U_2 scopeOwner = (Y6.U_2) owner;
                z4_2 resolveScope = (z4_2) arg;
                // Pairs the argument with an h8.m_2 wrapping the owner and passes null as the
                // third constructor argument.
                return new h8.n_2(resolveScope, new h8.m_2(scopeOwner), null);
            case 7:
                io.ktor.network.sockets.m_2 socket = (io.ktor.network.sockets.m_2) owner;
                Throwable socketCause = (Throwable) arg;
                // The cause is ignored, so completion with or without a throwable calls y on the
                // socket.
                socket.y();
                return Unit.INSTANCE;
            case 8:
                // The argument is cast to Integer, so a null argument reaches b as null.
                return ((i0.k_2) owner).b((Integer) arg);
            case 9:
                CharSequence sourceText = (CharSequence) owner;
                Ra.g_2 textRange = (Ra.g_2) arg;
                Intrinsics.checkNotNullParameter(textRange, "it");
                // Passes the captured text and the range argument to kc.l.B0 and returns its
                // result.
                return kc.l.B0(sourceText, textRange);
            case 10:
                l8.h_2 linkLauncherFactory = (l8.h_2) owner;
                A9.a_2 linkHost = (A9.a_2) arg;
                Intrinsics.checkNotNullParameter(linkHost, "host");
                h.d_2 linkLauncher = linkLauncherFactory.e;
                return linkLauncher != null ? new h6.s_2(linkLauncher, 2) : new h6.r_2(linkHost, 1);
            case 11:
                m0.g_2 validator = ((m0.e_2) owner).r;
                // If r is null every argument is accepted with true, and otherwise the validator's
                // result decides.
                return validator != null ? validator.b(arg) : true;
            case 12:
                L9.a_2 launcherProvider = (L9.a_2) owner;
                A9.a_2 providerHost = (A9.a_2) arg;
                Intrinsics.checkNotNullParameter(providerHost, "host");
                h.d_2 providedLauncher = ((k8.a_2) launcherProvider.get()).e;
                // The provider's current object is read on every call, so a launcher set after
                // construction is still used; without one, D_2 is built from the host.
                return providedLauncher != null ? new b6.D_2(providedLauncher) : new b6.D_2(providerHost);
            case 13:
                n0.q_2 stateHolder = (n0.q_2) owner;
                // Reads and writes of the pending record happen under the lock object g, so the
                // lazy set creation below cannot interleave with other code that holds the same
                // lock.
                synchronized (stateHolder.g) {
                    n0.p_2 pending = stateHolder.i;
                    // A pending record and its key must already exist here, and otherwise
                    // checkNotNull throws NullPointerException.
                    Intrinsics.checkNotNull(pending);
                    Object pendingKey = pending.b;
                    Intrinsics.checkNotNull(pendingKey);
                    int pendingDepth = pending.d;
                    x.A_2 pendingValues = pending.c;
                    // create and register the value set on first use
                    if (pendingValues == null) {
                        pendingValues = new x.A_2();
                        pending.c = pendingValues;
                        // Registers the new set under the key through f.m, and later calls find it
                        // in c and do not create another.
                        pending.f.m(pendingKey, pendingValues);
                    }
                    // The argument goes to the record's c together with the depth and key read
                    // under the lock.
                    pending.c(arg, pendingDepth, pendingKey, pendingValues);
                }
                return Unit.INSTANCE;
            case 14:
                androidx.fragment.app.O_2 fragmentManager = (androidx.fragment.app.O_2) owner;
                View containerView = (FragmentContainerView) arg;
                // A null manager, or no fragment for the container's id, leaves the method as a
                // no-op.
                androidx.fragment.app.y_2 fragment = fragmentManager != null ? fragmentManager.D(containerView.getId()) : null;
                // The removal is skipped whenever R() returns true.
                if (fragment != null && !fragmentManager.R()) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.h(fragment);
                    // the transaction is executed immediately, so it must not be on the back stack
                    if (transaction.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.s.B(transaction, false);
                }
                return Unit.INSTANCE;
            case 15:
                o9.b_2 formState = (o9.b_2) owner;
                String countryCode = (String) arg;
                // With a null code the stored country is left as it is and the field list comes
                // from p, not from the per-country map.
                if (countryCode != null) {
                    formState.l.c.j.s(countryCode);
                }
                a4.l fieldsByCountry = formState.n;
                Iterable fields;
                if (countryCode != null) {
                    // An unknown country code gives null here, which becomes the empty list below,
                    // so no field is configured and an empty list is returned.
                    fields = (List) ((LinkedHashMap) fieldsByCountry.q).get(countryCode);
                } else {
                    fields = (ArrayList) fieldsByCountry.p;
                }
                if (fields == null) {
                    fields = EmptyList.INSTANCE;
                }
                for (o9.X0_2 field : (Iterable<o9.X0_2>) fields) {
                    o9.l addressInputMode = formState.c;
                    boolean placesEnabled = formState.e;
                    Intrinsics.checkNotNullParameter(field, "field");
                    Intrinsics.checkNotNullParameter(addressInputMode, "addressInputMode");
                    o9.l0_2 identifier = field.d();
                    o9.l0_2.Companion.getClass();
                    // Only the field whose identifier equals l0_2.D gets the trailing-icon
                    // handling, but every field still receives j(formState.b) below.
                    if (Intrinsics.areEqual(identifier, o9.l0_2.D)) {
                        o9.p1_2 trailingIcon = null;
                        // Walks from the field to its controller and then to its config, and stops
                        // at the first step whose type does not match.
                        o9.c1_2 sectionField = field instanceof o9.c1_2 ? (o9.c1_2) field : null;
                        o9.l1_2 fieldController = sectionField != null ? sectionField.c : null;
                        o9.f1_2 simpleController = fieldController instanceof o9.f1_2 ? (o9.f1_2) fieldController : null;
                        o9.k1_2 controllerConfig = simpleController != null ? simpleController.a : null;
                        o9.d1_2 iconConfig = controllerConfig instanceof o9.d1_2 ? (o9.d1_2) controllerConfig : null;
                        if (iconConfig != null) {
                            m9.c_2 modeWithLocation = addressInputMode instanceof m9.c_2 ? (m9.c_2) addressInputMode : null;
                            // The icon is built only for an m9.c_2 mode whose h(countryCode,
                            // placesEnabled) returns true; otherwise null is passed to j, which
                            // replaces any earlier icon.
                            if (Intrinsics.areEqual(modeWithLocation != null ? Boolean.valueOf(modeWithLocation.h(countryCode, placesEnabled)) : null, Boolean.TRUE)) {
                                trailingIcon = new o9.p1_2(2131231268, Integer.valueOf(2131952125), true, new o9.c_2(0, addressInputMode));
                            }
                            ((qc.e0_2) iconConfig.s).j(trailingIcon);
                        }
                    }
                    // Runs for every field of the chosen list, whether or not it got an icon.
                    field.j(formState.b);
                }
                // Returns the list that was just configured, which is the empty list when no list
                // exists for the code.
                return fields;
            case 16:
                o9.s_2 addressController = (o9.s_2) owner;
                o9.x_2 formEvent = (o9.x_2) arg;
                Intrinsics.checkNotNullParameter(formEvent, "event");
                // Takes the entries from the current value of p.q and turns them into a map keyed
                // by identifier.
                Map currentEntries = wa.y_2.j0((Iterable) addressController.p.q.K());
                Map currentValues = new LinkedHashMap<>(wa.y_2.Z(currentEntries.size()));
                for (Map.Entry valueEntry : (Set<Map.Entry>) currentEntries.entrySet()) {
                    // Only each entry's `a` is kept, so the comparison below works on plain
                    // values.
                    currentValues.put(valueEntry.getKey(), ((t9.a_2) valueEntry.getValue()).a);
                }
                Map overrideValues = formEvent.a();
                // The event's values are merged with wa.y_2.e0, and a null override map is
                // replaced by an empty map.
                LinkedHashMap mergedValues = wa.y_2.e0(currentValues, overrideValues == null ? EmptyMap.INSTANCE : overrideValues);
                // Any event that is neither w_2 nor v_2 throws F5.t_2; a v_2 event also sets k to
                // true, and k stays true for later calls.
                if (!(formEvent instanceof o9.w_2)) {
                    if (!(formEvent instanceof o9.v_2)) {
                        throw new F5.t_2(0);
                    }
                    addressController.k = true;
                }
                o9.l inputMode = addressController.x(addressController.k, mergedValues);
                // The state is rebuilt only when the merged values or the input mode from x differ
                // from the current ones, so an event that changes nothing emits nothing.
                if (!currentValues.equals(mergedValues) || !inputMode.equals(((o9.b_2) addressController.o.q.K()).c)) {
                    o9.l0_2.Companion.getClass();
                    String countryValue = (String) mergedValues.get(o9.l0_2.K);
                    // A merged value under identifier K is also written through b.s.
                    if (countryValue != null) {
                        addressController.b.s(countryValue);
                    }
                    qc.e0_2 formStateFlow = addressController.n;
                    // x is called again with the same k and values to get the mode for the new
                    // state.
                    o9.b_2 newFormState = addressController.w(mergedValues, addressController.x(addressController.k, mergedValues));
                    formStateFlow.getClass();
                    formStateFlow.k(null, newFormState);
                }
                return Unit.INSTANCE;
            case 17:
                o9.E_2 hintOwner = (o9.E_2) owner;
                // Returns an o9.f0_2 only when the argument is false and the owner's b is true,
                // and null in every other case.
                return !((Boolean) arg).booleanValue() && hintOwner.b ? new o9.f0_2(2131952224, null) : null;
            case 18:
                o9.F_2 checkboxElement = (o9.F_2) owner;
                boolean checked = (Boolean) arg;
                o9.l0_2 checkboxIdentifier = checkboxElement.a;
                // The entry holds the text "true" or "false" together with the flag itself.
                t9.a_2 checkboxEntry = new t9.a_2(String.valueOf(checked), checked);
                return e5.b_2.Q(new Pair(checkboxIdentifier, checkboxEntry));
            case 19:
                u0.t_2 tracker = (u0.t_2) owner;
                Throwable trackerCause = (Throwable) arg;
                u0.t_2.b(tracker);
                return Unit.INSTANCE;
            case 20:
                o9.U0_2 singleElement = (o9.U0_2) owner;
                t9.a_2 singleEntry = (t9.a_2) arg;
                Intrinsics.checkNotNullParameter(singleEntry, "formFieldEntry");
                o9.l0_2 singleIdentifier = singleElement.a;
                return e5.b_2.Q(new Pair(singleIdentifier, singleEntry));
            case 21:
                o9.a1_2 fieldElement = (o9.a1_2) owner;
                t9.a_2 elementEntry = (t9.a_2) arg;
                Intrinsics.checkNotNullParameter(elementEntry, "formFieldEntry");
                o9.l0_2 elementIdentifier = fieldElement.d();
                return e5.b_2.Q(new Pair(elementIdentifier, elementEntry));
            case 22:
                AddressElementActivity addressActivity = (AddressElementActivity) owner;
                s3.z_2 navGraph = (s3.z_2) arg;
                Intrinsics.checkNotNullParameter(navGraph, "$this$NavHost");
                q8.d_2 inputAddressContent = new q8.d_2(addressActivity, 0);
                // Registers the plain InputAddress route first, then an Autocomplete route whose
                // country query argument is declared in countryArguments.
                e0.K_2.f(navGraph, "InputAddress", null, new l0.b_2(538748256, inputAddressContent, true), 254);
                List countryArguments = e5.b_2.Q(B4.x_2.C("country", new q7.E_2(4)));
                q8.d_2 autocompleteContent = new q8.d_2(addressActivity, 1);
                e0.K_2.f(navGraph, "Autocomplete?country={country}", countryArguments, new l0.b_2(501268297, autocompleteContent, true), 252);
                return Unit.INSTANCE;
            case 23:
                app.sheet.destination.S_2 autocompleteViewModel = (app.sheet.destination.S_2) owner;
                String queryText = (String) arg;
                Intrinsics.checkNotNullParameter(queryText, "it");
                // The query goes into a new p1.j_2 that is passed to nc.D_2.C with the owner's
                // a0_2.i value, and Unit is returned right away.
                nc.D_2.C(androidx.lifecycle.a0_2.i(autocompleteViewModel), null, null, new p1.j_2(autocompleteViewModel, queryText, null, 11), 3);
                return Unit.INSTANCE;
            case 24:
                q8.f0_2 inputViewModel = (q8.f0_2) owner;
                boolean enabledValue = (Boolean) arg;
                nc.D_2.C(androidx.lifecycle.a0_2.i(inputViewModel), null, null, new A9.A_2(inputViewModel, enabledValue, null, 5), 3);
                return Unit.INSTANCE;
            case 25:
                s7.h_2 signUpViewModel = (s7.h_2) owner;
                w7.f_2 signUpState = (w7.f_2) arg;
                Intrinsics.checkNotNullParameter(signUpState, "signUpState");
                signUpViewModel.I.j(null);
                qc.e0_2 signUpFlow = signUpViewModel.x;
                Object expectedValue;
                s7.j_2 currentState;
                s7.F_2 signUpContent;
                // retry until the state is swapped without a concurrent change
                do {
                    Object latestValue;
                    expectedValue = latestValue = signUpFlow.getValue();
                    currentState = (s7.j_2) latestValue;
                    int ordinal = signUpState.ordinal();
                    // Ordinals 0 and 1 keep the current content a, ordinal 2 rebuilds it from l
                    // and the current F, G and H values, and any other ordinal throws F5.t_2.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw new F5.t_2(0);
                        }
                        String primaryValue = (String) signUpViewModel.F.q.K();
                        String secondaryValue = (String) signUpViewModel.G.q.K();
                        String tertiaryValue = (String) signUpViewModel.H.q.K();
                        signUpContent = signUpViewModel.p(currentState.l, primaryValue, secondaryValue, tertiaryValue);
                    } else {
                        signUpContent = currentState.a;
                    }
                } while (!signUpFlow.i(expectedValue, s7.j_2.a(currentState, signUpContent, false, false, signUpState, 3070)));
                return Unit.INSTANCE;
            case 26:
                vc.c_2 mutex = (vc.c_2) owner;
                Throwable mutexCause = (Throwable) arg;
                // f(null) is called on the mutex for any cause, including null.
                mutex.f(null);
                return Unit.INSTANCE;
            case 27:
                // Prints "(this Collection)" for an element that is the collection itself, because
                // String.valueOf on it would turn the collection into a string again and recurse.
                return arg == (wa.a_2) owner ? "(this Collection)" : String.valueOf(arg);
            case 28:
                wa.f_2 selfMap = (wa.f_2) owner;
                Map.Entry mapEntry = (Map.Entry) arg;
                Intrinsics.checkNotNullParameter(mapEntry, "it");
                StringBuilder stringBuilder = new StringBuilder();
                Object key = mapEntry.getKey();
                // Applies the same self-reference guard to the key and the value: key "a" with the
                // map as its value gives "a=(this Map)".
                StringBuilder keyBuilder = stringBuilder.append(key == selfMap ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = mapEntry.getValue();
                return keyBuilder.append(value != selfMap ? String.valueOf(value) : "(this Map)").toString();
            default:
                y8.h_2 linkViewModel = (y8.h_2) owner;
                D8.f_2 completeState = (D8.f_2) arg;
                Intrinsics.checkNotNullParameter(completeState, "complete");
                // Reads flag b from the current value of the flow at p.c.p each time the function
                // runs.
                boolean stateFlag = ((D8.B_2) ((qc.e0_2) linkViewModel.p.c.p).getValue()).b;
                // Only a completed state of type D8.e_2 sets the third constructor argument.
                boolean isComplete = completeState instanceof D8.e_2;
                a0.i1 indication = new a0.i1(10);
                return new I8.i1(stateFlag, false, isComplete, indication);
        }
    }

    /**
     * Sets kind to 26, and the vc.b_2 argument is not stored.
     */
    public ActionFunction(vc.c_2 owner, vc.b_2 unused) {
        this.kind = 26;
        this.owner = owner;
    }
}
