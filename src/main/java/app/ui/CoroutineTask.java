/*
 * A suspend lambda with eight behaviours chosen by kind (0 to 6, with 7 in the default branch),
 * each acting on target using flag. invoke asks create for a fresh instance with the same kind and
 * target and runs invokeSuspend on it with Unit. Kinds 3 and 6 take flag from invoke's Boolean
 * argument, while the others copy the stored flag. Only kind 4 returns invokeSuspend's result, a
 * Pair of address and TTL seconds from a DNS-over-HTTPS POST; one hard-coded host's answer is
 * cached in DnsMessage statics.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import activation.ActivationNode;
import activation.ActivationTarget;
import activationutil.ActivationUtil;
import app.doh.DnsMessage;
import app.fraud.RequestBuilder;
import app.paymentsheet.config.HttpRequest;
import app.sheet.destination.DestinationReady;
import app.sheet.destination.DestinationViewModel;
import app.sync.work.SyncState;
import app.sync.work.SyncViewModel;

import com.stripe.android.view.CardNumberEditText;

import http.ByteBody;
import http.HttpBody;
import http.HttpClient;
import http.HttpResponse;
import httpcall.HttpCall;
import httpheaders.HeadersBuilder;
import httpinternal.Checks;
import httputil.HeaderChecks;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import results.ResultCollector;
import widgets.ChildWidget;
import widgets.FieldValues;
import widgets.WidgetGroup;

public final class CoroutineTask extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Not final because create assigns it after construction for kinds 3 and 6.
     */
    public boolean flag;

    public CoroutineTask(Object target, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments: a scope or Boolean, and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    public CoroutineTask(Object target, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public CoroutineTask(boolean flag, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                CoroutineTask coroutineTask = (CoroutineTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutineTask.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineTask coroutineTask1 = (CoroutineTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit1 = Unit.INSTANCE;
                coroutineTask1.invokeSuspend(unit1);
                return unit1;
            case 2:
                CoroutineTask coroutineTask2 = (CoroutineTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                coroutineTask2.invokeSuspend(unit2);
                return unit2;
            case 3:
                // Kinds 3 and 6 are invoked with a Boolean rather than a scope; create copies it
                // into the new instance's flag.
                CoroutineTask coroutineTask3 = (CoroutineTask) create((Boolean) value, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                coroutineTask3.invokeSuspend(unit3);
                return unit3;
            case 4:
                // Kind 4 returns the Pair to its caller; the other kinds discard invokeSuspend's
                // result and return Unit.
                return ((CoroutineTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineTask coroutineTask5 = (CoroutineTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                coroutineTask5.invokeSuspend(unit5);
                return unit5;
            case 6:
                CoroutineTask coroutineTask6 = (CoroutineTask) create((Boolean) value, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                coroutineTask6.invokeSuspend(unit6);
                return unit6;
            default:
                CoroutineTask coroutineTask7 = (CoroutineTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit7 = Unit.INSTANCE;
                coroutineTask7.invokeSuspend(unit7);
                return unit7;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows if result is a failed Result; each branch starts this way before acting
                // on target.
                ResultKt.throwOnFailure(result);
                ((CardNumberEditText) this.target).d0.f(this.flag);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                if (this.flag) {
                    // The call runs only when flag is true; false leaves the target unchanged.
                    ActivationUtil.activate((ActivationTarget) this.target);
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                if (this.flag) {
                    ActivationNode.activate((ActivationNode) this.target);
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                boolean enabled = this.flag;
                // Enables or disables the RescheduleReceiver component, following flag.
                PackageManagerHelper.setComponentEnabled((Context) this.target, RescheduleReceiver.class, enabled);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                // With flag false, the hard-coded host is answered only from the cache. With flag
                // true, or for any other host, a network query is made.
                if (!this.flag) {
                    String host = (String) this.target;
                    if (Intrinsics.areEqual(host, "12371.cn")) {
                        if (DnsMessage.hostName != null) {
                            long remaining = DnsMessage.timestamp - System.currentTimeMillis();
                            // Negative time left is clamped to 0 before integer division. For
                            // example, 2,500 ms left gives 2 s, and an expired entry still returns
                            // its cached address with TTL 0.
                            long ttlSeconds = (remaining < 0L ? 0L : remaining) / 1000;
                            String cachedAddress = DnsMessage.hostName;
                            Long cachedTtl = Long.valueOf(ttlSeconds);
                            return new Pair(cachedAddress, cachedTtl);
                        }
                        // Without a cached address this returns (null, null) and makes no query,
                        // so this path never fills the cache.
                        return new Pair(null, null);
                    }
                }
                Pair pair;
                try {
                    // Taken before the request, so the cache expiry below is measured from when
                    // the query started.
                    long currentTimeMillis = System.currentTimeMillis();
                    byte[] query = DnsMessage.buildQuery((String) this.target);
                    RequestBuilder requestBuilder = new RequestBuilder(4);
                    requestBuilder.url(DnsMessage.serverUrl);
                    HeadersBuilder headers = requestBuilder.headers;
                    HeaderChecks.checkName("Content-Type");
                    HeaderChecks.checkValue("application/dns-message", "Content-Type");
                    HeaderChecks.set(headers, "Content-Type", "application/dns-message");
                    int length = query.length;
                    // Validates that offset 0 and the full length fit within the query array
                    // before it becomes the POST body.
                    Checks.checkOffsetAndCount(query.length, 0, length);
                    requestBuilder.method("POST", new ByteBody(null, length, query));
                    HttpRequest request = new HttpRequest(requestBuilder);
                    HttpClient client = (HttpClient) DnsMessage.client.getValue();
                    HttpResponse response = new HttpCall(client, request).execute();
                    // An unsuccessful HTTP response is logged with its status code and yields
                    // (null, null).
                    if (!response.successful) {
                        Log.e("dranenor", "DoH failed: HTTP " + response.code);
                        pair = new Pair(null, null);
                    } else {
                        HttpBody body = response.body;
                        if (body != null) {
                            Pair parsed = DnsMessage.parseResponse(body.bytes());
                            String address = (String) parsed.getFirst();
                            Long ttl = (Long) parsed.getSecond();
                            String requestedHost = (String) this.target;
                            // Only this host's answer is cached, until its TTL runs out.
                            if (Intrinsics.areEqual(requestedHost, "12371.cn") && address != null && ttl != null) {
                                DnsMessage.hostName = address;
                                // The TTL in seconds is converted to an absolute expiry in
                                // milliseconds; for example, a TTL of 300 stores the start time
                                // plus 300,000.
                                DnsMessage.timestamp = ttl * 1000 + currentTimeMillis;
                            }
                            pair = new Pair(address, ttl);
                        } else {
                            pair = new Pair(null, null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("dranenor", "DoH exception: " + e.getLocalizedMessage());
                    pair = new Pair(null, null);
                }
                return pair;
            case 5:
                ResultKt.throwOnFailure(result);
                DestinationViewModel viewModel = (DestinationViewModel) this.target;
                ResultCollector collector = viewModel.collector;
                // Nothing changes unless the view model's state is DestinationReady.
                if (viewModel.state.getValue() instanceof DestinationReady) {
                    if (this.flag) {
                        LinkedHashMap pendingValues = viewModel.pendingValues;
                        // When flag is true and no pending values exist, the collector's values
                        // are left as they are.
                        if (pendingValues != null) {
                            ((FieldValues) collector.values).setValues(pendingValues);
                        }
                    } else {
                        Map initialValues = viewModel.initialValues;
                        // When flag is false, a null initialValues map is replaced by an empty
                        // map, so the values are cleared.
                        Map values = initialValues == null ? MapsKt.emptyMap() : initialValues;
                        ((FieldValues) collector.values).setValues(values);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                boolean flagValue = this.flag;
                SyncViewModel syncViewModel = (SyncViewModel) this.target;
                MutableStateFlow stateFlow = syncViewModel.state;
                Object value;
                // Compare-and-set retries when another writer changes the state between the read
                // and the write, so the copied SyncState with flagValue never overwrites a
                // concurrent update.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SyncState.copy((SyncState) value, flagValue, null, false, null, null, 253))) {}
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                Iterable children = ((WidgetGroup) this.target).children;
                boolean childFlag = this.flag;
                // Applies the same enabled state to every child of the group in iteration order.
                for (ChildWidget child : (Iterable<ChildWidget>) children) {
                    child.setEnabled(childFlag);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask((CardNumberEditText) this.target, this.flag, continuation, 0);
            case 1:
                return new CoroutineTask(this.flag, (ActivationTarget) this.target, continuation, 1);
            case 2:
                return new CoroutineTask(this.flag, (ActivationNode) this.target, continuation, 2);
            case 3:
                CoroutineTask coroutineTask = new CoroutineTask((Context) this.target, continuation, 3);
                coroutineTask.flag = (Boolean) value;
                return coroutineTask;
            case 4:
                return new CoroutineTask(this.flag, (String) this.target, continuation, 4);
            case 5:
                return new CoroutineTask((DestinationViewModel) this.target, this.flag, continuation, 5);
            case 6:
                CoroutineTask coroutineTask2 = new CoroutineTask((SyncViewModel) this.target, continuation, 6);
                coroutineTask2.flag = (Boolean) value;
                return coroutineTask2;
            default:
                return new CoroutineTask((WidgetGroup) this.target, this.flag, continuation, 7);
        }
    }
}
