package com.dranenor.android

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * The call-to-action banner laid over the end of an ad. AdPlaybackListener adds its two buttons;
 * ButtonClickListener routes them to onClick and onClose, which are read at click time. The close
 * button starts hidden until CloseButtonReveal shows it.
 */
class AdBannerView(context: Context) : FrameLayout(context) {

    @JvmField
    var closeButton: ImageButton? = null

    var onClick: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    /** Density-independent pixels to pixels, truncated; 12 dp is 33 px at density 2.75. */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
