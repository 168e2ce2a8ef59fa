package app.proxy

import J.ProxyStatusReply
import android.content.Context
import app.ads.playback.AppConfig
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.get
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking

/** The application context, for the bundled assets the handler serves; set by WebViewProxy.start. */
internal lateinit var appContext: Context

/**
 * The loopback HTTP server the WebView's requests for the service go through: `/test` answers that
 * it runs, every other path goes to ProxyRequestHandler. Its port is kept in AppConfig.cachedCode;
 * a restart reuses that port, so URLs already handed out stay valid.
 */
object WebViewProxy {
    private const val HOST = "127.0.0.1"

    @JvmField
    var server: EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration>? = null

    /** Starts the server unless one is running; returns once it listens. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (server != null) return
        appContext = context.applicationContext ?: context
        val started = embeddedServer(CIO, port = AppConfig.cachedCode ?: 0, host = HOST) {
            val handler = ProxyRequestHandler(this)
            routing {
                get("/test") { ProxyStatusReply(HOST, call.request.local.localPort, 1).invoke(this) }
                route("{...}") { handle(handler) }
            }
        }.start(wait = false)
        AppConfig.cachedCode = runBlocking { started.engine.resolvedConnectors().first().port }
        server = started
    }
}
