/*
 * Reports one ad playback event for a package to the tracking endpoint. It builds a signed JSON
 * request through the manager and sends it with the manager's tracking client, retrying when an
 * attempt fails.
 */
package com.dranenor.android

import kotlinx.coroutines.delay
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CancellationException

class AdEventSender(
    private val manager: AdVideoManager,
    private val adPackage: AdPackage,
    private val event: String
) {
    suspend fun send() {
        var attempt = 0
        val maxAttempts = 3

        // There are at most three attempts, with a five-second wait between them. If all three
        // fail, the loop ends and the event is dropped without an error.
        while (attempt < maxAttempts) {
            try {
                val json = JSONObject().apply {
                    put("package_id", adPackage.packageId)
                    put("ad_version", adPackage.version)
                    put("video_key", adPackage.video.key)
                    put("event", event)
                }

                val request = manager.buildSignedRequest("adsevent", json)
                manager.trackingClient.newCall(request).execute().use { resp ->
                    if (!resp.isSuccessful) {
                        // A non-success status is turned into an exception so it goes through the
                        // same retry path as a network error.
                        throw IOException("HTTP ${resp.code}")
                    }
                }

                return
            } catch (e: CancellationException) {
                return
            } catch (e: Exception) {
                attempt++
                if (attempt < maxAttempts) {
                    delay(5_000)
                }
            }
        }
    }
}
