/*
 * Drives the VPN path from the page's connect and disconnect calls, through the consent prompt, to
 * the tunnel backend. Each test builds a fresh MainActivity in its fields, after resetting
 * AppConfig.ready. connect waits for the backend, sets what VpnService.prepare returns, hands a
 * config through the bridge and, when there is a prompt, answers the consent activity. The tests
 * then wait on ready, the running tunnel names, and the scripts evaluated on the page.
 */
package com.dranenor.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import com.dranenor.android.activity.MainActivity
import com.wireguard.android.backend.Tunnel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.util.Base64

/** The page hands a config through the bridge; the tunnel goes up and down in the backend. */
@RunWith(RobolectricTestRunner::class)
class TunnelTest {
    init {
        AppConfig.ready = false // statics outlive the test before: start as a fresh process
    }
    /**
     * 32 bytes 0 to 31 in Base64, used as both the private key and the peer's public key.
     */
    private val key = Base64.getEncoder().encodeToString(ByteArray(32) { it.toByte() })
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val web = shadowOf(activity.webView)
    private val bridge = web.getJavascriptInterface("Android") as MainActivity.WebAppInterface
    private val app = activity.application as Application
    /**
     * What prepare returns when consent is needed; the activity starts it for a result, and the
     * test answers it.
     */
    private val consent = Intent("android.net.VpnService.prepare")

    /**
     * Shadows the top-level waitFor with a 10-second limit.
     */
    private fun waitFor(done: () -> Boolean) = com.dranenor.android.waitFor(timeoutMs = 10_000, done = done)

    /** The page's connect; with a consent prompt, the user answers it with result. */
    private fun connect(prompt: Boolean, result: Int = Activity.RESULT_OK, consentKept: Boolean = result == Activity.RESULT_OK) {
        // The backend is set up asynchronously, so connect waits for it before sending a config.
        waitFor { app.backend != null }
        ShadowVpnService.setPrepareResult(if (prompt) consent else null)
        bridge.onConfigJsonReceived("node1", key, "10.7.0.2/32", key, "node1:51820")
        // Without a prompt the tunnel goes straight up, so only ready is awaited.
        if (!prompt) return waitFor { AppConfig.ready }
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent == consent }
        // Nothing is up while the prompt is still open.
        assertFalse(AppConfig.ready)
        if (consentKept) ShadowVpnService.setPrepareResult(null) // the device asks no more
        shadowOf(activity).receiveResult(consent, result, null)
    }

    @Test
    fun connectAfterPermissionGranted() {
        connect(prompt = true)
        waitFor { AppConfig.ready }
        // The tunnel takes its name from the config's first argument.
        assertEquals(setOf("node1"), app.backend!!.getRunningTunnelNames())
        assertTrue(PrefsStore.preferences.getBoolean("vpnFlag", false))
        // The node's name went through the app's resolver (hosts file: *.example is loopback).
        val server = app.tunnelManager.getTunnels().single()
        assertEquals("127.0.0.1", server.config.peers[0].endpoint.get().host)
        bridge.checkHasTunnel()
        // checkHasTunnel answers on the page through setTunnelStatus.
        waitFor { web.lastEvaluatedJavascript == "setTunnelStatus(true);" }
    }

    @Test
    fun permissionRefusedLeavesTunnelDown() {
        connect(prompt = true, result = Activity.RESULT_CANCELED)
        // vpnPermissionPending clears once the refused result has been handled.
        waitFor { activity.vpnPermissionPending == false }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tunnel.State.DOWN, app.tunnelManager.getTunnels().single().state)
        assertTrue(app.backend!!.getRunningTunnelNames().isEmpty())
        assertFalse(AppConfig.ready)
    }

    @Test
    fun failedSwitchTellsPage() {
        // Answered OK, yet the device still holds no consent: the backend refuses to go up.
        connect(prompt = true, consentKept = false)
        // The failed switch reaches the page as a call to op_click_disconn.
        waitFor { web.lastEvaluatedJavascript == "op_click_disconn();" }
        assertEquals(Tunnel.State.DOWN, app.tunnelManager.getTunnels().single().state)
        assertFalse(AppConfig.ready)
    }

    @Test
    fun discClickedTakesTunnelDown() {
        connect(prompt = false)
        // Only the argument DiscClicked disconnects; any other value leaves the tunnel up, as the
        // next assert checks.
        bridge.onDiscClicked("other")
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(AppConfig.ready)
        bridge.onDiscClicked("DiscClicked")
        waitFor { !AppConfig.ready }
        assertTrue(app.backend!!.getRunningTunnelNames().isEmpty())
        // The default of true makes a missing vpnFlag fail as well, so the flag must be stored as
        // false.
        assertFalse(PrefsStore.preferences.getBoolean("vpnFlag", true))
    }

    @Test
    fun staleTunnelIntent() {
        connect(prompt = false)
        activity.webView.loadUrl("https://${AppConfig.serverHost}/index.php/ads/")
        controller.newIntent(Intent().putExtra("stale_tunnel", true))
        // On the ads page, a stale_tunnel intent makes the page run performOperations again and
        // the tunnel stays up.
        assertEquals("performOperations();", web.lastEvaluatedJavascript)
        // Off the VPN pages the tunnel goes down and the page hears it.
        activity.webView.loadUrl("https://${AppConfig.serverHost}/index.php/shop/")
        controller.newIntent(Intent().putExtra("stale_tunnel", true))
        assertEquals("op_click_disconn();", web.lastEvaluatedJavascript)
        waitFor { !AppConfig.ready }
    }
}
