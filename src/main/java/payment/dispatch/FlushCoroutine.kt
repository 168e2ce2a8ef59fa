/*
 * Runs an endless suspending loop that waits on an UpdateOwner for work and, whenever work is
 * present, hands a FrameTask to the context's withFrame and then calls afterFrame. The three lists
 * and four ObjectSets are created once per invoke and passed to every FrameTask, so each frame
 * reuses the same buffers, with tracked being a TrackedSet view over setC. The companion helpers
 * work on those same buffers under owner.lock: drainPending moves owner.pending into removed, and
 * flushTargets empties all of them.
 */
package payment.dispatch

import collection.ObjectSet
import kotlinx.coroutines.CoroutineScope
import util.TrackedSet

class FlushCoroutine(
    val owner: UpdateOwner,
) : suspend (CoroutineScope, DispatcherContext) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, context: DispatcherContext) {
        val removed = ArrayList<Any?>()
        val added = ArrayList<Any?>()
        val cancelled = ArrayList<Any?>()
        val setA = ObjectSet()
        val setB = ObjectSet()
        val setC = ObjectSet()
        val tracked: Set<Any?> = TrackedSet(setC)
        val setD = ObjectSet()
        // Wait for work, then handle it in the next frame; never returns
        while (true) {
            synchronized(owner.lock) {}
            owner.awaitWork()
            // A frame is requested, and afterFrame called, only when hasWork is true after the
            // wait; otherwise the loop goes back to waiting.
            if (owner.hasWork()) {
                context.withFrame(
                    FrameTask(owner, setC, setD, removed, added, setA, cancelled, setB, tracked)
                )
                owner.afterFrame()
            }
        }
    }

    companion object {
        @JvmStatic
        fun flushTargets(
            owner: UpdateOwner,
            removed: MutableList<Any?>,
            added: MutableList<Any?>,
            cancelled: MutableList<Any?>,
            setA: ObjectSet,
            setB: ObjectSet,
            setC: ObjectSet,
            setD: ObjectSet,
        ) {
            synchronized(owner.lock) {
                removed.clear()
                added.clear()
                // Items in cancelled, setA and setD are reset and detached, items in setB are
                // completed instead, and setC is cleared without touching its items; every element
                // must be a Tracked or the cast throws.
                for (i in cancelled.indices) {
                    val item = cancelled[i] as Tracked
                    item.reset()
                    owner.detach(item)
                }
                cancelled.clear()
                setA.forEach { key ->
                    val item = key as Tracked
                    item.reset()
                    owner.detach(item)
                }
                setA.clear()
                setB.forEach { key ->
                    val item = key as Tracked
                    item.complete()
                }
                setB.clear()
                setC.clear()
                setD.forEach { key ->
                    val item = key as Tracked
                    item.reset()
                    owner.detach(item)
                }
                setD.clear()
            }
        }

        @JvmStatic
        fun drainPending(removed: MutableList<Any?>, owner: UpdateOwner) {
            // removed is cleared outside the lock, then refilled in pending's order while holding
            // it, so pending is copied and emptied in the same critical section.
            removed.clear()
            synchronized(owner.lock) {
                val items = owner.pending
                for (i in items.indices) {
                    removed.add(items[i])
                }
                owner.pending.clear()
            }
        }
    }
}
