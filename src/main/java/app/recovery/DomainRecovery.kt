/*
 * Replaces the server alias with a fresh one when the current host seems unreachable, then pushes
 * the new host to the backend, the ads download, the config refresh and any listeners.
 * recoverDomain blocks re-entry with an atomic flag and checks that the failing URL belongs to the
 * stored alias. Unless the proxy group is CF1016, it also probes reachability first. It then
 * fetches a new alias over HTTPS with up to three attempts. After switching it probes again, and a
 * new alias that is still unreachable counts as failure. Results reach listeners through
 * RecoveryEvents as RecoverySkipped, HostChanged or RecoveryFailed.
 */
package app.recovery

import android.util.Log
import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import com.dranenor.android.AdVideoManager
import com.dranenor.android.Application
import config.ConfigRefresher
import config.LoadState
import events.HostChanged
import events.RecoveryEvents
import events.RecoveryFailed
import events.RecoverySkipped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tunnel.BackendCheck
import util.Crypto
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object DomainRecovery {

    private val httpClient = OkHttpClient()

    private const val DYNAHOST_HOST = "lookup.vpn.example"
    private val DYNAHOST_URL: String
        get() = "https://$DYNAHOST_HOST/api/fetch"

    suspend fun recoverDomain(proxyGroup: String, url: String) {

        if (AppConfig.serverHost == "dev.vpn.example") return
        // Only one recovery runs at a time; a concurrent caller returns at once, and the early
        // returns and the finally block below reset the flag.
        if (!recovering.compareAndSet(false, true)) return

        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            recovering.set(false)
            throw IllegalArgumentException("Invalid URL: $url", e)
        }

        val host = parsedUrl.host ?: throw IllegalArgumentException("URL has no host: $url")
        val path = parsedUrl.path.ifEmpty { "/" }

        val currentHost = host
        val currentStored = AppConfig.serverHost
        // A URL for any host other than the stored alias is reported as skipped without fetching
        // anything.
        if (currentHost != currentStored) {
            RecoveryEvents.events.tryEmit(RecoverySkipped)
            recovering.set(false)
            return
        }

        // For proxy group CF1016 the probe is bypassed; for any other group, a reachable alias
        // means no recovery is needed.
        if (proxyGroup != "CF1016") {
            if (!probe()) {
                RecoveryEvents.events.tryEmit(RecoverySkipped)
                recovering.set(false)
                return
            }
        }

        try {
            val newAlias = withContext(Dispatchers.IO) {
                fetchHost()
            }

            // AppConfig takes the alias read back from PrefsStore, so it holds whatever value the
            // store keeps.
            PrefsStore.setServerAlias(newAlias)
            AppConfig.serverHost = PrefsStore.getServerAlias()

            // The backend's host (h; g is the device UUID) is set only when BackendCheck.isReady accepts the backend; otherwise
            // nothing is assigned.
            val backend = Application.get().backend.takeIf { BackendCheck.isReady(it) }
            backend?.h = newAlias

            // Restart a running ads download so it uses the new host.
            if (adsManager().adsState == LoadState.DOWNLOADING) {
                adsManager().cancelDownload()
                adsManager().startDownload()
            }

            ConfigRefresher.refresh()

            RecoveryEvents.events.tryEmit(HostChanged("https://$newAlias$path"))

            // Second probe, now against the new alias; since probe returns true when unreachable,
            // a still-blocked alias is sent to the catch with a marker message.
            if (probe()) {
                throw IOException("blockTestFailedAfterDynahost")
            }
        } catch (e: Exception) {
            // Only that marker message selects the blocked reason; any other exception, including
            // ones thrown by the update steps above, gets the generic reason.
            val reason = if (e is IOException && e.message == "blockTestFailedAfterDynahost") {
                "New server alias is still blocked by GFW"
            } else {
                "Dynahost failed after retries"
            }
            val alias = AppConfig.serverHost
            // The log write is launched without being joined, so the failure event below does not
            // wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                Log.w("DomainRecovery", "$reason: $alias")
            }
            RecoveryEvents.events.tryEmit(RecoveryFailed())
        } finally {
            recovering.set(false)
        }

    }

    /**
     * Throws when AdVideoManager.instance is null instead of skipping the download restart.
     */
    private fun adsManager(): AdVideoManager = AdVideoManager.instance
        ?: throw IllegalStateException("AdsManager.initialize() must be called from Application.onCreate().")

    private suspend fun fetchHost(): String {
        var lastException: Exception? = null

        // Three attempts, waiting 500 ms after the first failure and 1000 ms after the second; no
        // wait follows the third, whose exception becomes the cause of the final IOException.
        repeat(3) { attempt ->
            try {
                val jsonBody = JSONObject().apply {
                    put("dev_uuid", AppConfig.userId)
                    put("dev_fingerprint", AppConfig.deviceFingerprint)
                }
                val body = jsonBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val req = Request.Builder()
                    .url(DYNAHOST_URL)
                    .post(body)
                    .build()

                val resp = httpClient.newCall(req).execute()
                resp.use {
                    val raw = resp.body.string()
                    if (raw.isEmpty()) throw IOException("Empty response body")

                    // The body is decrypted before the status is checked; a decrypt failure on a
                    // non-OK response reports the status and raw body, while on an OK response it
                    // reports a decrypt error.
                    val decryptedResponse = try {
                        Crypto.decrypt(
                            raw.trim(),
                            Crypto.toKey("YOUR_RESPONSE_KEY")
                        )
                    } catch (e: Exception) {
                        if (!resp.isSuccessful) {
                            throw IOException("Non-OK response: ${resp.code}, body: $raw", e)
                        }
                        throw IOException("Failed to decrypt server response", e)
                    }

                    if (!resp.isSuccessful) {
                        throw IOException("Non-OK response: ${resp.code}, body: $decryptedResponse")
                    }

                    val json = JSONObject(decryptedResponse)
                    // A missing or blank alias field counts as a failed attempt and is retried.
                    val alias = json.optString("alias", "").trim()
                    if (alias.isEmpty()) throw IOException("ServerAlias not found in JSON")

                    // This return leaves fetchHost from inside use and repeat, closing the
                    // response first.
                    return alias
                }
            } catch (e: Exception) {
                lastException = e
                if (attempt < 2) delay((attempt + 1) * 500L)
            }
        }
        throw IOException("fetchHost failed after 3 attempts", lastException)
    }

    private val recovering = AtomicBoolean(false)

    /**
     * Redirects are not followed, so a redirect response itself counts as reaching the host.
     */
    private val probeClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    // Block test: true when the current server alias cannot be reached.
    private suspend fun probe(): Boolean = coroutineScope {
        // Any HTTP response, even an error status, means reachable; only an IOException, such as a
        // 5-second timeout or a refused connection, means blocked.
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url("https://${AppConfig.serverHost}/")
                .head()
                .build()
            try {
                probeClient.newCall(request).execute().use { false }
            } catch (e: IOException) {
                true
            }
        }
    }
}
