/*
 * Waits four seconds, then either plays the next cached video or shows the close button. It acts
 * only if the same banner and index are still current.
 */
package com.dranenor.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CloseButtonReveal(
    private val manager: AdVideoManager,
    private val adView: AdBannerView,
    private val index: Int
) {
    suspend fun CoroutineScope.reveal() {
        delay(4_000)
        if (!isActive) return

        // Stops if the view was replaced or playback moved on during the delay, so a stale reveal
        // leaves newer state alone.
        if (manager.bannerView !== adView) return

        if (manager.currentIndex != index) return

        manager.prepareJob = null

        val nextIndex = index + 1
        val nextFile = manager.cacheFile(nextIndex)

        // A non-empty cache file for the next index means that video is ready; for example, index
        // 2 checks file 3.
        if (nextFile.isFile && nextFile.length() > 0L) {
            manager.playNextCached(index) {}
        }
        else {
            adView.setCloseButtonVisible(true)
            manager.isAutoAdvancing = false
        }
    }
}
