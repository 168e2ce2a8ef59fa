/*
 * Routes one result callback to one of several handlers chosen by kind. Kind also fixes the types
 * of target and of the incoming result. The handlers hand an activity result back to MainActivity,
 * forward launcher, challenge and transaction results, and turn payment task results into launcher
 * failures, cancellations or follow-up coroutines. Others map instant-debit and collect outcomes
 * to other result types, or turn launch results into listener events for sessions held in a
 * registry. Each branch casts both objects to the types its kind expects, so a mismatched pair
 * fails with ClassCastException. Every Throwable raised inside is rethrown unchanged.
 */
package app.callback;

import android.os.Build;
import android.view.Window;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.v_2;

import app.challenge.ActionFunction;
import app.core.MapFactory;
import app.core.SuspendBlock;
import app.flow.coroutines.StepCoroutine;

import base.LazyHolder;
import base.Pair;

import callbacks.ResultSink;

import collections.Maps;

import com.google.android.gms.common.api.Status;
import com.dranenor.android.activity.MainActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import coroutines.CoroutineBuilders;

import debits.CollectCanceled;
import debits.CollectCompleted;
import debits.CollectFailed;
import debits.DebitsSession;
import debits.InstantDebitsCanceled;
import debits.InstantDebitsCompleted;
import debits.InstantDebitsData;
import debits.InstantDebitsFailed;
import debits.InstantDebitsOutcome;

import errors.IllegalStateHandler;

import events.CanceledEvent;
import events.CompletedEvent;

import exceptions.ExceptionMapper;

import failures.AppException;

import flow.StateCell;

import flowresult.FlowResult;

import forwarding.ResultForwarder;

import googlepay.LauncherCanceled;
import googlepay.LauncherFailed;
import googlepay.LauncherViewModel;
import googlepay.MethodLauncherCanceled;
import googlepay.MethodLauncherFailed;
import googlepay.MethodLauncherViewModel;

import handlers.ResultHandler;

import hosts.ActivityHost;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import jvm.Intrinsics;

import kotlin.jvm.functions.Function1;

import launcher.LauncherResult;

import launching.CanceledLaunch;
import launching.CanceledState;
import launching.CompletedLaunch;
import launching.CompletedState;
import launching.Converters;
import launching.LaunchResult;
import launching.LaunchSession;
import launching.LaunchState;
import launching.LauncherRegistry;

import linking.CollectError;
import linking.CollectOutcome;
import linking.CollectSuccess;

import methods.PaymentMethodInfo;

import models.AccountDetails;
import models.PaymentMethodModel;
import models.PaymentMethodParams;

import org.json.JSONObject;

import parsing.PaymentParamsParser;

import payment.dispatch.MutableStateValue;

import reporting.ErrorLogger;
import reporting.ExpectedError;
import reporting.UnexpectedError;

import result.ActivityOutcome;
import result.ResultCallback;

import scheduling.DispatcherContext;

import servers.Server;

import tasks.PaymentTaskResult;

import threeds.ChallengeHandler;

import transaction.ChallengeResult;

import utils.CommonUtils;

import wallet.WalletPaymentData;

public final class CallbackDispatcher implements ResultCallback {

    /**
     * Values 0 to 8 pick a specific branch, and every other value falls to the launcher-registry
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the result. Its expected type depends on kind, for example MainActivity for kind
     * 0 or LauncherRegistry for the default branch.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object o) {
        try {
            int kind = this.kind;
            String empty = "";
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        MainActivity activity = (MainActivity) target;
                        ActivityOutcome outcome = (ActivityOutcome) o;
                        Intrinsics.checkNotNullParameter(outcome, "it");
                        // The pending server and connect flag are read into locals before the
                        // fields are cleared below, so the launched block still receives them.
                        Server server = activity.pendingServer;
                        Boolean connect = activity.pendingConnect;
                        // Resume the action that was waiting for this result
                        if (server != null && connect != null) {
                            v_2 scope = a0_2.g(activity);
                            // The block runs on the IO dispatcher with the server and the connect
                            // flag. The outcome itself is only null-checked and is not passed on.
                            CoroutineBuilders.launch(scope, DispatcherContext.io, null,
                                    new SuspendBlock(activity, server, connect, null, 27), 2);
                        }
                        // Both pending fields are cleared on every result, even when only one was
                        // set. A later result therefore cannot resume the same action twice.
                        activity.pendingServer = null;
                        activity.pendingConnect = null;
                        return;
                    }
                case 1:
                    {
                        ResultForwarder forwarder = (ResultForwarder) target;
                        LauncherResult result = (LauncherResult) o;
                        Intrinsics.checkNotNullParameter(result, "it");
                        // Forwards the result unchanged after the null check.
                        forwarder.callback.invoke(result);
                        return;
                    }
                case 2:
                    {
                        GooglePayLauncherActivity activity = (GooglePayLauncherActivity) target;
                        LazyHolder errorLogger = activity.R;
                        PaymentTaskResult taskResult = (PaymentTaskResult) o;
                        Intrinsics.checkNotNull(taskResult);
                        // A status code of 0 takes the payment-data path. 16 posts a cancellation.
                        // Any other code is reported as an expected failure and then posted as
                        // LauncherFailed.
                        Status status = taskResult.status;
                        int statusCode = status.p;
                        if (statusCode != 0) {
                            // 16: the user canceled
                            if (statusCode != 16) {
                                String statusMessage = status.q;
                                // A null status message is replaced before it goes into the logged
                                // map and the error text.
                                String message = statusMessage == null ? "" : statusMessage;
                                String code = String.valueOf(statusCode);
                                CommonUtils.reportError((ErrorLogger) errorLogger.getValue(), ExpectedError.GOOGLE_PAY_FAILED, null,
                                        Maps.mapOf(new Pair("status_message", message), new Pair("status_code", code)), 2);
                                LauncherViewModel viewModel = activity.z();
                                // For example, code 8 with no message gives the text "Google Pay
                                // failed with error 8: ".
                                String text = "Google Pay failed with error " + statusCode + ": "
                                        + (statusMessage != null ? statusMessage : empty);
                                RuntimeException error = new RuntimeException(text);
                                LauncherFailed failed = new LauncherFailed(error);
                                viewModel.results.post(failed);
                            } else {
                                LauncherViewModel viewModel = activity.z();
                                LauncherCanceled canceled = LauncherCanceled.INSTANCE;
                                viewModel.results.post(canceled);
                            }
                        } else {
                            WalletPaymentData paymentData = (WalletPaymentData) taskResult.data;
                            if (paymentData != null) {
                                String json = paymentData.json;
                                // new JSONObject throws the checked JSONException on malformed
                                // json, and it leaves through the catch and rethrow unchanged.
                                PaymentMethodParams params = PaymentParamsParser.fromJson(new JSONObject(json), null);
                                Integer statusBarColor;
                                Window window;
                                // The status bar color is captured only on SDK 34 and lower, and
                                // only when a window exists; otherwise the host gets null.
                                if (Build.VERSION.SDK_INT <= 34 && (window = activity.getWindow()) != null) {
                                    statusBarColor = window.getStatusBarColor();
                                } else {
                                    statusBarColor = null;
                                }
                                ActivityHost host = new ActivityHost(activity, statusBarColor);
                                LauncherViewModel viewModel = activity.z();
                                // Processing continues in StepCoroutine on the view model's work
                                // context, using the parsed params and the host. This callback
                                // returns without waiting for it.
                                CoroutineBuilders.launch(a0_2.i(viewModel), viewModel.workContext, null,
                                        new StepCoroutine(viewModel, params, host, null, 23), 2);
                            } else {
                                // A success status without payment data is reported as unexpected
                                // and still ends in LauncherFailed.
                                CommonUtils.reportError((ErrorLogger) errorLogger.getValue(),
                                        UnexpectedError.GOOGLE_PAY_MISSING_INTENT_DATA, null, null, 6);
                                LauncherViewModel viewModel = activity.z();
                                RuntimeException error = new RuntimeException("Google Pay missing result data.");
                                LauncherFailed failed = new LauncherFailed(error);
                                viewModel.results.post(failed);
                            }
                        }
                        return;
                    }
                case 3:
                    {
                        GooglePayPaymentMethodLauncherActivity activity = (GooglePayPaymentMethodLauncherActivity) target;
                        LazyHolder errorLogger = activity.R;
                        PaymentTaskResult taskResult = (PaymentTaskResult) o;
                        Intrinsics.checkNotNull(taskResult);
                        Status status = taskResult.status;
                        int statusCode = status.p;
                        if (statusCode != 0) {
                            // 16: the user canceled
                            if (statusCode != 16) {
                                String statusMessage = status.q;
                                String message = statusMessage == null ? "" : statusMessage;
                                String code = String.valueOf(statusCode);
                                CommonUtils.reportError((ErrorLogger) errorLogger.getValue(), ExpectedError.GOOGLE_PAY_FAILED, null,
                                        Maps.mapOf(new Pair("status_message", message), new Pair("status_code", code)), 2);
                                // Codes outside this fixed set get a second report as an
                                // unexpected status code, on top of the general failure report
                                // above. For example, 8 is reported once and 13 twice.
                                if (!CommonUtils.setOf(new Integer[]{8, 10, 17, 20, 405, 409, 412}).contains(statusCode)) {
                                    CommonUtils.reportError((ErrorLogger) errorLogger.getValue(),
                                            UnexpectedError.GOOGLE_PAY_UNEXPECTED_STATUS_CODE, null,
                                            MapFactory.single("status_code", code), 2);
                                }
                                MethodLauncherViewModel viewModel = activity.z();
                                String text = "Google Pay failed with error " + statusCode + ": "
                                        + (statusMessage != null ? statusMessage : empty);
                                RuntimeException error = new RuntimeException(text);
                                // The nested ternary maps the status to the failure's error code:
                                // 7 gives 3, 10 gives 2 and every other code gives 1, so 409 gives
                                // 1.
                                int errorCode = statusCode != 7 ? statusCode != 10 ? 1 : 2 : 3;
                                MethodLauncherFailed failed = new MethodLauncherFailed(errorCode, error);
                                StateCell resultState = viewModel.resultState;
                                // In this branch outcomes go into the view model's result state,
                                // whereas kind 2 posts them to results.
                                resultState.updateState(null, failed);
                            } else {
                                StateCell resultState = activity.z().resultState;
                                resultState.updateState(null, MethodLauncherCanceled.INSTANCE);
                            }
                        } else {
                            WalletPaymentData paymentData = (WalletPaymentData) taskResult.data;
                            if (paymentData != null) {
                                // The launched coroutine receives the activity and the payment
                                // data.
                                CoroutineBuilders.launch(a0_2.g(activity), null, null,
                                        new StepCoroutine(activity, paymentData, null, 25), 3);
                            } else {
                                CommonUtils.reportError((ErrorLogger) errorLogger.getValue(),
                                        UnexpectedError.GOOGLE_PAY_MISSING_INTENT_DATA, null, null, 6);
                                RuntimeException error = new RuntimeException("Google Pay failed with missing data.");
                                // Missing data uses error code 1, the same code an unmapped status
                                // gets.
                                MethodLauncherFailed failed = new MethodLauncherFailed(1, error);
                                StateCell resultState = activity.z().resultState;
                                resultState.updateState(null, failed);
                            }
                        }
                        return;
                    }
                // The function is read from the state value on every call, so replacing the stored
                // function redirects later results. The result is passed on without a null check.
                case 4:
                    {
                        ((Function1) ((MutableStateValue) target).getValue()).invoke(o);
                        return;
                    }
                case 5:
                    {
                        ResultSink sink = (ResultSink) target;
                        InstantDebitsOutcome outcome = (InstantDebitsOutcome) o;
                        Intrinsics.checkNotNullParameter(outcome, "it");
                        Object collectResult;
                        // Each instant-debit outcome maps to one collect result. Canceled becomes
                        // the CollectCanceled singleton, and failed becomes CollectFailed with the
                        // same error. Completed becomes CollectCompleted, or CollectFailed with an
                        // IllegalArgumentException when its debits data is null. Any other subtype
                        // throws IllegalStateHandler.
                        if (outcome instanceof InstantDebitsCanceled) {
                            collectResult = CollectCanceled.INSTANCE;
                        } else if (outcome instanceof InstantDebitsCompleted) {
                            DebitsSession session = ((InstantDebitsCompleted) outcome).session;
                            InstantDebitsData data = session.debitsData;
                            if (data == null) {
                                IllegalArgumentException error = new IllegalArgumentException("instant debits data cannot be null");
                                collectResult = new CollectFailed(error);
                            } else {
                                PaymentMethodModel paymentMethod = session.paymentMethod;
                                AccountDetails account = data.account;
                                String bankName = data.bankName;
                                String last4 = data.last4;
                                boolean eligible = data.eligible;
                                collectResult = new CollectCompleted(paymentMethod, account, bankName, last4, eligible);
                            }
                        } else {
                            if (!(outcome instanceof InstantDebitsFailed)) {
                                throw new IllegalStateHandler(0);
                            }
                            Throwable error = ((InstantDebitsFailed) outcome).error;
                            collectResult = new CollectFailed(error);
                        }
                        // One collect result is delivered per outcome, and an unknown subtype
                        // throws before delivery.
                        sink.deliver(collectResult);
                        return;
                    }
                case 6:
                    {
                        ResultHandler handler = (ResultHandler) target;
                        CollectOutcome outcome = (CollectOutcome) o;
                        Intrinsics.checkNotNullParameter(outcome, "result");
                        FlowResult flowResult;
                        // A collect error becomes a FlowResult carrying the exception as wrapped
                        // by ExceptionMapper, and a success becomes one carrying the client
                        // secret. Any other subtype throws before the handler is called.
                        if (outcome instanceof CollectError) {
                            AppException exception = ExceptionMapper.wrap(((CollectError) outcome).error);
                            flowResult = new FlowResult(null, 2, exception, false, null, null, 121);
                        } else {
                            if (!(outcome instanceof CollectSuccess)) {
                                throw new IllegalStateHandler(0);
                            }
                            String clientSecret = ((CollectSuccess) outcome).clientSecret;
                            flowResult = new FlowResult(clientSecret, 0, null, false, null, null, 126);
                        }
                        handler.handle(flowResult);
                        return;
                    }
                case 7:
                    {
                        // Challenge results reach the handler as they arrive, after only a null
                        // check.
                        ChallengeHandler handler = (ChallengeHandler) target;
                        ChallengeResult result = (ChallengeResult) o;
                        Intrinsics.checkNotNullParameter(result, "it");
                        handler.onResult(result);
                        return;
                    }
                case 8:
                    {
                        Stripe3ds2TransactionActivity activity = (Stripe3ds2TransactionActivity) target;
                        // The result is only null-checked here before it is handed to the
                        // activity.
                        FlowResult result = (FlowResult) o;
                        Intrinsics.checkNotNullParameter(result, "it");
                        activity.y(result);
                        return;
                    }
                default:
                    {
                        LauncherRegistry registry = (LauncherRegistry) target;
                        LaunchResult result = (LaunchResult) o;
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Sessions are held by WeakReference and keyed by result id, so a session
                        // that has been garbage-collected yields null and gets no event.
                        LinkedHashMap sessions = registry.sessions;
                        // The lookup returns null when the id was never registered or has already
                        // been removed.
                        Reference reference = (WeakReference) sessions.get(result.getId());
                        if (reference != null) {
                            LaunchSession session = (LaunchSession) reference.get();
                            if (session != null) {
                                LaunchState state;
                                // Completed and canceled launches become matching states that
                                // carry the payment method. Any other result throws
                                // IllegalStateHandler before the registry entry is removed, so
                                // that entry stays.
                                if (result instanceof CompletedLaunch) {
                                    PaymentMethodInfo paymentMethod = ((CompletedLaunch) result).paymentMethod;
                                    state = new CompletedState(paymentMethod);
                                } else {
                                    if (!(result instanceof CanceledLaunch)) {
                                        throw new IllegalStateHandler(0);
                                    }
                                    PaymentMethodInfo paymentMethod = ((CanceledLaunch) result).paymentMethod;
                                    state = new CanceledState(paymentMethod);
                                }
                                PaymentMethodInfo info = state.paymentMethod();
                                Map map;
                                if (info != null) {
                                    // Converters.toMap runs only when the state has payment-method
                                    // info; otherwise the map stays null.
                                    map = Converters.toMap(info);
                                } else {
                                    map = null;
                                }
                                Object event;
                                // A completed state always produces an event, even with a null
                                // map. A canceled state produces one only when it has a map, so a
                                // cancellation without a payment method notifies no listener.
                                if (state instanceof CompletedState) {
                                    event = new CompletedEvent(map);
                                } else {
                                    if (!(state instanceof CanceledState)) {
                                        throw new IllegalStateHandler(0);
                                    }
                                    event = map != null ? new CanceledEvent(map) : null;
                                }
                                if (event != null) {
                                    ActionFunction listener = session.listener;
                                    if (listener != null) {
                                        // The listener is optional, and the event is dropped when
                                        // none is set.
                                        listener.invoke(event);
                                    }
                                }
                            }
                        }
                        // The entry for this id is removed whenever no exception was thrown,
                        // whether or not a live session or listener was found. A second result
                        // with the same id then finds no session.
                        sessions.remove(result.getId());
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or unchecked, leaves unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original object is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
