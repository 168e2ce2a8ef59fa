/*
 * Reports one ad event for one ad package to the server and retries on failure. run builds a JSON
 * payload from the package id, ad version, video key and event name, sends it synchronously
 * through the AdsManager's HTTP client, and returns on the first successful response.
 */
package com.dranenor.android

import kotlinx.coroutines.delay

import org.json.JSONObject

import java.io.IOException
import java.util.concurrent.CancellationException

class AdEventTask(
    private val adsManager: AdsManager,
    private val adPackage: AdPackage,
    private val event: String
) {
    private var maxAttempts = 3
    private var attempt = 1

    suspend fun run() {
        while (true) {
            try {
                val payload = JSONObject().apply {
                    put("package_id", adPackage.packageId)
                    put("ad_version", adPackage.version)
                    put("video_key", adPackage.video.key)
                    put("event", event)
                }

                adsManager.httpClient.newCall(AdsManager.buildRequest("adsevent", payload)).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                }
                return
            } catch (e: CancellationException) {
                return
            } catch (e: Exception) {}

            // Trace: attempt 1 fails, wait 5 s; attempt 2 fails, wait 5 s; attempt 3 fails, return
            // with no wait. That makes at most three requests.
            if (attempt < maxAttempts) delay(5000)

            if (attempt == maxAttempts) return

            attempt++
        }
    }
}
