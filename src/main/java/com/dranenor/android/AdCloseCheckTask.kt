/*
 * After four seconds, decides how the ad at adIndex ends, provided the shared AdsManager still
 * shows the same dialog and index. It clears the current ad, then either shows an ad when the next
 * file has content or reveals the close button.
 */
package com.dranenor.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AdCloseCheckTask(
    private val adsManager: AdsManager,
    private val dialog: AdDialog,
    private val adIndex: Int
) {
    suspend fun run(scope: CoroutineScope) {
        delay(4000)

        // A task that is cancelled or stale because the dialog or index has changed leaves the
        // shared state untouched.
        if (!scope.isActive) return
        if (adsManager.currentDialog !== dialog) return
        if (adsManager.currentIndex != adIndex) return

        adsManager.currentAd = null

        // A missing file or a zero-length file counts as no next ad.
        val nextFile = adsManager.adFile(adIndex + 1)
        val nextAd =
            nextFile.takeIf { it.isFile && it.length() > 0 }

        if (nextAd != null) {
            adsManager.showAd(adIndex) { }
        } else {
            dialog.setCloseButtonVisible(true)
            // Clears the flag only on the close-button path.
            adsManager.closeChecking = false
        }
    }
}
