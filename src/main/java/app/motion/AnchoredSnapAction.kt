/*
 * Moves an animated elevation to a new target and picks the motion from the interactions involved.
 * invoke does nothing when the target already equals the goal, and jumps when animation is off.
 * Otherwise it picks a spring: the incoming spring for a starting interaction, or an outgoing
 * spring based on which elevation the value was aiming at. When no spring fits, the value jumps.
 */
package app.motion

import animation.AnimatedValue
import interaction.DragBegin
import interaction.FocusGained
import interaction.HoverEnter
import interaction.Interaction
import interaction.Press
import unit.DpValue

class AnchoredSnapAction(
    val animatable: AnimatedValue,
    val target: Float,
    val animate: Boolean,
    val elevation: ElevationSet,
    val interaction: Interaction?,
) {
    suspend fun invoke(): Any? {
        val currentAnchor = (animatable.targetState.value as DpValue).value
        val targetAnchor = target

        // Comparing against the target state, not the live value, means a move already headed to
        // the goal is not restarted.
        if (DpValue.areEqual(currentAnchor, targetAnchor)) {
            return Unit
        }

        if (!animate) {
            animatable.snapTo(DpValue(targetAnchor))
            return Unit
        }

        val current = (animatable.targetState.value as DpValue).value
        // The value currently aimed at tells which interaction is being left.
        val mediumAnchor: Interaction? = if (DpValue.areEqual(current, elevation.pressed)) {
            Press(0L)
        } else if (DpValue.areEqual(current, elevation.hovered)) {
            HoverEnter()
        } else if (DpValue.areEqual(current, elevation.focused)) {
            FocusGained()
        } else {
            null
        }

        val defaultSpring = ElevationSpecs.outgoing
        val snapSpring = ElevationSpecs.incoming
        // A new interaction takes priority over the one being left. An interaction of any other
        // type makes the value jump instead of animate.
        val springSpec = if (interaction != null) {
            if (interaction is Press || interaction is DragBegin || interaction is HoverEnter || interaction is FocusGained) {
                snapSpring
            } else {
                null
            }
        } else if (mediumAnchor != null) {
            when (mediumAnchor) {
                is Press -> defaultSpring
                is DragBegin -> defaultSpring
                is HoverEnter -> ElevationSpecs.hoverOutgoing
                is FocusGained -> defaultSpring
                else -> null
            }
        } else {
            null
        }

        if (springSpec != null) {
            animatable.animateTo(DpValue(targetAnchor), springSpec)
        } else {
            animatable.snapTo(DpValue(targetAnchor))
        }
        return Unit
    }
}
