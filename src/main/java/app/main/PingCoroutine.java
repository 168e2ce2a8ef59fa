/*
 * Coroutine body for two MainActivity jobs, chosen by kind: kind 0 checks that the local proxy
 * still answers and restarts it if not, and any other kind disconnects in the page and shows a
 * toast. invoke builds a fresh instance through create and runs invokeSuspend on it once with
 * Unit. Neither body suspends, so all work finishes inside that call. create keeps kind 0 and maps
 * every other kind to 1, and both reach the same default branch.
 */
package app.main;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import app.ads.playback.AppConfig;

import com.dranenor.android.activity.MainActivity;

import io.ktor.server.engine.EmbeddedServer;

import java.util.concurrent.TimeUnit;

import app.proxy.WebViewProxy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainActivity activity;

    public PingCoroutine(MainActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * updateDisconnectUi(activity, kind): runs the body of kind once in the caller's context; kind
     * 0 does network I/O, any other kind touches the WebView and must run on the main thread.
     */
    public static void updateDisconnectUi(MainActivity activity, int kind) {
        new PingCoroutine(activity, null, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                {
                    // Each call works on a new instance from create and leaves this one unchanged;
                    // the scope passed in is not used by either body.
                    PingCoroutine coroutine = (PingCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PingCoroutine coroutine = (PingCoroutine) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new PingCoroutine(activity, completion, 0);
            default:
                return new PingCoroutine(activity, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure, before any work
                    // starts.
                    ResultKt.throwOnFailure(result);
                    // Targets the loopback address on the proxy port AppConfig.cachedCode with a
                    // ping query.
                    String url = "http://127.0.0.1:" + AppConfig.cachedCode + "/test?q=ping";
                    // If the local proxy does not answer, restart it.
                    try {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        // Short connect and read timeouts make an unresponsive proxy fail quickly
                        // into the catch block.
                        builder.connectTimeout(1L, timeUnit);
                        builder.readTimeout(1L, timeUnit);
                        OkHttpClient client = builder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        // execute blocks until a response or a failure; the response is not
                        // inspected, so any answer counts as alive and only an exception triggers
                        // the restart.
                        client.newCall(request).execute().close();
                    } catch (Exception e) {
                        EmbeddedServer<?, ?> server = WebViewProxy.server;
                        if (server != null) {
                            // The old server, if any, is stopped with zero for both arguments,
                            // then the reference is cleared before a new one is started.
                            server.stop(0L, 0L);
                        }
                        WebViewProxy.server = null;
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // Starts the proxy again with the application context, which outlives the
                        // activity.
                        WebViewProxy.start(applicationContext);
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    WebView view = activity.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // The page's disconnect script runs first, then a long toast shows string
                    // resource 2131952572.
                    view.evaluateJavascript("op_click_disconn();", null);
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131952572), Toast.LENGTH_LONG).show();
                    return unit;
                }
        }
    }
}
