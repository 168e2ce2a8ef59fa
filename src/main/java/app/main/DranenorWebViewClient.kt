/*
 * Implements a WebView client whose behaviour depends on an integer mode fixed at construction,
 * with `target` cast to whatever object that mode needs. In mode 0 it serves a `MainActivity`:
 * requests to `AppConfig.serverHost` are answered from the on-disk `CacheUtils` cache or forwarded
 * to a loopback HTTP proxy, and cacheable 2xx bodies are written back. It also rewrites redirects
 * as meta-refresh pages and drives the activity's progress bar and post-load checks. The
 * activity's `conn` is shared state that lets a new main-frame request cut off the previous one.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.ads.playback.AppConfig
import app.callback.ActivityMessageTask
import app.webcache.CacheUtils
import com.dranenor.android.Application
import com.dranenor.android.R
import com.dranenor.android.activity.MainActivity
import com.dranenor.android.activity.MainActivity.Companion.handleVpnTimeout
import com.dranenor.android.activity.MainActivity.Companion.onCoverPageLoaded
import com.dranenor.android.activity.MainActivity.DisconnectCheckCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * `mode` selects the branch in every override, and `target` is cast according to it:
 * `MainActivity` in mode 0. A mismatched pair fails with `ClassCastException` at the first
 * callback; any other mode keeps the `WebViewClient` defaults.
 */
class DranenorWebViewClient private constructor(
    @JvmField val mode: Int,
    @JvmField var target: Any?
) : WebViewClient() {

    constructor(activity: AppCompatActivity, mode: Int) : this(mode, activity)

    /**
     * Mode 0 reloads every requested URL in the same view and consumes it, returning false only
     * when there is no URL.
     */
    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (mode) {
            0 -> {
                request?.url?.let {
                    view?.loadUrl(it.toString())

                    return true
                }
                false
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return when (mode) {
            0 -> {
                val mainActivity = target as MainActivity
                val mediaType = emptyMap<String, String>()

                // A null request, a null URL or any host other than `AppConfig.serverHost` returns
                // null, leaving the WebView to load the resource itself.
                if (request == null) return null
                var uri: Uri = request.url ?: return null
                if (uri.host != AppConfig.serverHost) return null

                // Favicon requests get an empty icon body and never reach the proxy.
                if (uri.path?.endsWith("/favicon.ico") == true) {
                    return WebResourceResponse("image/x-icon", null, ByteArrayInputStream(ByteArray(0)))
                }
                // A bare root with no query opens an external URL and answers 204 with no body. A
                // root with a query is rewritten to `/homepage/` with the query kept, so `/?a=1`
                // becomes `/homepage/?a=1`.
                if (uri.path == "/") {
                    if (uri.encodedQuery == null) {
                        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, "https://app.example".toUri()))
                        val inputStream = ByteArrayInputStream(ByteArray(0))
                        return WebResourceResponse(
                            "text/plain",
                            "UTF-8",
                            204,
                            "No Content",
                            mediaType,
                            inputStream
                        )
                    }
                    uri = uri.buildUpon().encodedPath("/homepage/").build()
                }

                // Cache key under the older naming scheme: normalized URL without query, or the raw URI
                val url: Any = uri.buildUpon().clearQuery().build().toString().toHttpUrlOrNull()?.toUrl() ?: uri
                val previousCacheFile = CacheUtils.getCacheFile(url.toString())
                val cacheFile = CacheUtils.getCacheFile(uri.toString())
                if (cacheFile.exists()) {
                    return WebResourceResponse(
                        CacheUtils.getMimeType(url.toString()),
                        "utf-8",
                        ByteArrayInputStream(CacheUtils.readBytes(cacheFile))
                    )
                }
                if (previousCacheFile.exists()) {
                    previousCacheFile.renameTo(cacheFile)
                    return WebResourceResponse(
                        CacheUtils.getMimeType(url.toString()),
                        "utf-8",
                        ByteArrayInputStream(CacheUtils.readBytes(cacheFile))
                    )
                }

                // Forward the request to the local proxy
                try {
                    // Only the scheme, host and port change; the encoded path and query are kept
                    // verbatim, and the original host travels in `X-Original-Host`.
                    val proxyAddress = "http://127.0.0.1:${AppConfig.cachedCode}${uri.encodedPath}${if (uri.encodedQuery != null) "?" + uri.encodedQuery else ""}"
                    val proxyUrl = URL(proxyAddress)
                    // A new main-frame request disconnects the activity's previous main-frame
                    // connection before storing its own, so at most one main-frame fetch stays
                    // attached to the activity.
                    if (request.isForMainFrame) mainActivity.conn?.disconnect()
                    val connection = proxyUrl.openConnection() as HttpURLConnection
                    if (request.isForMainFrame) {
                        mainActivity.conn = connection
                    }
                    with(connection) {
                        requestMethod = request.method
                        connectTimeout = 30000
                        readTimeout = 30000
                        // The WebView's headers are copied first. The four properties set
                        // afterwards replace any copied header of the same name, so the main-frame
                        // flag, `CookieManager` cookies for the original URI, the host and the VPN
                        // flag always win.
                        request.requestHeaders.forEach { (key, value) ->
                            if (key != null) {
                                setRequestProperty(key, value)
                            }
                        }
                        setRequestProperty("X-Dranenor-Main-Frame", if (request.isForMainFrame) "1" else "0")
                        setRequestProperty("Cookie", CookieManager.getInstance().getCookie(uri.toString()))
                        setRequestProperty("X-Original-Host", uri.host ?: "")
                        setRequestProperty("X-VPN-Flag", AppConfig.vpnEnabled.toString())
                    }

                    // Reading `responseCode` sends the request. A 3xx is not passed through but
                    // turned into a 200 HTML page that refreshes to `Location`, or to `/` when
                    // that header is missing. The proxy's headers are kept, with multiple values
                    // joined by "; " and the null-keyed status line dropped.
                    if (connection.responseCode in 300..399) {
                        val newLocation = connection.getHeaderField("Location") ?: "/"
                        Log.i("dranenor", "shouldInterceptRequest received \"${connection.responseCode} ${connection.responseMessage}\" response, re-directing to $newLocation")
                        // Redirect through an HTML meta refresh
                        val redirectHtml = "\n                            <html><head><meta http-equiv=\"refresh\" content=\"0; url=$newLocation\" /></head><body></body></html>\n                        ".trimIndent()
                        val redirectStream = ByteArrayInputStream(redirectHtml.toByteArray(Charsets.UTF_8))
                        val headers = connection.headerFields.mapNotNull { (key, value) ->
                            if (key != null && value != null) key to value.joinToString("; ") else null
                        }.toMap()
                        connection.disconnect()
                        return WebResourceResponse(
                            "text/html",
                            "utf-8",
                            200,
                            "OK",
                            headers,
                            redirectStream
                        )
                    }

                    // For error statuses `inputStream` throws, and `errorStream` supplies the body
                    // instead. When there is no error body, the original exception goes to the
                    // outer catch, and so does a failing read of the body, so no partial body is
                    // returned or cached.
                    val stream = try {
                        connection.inputStream
                    } catch (e: IOException) {
                        connection.errorStream ?: throw e
                    }

                    var body = stream.readBytes()

                    val errors = arrayOf("Connection reset", "Unable to resolve host")
                    // If the trimmed body starts with either phrase, it is replaced by the
                    // localized `connection_reset` text, the `Dynahost` preference is set to true,
                    // and `refreshHosts(uri, 0)` is launched on the activity's lifecycle scope.
                    if (String(body, Charsets.UTF_8).trim().run { errors.any { startsWith(it) } }) {
                        body = mainActivity.getString(R.string.connection_reset).toByteArray(Charsets.UTF_8)
                        Application.get().getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE).edit()
                            .putBoolean("Dynahost", true).apply()
                        mainActivity.lifecycleScope.launch { mainActivity.refreshHosts(uri, 0) }
                    }

                    val contentType = connection.contentType
                    // Only 2xx responses whose content type `CacheUtils` accepts are stored, under
                    // the full-URI key that the lookup above checks first. A failed write is
                    // logged and the response is still returned.
                    if (connection.responseCode in 200..299) {
                        if (contentType != null && CacheUtils.isCacheableMimeType(contentType)) {
                            val cache = CacheUtils.getCacheFile(uri.toString())
                            try {
                                cache.parentFile?.mkdirs()
                                cache.writeBytes(body)
                                cache.setLastModified(System.currentTimeMillis())
                            } catch (e: IOException) {
                                Log.e("dranenor", "Failed to write cache: ${e.message}")
                            }
                        }
                    }

                    // Mime type without parameters such as "; charset=utf-8"
                    val mime = contentType?.substringBefore(";")?.trim()?.takeIf { it.isNotEmpty() }
                        ?: if (request.isForMainFrame) "text/html" else "application/octet-stream"
                    // The encoding is the charset of the content type. Without one, JSON is
                    // labelled `utf-8` and everything else is left unset. For example,
                    // `application/json; charset=utf-8` gives mime `application/json` and encoding `utf-8`.
                    val encoding = contentType?.split(";")?.drop(1)?.map { it.trim() }
                        ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                        ?.substringAfter("=")?.trim('"')?.takeIf { it.isNotEmpty() }
                        ?: if (mime == "application/json") "utf-8" else null
                    val headers = connection.headerFields.mapNotNull { (key, value) ->
                        if (key != null && value != null) key to value.joinToString("; ") else null
                    }.toMap()
                    // Clearing the field once the body is in hand means a later main-frame request
                    // will not disconnect a finished connection.
                    if (request.isForMainFrame) mainActivity.conn = null
                    return WebResourceResponse(
                        mime,
                        encoding,
                        connection.responseCode,
                        connection.responseMessage ?: "OK",
                        headers,
                        ByteArrayInputStream(body)
                    )
                } catch (e: Exception) {
                    // Failures are sorted by type and message text (the JVM's HttpURLConnection
                    // words its timeouts "Read timed out"). A timeout with the VPN on launches
                    // `handleVpnTimeout`. Without the VPN, a timeout launches `refreshHosts(uri,
                    // 1)` and posts an `ActivityMessageTask` carrying the `connection_timeout` text to
                    // the UI thread. Cancelled or closed sockets are only logged. Every failure is
                    // answered with an empty 204.
                    if (e is SocketTimeoutException || e.message?.lowercase()?.contains("timeout") == true) {
                        if (AppConfig.vpnEnabled) {
                            mainActivity.lifecycleScope.launch { handleVpnTimeout(mainActivity) }
                        } else {
                            mainActivity.lifecycleScope.launch { mainActivity.refreshHosts(uri, 1) }
                            val message = mainActivity.getString(R.string.connection_timeout)
                            mainActivity.runOnUiThread(ActivityMessageTask(mainActivity, message, 4))
                        }
                    } else if (e.message?.lowercase()?.run {
                        contains("canceled") || contains("socket closed")} == true) {
                        Log.w("dranenor", "Request was canceled intentionally.")
                    }
                    return WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        204,
                        "No Content",
                        mediaType,
                        ByteArrayInputStream(ByteArray(0))
                    )
                }
            }
            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                // The progress bar is shown for every page start except the local cover asset and
                // URLs containing the verification path (matched case-insensitively); a null URL
                // shows nothing.
                if (url == "file:///android_asset/cover.html" || url?.contains("/index.php/dranenor/?verif=", true) == true) {
                } else url?.let {
                    val mainActivity = target as MainActivity
                    mainActivity.progressBar.visibility = View.VISIBLE
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            0 -> {
                val mainActivity = target as MainActivity
                super.onPageFinished(view, url)

                // The case-insensitive prefix match shows a long toast with the `payment_language`
                // text whenever that checkout page finishes.
                if (url?.lowercase()?.startsWith("https://g.alipayplus.com/page/checkout/pc/index.html") == true)
                    Toast.makeText(mainActivity.applicationContext, mainActivity.getString(R.string.payment_language), Toast.LENGTH_LONG).show()

                // Check once whether the page offers the disconnect handler
                if (url?.contains(AppConfig.serverHost, true) == true && (view != null) && mainActivity.sessionActive) {
                    // The flag is cleared before the script runs, so the check happens only for
                    // the first matching load after `sessionActive` is set. The script's
                    // boolean result goes to `DisconnectCheckCallback` along with the view and a
                    // fresh `Ref.BooleanRef`.
                    mainActivity.sessionActive = false
                    val result = Ref.BooleanRef()
                    view.evaluateJavascript("(typeof op_click_disconn === 'function');", DisconnectCheckCallback(view, result))
                }
                // Only the local cover asset triggers `onCoverPageLoaded`, launched on the
                // activity's lifecycle scope with the loaded view.
                if (url == "file:///android_asset/cover.html") view?.let {
                    mainActivity.lifecycleScope.launch { onCoverPageLoaded(mainActivity, view) }
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            0 -> {
                // In mode 0, only main-frame errors stop the load; subresource errors are ignored
                // and `super` is not called.
                if (request != null && request.isForMainFrame) view?.stopLoading()
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (mode) {
            0 -> {
                val mainActivity = target as MainActivity
                // This hides the bar that `onPageStarted` shows, at the first visible paint rather
                // than at `onPageFinished`.
                mainActivity.progressBar.visibility = View.GONE
                return
            }
            else -> super.onPageCommitVisible(view, url)
        }

    }
}
