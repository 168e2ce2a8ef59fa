/*
 * Lets a draggable sheet take part in nested scrolling by passing vertical deltas and fling
 * velocities to a DragState. Offsets travel as Longs, with x in the high 32 bits and y in the low
 * 32, so both scroll hooks read only the low half. The scroll hooks act only for source 1, and
 * each reports as consumed the change in the stored offset.
 */
package app.motion

import nestedscroll.ScrollConnection
import unit.VelocityValue

class NestedFlingConnection(val draggableState: DragState) : ScrollConnection {
    // Packs the delta as the vertical component of an offset; the horizontal part is zero.
    fun packDelta(delta: Float): Long {
        val deltaXBits = java.lang.Float.floatToRawIntBits(0f).toLong() shl 32
        val deltaYBits = java.lang.Float.floatToRawIntBits(delta).toLong() and 0xffffffffL
        return deltaXBits or deltaYBits
    }

    /**
     * Only negative vertical deltas are taken before the child scrolls. For example, if the stored
     * offset is 100 and consumeDelta returns 70, -30 is reported as consumed. A NaN stored offset
     * counts as 0.
     */
    override fun onPreScroll(source: Int, available: Long): Long {
        val offset = Float.fromBits((available and 0xffffffffL).toInt())

        if (source == 1 && offset < 0f) {
            val newValue = draggableState.consumeDelta(offset)
            val offsetState = draggableState.offsetState
            val oldValue = if (!offsetState.readValue().isNaN()) offsetState.readValue() else 0f
            offsetState.writeValue(newValue)
            return packDelta(newValue - oldValue)
        }
        return 0L
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (source == 1) {
            val value = Float.fromBits((available and 0xffffffffL).toInt())

            val newValue = draggableState.consumeDelta(value)
            val offsetState = draggableState.offsetState
            val delta = if (offsetState.readValue().isNaN()) 0f else offsetState.readValue()
            offsetState.writeValue(newValue)
            return packDelta(newValue - delta)
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        val velocity = VelocityValue.yOf(available)
        draggableState.settle(velocity)
        return VelocityValue(available)
    }

    /**
     * A negative fling is claimed only while the sheet sits above its smallest anchor; otherwise
     * the child gets the whole velocity.
     */
    override suspend fun onPreFling(available: Long): VelocityValue {
        val velocity = VelocityValue.yOf(available)
        val offset = draggableState.currentOffset()
        if (velocity < 0f && offset > draggableState.currentAnchors().minOffset()) {
            draggableState.settle(velocity)
            return VelocityValue(available)
        }
        return VelocityValue(0L)
    }
}
