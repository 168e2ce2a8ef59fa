/*
 * Checks the main screen MainActivity sets up: the start page and nav bar, the nav buttons during
 * and after the trial, the WebView client's cache and loopback proxy forwarding, the progress bar,
 * and popup windows. Robolectric's WebView fetches nothing, so the tests play its part. request
 * builds the WebResourceRequest the WebView would pass its client. waitFor and started run the
 * paused main looper until asynchronous start work is done. waitFor is top-level, so other tests
 * in the package use it as well.
 */
package com.dranenor.android

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import app.webcache.CacheUtils
import com.dranenor.android.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

/** A GET the WebView hands its client (the WebView's part, which Robolectric's WebView doesn't do). */
fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
    // Only the URL and main-frame flag vary; everything else describes a plain GET with an Accept
    // header.
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = mapOf("Accept" to "*/*")
}

/** Runs the main looper until [done], or fails after [timeoutMs]; [advance] ms of host clock per round. */
fun waitFor(advance: Long = 0, timeoutMs: Long = 15_000, done: () -> Boolean) {
    // The deadline is on the real clock, while advance moves only the looper's clock, so delayed
    // tasks come due without waiting for them in real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // With advance 0, idleFor runs just the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(advance))
        // A short real sleep gives background threads time to post their results to the looper.
        Thread.sleep(20)
    }
}

/** The main screen as MainActivity joins it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val host = "https://server.example"

    /** Opens MainActivity and runs the main looper until the start page is loaded. */
    private fun started(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Unlike waitFor, this returns without failing after 10 seconds, leaving the test's
        // assertions to report a page that never loaded.
        while (shadowOf(activity.webView).lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun startPageLoadsAndEnablesNavBar() {
        val activity = started()
        assertEquals("$host/index.php/dranenor/", shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.navBarEnabled)
    }

    @Test
    fun navButtonLoadsItsPageOrRegisterDuringTrial() {
        val activity = started()
        val button = activity.findViewById<ImageButton>(R.id.nav_recharge)
        button.performClick()
        // During the trial, the recharge button opens registration instead of its own page.
        assertEquals("$host/index.php/register/?trial=volunteer", shadowOf(activity.webView).lastLoadedUrl)
        PrefsStore.resetTrial()
        button.performClick()
        assertEquals("$host/index.php/shop/", shadowOf(activity.webView).lastLoadedUrl)
        // Once the nav bar is disabled, nav buttons load nothing, so the shop stays the last URL.
        activity.WebAppInterface().disableNavBar()
        activity.findViewById<ImageButton>(R.id.nav_contact).performClick()
        assertEquals("$host/index.php/shop/", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun clientServesCacheAndForwardsToLoopbackProxy() {
        val activity = started()
        val client = activity.webView.webViewClient
        val cached = client.shouldInterceptRequest(activity.webView, request("$host/static/css/main.css", false))!!
        // main.css is answered from the app's cache without any server; the !! fails the test if
        // the client returns null.
        assertTrue(String(cached.data.readBytes()).contains(".btn-connect"))

        var seen = ""
        // Port 0 lets the system choose a free port. The handler plays the loopback proxy and
        // records each request's URI and the two headers the client adds, space-separated.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { ex ->
            seen = "${ex.requestURI} ${ex.requestHeaders.getFirst("X-Original-Host")} ${ex.requestHeaders.getFirst("X-Dranenor-Main-Frame")}"
            if (ex.requestURI.path == "/go") {
                ex.responseHeaders.add("Location", "$host/index.php/shop/")
                ex.sendResponseHeaders(302, -1)
                ex.close()
                return@createContext
            }
            if (ex.requestURI.path == "/reset") {
                ex.sendResponseHeaders(500, 16)
                ex.responseBody.use { it.write("Connection reset".toByteArray()) }
                return@createContext
            }
            val body = "body{}".toByteArray()
            ex.responseHeaders.add("Content-Type", "text/css; charset=iso-8859-1")
            if (ex.requestURI.path == "/cut") { // the connection drops after part of the body
                ex.sendResponseHeaders(200, 0)
                ex.responseBody.apply { write(body, 0, 3); flush() }
                throw IllegalStateException("dropped")
            }
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        proxy.start()
        // cachedCode holds the port the client forwards to, as ProxyTest's test route shows. It is
        // pointed at this server and restored in finally.
        val proxyPort = AppConfig.cachedCode
        try {
            AppConfig.cachedCode = proxy.address.port
            val url = "$host/static/new.css?v=2"
            val response = client.shouldInterceptRequest(activity.webView, request(url, true))!!
            assertEquals("body{}", String(response.data.readBytes()))
            // The encoding is taken from the charset in the response's Content-Type.
            assertEquals("iso-8859-1", response.encoding)
            // The client sends path and query to the proxy, names the real host in
            // X-Original-Host, and marks main-frame requests with 1.
            assertEquals("/static/new.css?v=2 server.example 1", seen)
            // A complete 200 body is cached under its full URL, query included.
            assertTrue(CacheUtils.getCacheFile(url).exists())
            // A body cut short is neither returned nor cached.
            val cut = client.shouldInterceptRequest(activity.webView, request("$host/cut", false))!!
            // The client answers such a request with an empty 204.
            assertEquals(204, cut.statusCode)
            assertFalse(CacheUtils.getCacheFile("$host/cut").exists())
            val redirect = client.shouldInterceptRequest(activity.webView, request("$host/go", true))!!
            // The client does not pass the 302 on. It returns a 200 page whose meta refresh, with
            // a delay of 0, sends the WebView to the Location.
            assertEquals(200, redirect.statusCode)
            assertTrue(String(redirect.data.readBytes()).contains("content=\"0; url=$host/index.php/shop/\""))
            // An error body naming a lost connection becomes the reconnect notice and marks Dynahost.
            val reset = client.shouldInterceptRequest(activity.webView, request("$host/reset", true))!!
            assertEquals(activity.getString(R.string.connection_reset), String(reset.data.readBytes()))
            assertTrue(activity.getSharedPreferences("DranenorPreferences", 0).getBoolean("Dynahost", false))
        } finally {
            proxy.stop(0)
            // Restored so later tests reach the app's own proxy port.
            AppConfig.cachedCode = proxyPort
        }
        client.onPageStarted(activity.webView, "$host/index.php/shop/", null)
        // The progress bar shows from page start until the page is first visible.
        assertEquals(View.VISIBLE, activity.progressBar.visibility)
        client.onPageCommitVisible(activity.webView, "$host/index.php/shop/")
        assertEquals(View.GONE, activity.progressBar.visibility)
    }

    @Test
    fun popupOpensInDialogAndCloses() {
        val activity = started()
        // The transport travels in the Message; onCreateWindow puts the popup WebView into it.
        val transport = activity.webView.WebViewTransport()
        val message = Message.obtain(Handler(Looper.getMainLooper()), 0, transport)
        // Returning true accepts the popup, which the chrome client shows in a dialog.
        assertTrue(shadowOf(activity.webView).webChromeClient.onCreateWindow(activity.webView, false, true, message))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val popup: WebView = transport.webView
        popup.webChromeClient!!.onCloseWindow(popup)
        // Closing is posted to the main looper, so the dialog is dismissed and the popup destroyed
        // only after idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(popup).wasDestroyCalled())
    }
}
