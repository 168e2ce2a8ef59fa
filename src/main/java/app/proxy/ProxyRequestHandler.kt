/*
 * Forwards each request routed here to an HTTPS upstream host and relays the answer back to the
 * caller. handle finds the target host, decides whether to pin the connection to a selected fast
 * IP, and builds a fresh OkHttp client. It copies the request headers, adds a timestamp and HMAC
 * signature cached in the companion object, and merges WebView cookies through
 * syncCookiesOutbound. On the way back it replaces Cloudflare-block 403s on main frames with a
 * bundled page and hands 530s to reportOriginUnreachable. It mirrors Set-Cookie and SetDevUUID
 * into the WebView cookie store and waits for those writes before sending the body, with HTML
 * passed through rewriteHtml.
 */
package app.proxy

import android.content.Context
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import app.recovery.DomainRecovery
import com.dranenor.android.Application
import com.wireguard.android.backend.GoBackend
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.server.request.contentType
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.request.uri
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The instance itself is the route handler, a suspending function of RoutingContext; scope runs
 * the WebView cookie writes on the main dispatcher.
 */
class ProxyRequestHandler(
    private val scope: CoroutineScope
) : suspend (RoutingContext) -> Unit {

    /**
     * Only delegates to handle, so the object can be registered wherever a suspend
     * (RoutingContext) -> Unit is expected.
     */
    override suspend fun invoke(context: RoutingContext) {
        handle(context)
    }

    /**
     * Each branch that returns early has already sent a response. An upstream IOException is
     * logged and rethrown without any response being written here.
     */
    private suspend fun handle(context: RoutingContext) {
        val call = context.call
        val request = call.request

        // Handle CORS preflight: only the service's own pages are allowed, with credentials
        if (request.httpMethod == HttpMethod.Options) {
            val origin = request.headers["Origin"]
            if (origin != null && origin == "https://${AppConfig.serverHost}") {
                call.response.header("Access-Control-Allow-Origin", origin)
                call.response.header("Access-Control-Allow-Credentials", "true")
            }
            call.response.header("Access-Control-Allow-Methods", "POST, GET, OPTIONS")
            call.response.header("Access-Control-Allow-Headers", "X-Original-Host, x-original-host, x-wp-nonce, Content-Type, X-Post-Cookie, X-Requested-With, Accept, Authorization, Location")
            // A preflight is answered with an empty 200 and is never forwarded upstream.
            call.respondText("", status = HttpStatusCode.OK)
            return
        }

        // The X-Original-Host header takes priority; the form field is only consulted when the
        // header is absent.
        var host: String? = request.headers["X-Original-Host"]
        var bodyBytes: ByteArray? = null
        if (request.httpMethod == HttpMethod.Post && request.contentType().match(ContentType.Application.FormUrlEncoded)) {
            // Form posts may carry the target host as a form field
            bodyBytes = call.receive<ByteArray>()
            // Example: "a=1&X-Original-Host=example.org" gives {a=1, X-Original-Host=example.org}.
            // A field without "=" maps to "", and a repeated name keeps its last value.
            val form = String(bodyBytes, Charsets.UTF_8).split("&").associate { field ->
                val parts = field.split("=", limit = 2).map { URLDecoder.decode(it, "UTF-8") }
                parts[0] to parts.getOrElse(1) { "" }
            }
            if (host == null) {
                host = form["X-Original-Host"]
            }
        }

        // Without a target host only local requests fall back to the default host
        if (host == null) {
            val hostHeader = request.headers["Host"]
            if (hostHeader != "127.0.0.1" && hostHeader?.startsWith("127.0.0.1:") != true &&
                hostHeader != "localhost" && hostHeader?.startsWith("localhost:") != true
            ) {
                Log.e("dranenor", "Proxy - Missing X-Original-Host header for ${request.httpMethod} ${request.uri}")
                call.respond(HttpStatusCode.BadRequest, "Missing X-Original-Host header for ${request.httpMethod} ${request.uri}")
                return
            }
            host = AppConfig.serverHost
        }
        val targetUrl = if (request.uri.startsWith("/homepage/")) {
            "https://${host}/?${request.uri.substringAfter("?")}"
        } else {
            "https://${host}${request.uri}"
        }

        // For the default host, IP selection uses this fixed name rather than the host itself; any
        // other host is passed unchanged.
        val cfHostHeader = if (host == AppConfig.serverHost) "12371.cn" else host
        // Runs on the IO dispatcher, and only the first element of the returned pair is used; a
        // null IP turns the fast path off.
        val (fastIp, _) = withContext(Dispatchers.IO) { selectBestCfIp(false, cfHostHeader) }

        // The fast IP is used when the saved flag matches the config, otherwise only after a TLS handshake succeeds
        val useCNIP = if (fastIp != null) {
            val sharedPref = PrefsStore.preferences
            // A fast IP is probed only when the stored cnipFlag (default true) differs from
            // AppConfig.cnipEnabled. The probe is a TCP connect within 1000 ms followed by a TLS
            // handshake using host as the server name, and any exception gives false, meaning
            // normal resolution.
            if (sharedPref.getBoolean("cnipFlag", true) != AppConfig.cnipEnabled) {
                val rawSocket = Socket()
                try {
                    val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                    rawSocket.connect(InetSocketAddress(fastIp, 443), 1000)
                    val sslSocket = factory.createSocket(
                        rawSocket,
                        host,
                        443,
                        true
                    ) as SSLSocket
                    sslSocket.startHandshake()
                    sslSocket.close()
                    true
                } catch (e: Exception) {
                    rawSocket.close()
                    false
                }
            } else {
                true
            }
        } else {
            false
        }

        // Redirects are not followed, so 3xx responses and their Location headers reach the
        // caller, with relative locations rewritten below. CnipDns receives both the decision and
        // the IP.
        val builder = OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
            .dns(CnipDns(useCNIP, fastIp))
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
        // OkHttp needs the socket factory together with the X509TrustManager that matches it. Both
        // come from the platform defaults, and require throws IllegalArgumentException unless
        // exactly one X509 manager is returned.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, null, null)
        val sslSocketFactory = sslContext.socketFactory
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        require(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers: ${trustManagers.contentToString()}"
        }
        val trustManager = trustManagers[0] as X509TrustManager

        builder.sslSocketFactory(sslSocketFactory, trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .cookieJar(ProxyCookieJar())
        // A new client is built for every request, so no connection pool or cookie jar state
        // carries over between calls.
        val client = builder.build()

        val requestBuilder = Request.Builder().url(targetUrl)
        // All incoming headers are copied except these three. header() below replaces, rather than
        // adds to, Host, Accept-Encoding and Origin.
        request.headers.forEach { name, values ->
            if (name != "Host" && name != "X-Original-Host" && name != "Connection") {
                values.forEach { requestBuilder.addHeader(name, it) }
            }
        }
        requestBuilder.header("Host", host)
        // Requests an uncompressed body, so the relayed bytes and any HTML rewriting work on plain
        // content.
        requestBuilder.header("Accept-Encoding", "identity")
        requestBuilder.header("Origin", "https://${host}")

        // Signature headers, cached per device id for 120 seconds
        val os = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120 Safari/537.36"
        var deviceId = AppConfig.userId
        if (deviceId == null) deviceId = ""
        val now = System.currentTimeMillis() / 1000
        val ts: String
        val sig: String
        // Locking on Companion makes the check and refresh of the four cached fields atomic across
        // concurrent requests. Example: a signature made at now=1000 expires at 1120, so a request
        // at 1119 reuses ts "1000", while one at 1120, or one with a different device id, gets a
        // new ts and signature.
        synchronized(Companion) {
            if (cachedSig != null && cachedTokenKey == deviceId && now < cachedTokenExpires) {
                ts = cachedToken!!
                sig = cachedSig!!
            } else {
                ts = now.toString()
                // The message is device id, ts and the fixed user-agent string joined by "|". It
                // is signed with HMAC-SHA256 keyed by the device id bytes, and the 32-byte result
                // becomes 64 lowercase hex characters.
                val msg = "${deviceId}|${ts}|${os}"
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(deviceId.toByteArray(), "HmacSHA256"))
                val hmac = mac.doFinal(msg.toByteArray())
                sig = hmac.joinToString("") { "%02x".format(it) }
                cachedTokenKey = deviceId
                cachedToken = ts
                cachedSig = sig
                cachedTokenExpires = now + 120
            }
        }
        requestBuilder.header("X-Dranenor-Ts", ts)
        requestBuilder.header("X-Dranenor-Sig", sig)

        // Must run after the header copy, so any Cookie header from the caller is merged rather
        // than lost.
        syncCookiesOutbound(requestBuilder, targetUrl, host)
        val method = request.httpMethod
        // Only POST, PUT and PATCH carry a body, reusing bytes already read for form parsing. The
        // media type comes from the incoming Content-Type and is null if unparsable.
        val body: RequestBody? = if (listOf(HttpMethod.Post, HttpMethod.Put, HttpMethod.Patch).contains(method)) {
            val bytes = bodyBytes ?: call.receive<ByteArray>()
            bytes.toRequestBody(request.contentType().toString().toMediaTypeOrNull())
        } else {
            null
        }
        requestBuilder.method(method.value, body)

        val upstreamResponse: Response
        val responseBody: ByteArray
        try {
            // execute blocks the current thread, and the whole body is read into memory before the
            // status is examined.
            upstreamResponse = client.newCall(requestBuilder.build()).execute()
            responseBody = upstreamResponse.body.bytes()
        } catch (e: IOException) {
            Log.e("dranenor", "Upstream IOException: ${e.javaClass.name}: ${e.message}", e)
            throw e
        }
        val upstreamCode = upstreamResponse.code
        val responseHeaders = upstreamResponse.headers

        // A Cloudflare block of a main frame gets the bundled "blocked" page
        if (upstreamCode == 403) {
            // The block page applies only when the caller marks a main frame with "1", Cloudflare
            // answered with a CF-Ray, and the response lacks "X-Dranenor-Origin: 1". Every other
            // 403 passes through unchanged.
            val mainFrame = request.headers["X-Dranenor-Main-Frame"] == "1"
            if (mainFrame) {
                val fromOrigin = responseHeaders["X-Dranenor-Origin"]?.trim() == "1"
                val server = responseHeaders["Server"]
                val cfRay = responseHeaders["CF-Ray"]
                val cloudflareBlocked = server.equals("cloudflare", ignoreCase = true) && cfRay != null && !cfRay.isBlank()
                if (cloudflareBlocked && !fromOrigin) {
                    upstreamResponse.close()
                    try {
                        // The image is inlined as a base64 data URL so the page needs no further
                        // requests. If reading or encoding fails, a plain-text 403 is sent
                        // instead.
                        val imageBytes = appContext.assets.open("images/blocked.jpg").use { it.readBytes() }
                        val html = """
                            <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
                                <style>html, body {margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background: #ffffff;}
                                    img {display: block; width: 100%; height: 100%; object-fit: contain;}
                                </style>
                            </head><body><img src="data:image/jpeg;base64,${Base64.encodeToString(imageBytes, Base64.NO_WRAP)}" alt="Access blocked"></body></html>
                        """.trimIndent()
                        call.respondText(html, ContentType.Text.Html, HttpStatusCode.Forbidden)
                    } catch (e: Exception) {
                        call.respondText("Access blocked", ContentType.Text.Plain, HttpStatusCode.Forbidden)
                    }
                    return
                }
            }
        }

        if (upstreamCode == 530) {
            // Recovery is launched in the application scope, so this call answers 502 at once
            // instead of waiting for it.
            context.call.application.launch(Dispatchers.IO) { reportOriginUnreachable(targetUrl) }
            call.respond(HttpStatusCode.BadGateway)
            return
        }

        // The status is set before the headers; the final respond calls pass the same status.
        call.response.status(HttpStatusCode.fromValue(upstreamCode))

        // Copy response headers (excluding some), mirroring cookies into the WebView
        val cookieJobs = ArrayList<Deferred<Unit>>()
        for (name in responseHeaders.names()) {
            val values = responseHeaders.values(name)
            // These are skipped because the framework sets its own length and framing for the body
            // it sends.
            if (name.equals("Content-Length", ignoreCase = true) || name.equals("Transfer-Encoding", ignoreCase = true)) {
                continue
            }
            for (value in values) {
                if (name.equals("Location", ignoreCase = true)) {
                    var location = value
                    if (location.startsWith("/")) {
                        location = "https://${host}${location}"
                    }
                    call.response.headers.append(name, location, false)
                } else if (name.equals("Set-Cookie", ignoreCase = true)) {
                    try {
                        val parts = value.split(";").map { it.trim() }
                        val cookiePair = parts.firstOrNull() ?: continue
                        val cookieName = cookiePair.substringBefore("=")
                        // This cookie is neither forwarded nor stored; it only sets NewDevReg to
                        // true in the preferences.
                        if (cookieName == "new_dev_reg") {
                            Application.get()
                                .getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE).edit().putBoolean("NewDevReg", true)
                                .apply()
                            continue
                        }
                        call.response.headers.append(name, value, false)
                        var path = "/"
                        var expires = ""
                        var secure = false
                        for (attribute in parts.drop(1)) {
                            if (attribute.startsWith("Path=", ignoreCase = true)) {
                                path = attribute.substringAfter("=", "/")
                            } else if (attribute.startsWith("Expires=", ignoreCase = true)) {
                                expires = attribute.substringAfter("=")
                            } else if (attribute.equals("Secure", ignoreCase = true)) {
                                secure = true
                            }
                        }
                        val cookieUrl = "https://" + host.trimEnd('/') + path
                        val cookieBuilder = StringBuilder()
                        cookieBuilder.append(cookiePair)
                        cookieBuilder.append("; Path=$path")
                        if (secure) {
                            cookieBuilder.append("; Secure")
                        }
                        if (expires.isNotEmpty()) {
                            cookieBuilder.append("; Expires=$expires")
                        }
                        val cookieValue = cookieBuilder.append("; HttpOnly").toString()
                        // CookieManager is used on the main dispatcher. Each write is kept as a
                        // Deferred so all of them can be awaited together.
                        cookieJobs.add(scope.async(Dispatchers.Main) {
                            CookieManager.getInstance().setCookie(cookieUrl, cookieValue)
                        })
                    } catch (e: Exception) {
                        Log.e("dranenor", "Error parsing Set-Cookie for injection: " + e.message)
                    }
                } else if (name.equals("SetDevUUID", ignoreCase = true)) {
                    try {
                        val uuid = value.trim()
                        if (uuid.isNotEmpty()) {
                            // The header is consumed, not forwarded. It updates and persists the
                            // id in AppConfig and PrefsStore and sets a uuid cookie. Because
                            // cachedTokenKey then differs, the next request gets a new signature.
                            AppConfig.setUserId(uuid)
                            PrefsStore.setCustomIdentifier(uuid)
                            AppConfig.persist()
                            (Application.get().backend as? GoBackend)?.c(uuid)
                            val cookieUrl = "https://$host"
                            val cookieValue = "uuid=$uuid; Path=/"
                            cookieJobs.add(scope.async(Dispatchers.Main) {
                                CookieManager.getInstance().setCookie(cookieUrl, cookieValue)
                            })
                        }
                    } catch (e: Exception) {
                        Log.e("dranenor", "Failed to process SetDevUUID header: " + e.message)
                    }
                } else {
                    call.response.headers.append(name, value, false)
                }
            }
        }
        // Waiting and flushing before the body is sent means the WebView store already holds the
        // cookies when the page receives the body. A failure is only logged and does not stop the
        // response.
        if (cookieJobs.isNotEmpty()) {
            try {
                cookieJobs.awaitAll()
                withContext(Dispatchers.Main) { CookieManager.getInstance().flush() }
            } catch (e: Exception) {
                Log.e("dranenor", "Error waiting for cookie set jobs: " + e.message)
            }
        }

        // A missing or unparsable Content-Type falls back to ContentType.Any, and the body is then
        // sent as raw bytes.
        val contentTypeHeader = responseHeaders["Content-Type"]
        val contentType = if (contentTypeHeader != null) {
            runCatching { ContentType.parse(contentTypeHeader) }.getOrNull() ?: ContentType.Any
        } else {
            ContentType.Any
        }

        // HTML gets a <base> pointing at the target host so relative links resolve upstream
        if (contentType.withoutParameters() == ContentType.Text.Html) {
            val html = String(responseBody, contentType.charset() ?: Charsets.UTF_8)
            val withBase = Regex("(?i)<head[^>]*>").replaceFirst(html, "<head><base href=\"https://${host}/\">")
            call.respondText(rewriteHtml(withBase), contentType, HttpStatusCode.fromValue(upstreamCode))
        } else {
            // Non-HTML bodies are relayed byte for byte.
            call.respondBytes(responseBody, contentType, HttpStatusCode.fromValue(upstreamCode))
        }
    }

    /**
     * Puts the WebView's cookies for the target URL on the upstream request. The cookies the
     * request already carries stay, and a cookie the WebView holds under the same name wins, since
     * the WebView's store also has the HttpOnly cookies a page script cannot send.
     */
    private fun syncCookiesOutbound(requestBuilder: Request.Builder, targetUrl: String, host: String) {
        // Insertion order is kept, and a later entry overwrites an earlier one with the same name.
        // Example: request "a=1; b=2" plus stored "b=3" gives "a=1; b=3". Pieces without "=" are
        // dropped.
        val cookies = LinkedHashMap<String, String>()
        val stored = CookieManager.getInstance().getCookie(targetUrl)
        (requestBuilder.build().headers("Cookie") + listOfNotNull(stored)).forEach { header ->
            header.split(";").map { it.trim() }.filter { it.contains("=") }.forEach { cookies[it.substringBefore("=")] = it }
        }
        if (cookies.isNotEmpty()) {
            requestBuilder.header("Cookie", cookies.values.joinToString("; "))
        }
    }

    /**
     * Cloudflare answers 530 (error 1016) when the origin behind the alias cannot be reached: the
     * alias is replaced by domain recovery, which skips its reachability probe for this group.
     */
    private suspend fun reportOriginUnreachable(targetUrl: String) {
        try {
            // This runs detached from the request, so a failure is only logged.
            DomainRecovery.recoverDomain("CF1016", targetUrl)
        } catch (e: Exception) {
            Log.e("dranenor", "Dynahost failed", e)
        }
    }

    /**
     * The page arrives over https, so absolute http:// links in src, href and action attributes
     * become https://; the WebView would otherwise block them as mixed content.
     */
    private fun rewriteHtml(html: String): String =
        Regex("(?i)(\\s(?:src|href|action)\\s*=\\s*[\"']?)http://").replace(html, "$1https://")

    /**
     * The fields are volatile, but handle reads and writes them only inside
     * synchronized(Companion), so the four values always change together.
     */
    private companion object {
        // The last signature: the device id it was made for, its timestamp and when it expires
        @Volatile var cachedTokenKey: String? = null
        @Volatile var cachedToken: String? = null
        @Volatile var cachedSig: String? = null
        @Volatile var cachedTokenExpires: Long = 0L
    }
}
