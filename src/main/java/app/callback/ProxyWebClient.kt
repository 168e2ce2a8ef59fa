/*
 * Serves and watches a WebView's traffic in one of several ways, chosen by a mode flag. In mode 0,
 * requests to the configured server host are answered from a file cache or forwarded to a local
 * HTTP port, which adds cookies and extra headers, caches cacheable 2xx bodies and turns redirects
 * into refresh pages. Mode 1 hands link navigations to a Financial Connections view model, and
 * mode 2 blocks non-data resources while checking for challenge-result URLs. The host object is
 * cast to a different type in each mode. In mode 0 the activity's connection field tracks the
 * in-flight main-frame request, and the page callbacks toggle a progress bar or wipe web data and
 * reconnect.
 */
package app.callback

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import c9.ChallengeHost
import com.dranenor.android.R
import com.dranenor.android.activity.MainActivity
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import app.ads.playback.AppConfig
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.webcache.CacheUtils

/**
 * WebViewClient whose behaviour is chosen by [mode]:
 * 0 = MainActivity's web view (requests to the server host go through the local port),
 * 1 = Financial Connections lite sheet, anything else = 3DS2 challenge page.
 */
class ProxyWebClient(host: d.i?, @JvmField val mode: Int) : WebViewClient() {

    /**
     * Held untyped and cast where used: to MainActivity in mode 0, to
     * FinancialConnectionsSheetLiteActivity in mode 1, and to ChallengeHost otherwise. Modes 0 and
     * 1 use a non-null cast, so a missing host or one of the wrong type throws at that cast.
     */
    @JvmField
    var host: Any? = host

    /**
     * Mode 2 with no host, so challenge URLs are still matched but the safe call on the null host
     * notifies nobody.
     */
    constructor() : this(null, 2)

    fun handleChallengeUrl(url: Uri) {
        val urlString = url.toString()
        if (urlString.lowercase(Locale.ENGLISH).startsWith("https://emv3ds/challenge")) {
            (host as ChallengeHost?)?.onChallengeResponse(url.query ?: "")
        }
    }

    public override fun shouldInterceptRequest(handler: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Mode 2 blocks resources, mode 0 proxies the server host, and any other mode keeps the
        // WebView's default loading.
        when (mode) {
        2 ->
            run {
                // Each resource request is checked for the challenge URL before being blocked or
                // allowed.
                handleChallengeUrl(url = request!!.url)
                // Only data: URLs load normally; every other resource gets an empty response with
                // no MIME type and no body.
                return if (URLUtil.isDataUrl(/* url = */ request.url.toString())) {
                    super.shouldInterceptRequest(/* view = */ handler, /* request = */ request)
                } else {
                    WebResourceResponse(/* mimeType = */ null, /* encoding = */ null, /* data = */ null)
                }
            }
        0 ->
            run {
                val emptyHeaders: Map<String, String> = emptyMap()

                // Returning null lets the WebView load the request itself.
                if (request == null) {
                    return null
                }
                var uri: Uri = request.url ?: return null

                // The host must equal the server host exactly; other hosts fall through to the
                // null return at the end of this branch.
                if (uri.host == AppConfig.serverHost) {
                    val activity = host as MainActivity

                    // Favicon requests get an empty icon
                    if (uri.path?.endsWith("/favicon.ico") == true) {
                        return WebResourceResponse(/* mime = */  "image/x-icon", /* encoding = */ null, /* stream = */ ByteArrayInputStream(ByteArray(0)))
                    }

                    // Root path: without a query open the site externally, with a query serve /homepage/
                    if (uri.path == "/") {
                        // "/" with no query opens a fixed external address in another app and
                        // answers 204 so the current page stays. "/?a=1" becomes "/homepage/?a=1"
                        // and continues to the cache and proxy steps.
                        if (uri.encodedQuery == null) {
                            val intent = Intent(/* action = */ Intent.ACTION_VIEW, /* uri = */ Uri.parse("https://portal.example"))
                            activity.startActivity(intent)
                            return WebResourceResponse(
                                /* mimeType = */ "text/plain",
                                /* encoding = */ "UTF-8",
                                /* statusCode = */ 204,
                                /* reasonPhrase = */ "No Content",
                                /* responseHeaders = */ emptyHeaders,
                                /* data = */  ByteArrayInputStream(byteArrayOf())
                            )
                        } else {
                            uri = uri.buildUpon().encodedPath("/homepage/").build()
                        }
                    }

                    // Cache key of the URL without its query
                    val urlObj: Any = uri.buildUpon().clearQuery().build().toString().toHttpUrlOrNull()?.toUrl() ?: uri
                    // Two keys: "/app.js?v=3" gives a base file for "/app.js" and a full file for
                    // "/app.js?v=3". The query-less form is normalised by OkHttp when it parses,
                    // otherwise the Uri is used as is.
                    val baseCacheFile = CacheUtils.getCacheFile(urlObj.toString())
                    val cacheFile = CacheUtils.getCacheFile(uri.toString())

                    // Serve from the persistent cache when possible
                    if (cacheFile.exists()) {
                        // The MIME type comes from the query-less URL, not from a stored header,
                        // and the encoding is fixed to utf-8.
                        val mimeType = CacheUtils.getMimeType(urlObj.toString())
                        val cachedData = CacheUtils.readBytes(cacheFile)
                        return WebResourceResponse(mimeType, "utf-8", ByteArrayInputStream(cachedData))
                    }
                    if (baseCacheFile.exists()) {
                        // The query-less copy is moved to the full-URL key and served from there.
                        // The base key is then gone, so the same path with a different query goes
                        // to the network.
                        baseCacheFile.renameTo(cacheFile)
                        val mimeType = CacheUtils.getMimeType(urlObj.toString())
                        val cachedData = CacheUtils.readBytes(cacheFile)
                        return WebResourceResponse(mimeType, "utf-8", ByteArrayInputStream(cachedData))
                    }

                    try {
                        // Forward the request to the local server
                        val encodedQuery = if (uri.encodedQuery != null) "?${uri.encodedQuery}" else ""
                        // Path and query are forwarded still encoded; the port comes from
                        // AppConfig.cachedCode.
                        val myUrl = URL("http://127.0.0.1:${AppConfig.cachedCode}${uri.encodedPath}$encodedQuery")
                        // A new main-frame load first disconnects the previous one, then registers
                        // its own connection so the next main-frame load can cancel it in turn.
                        if (request.isForMainFrame) {
                            activity.connection?.disconnect()
                        }
                        val connection = myUrl.openConnection() as HttpURLConnection
                        if (request.isForMainFrame) {
                            activity.connection = connection
                        }

                        connection.apply {
                            requestMethod = request.method
                            // Both limits are 30 seconds; the timeout messages they raise are
                            // matched in the catch below.
                            connectTimeout = 30000
                            readTimeout = 30000

                            // Every request header from the WebView is copied; entries with a null
                            // name are skipped.
                            request.requestHeaders.forEach { (k, v) ->
                                k?.let { setRequestProperty(it, v) }
                            }
                            val cookieManager = CookieManager.getInstance()
                            // Cookies are looked up for the original server URL, not for the
                            // loopback address the request goes to.
                            val cookieString = cookieManager.getCookie(uri.toString())
                            setRequestProperty("Cookie", cookieString)
                            // Tells the local server which host the request was meant for
                            setRequestProperty("X-Original-Host", uri.host ?: "")
                            // Sent as "true" or "false".
                            setRequestProperty("X-VPN-Flag", AppConfig.premium.toString())
                        }

                        // Reading the status sends the request, so connect errors and timeouts
                        // surface here and go to the outer catch.
                        val responseCode = connection.responseCode

                        // Redirects are answered with a page that refreshes to the new location
                        if (responseCode in 300..399) {
                            // The redirect becomes a 200 HTML page that refreshes at once to the
                            // Location, or to "/" when there is none. A relative Location such as
                            // "/login" resolves against the page URL.
                            val location = connection.getHeaderField("Location")
                            val html = """
                                <html><head><meta http-equiv="refresh" content="0; url=${location ?: "/"}" /></head><body></body></html>
                            """.trimIndent()
                            val redirectHeaders = connection.headerFields.mapNotNull { entry ->
                                val key = entry.key
                                val value = entry.value
                                // Repeated header values are joined with "; ".
                                if (key != null && value != null) key to value.joinToString("; ") else null
                            }.toMap()
                            connection.disconnect()
                            return WebResourceResponse("text/html", "utf-8", 200, "OK", redirectHeaders, html.toByteArray().inputStream())
                        }

                        // HttpURLConnection throws on the body stream for error statuses, so the
                        // error body is used instead. If there is none, the original exception
                        // goes to the outer catch. Failures whose message mentions "/cdn-cgi/rum"
                        // are not logged.
                        val inputStream = try {
                            connection.inputStream
                        } catch (e: IOException) {
                            val msg = e.message ?: ""
                            if (!msg.contains("/cdn-cgi/rum")) {
                                android.util.Log.w("portal", "Input stream threw exception, falling back to errorStream: $msg")
                            }
                            connection.errorStream ?: throw e
                        }

                        val rawStreamBytes = try {
                            // A failed read is passed on to the outer catch, so no partial body
                            // is returned or cached.
                            inputStream.readBytes()
                        } catch (e: IOException) {
                            android.util.Log.e("portal", "Error reading inputStream: ${e.message}")
                            throw e
                        }
                        val contentTypeHeader = connection.contentType

                        // Write cacheable responses to the persistent cache
                        if (responseCode in 200..299 && contentTypeHeader != null && CacheUtils.isCacheableMimeType(contentTypeHeader)) {
                            // Same full-URL key as the cache lookup above, so the next identical
                            // request is served from disk. A failed write is only logged and the
                            // response is still returned.
                            val cacheFile = CacheUtils.getCacheFile(uri.toString())
                            try {
                                cacheFile.parentFile?.mkdirs()
                                cacheFile.writeBytes(rawStreamBytes)
                                cacheFile.setLastModified(System.currentTimeMillis())
                            } catch (e: IOException) {
                                android.util.Log.e("portal", "Failed to write cache: ${e.message}")
                            }
                        }

                        // "text/html; charset=ISO-8859-1" gives "text/html", and its charset
                        // parameter gives the encoding. Quotes are trimmed, so charset="UTF-8"
                        // gives UTF-8. With no Content-Type, main frames default to text/html and
                        // subresources to application/octet-stream.
                        val mimeType = contentTypeHeader?.split(";")?.get(0)?.trim()?.takeIf { it.isNotEmpty() }
                            ?: if (request.isForMainFrame) "text/html" else "application/octet-stream"

                        // The charset is taken from the Content-Type header. Without one, JSON is
                        // labelled utf-8 and everything else is left unset.
                        val encoding = contentTypeHeader?.split(";")?.drop(1)?.map { it.trim() }
                            ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                            ?.substringAfter("=")?.trim('"')?.takeIf { it.isNotEmpty() }
                            ?: if (mimeType == "application/json") "utf-8" else null

                        // Header names are kept exactly as received
                        val responseHeaders = connection.headerFields.mapNotNull { entry ->
                            val key = entry.key
                            val value = entry.value
                            if (key != null && value != null) key to value.joinToString("; ") else null
                        }.toMap()

                        // Clearing the field after success stops a later main-frame load from
                        // disconnecting a finished connection; after a failure it stays set.
                        if (request.isForMainFrame) {
                            activity.connection = null
                        }

                        // Status and reason are passed through, so error pages reach the WebView
                        // with their real code; the reason defaults to "OK".
                        return WebResourceResponse(
                            /* mimeType = */ mimeType,
                            /* encoding = */ encoding,
                            /* statusCode = */ connection.responseCode,
                            /* reasonPhrase = */ connection.responseMessage ?: "OK",
                            /* responseHeaders = */ responseHeaders,
                            /* data = */  ByteArrayInputStream(rawStreamBytes)
                        )
                    } catch (e: Exception) {
                        // Failures are sorted only by their lowercased message text.
                        val eMessage = e.message?.lowercase() ?: ""
                        // Read or connect timeouts: premium users get a reconnect. Others get a
                        // host check, whose errors are swallowed, and a toast posted to the UI
                        // thread, because this callback runs off the main thread.
                        if (eMessage.contains("timeout") || eMessage.contains("timed out") ||
                            (eMessage.contains("failed to connect") && eMessage.contains(" after "))) {
                            if (AppConfig.premium) {
                                activity.lifecycleScope.launch {
                                    activity.reconnect()
                                }
                            } else {
                                activity.lifecycleScope.launch {
                                    uri.host?.let { host ->
                                        try {
                                            checkWeb(contest = false, host = host)
                                        } catch (_: Exception) {
                                        }
                                    }
                                }
                                val failMessage = activity.getString(R.string.webfail_server)
                                activity.runOnUiThread {
                                    Toast.makeText(activity, failMessage, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        else if (eMessage.contains("canceled") || eMessage.contains("socket closed")) {
                            // Covers requests ended on purpose, for example by the main-frame
                            // disconnect above; they are only logged.
                            android.util.Log.w("portal", "Request was canceled intentionally.")
                        }

                        // Every failure ends as an empty 204, so the WebView shows no error page
                        // for it.
                        return WebResourceResponse(
                            /* mimeType = */ "text/plain",
                            /* encoding = */ "UTF-8",
                            /* statusCode = */ 204,
                            /* reasonPhrase = */ "No Content",
                            /* responseHeaders = */ emptyHeaders,
                            /* data = */  ByteArrayInputStream(byteArrayOf())
                        )
                    }
                }
                // Requests to other hosts load normally.
                return null
            }
        else ->
            return super.shouldInterceptRequest(handler, request)
        }
    }

    public override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
        0 ->
            run {
                // In mode 0 all errors are logged, only main-frame failures also stop loading, and
                // the default handler is not called.
                Log.e("portal", "onReceivedError - url: ${request?.url}, error: ${error?.description}")

                // Stop loading when the main page itself failed
                if (request?.isForMainFrame == true) {
                    if (view != null) {
                        view.stopLoading()
                    }
                }
            }
        else ->
            super.onReceivedError(view, request, error)
        }
    }

    public override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
        0 ->
            run {
                val url = request?.url ?: return false
                // Each navigation is reloaded in the same view and the original is cancelled by
                // returning true, so the proxy interception above applies to it.
                view?.loadUrl(url.toString())

                return true
            }
        1 ->
            run {
                val activity = host as FinancialConnectionsSheetLiteActivity
                val url = request?.url ?: return false

                // The URL and a value that must be non-null go to handleUrl. A null value makes
                // requireNotNull throw IllegalArgumentException, which runCatching captures and
                // hands back with the message "State is null".
                val viewModel = activity.M.value as T6.i
                val urlString = url.toString()
                runCatching {
                    viewModel.handleUrl(urlString, requireNotNull(viewModel.w.value))
                }.exceptionOrNull()?.let { viewModel.n("State is null", it) }

                // The WebView never loads the URL itself in this mode.
                return true
            }
        else ->
            run {
                // Any other mode checks for the challenge URL and then cancels every navigation; a
                // null request throws here.
                handleChallengeUrl(url = request!!.url)

                return true
            }
        }
    }

    public override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (mode) {
        0 ->
            run {
                val activity = host as MainActivity

                // The spinner is hidden as soon as new content is visible, before the page
                // finishes loading.
                activity.progressBar.visibility = View.GONE
            }
        else ->
            super.onPageCommitVisible(view, url)
        }
    }

    public override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
        0 ->
            run {
                val activity = host as MainActivity

            super.onPageFinished(view, url)

            // When a particular external checkout page finishes loading, a help message is shown.
            if (url?.lowercase(Locale.ROOT)?.startsWith("https://g.alipayplus.com/page/checkout/pc/index.html") == true) {
                val helpText = activity.getString(R.string.alipay_redirect)
                Toast.makeText(activity.applicationContext, helpText, Toast.LENGTH_LONG).show()
            }

                // The flag is cleared before the asynchronous script runs, so later loads of
                // server pages in the same session do not repeat the disconnect. The first script
                // reports as the JSON text "true" only when the page defines op_click_disconn.
                if (url?.contains(other = AppConfig.serverHost, ignoreCase = true) == true && activity.sessionActive && view != null) {
                    // Reset flag immediately
                    activity.sessionActive = false

                    var disconnectCalled = false
                    view.evaluateJavascript("(typeof op_click_disconn === 'function');") { result ->
                        if (result == "true" && !disconnectCalled) {
                            disconnectCalled = true
                            view.evaluateJavascript("op_click_disconn();", null)
                        }
                    }
                }

                // Finishing the cover page wipes cache, history, form data, SSL choices, all web
                // storage and cookies, then reconnects. lifecycleScope runs on the main thread by
                // default, which these WebView calls need, and flush persists the cookie removal.
                if (url == "file:///android_asset/cover.html" && view != null) {
                    activity.lifecycleScope.launch {
                        view.run {
                            clearCache(/* includeDiskFiles = */ true)
                            clearHistory()
                            clearFormData()
                            clearSslPreferences()
                            // To remove all WebStorage
                            WebStorage.getInstance().deleteAllData()

                            CookieManager.getInstance().apply {
                                removeAllCookies(null)
                                flush()
                            }

                            activity.reconnect()
                        }
                    }
                }
            }
        else ->
            super.onPageFinished(view,url)
        }
    }

    public override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
        0 ->
            run {
                // The spinner is shown for every page except the cover page, null URLs and URLs
                // containing "/index.php/portal/?verif=" (in any case), so those loads run without
                // it.
                if (url != "file:///android_asset/cover.html" && url != null && !url.contains(other = "/index.php/portal/?verif=", ignoreCase = true)) {
                    val activity = host as MainActivity

                    activity.progressBar.visibility = View.VISIBLE
                }
            }
        else ->
            super.onPageStarted(view, url, favicon)
        }
    }
}
