/*
 * Hosts the service's web pages in a WebView and ties them to a VPN tunnel and an ad player.
 * onCreate sets up the WebView and a JavaScript bridge named Android. Then, on the lifecycle
 * scope, it syncs the VPN state, starts the loopback proxy, fills and sweeps the web cache and
 * runs StartupDelayJob. Page scripts call WebAppInterface methods, which write preferences, post
 * tasks to the UI thread or launch startTunnel. The activity answers by evaluating page functions
 * such as op_click_disconn() and performOperations(). A tunnel waiting for VPN consent sits in
 * activeTunnel until the launcher registered in onCreate returns.
 */
package com.dranenor.android.activity

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import callback.ActivityLifecycleHelper
import app.callback.ActivityMessageTask
import app.callback.DisconnectUiUpdater
import app.callback.StartupDelayJob
import app.main.DranenorWebViewClient
import app.main.InsetsPaddingListener
import app.main.PopupChromeClient
import app.proxy.WebViewProxy
import app.recovery.DomainRecovery
import app.webcache.CacheInstaller
import app.callback.MainActivityInitTask
import com.dranenor.android.AdVideoManager
import com.dranenor.android.Application
import com.dranenor.android.R
import com.wireguard.android.backend.Tunnel
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import debuglog.DebugLogState
import app.debuglog.DebugLogUploader
import dialog.UserDialogTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import model.Server
import model.ServerRepository
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import java.time.Instant

class MainActivity : AppCompatActivity() {

    companion object {

        /**
         * Sets the server's tunnel UP when enable is true and DOWN otherwise. Any Throwable from
         * the switch lands in the catch, which moves to the main dispatcher because WebView calls
         * must run on the UI thread.
         */
        suspend fun applyTunnelState(activity: MainActivity, server: Server, enable: Boolean) {
            try {
                val action = if (enable) Tunnel.State.UP else Tunnel.State.DOWN
                server.setStateAsync(action)
            } catch (e: Throwable) {
                // The tunnel could not be switched: reset the page's connection state.
                withContext(Dispatchers.Main.immediate) {
                    activity.webView.evaluateJavascript("op_click_disconn();", null)
                }
            }
        }

        /** A request timed out while the VPN is on. */
        suspend fun handleVpnTimeout(activity: MainActivity) {
            activity.reconnect()
        }

        /**
         * Reaching the cover page wipes cache, history, form data, SSL choices, web storage and
         * cookies before reconnect() is called. WebStorage and CookieManager are process-wide, so
         * every WebView in the app loses this data.
         */
        suspend fun onCoverPageLoaded(activity: MainActivity, view: WebView) {
            view.clearCache(true)
            view.clearHistory()
            view.clearFormData()
            view.clearSslPreferences()
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().apply {
                removeAllCookies(null)
                flush()
            }
            activity.reconnect()
        }

        /**
         * Shrinks the button to 80% over 200 ms, and the end action snaps it back to full size.
         * The animation gives press feedback only and does not delay the caller's page load.
         */
        fun pressScaleAnimation(btn: ImageButton) {
            btn.animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(200)
                .withEndAction { btn.scaleX = 1f; btn.scaleY = 1f }
                .start()
        }
    }

    /**
     * Assigned in onCreate; any access before that throws, because the property is lateinit.
     */
    lateinit var webView: WebView

    /**
     * Disconnected from the IO dispatcher in closeConnection(), so Volatile makes a write from
     * another thread visible there; null leaves nothing to disconnect.
     */
    @Volatile var conn: HttpURLConnection? = null
    lateinit var progressBar: ProgressBar
    private var overlayView: View? = null

    /**
     * Tunnel created by startTunnel while VPN consent is pending; the permission launcher's
     * callback applies the result to it.
     */
    var activeTunnel: Server? = null
    /**
     * Null before any consent request, true while the system consent screen is open, and false
     * once it has returned.
     */
    var vpnPermissionPending: Boolean? = null
    private var tunnelDirection: Tunnel.State? = null
    /**
     * Set by the page through enableNavBar/disableNavBar. While false, the load* button handlers
     * return without animating or navigating.
     */
    var navBarEnabled = false

    val tunnelManager: ServerRepository = Application.get().tunnelManager

    /**
     * Starts true, so the resume right after onCreate only cancels notifications and skips the ad
     * and background-tunnel handling; later resumes run in full.
     */
    private var skipNextResume = true

    private val tunnelLock = Mutex()
    lateinit var permissionActivityResultLauncher: ActivityResultLauncher<Intent>
    var sessionActive = false

    /**
     * Added as the property-changed callback on each tunnel that startTunnel creates.
     */
    val lifecycleHelper = ActivityLifecycleHelper(this)

    /**
     * Returns at once. On the IO dispatcher it then switches each tunnel reporting UP to down and
     * leaves tunnels in other states alone; callers that also reset the page do not wait for it.
     */
    fun disconnectTunnel() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                tunnelManager.getTunnels().forEach {
                    if (tunnelManager.getState(it) == Tunnel.State.UP)
                        tunnelManager.setTunnelState(it, false)
                }
            }
        }
    }

    suspend fun closeConnection() {
        // Runs on the IO dispatcher so the disconnect does not block the main thread; a request
        // reading from conn on another thread then fails.
        withContext(Dispatchers.IO) {
            conn?.disconnect()
        }
    }

    /**
     * Brings the app's VPN state in line with the tunnels: the loopback proxy is started while no
     * port is cached, and a VPN flag still set while no tunnel is up is cleared, with
     * sessionActive set so the next page of the service resets its connect button.
     */
    suspend fun refreshStateAsync() {
        if (AppConfig.cachedCode == null) {
            withContext(Dispatchers.IO) { WebViewProxy.start(applicationContext) }
        }
        val servers = tunnelManager.getTunnels()
        // Only the first tunnel is checked: [A UP, B DOWN] gives false, and [A DOWN, B UP] gives
        // true. An empty list also counts as down.
        val shouldDisconnect = servers.isEmpty() || tunnelManager.getState(servers[0]) == Tunnel.State.DOWN
        if (AppConfig.vpnEnabled && shouldDisconnect) {
            AppConfig.ready = false
            AppConfig.vpnEnabled = false
            // The cleared flag is also written to preferences under vpnFlag, so it survives a
            // process restart.
            PrefsStore.preferences.edit().putBoolean("vpnFlag", false).apply()
            sessionActive = true
        }
    }

    /**
     * A tunnel whose peer no longer answers resets the page to disconnected, and the loopback
     * proxy is pinged and restarted when it no longer answers.
     */
    suspend fun reconnect() {
        DisconnectUiUpdater(this, false, false).invokeSuspend()
    }

    /**
     * Domain recovery for the host of [uri], after an error body (kind 0) or a timeout (kind 1);
     * a failure is logged.
     */
    suspend fun refreshHosts(uri: Uri, kind: Int) {
        // kind appears only in the log message; recovery gets the same arguments for both kinds.
        try {
            DomainRecovery.recoverDomain("Timeout", uri.toString())
        } catch (e: Exception) {
            Log.e("dranenor", "Dynahost failed (kind $kind)", e)
        }
    }

    /** Calls the page's op_click_disconn() once, when the check script reports that it exists. */
    class DisconnectCheckCallback(private val view: WebView, private val called: Ref.BooleanRef) : ValueCallback<String> {
        /**
         * evaluateJavascript returns the script's value as JSON, so a boolean true arrives as the
         * string "true". Because called is shared, only the first positive result among several
         * checks fires the call.
         */
        override fun onReceiveValue(result: String?) {
            if (result == "true" && !called.element) {
                called.element = true
                view.evaluateJavascript("op_click_disconn();", null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        webView = findViewById<WebView>(R.id.webview)
        progressBar = findViewById(R.id.progressBar)
        val main = findViewById<View>(R.id.main)
        // The root's padding is read once here, before any inset has been applied, and is handed
        // to the listener.
        ViewCompat.setOnApplyWindowInsetsListener(main, InsetsPaddingListener(main.paddingLeft, main.paddingTop, main.paddingRight, main.paddingBottom))

        // Launchers must be registered before the activity starts, so this is done in onCreate.
        // RESULT_OK counts as consent and any other code, such as a back press, as refusal, giving
        // UP or DOWN for activeTunnel. With no activeTunnel nothing is applied.
        permissionActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            vpnPermissionPending = false
            lifecycleScope.launch {
                activeTunnel?.let {
                    applyTunnelState(this@MainActivity, it, result.resultCode == RESULT_OK)
                }
            }
        }

        // lifecycleScope dispatches on Main.immediate, and this block never suspends, so the
        // settings, bridge and clients are in place before onCreate reaches the next line.
        lifecycleScope.launch {
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.loadsImagesAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            // With multiple windows and script-opened windows enabled, window.open and
            // target=_blank go to the chrome client instead of replacing this page.
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportMultipleWindows(true)

            val jsInterface = WebAppInterface()
            // Page scripts reach the bridge as window.Android and can call only its
            // @JavascriptInterface methods, which run on a WebView background thread, not the UI
            // thread.
            webView.addJavascriptInterface(jsInterface, "Android")
            webView.webViewClient = DranenorWebViewClient(this@MainActivity, 0)
            webView.webChromeClient = PopupChromeClient(1, this@MainActivity)
        }

        (getExternalFilesDir(null)?.takeIf { it.exists() }?.resolve("seed1.txt")?.takeIf { it.exists() })?.delete()
        filesDir?.takeIf { it.exists() }?.resolve("dranenor.log")?.takeIf { it.exists() }?.delete()
        // The launch intent is handled here, and onNewIntent handles intents delivered while the
        // activity is running.
        handleStaleTunnelIntent(intent)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                tunnelManager.onCreate()
            }
        }

        lifecycleScope.launch {
            // The VPN state is synced and the loopback proxy started before any page is requested.
            refreshStateAsync()
            // The web cache is filled (mode 1) and swept (mode 0) before the start page loads.
            withContext(Dispatchers.IO) { CacheInstaller(applicationContext, null, 1).invokeSuspend(Unit) }
            withContext(Dispatchers.IO) { CacheInstaller(applicationContext, null, 0).invokeSuspend(Unit) }
            // Runs only after both cache passes have returned, since each withContext suspends
            // until its block finishes.
            StartupDelayJob(this@MainActivity, webView).invokeSuspend()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the new intent rather than the launch intent.
        setIntent(intent)
        handleStaleTunnelIntent(intent)
    }

    private fun handleStaleTunnelIntent(intent: Intent?) {
        intent ?: return
        if (!intent.getBooleanExtra("stale_tunnel", false)) return
        val paths = arrayOf("/index.php/dranenor", "/index.php/ads", "/index.php/trial")
        // Lowercasing lets "/index.php/DRANENOR/", which loadDranenor loads, match
        // "/index.php/dranenor". A null url becomes "null", which matches no path, so the
        // disconnect branch runs.
        val onTargetPage = paths.any { webView.url.toString().lowercase().contains(it) }
        if (onTargetPage) {
            webView.evaluateJavascript("performOperations();", null)
        } else {
            disconnectTunnel()
            webView.evaluateJavascript("op_click_disconn();", null)
        }
        // Removing the extra means this intent object triggers the handling only once.
        intent.removeExtra("stale_tunnel")
    }


    override fun onResume() {
        super.onResume()
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both notification ids are cancelled on every resume, including the first, before the
        // skip check.
        nm.cancel(1001)
        nm.cancel(2001)
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // getInstance() returns null before initialization, and error() then throws
        // IllegalStateException instead of going on without the ad manager.
        val adsManager = AdVideoManager.getInstance()
            ?: error("AdsManager.initialize() must be called from Application.onCreate().")
        // With an overlay up, an ad not yet shown restarts its download, while a shown ad is torn
        // down and shownAd is reset.
        if (adsManager.loadingOverlay != null) {
            if (!adsManager.shownAd)
                adsManager.startDownload()
            else {
                adsManager.releasePlayer()
                adsManager.removeBannerView()
                adsManager.removeLoadingOverlay()
                adsManager.shownAd = false
            }
        }

        val bgDownTunnel = PrefsStore.preferences.getBoolean("bgDownTunnel", false)
        // Read first, then cleared, so the flag acts on a single resume; adNotComp below is
        // consumed the same way.
        PrefsStore.setBackgroundDownTunnel(false)

        val prefs = Application.get().getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)
        val adNotComp = prefs.getBoolean("adNotComp", false)
        if (adNotComp) {
            prefs.edit().remove("adNotComp").apply()
        }
        lifecycleScope.launch {
            // Without the background-down flag no page call is made; with it, adNotComp picks
            // performOperationsAfterTea() over performOperations().
            if (bgDownTunnel) {
                if (adNotComp) {
                    webView.evaluateJavascript("performOperationsAfterTea();", null)
                } else {
                    webView.evaluateJavascript("performOperations();", null)
                }
            }
        }
    }

    override fun onStop() {
        // The cancellation toast appears only while AppConfig.ready holds and the page has not
        // stored adsFlag as true.
        if (AppConfig.ready && !PrefsStore.preferences.getBoolean("adsFlag", false)) {
            val txt = getString(R.string.ad_cancelled)
            Toast.makeText(applicationContext, txt, Toast.LENGTH_LONG).show()
        }
        val adsManager = AdVideoManager.getInstance()
            ?: error("AdsManager.initialize() must be called from Application.onCreate().")
        // This runs only when an ad was shown: it tears down the overlay if there is one, tells
        // the page to run performOperations() and shows a toast.
        if (adsManager.shownAd) {
            if (adsManager.loadingOverlay != null) {
                if (!adsManager.shownAd)
                    adsManager.startDownload()
                else {
                    adsManager.releasePlayer()
                    adsManager.removeBannerView()
                    adsManager.removeLoadingOverlay()
                    adsManager.shownAd = false
                }
            }
            webView.evaluateJavascript("performOperations();", null)
            val txt = getString(R.string.no_ad_connect)
            Toast.makeText(applicationContext, txt, Toast.LENGTH_LONG).show()
        }
        // super.onStop() is called last, so the activity is still fully started while the script
        // and toasts above run.
        super.onStop()
    }

    fun loadDranenor(v: View) {
        if (!navBarEnabled) return
        pressScaleAnimation(v as ImageButton)
        // When the trial expiry equals the fixed instant parsed here, the main page loads; any
        // other value opens the trial page.
        if (PrefsStore.getTrialExpiry() == Instant.parse("2000-01-01T00:00:00Z"))
        webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/DRANENOR/")
        else webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/trial/")
    }

    fun loadReferral(v: View) {
        if (!navBarEnabled) return
        pressScaleAnimation(v as ImageButton)
        // Same expiry test as loadDranenor; this handler and the ones below fall back to the
        // volunteer registration page.
        if (PrefsStore.getTrialExpiry() == Instant.parse("2000-01-01T00:00:00Z"))
        webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/referral/")
        else webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/register/?trial=volunteer")
    }

    fun loadRecharge(v: View) {
        if (!navBarEnabled) return
        pressScaleAnimation(v as ImageButton)
        if (PrefsStore.getTrialExpiry() == Instant.parse("2000-01-01T00:00:00Z"))
        webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/shop/")
        else webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/register/?trial=volunteer")
    }

    fun loadAccount(v: View) {
        if (!navBarEnabled) return
        pressScaleAnimation(v as ImageButton)
        if (PrefsStore.getTrialExpiry() == Instant.parse("2000-01-01T00:00:00Z"))
        webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/my-account/")
        else webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/register/?trial=volunteer")
    }

    fun loadContact(v: View) {
        if (!navBarEnabled) return
        pressScaleAnimation(v as ImageButton)
        if (PrefsStore.getTrialExpiry() == Instant.parse("2000-01-01T00:00:00Z"))
        webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/contactus/")
        else webView.loadUrl("https://" + AppConfig.serverHost + "/index.php/register/?trial=volunteer")
    }
    /**
     * Page scripts call these methods. Those that touch views or the WebView post work with
     * runOnUiThread, while preference writes and thread starts happen on the calling bridge
     * thread.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun updateAdsFlag(adsFlag: String) {
            // toBoolean() gives true only for "true", ignoring case; "1" or "yes" stores false.
            val value = adsFlag.toBoolean()
            PrefsStore.preferences.edit().putBoolean("adsFlag", value).apply()
        }
        @JavascriptInterface
        fun trialOver() {
            PrefsStore.resetTrial()
        }

        @JavascriptInterface
        fun updateDeviceInfo() { PrefsStore.reportDeviceInfo() }

        @JavascriptInterface
        fun updateIPLocation(isCNIP: String) {
            val value = isCNIP.toBoolean()
            PrefsStore.preferences.edit().putBoolean("cnipFlag", value).apply()
        }

        @JavascriptInterface
        fun onDiscClicked(value: String) {
            runOnUiThread(ActivityMessageTask(value, this@MainActivity))
        }

        @JavascriptInterface
        fun openInSystemBrowser(urlStr: String) {
            // The page-supplied URI is passed to ACTION_VIEW as given; with no app to handle it,
            // startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
            startActivity(intent)
        }

        @JavascriptInterface
        fun postRegActions() {
            // The tunnel teardown and init task happen only while AppConfig.ready is true; the ad
            // download starts in either case.
            if (AppConfig.ready) {
                disconnectTunnel()
                runOnUiThread(MainActivityInitTask(this@MainActivity, 1))
            }
            val adsManager = AdVideoManager.getInstance()
                ?: error("AdsManager.initialize() must be called from Application.onCreate().")
            adsManager.startDownload()
        }

        @JavascriptInterface
        fun showUserDialog(titleKey: String, messageKey: String) {
            runOnUiThread(UserDialogTask(3, this@MainActivity, messageKey, titleKey))
        }

        @JavascriptInterface
        fun retrieveAppVersion() {
            runOnUiThread(MainActivityInitTask(this@MainActivity, 0))
        }

        @JavascriptInterface
        fun onDebugLog(logMsg: String) {
            Log.i("dranenor", logMsg)
        }

        @JavascriptInterface
        fun onConfigJsonReceived(tunnelName: String, privateKey: String, address: String, publicKey: String, endpoint: String) {
            // Launched on lifecycleScope, so tunnel setup is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                startTunnel(this@MainActivity, endpoint, privateKey, address, publicKey, tunnelName)
            }
        }


        @JavascriptInterface
        fun checkHasTunnel() {
            // ready is interpolated as a literal, for example setTunnelStatus(true);.
            val script = "setTunnelStatus(${AppConfig.ready});"
            runOnUiThread(ActivityMessageTask(this@MainActivity, script, 2))
        }
        @JavascriptInterface
        fun checkPostRegFlag() {
            val prefs = Application.get().getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)
            val newDevReg = prefs.getBoolean("NewDevReg", false)
            // The flag is consumed, so a second call reports false; the script becomes, for
            // example, window.postRegFlagResult(true);.
            if (newDevReg) {
                prefs.edit().remove("NewDevReg").apply()
            }
            val script = """
                        window.postRegFlagResult($newDevReg);
                    """.trimIndent()
            runOnUiThread(ActivityMessageTask(this@MainActivity, script, 1))
        }

        @JavascriptInterface
        fun uploadLog() {
            // A call made while an upload is marked in progress returns at once; the mark is set
            // before the upload thread starts.
            if (DebugLogState.uploading) {
                return
            }
            DebugLogState.uploading = true
            Thread(DebugLogUploader(this@MainActivity, 0)).start()
        }

        @JavascriptInterface
        fun noLocUpdate() {
            // WebView may only be read on the UI thread.
            runOnUiThread {
                val url = webView.url
                if (url == null) return@runOnUiThread

                val lower = url.lowercase()
                val shouldNotifyConnError =
                    lower.contains("/index.php/dranenor") ||
                            lower.contains("/index.php/trial") ||
                            lower.contains("/index.php/ads")

                if (shouldNotifyConnError) {
                    val msg = getString(R.string.connection_error)
                    // Already on the UI thread, so runOnUiThread runs the task at once.
                    runOnUiThread(ActivityMessageTask(this@MainActivity, msg, 3))
                }
            }
        }

        @JavascriptInterface
        fun enableNavBar() {
            navBarEnabled = true
        }

        @JavascriptInterface
        fun disableNavBar() {
            navBarEnabled = false
        }

        @JavascriptInterface
        fun openGooglePlay() {
            val context: Context = this@MainActivity
            // setPackage restricts the intent to the store app, so it throws
            // ActivityNotFoundException when that app is absent, and the catch opens the web
            // listing instead.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.dranenor.android")
                ).apply {
                    setPackage("com.android.vending")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dranenor.android")
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

}
