/*
 * Builds the suspend block an anchored draggable runs to settle: it looks up the pixel position of
 * the latest target anchor and, only when that position is defined, animates from the current
 * offset to it, feeding each frame's value and velocity to dragTo.
 */
package app.motion

import androidx.compose.animation.core.animate
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors

fun <T> sliderAnimation(
    state: AnchoredDraggableState<T>,
    velocity: Float
): suspend AnchoredDragScope.(DraggableAnchors<T>, T) -> Unit = { anchors, latestTarget ->
    val targetOffset = anchors.positionOf(latestTarget)
    if (!targetOffset.isNaN()) {
        // start from the current offset, or from zero while it is not known yet
        var prev = if (state.offset.isNaN()) 0f else state.offset
        animate(prev, targetOffset, velocity, state.animationSpec) { value, animationVelocity ->
            dragTo(value, animationVelocity)
            prev = value
        }
    }
}
