/*
 * Seeds the owner's velocity from arg0, sets its target and running flag, then runs
 * Motions.runMotion on a MotionSnapshot of the current value and velocity. A FrameCallback shares
 * a flag that picks BoundReached or Finished for the result. AnimatedValue.finish(owner) runs
 * before both a normal return and a rethrown cancellation.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// Runs one animation pass from the current state and reports whether it finished or hit a bound.
internal suspend fun boundedAttempt(
    owner: AnimatedValue,
    arg0: Any?,
    arg1: MotionPlan,
    arg2: Long,
    emit: (Any?) -> Unit
): MotionResult {
    try {
        owner.state.velocity = owner.converter.toVector(arg0) as MotionVector
        val spec = arg1.targetValue
        owner.target.setValue(spec)
        owner.running.setValue(true)
        val state = owner.state
        val value = state.valueState.getValue()
        val velocity = Motions.copyVector(state.velocity)
        val result = MotionSnapshot(state.converter, value, velocity, state.frameTime, Long.MIN_VALUE, state.isRunning)
        // The flag starts false and only FrameCallback holds it, so BoundReached is reported only
        // if that callback sets it during runMotion.
        val boundReached = Ref.BooleanRef()
        Motions.runMotion(result, arg1, arg2, FrameCallback(owner, result, emit, boundReached, 0))
        val status = if (boundReached.element) EndReason.BoundReached else EndReason.Finished
        AnimatedValue.finish(owner)
        return MotionResult(result, status)
    } catch (e: CancellationException) {
        AnimatedValue.finish(owner)
        throw e
    }
}
