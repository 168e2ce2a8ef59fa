/*
 * Routes one result callback to one of nine handlers, chosen by the kind fixed at construction,
 * with target holding the owner that handler works on. Each onResult call casts both the incoming
 * value and the target to the types its branch expects, so a kind paired with the wrong target or
 * result fails with a ClassCastException. Google Pay results become failure, cancel or confirm
 * outcomes for the launcher view models, and Link results complete a waiting CompletableResult.
 * Session events are delivered once to a weakly held listener. Every branch runs inside one try
 * block, so any checked exception leaves unchanged through rethrow.
 */
package app.main;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import analytics.AnalyticsLogger;
import analytics.ErrorType;
import analytics.EventType;

import android.os.Build;
import android.view.Window;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.v_2;

import api.ApiResult;
import api.ErrorResult;
import api.SuccessResult;

import apierrors.StripeError;

import checks.Intrinsics;

import collections.MapHelpers;

import com.google.android.gms.common.api.Status;
import com.dranenor.android.activity.MainActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import completion.CompletableResult;

import compose.LazyHolder;

import connections.Event;
import connections.FailedEvent;
import connections.FailedPayload;
import connections.ListenerHolder;
import connections.ListenerRegistry;
import connections.Payload;
import connections.ReadyEvent;
import connections.ReadyPayload;
import connections.SessionMapper;

import core.AnalyticsHolder;
import core.DnsRecord;

import coroutines.CoroutineBuilders;
import coroutines.MainDispatchers;

import errors.UnreachableBranchException;

import flow.MutableStateFlow;

import googlepay.CancelledEvent;
import googlepay.CancelledState;
import googlepay.FailedResult;
import googlepay.FailureWithCode;
import googlepay.GooglePayLauncherViewModel;
import googlepay.GooglePayPaymentMethodViewModel;

import app.ui.compose.ComposeHelpers;

import holders.ResultHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import link.InstantDebitsData;
import link.InstantDebitsResult;
import link.LinkCancelled;
import link.LinkCancelledState;
import link.LinkError;
import link.LinkFailure;
import link.LinkResult;
import link.LinkSuccess;
import link.LinkSuccessData;

import listeners.ResultListener;

import logging.EventLogger;

import models.PaymentDetails;
import models.PaymentMethodData;
import models.PaymentMethodRef;

import org.json.JSONObject;

import parsing.PaymentDetailsParser;

import paymentresult.PaymentResultData;

import pending.PendingPaymentData;

import resultevents.ResultEvent;

import resultsinks.ResultSink;

import resultstate.ResultState;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

import session.Session;

import sets.CollectionUtils;

import shared.GooglePayResultTask;
import shared.SingletonMaps;

import sinks.Sink;

import views.StatusBarColorHolder;

import wallet.GooglePayResult;

import walletdata.IntentPayload;

import work.ConfirmPaymentCoroutine;

import wrappers.FailedWrapper;
import wrappers.ReadyWrapper;

public final class ResultDispatcher implements ResultCallback {
    /**
     * Values 0 to 8 pick a branch; any other value falls to the listener-registry branch.
     */
    public final int kind;
    /**
     * Must match the cast in the branch picked by kind, for example a MainActivity for 0, a
     * ResultHolder for 1 and a CompletableResult for 5.
     */
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object o) {
        try {
            int kind = this.kind;
            String empty = "";
            Object target = this.target;
            // kind selects which owner this callback was registered for
            switch (kind) {
                case 0:
                    {
                        MainActivity activity = (MainActivity) target;
                        ActivityResult result = (ActivityResult) o;
                        int requestCode = MainActivity.REQUEST_CODE;
                        Intrinsics.checkNotNullParameter(result, "it");
                        PendingPaymentData pending = activity.pendingPaymentData;
                        Boolean flag = activity.pendingFlag;
                        // The task is launched only when both the pending payment data and the
                        // flag were stored before the launch; the ActivityResult itself is only
                        // null-checked and never read.
                        if (pending != null && flag != null) {
                            v_2 scope = a0_2.g(activity);
                            DefaultDispatcher defaultDispatcher = MainDispatchers.defaultDispatcher;
                            // Runs GooglePayResultTask on the IO dispatcher inside the scope
                            // returned by a0_2.g(activity), so the work is tied to the activity
                            // rather than to this callback.
                            CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, null, new GooglePayResultTask(activity, pending, flag, null, 27), 2);
                        }
                        // Both fields are cleared on every result, launched or not, so a later
                        // result cannot reuse data from an earlier launch.
                        activity.pendingPaymentData = null;
                        activity.pendingFlag = null;
                        return;
                    }
                case 1:
                    {
                        ResultHolder holder = (ResultHolder) target;
                        ResultEvent event = (ResultEvent) o;
                        Intrinsics.checkNotNullParameter(event, "it");
                        // Forwards the event unchanged; the only check is that it is not null.
                        holder.sink.accept(event);
                        return;
                    }
                case 2:
                    {
                        GooglePayLauncherActivity activity = (GooglePayLauncherActivity) target;
                        AnalyticsHolder analytics = activity.R;
                        GooglePayResult result = (GooglePayResult) o;
                        int requestCode = GooglePayLauncherActivity.T;
                        // Throws if the launcher delivered a null result, before any status is
                        // read.
                        Intrinsics.checkNotNull(result);
                        Status status = result.status;
                        int statusCode = status.p;
                        // Status 0 is the only success path; 16 posts a cancel and any other code
                        // posts a failure.
                        if (statusCode != 0) {
                            if (statusCode != 16) {
                                String statusMessage = status.q;
                                String message = statusMessage == null ? "" : statusMessage;
                                String code = String.valueOf(statusCode);
                                // Logs the failure with the status message, empty when absent, and
                                // the code as text, so code 7 with no message gives status_code
                                // "7" and status_message "".
                                EventLogger.log((AnalyticsLogger) analytics.getValue(), EventType.GOOGLE_PAY_FAILED, null,
                                        MapHelpers.mapOf(new DnsRecord("status_message", message), new DnsRecord("status_code", code)), 2);
                                GooglePayLauncherViewModel viewModel = activity.z();
                                // For code 7 with message "x" this builds "Google Pay failed with
                                // error 7: x"; a null message leaves nothing after the colon.
                                String text = "Google Pay failed with error " + statusCode + ": " + (statusMessage != null ? statusMessage : empty);
                                RuntimeException error = new RuntimeException(text);
                                FailedResult failed = new FailedResult(error);
                                // postValue hands the result to LiveData observers on the main
                                // thread later, so this branch does not need to run on the main
                                // thread.
                                viewModel.resultLiveData.postValue(failed);
                            } else {
                                GooglePayLauncherViewModel viewModel = activity.z();
                                CancelledState cancelled = CancelledState.INSTANCE;
                                viewModel.resultLiveData.postValue(cancelled);
                            }
                        } else {
                            // A success status without payment data is treated as a failure below
                            // rather than confirmed.
                            IntentPayload paymentData = (IntentPayload) result.data;
                            if (paymentData != null) {
                                String json = paymentData.json;
                                // The JSONObject constructor throws a checked JSONException on
                                // malformed text; it is not caught here and leaves onResult
                                // through rethrow.
                                PaymentDetails details = PaymentDetailsParser.parse(new JSONObject(json), null);
                                Integer statusBarColor;
                                Window window;
                                // The status bar color is captured only on SDK 34 and below and
                                // only when a window exists; otherwise the holder gets null.
                                if (Build.VERSION.SDK_INT <= 34 && (window = activity.getWindow()) != null) {
                                    statusBarColor = window.getStatusBarColor();
                                } else {
                                    statusBarColor = null;
                                }
                                StatusBarColorHolder colorHolder = new StatusBarColorHolder(activity, statusBarColor);
                                GooglePayLauncherViewModel viewModel = activity.z();
                                // Confirmation runs as a coroutine in the view model's scope on
                                // its own dispatcher, so this callback returns before the payment
                                // is confirmed.
                                CoroutineBuilders.launch(a0_2.i(viewModel), viewModel.dispatcher, null, new ConfirmPaymentCoroutine(viewModel, details, colorHolder, null, 23), 2);
                            } else {
                                // Logs the missing data as an error event with no extra fields
                                // before posting the failure.
                                EventLogger.log((AnalyticsLogger) analytics.getValue(), ErrorType.GOOGLE_PAY_MISSING_INTENT_DATA, null, null, 6);
                                GooglePayLauncherViewModel viewModel = activity.z();
                                RuntimeException error = new RuntimeException("Google Pay missing result data.");
                                FailedResult failed = new FailedResult(error);
                                viewModel.resultLiveData.postValue(failed);
                            }
                        }
                        return;
                    }
                case 3:
                    {
                        GooglePayPaymentMethodLauncherActivity activity = (GooglePayPaymentMethodLauncherActivity) target;
                        AnalyticsHolder analytics = activity.R;
                        GooglePayResult result = (GooglePayResult) o;
                        int requestCode = GooglePayPaymentMethodLauncherActivity.T;
                        Intrinsics.checkNotNull(result);
                        Status status = result.status;
                        int statusCode = status.p;
                        if (statusCode != 0) {
                            if (statusCode != 16) {
                                String statusMessage = status.q;
                                String message = statusMessage == null ? "" : statusMessage;
                                String code = String.valueOf(statusCode);
                                EventLogger.log((AnalyticsLogger) analytics.getValue(), EventType.GOOGLE_PAY_FAILED, null,
                                        MapHelpers.mapOf(new DnsRecord("status_message", message), new DnsRecord("status_code", code)), 2);
                                // Codes in this set are logged only as a failure; any other
                                // non-zero, non-16 code also logs an unexpected-status event, so
                                // 405 logs once and 13 logs twice.
                                if (!CollectionUtils.setOf(new Integer[]{8, 10, 17, 20, 405, 409, 412}).contains(statusCode)) {
                                    EventLogger.log((AnalyticsLogger) analytics.getValue(), ErrorType.GOOGLE_PAY_UNEXPECTED_STATUS_CODE, null,
                                            SingletonMaps.singletonMap("status_code", code), 2);
                                }
                                GooglePayPaymentMethodViewModel viewModel = activity.z();
                                String text = "Google Pay failed with error " + statusCode + ": " + (statusMessage != null ? statusMessage : empty);
                                RuntimeException error = new RuntimeException(text);
                                // Maps the status to the failure code carried by FailureWithCode:
                                // 7 gives 3, 10 gives 2 and every other code gives 1.
                                int failureCode = statusCode != 7 ? statusCode != 10 ? 1 : 2 : 3;
                                FailureWithCode failure = new FailureWithCode(failureCode, error);
                                MutableStateFlow resultFlow = viewModel.resultFlow;
                                // Unlike the launcher branch, results here go to a
                                // MutableStateFlow through updateState, with null as its first
                                // argument.
                                resultFlow.updateState(null, failure);
                            } else {
                                MutableStateFlow resultFlow = activity.z().resultFlow;
                                resultFlow.updateState(null, CancelledEvent.INSTANCE);
                            }
                        } else {
                            IntentPayload paymentData = (IntentPayload) result.data;
                            if (paymentData != null) {
                                // Unlike the launcher branch, the raw IntentPayload goes to the
                                // coroutine unparsed, and it runs in the scope from
                                // a0_2.g(activity) with default dispatcher arguments.
                                CoroutineBuilders.launch(a0_2.g(activity), null, null, new ConfirmPaymentCoroutine(activity, paymentData, null, 25), 3);
                            } else {
                                EventLogger.log((AnalyticsLogger) analytics.getValue(), ErrorType.GOOGLE_PAY_MISSING_INTENT_DATA, null, null, 6);
                                RuntimeException error = new RuntimeException("Google Pay failed with missing data.");
                                // Missing data always maps to failure code 1, whatever the status
                                // was.
                                FailureWithCode failure = new FailureWithCode(1, error);
                                MutableStateFlow resultFlow = activity.z().resultFlow;
                                resultFlow.updateState(null, failure);
                            }
                        }
                        return;
                    }
                // The function is read from the LazyHolder on each result, not at construction,
                // and is then called with the raw result.
                case 4:
                    {
                        ((Function1) ((LazyHolder) target).getValue()).invoke(o);
                        return;
                    }
                case 5:
                    {
                        CompletableResult completable = (CompletableResult) target;
                        LinkResult result = (LinkResult) o;
                        Intrinsics.checkNotNullParameter(result, "it");
                        Object outcome;
                        // Maps each LinkResult subtype to the outcome that completes the deferred;
                        // an unknown subtype throws UnreachableBranchException and leaves it
                        // uncompleted.
                        if (result instanceof LinkCancelled) {
                            outcome = LinkCancelledState.INSTANCE;
                        } else if (result instanceof LinkSuccess) {
                            LinkSuccessData data = ((LinkSuccess) result).data;
                            InstantDebitsData instantDebits = data.instantDebits;
                            // A success without instant debits data becomes a LinkFailure rather
                            // than an exception, so the waiter still receives an outcome.
                            if (instantDebits == null) {
                                IllegalArgumentException error = new IllegalArgumentException("instant debits data cannot be null");
                                outcome = new LinkFailure(error);
                            } else {
                                PaymentMethodData paymentMethodData = data.paymentMethodData;
                                PaymentMethodRef paymentMethodRef = instantDebits.paymentMethodRef;
                                String id = instantDebits.id;
                                String token = instantDebits.token;
                                boolean reusable = instantDebits.isReusable;
                                outcome = new InstantDebitsResult(paymentMethodData, paymentMethodRef, id, token, reusable);
                            }
                        } else {
                            if (!(result instanceof LinkError)) {
                                throw new UnreachableBranchException(0);
                            }
                            Throwable error = ((LinkError) result).error;
                            outcome = new LinkFailure(error);
                        }
                        // Completes the deferred once per callback with whichever outcome was
                        // built above.
                        completable.complete(outcome);
                        return;
                    }
                case 6:
                    {
                        ResultListener listener = (ResultListener) target;
                        ApiResult result = (ApiResult) o;
                        Intrinsics.checkNotNullParameter(result, "result");
                        ResultState state;
                        // A SuccessResult's value is converted with ComposeHelpers.toStripeError
                        // and carried in the state's error slot, while an ErrorResult carries only
                        // its message.
                        if (result instanceof SuccessResult) {
                            int code = StripeError.CODE;
                            StripeError error = ComposeHelpers.toStripeError(((SuccessResult) result).value);
                            state = new ResultState(null, 2, error, false, null, null, 121);
                        } else {
                            if (!(result instanceof ErrorResult)) {
                                throw new UnreachableBranchException(0);
                            }
                            String message = ((ErrorResult) result).message;
                            state = new ResultState(message, 0, null, false, null, null, 126);
                        }
                        // The listener receives exactly one state per result; other subtypes throw
                        // before reaching this call.
                        listener.onUpdate(state);
                        return;
                    }
                case 7:
                    {
                        ResultSink sink = (ResultSink) target;
                        PaymentResultData data = (PaymentResultData) o;
                        int requestCode = Stripe3ds2TransactionActivity.T;
                        Intrinsics.checkNotNullParameter(data, "it");
                        // Forwards the payment result data unchanged after a null check.
                        sink.accept(data);
                        return;
                    }
                case 8:
                    {
                        Stripe3ds2TransactionActivity activity = (Stripe3ds2TransactionActivity) target;
                        ResultState state = (ResultState) o;
                        int requestCode = Stripe3ds2TransactionActivity.T;
                        Intrinsics.checkNotNullParameter(state, "it");
                        // Hands the state to activity.y after a null check.
                        activity.y(state);
                        return;
                    }
                default:
                    {
                        ListenerRegistry registry = (ListenerRegistry) target;
                        Event event = (Event) o;
                        Intrinsics.checkNotNullParameter(event, "result");
                        LinkedHashMap listeners = registry.listeners;
                        // Listeners are stored by event id behind weak references, so an entry can
                        // outlive its holder; get then returns null and nothing is delivered.
                        Reference reference = (WeakReference) listeners.get(event.getId());
                        if (reference != null) {
                            ListenerHolder holder = (ListenerHolder) reference.get();
                            if (holder != null) {
                                Payload payload;
                                // Only ReadyEvent and FailedEvent are expected; anything else
                                // throws before the entry is removed.
                                if (event instanceof ReadyEvent) {
                                    Session session = ((ReadyEvent) event).session;
                                    payload = new ReadyPayload(session);
                                } else {
                                    if (!(event instanceof FailedEvent)) {
                                        throw new UnreachableBranchException(0);
                                    }
                                    Session session = ((FailedEvent) event).session;
                                    payload = new FailedPayload(session);
                                }
                                Session session = payload.getSession();
                                Map map;
                                if (session != null) {
                                    map = SessionMapper.toMap(session);
                                } else {
                                    map = null;
                                }
                                Object wrapper;
                                // A ready payload always produces a wrapper, even with a null map,
                                // while a failed payload without a session yields no wrapper and
                                // is dropped.
                                if (payload instanceof ReadyPayload) {
                                    wrapper = new ReadyWrapper(map);
                                } else {
                                    if (!(payload instanceof FailedPayload)) {
                                        throw new UnreachableBranchException(0);
                                    }
                                    wrapper = map != null ? new FailedWrapper(map) : null;
                                }
                                if (wrapper != null) {
                                    Sink sink = holder.sink;
                                    // A holder whose sink is null still has its registry entry
                                    // removed below.
                                    if (sink != null) {
                                        sink.accept(wrapper);
                                    }
                                }
                            }
                        }
                        // Removal runs whether or not anything was delivered, so each id gets at
                        // most one result and later events with the same id find no listener.
                        listeners.remove(event.getId());
                        return;
                    }
            }
        } catch (Throwable error) {
            // Any throwable from a branch, checked or not, is rethrown unchanged; the throw
            // keyword only satisfies the compiler, because rethrow never returns.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (such as from JSONObject) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is unchecked after
        // erasure, so a checked exception passes through without being wrapped.
        throw (T) thrown;
    }
}
