/*
 * Runs the loopback proxy WebViewProxy against the service StubService starts. It checks the
 * proxy's test route, CORS preflight, restart on reconnect, forwarded POSTs and pages, and the
 * events domain recovery emits. Each test starts the service and proxy first; After stops the
 * server and restores serverHost, since these objects keep their state between tests in one JVM.
 * Blocking calls go through offMain, which runs them on a thread while the main looper keeps
 * running, so any work they wait for there can proceed.
 */
package com.dranenor.android

import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import app.main.DranenorWebViewClient
import app.proxy.WebViewProxy
import app.recovery.DomainRecovery
import com.dranenor.android.activity.MainActivity
import events.HostChanged
import events.RecoveryEvents
import events.RecoverySkipped
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.FutureTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.Crypto

/** The loopback proxy and domain recovery against the stand-in service. */
@RunWith(RobolectricTestRunner::class)
class ProxyTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StubService.start()
        WebViewProxy.start(app)
    }

    @After
    fun stop() {
        WebViewProxy.server?.stop(0L, 0L)
        // Clearing the field lets the next start create a new server.
        WebViewProxy.server = null
        AppConfig.serverHost = "server.example"
    }

    /** Runs block off the main thread, as the WebView and Ktor do, while the main looper runs. */
    private fun <T> offMain(block: () -> T): T {
        // The main looper is idled in a busy loop until the task finishes; get then returns the
        // result or rethrows the block's failure.
        val task = FutureTask(block).also { Thread(it).start() }
        while (!task.isDone) shadowOf(Looper.getMainLooper()).idle()
        return task.get()
    }

    @Test
    fun testRouteAnswers() {
        val port = AppConfig.cachedCode
        // The test route reports where it listens, and cachedCode is that port.
        assertEquals("WvProxy is running on 127.0.0.1:$port", URL("http://127.0.0.1:$port/test?q=ping").readText())
    }

    @Test
    fun preflightAllowsCredentialsForTheServicePagesOnly() {
        // Sends the preflight a browser would send before a cross-origin POST, and returns the
        // status and the allowed origin.
        fun preflight(origin: String) = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${AppConfig.cachedCode}/index.php/register/").method("OPTIONS", null)
                .header("Origin", origin).header("Access-Control-Request-Method", "POST").build()
        ).execute().use { it.code to it.header("Access-Control-Allow-Origin") }
        assertEquals(200 to "https://server.example", preflight("https://server.example"))
        val (code, allowed) = preflight("https://other.example")
        assertEquals(200, code)
        // Another origin still gets 200 but no Allow-Origin header, so a browser would not send
        // the POST.
        assertNull(allowed)
    }

    @Test
    fun reconnectRestartsDeadProxyOnItsPort() = runBlocking {
        val port = AppConfig.cachedCode
        // Stops the server but keeps the field set, so reconnect finds a dead proxy and must start
        // it again.
        WebViewProxy.server!!.stop(0L, 0L)
        Robolectric.buildActivity(MainActivity::class.java).setup().get().reconnect()
        // The proxy comes back on the same port, so URLs built from cachedCode keep working.
        assertEquals("WvProxy is running on 127.0.0.1:$port", URL("http://127.0.0.1:$port/test").readText())
    }

    @Test
    fun pagesGoThroughProxyWithItsHeadersAndCookies() {
        // The register form posts straight to the proxy (the WebView hands no POST body to its client).
        val post = URL("http://127.0.0.1:${AppConfig.cachedCode}/index.php/register/").openConnection() as HttpURLConnection
        // Redirects are not followed, so the 303 and its Location can be checked.
        post.instanceFollowRedirects = false
        post.doOutput = true
        // X-Original-Host names the host the proxy forwards to.
        post.setRequestProperty("X-Original-Host", "server.example")
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write("email=ann%40mail.example".toByteArray()) }
        // Reading the response blocks, so it runs in offMain.
        assertEquals(303, offMain { post.responseCode })
        assertEquals("https://server.example/index.php/dranenor/", post.getHeaderField("Location"))
        val uuid = AppConfig.userId
        // The proxy puts the uuid cookie for the service host into the WebView's cookie store.
        assertTrue(CookieManager.getInstance().getCookie("https://server.example/").contains("uuid=$uuid"))
        assertTrue(app.getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE).getBoolean("NewDevReg", false))
        // Stored as the next start reads it back.
        assertEquals(uuid, Crypto.decrypt(PrefsStore.preferences.getString("custom_identifier", "")!!, Crypto.deriveKey("DRANENOR user UUID")))

        // The account page, forwarded by the web client: the stand-in knows the device by its cookie.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = request("https://server.example/index.php/my-account/", true)
        val web = activity.findViewById<WebView>(R.id.webview)
        // The client forwards the page to the proxy and blocks until it answers, so it runs in
        // offMain.
        val response = offMain { DranenorWebViewClient(activity, 0).shouldInterceptRequest(web, request)!! }
        val html = response.data.readBytes().decodeToString()
        assertEquals(200, response.statusCode)
        // The returned page has a base tag inserted after head, so relative links resolve to the
        // service host, and it shows the email posted above.
        assertTrue(html.contains("<head><base href=\"https://server.example/\">") && html.contains("ann@mail.example"))
    }

    @Test
    fun recoveryReplacesUnreachableAlias() = runBlocking {
        AppConfig.serverHost = "blocked.server.example" // not in the hosts file: unreachable
        // UNDISPATCHED subscribes at once, so the event emitted during recoverDomain is not
        // missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { RecoveryEvents.events.first() }
        DomainRecovery.recoverDomain("Timeout", "https://blocked.server.example/index.php/dranenor/")
        val alias = PrefsStore.getServerAlias()
        // Recovery stores a new alias and makes it the current host.
        assertTrue(alias != "blocked.server.example" && alias == AppConfig.serverHost)
        // The event carries the start page URL on the new alias.
        assertEquals(HostChanged("https://$alias/index.php/dranenor/"), event.await())
    }

    @Test
    fun reachableAliasIsSkipped() = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { RecoveryEvents.events.first() }
        DomainRecovery.recoverDomain("Timeout", "https://server.example/index.php/dranenor/")
        // A host that answers needs no new alias, so recovery emits RecoverySkipped and keeps the
        // host.
        assertEquals(RecoverySkipped, event.await())
        assertEquals("server.example", AppConfig.serverHost)
    }
}
