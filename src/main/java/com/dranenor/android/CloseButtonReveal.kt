package com.dranenor.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CloseButtonReveal(
    private val manager: AdsManager,
    private val adView: AdOverlayView,
    private val index: Int
) {
    /**
     * After 4 s, stops if this view or index is no longer current. Otherwise plays the next cached
     * file if non-empty, else shows the close button.
     */
    suspend fun CoroutineScope.reveal() {
        delay(4_000)
        if (!isActive) return

        if (manager.shownAd != adView) return

        if (manager.currentIndex != index) return

        manager.prepareJob = null

        val nextIndex = index + 1
        val nextFile = manager.cacheFile(nextIndex)

        if (nextFile.isFile && nextFile.length() > 0L) {
            manager.playNextCached(index) {}
        }
        else {
            adView.setCloseButtonVisible(true)
            manager.isAutoAdvancing = false
        }
    }
}
