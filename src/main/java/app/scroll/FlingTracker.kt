/*
 * Tracks scrolling, fling velocity and registered rules through one class whose untyped fields
 * take different roles depending on which constructor built the instance; each method casts the
 * fields to the types it expects. In the fling path, fling feeds the starting offset and any
 * queued offsets into the horizontal and vertical velocity trackers held in state and converts the
 * combined delta to a value. It then suspends in awaitAnimation while running is true, and finally
 * launches a FlingRunnable with the tracked or fallback velocity. Other instances resolve ids
 * through a parent chain, register rules from a configuration, or choose a per-SDK byte table for
 * asset loading.
 */
package app.scroll

import animation.ChannelReader
import app.core.FloatUtils
import app.core.Scope
import app.core.SuspendDispatchLambda
import blocks.ScrollBlock
import types.TypeParam
import config.ConfigHolder
import iteration.EnumIterator
import app.scroll.bringintoview.FlowBuilder
import app.scroll.bringintoview.OffsetUtils
import app.scroll.bringintoview.OffsetPair
import app.scroll.bringintoview.FlingContinuation
import app.scroll.bringintoview.Orientation
import app.scroll.bringintoview.ScrollableNode
import app.scroll.bringintoview.FlingRunnable
import app.scroll.bringintoview.ScrollCoordinator
import app.scroll.bringintoview.ScrollDelta
import app.scroll.bringintoview.DensityScope
import motion.Animatable
import results.ResultHolder
import app.payments.ui.AnimatablePair
import tasks.DispatchTask
import sequences.IteratorBuilders
import units.ColorUtils
import dispatching.CoroutineUtils
import app.payments.PaymentSupport
import app.challenge.FormElement
import dialogs.DialogController
import meta.EmptyMetadata
import jobs.CoroutineBuilders
import jobs.ContinuationScope
import jobs.JobHandle
import fields.FormField
import settings.AddressCollectionMode
import settings.LoadPolicy
import channels.OffsetSequence
import scopes.ChannelHolder
import profiles.AssetCache
import profiles.ByteTables
import metadata.StringTable
import metadata.TypeTable
import metadata.VersionRequirementTable
import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Every field is typed Any, so a method only works on an instance whose constructor stored the
 * objects that method casts to.
 */
class FlingTracker {

    var source: Any? = null
    val items: Any
    val pending: Any?
    var running: Boolean = false
    var parent: Any? = null
    val tracked: Any
    var cache: Any? = null
    var state: Any? = null

    /**
     * Starts with empty lists and sets, and state holding the configuration's available countries,
     * before any rule is registered.
     */
    constructor(configHolder: ConfigHolder) {
        this.source = configHolder
        this.items = ArrayList<Any>()
        this.pending = ArrayList<Any>()
        this.parent = ArrayList<Any>()
        this.tracked = LinkedHashSet<Any>()
        this.cache = LinkedHashSet<Any>()
        this.state = configHolder.configuration.availableCountries()

        // Only rules whose policy is Always are registered up front. Register itself admits any
        // rule whose policy is not Never.
        val iterator = EnumIterator(7, Rule.entries)
        while (iterator.hasNext()) {
            val rule = iterator.next() as Rule
            val config = (this.source as ConfigHolder).configuration
            if (rule.policy(config) == LoadPolicy.Always) {
                register(rule)
            }
        }
        // When the address mode is Full, running is set and state keeps the same country set.
        if ((this.source as ConfigHolder).configuration.addressMode == AddressCollectionMode.Full) {
            val availableCountries = this.state as Set<*>
            if ((this.source as ConfigHolder).configuration.addressMode != AddressCollectionMode.Never) {
                this.running = true
                this.state = availableCountries
            }
        }
    }

    /**
     * Converts the value to an offset, scrolls the delta's scrollable by it, and converts the
     * offset that performScroll returns back into value units.
     */
    fun convertDelta(delta: ScrollDelta, f: Float): Float {
        val density = source as DensityScope
        val offset = density.valueToOffset(density.adjustValue(f))
        val target = delta.scrollable
        return density.offsetToValue(density.adjustOffset(target.performScroll(target.scrollState, offset, 1)))
    }

    fun addElement(formElement: FormField) {
        (pending as ArrayList<Any?>).add(formElement)
    }

    fun addItem(element: FormElement) {
        (parent as ArrayList<Any?>).add(element)
    }

    /**
     * Checks this tracker's map first, then walks the parent chain. For example, if a child maps 3
     * to 0 and its parent maps 5 to 1, lookupValue(5) on the child misses locally and returns 1.
     * It returns null only when no tracker in the chain holds the id.
     */
    fun lookupValue(id: Int): Int? {
        val integer = (cache as LinkedHashMap<Int, Int>)[id]
        if (integer == null) {
            val parentTracker = parent as FlingTracker?
            if (parentTracker != null) {
                return parentTracker.lookupValue(id)
            }
            return null
        }
        return integer
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, name: String): FileInputStream? {
        return try {
            manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (items as AssetCache).markCompressed()
            }
            null
        }
    }

    /**
     * A rule that was never registered is ignored. A registered rule is recorded in cache, and an
     * element built from the config's context is appended to pending.
     */
    fun activate(rule: Rule) {
        if ((tracked as LinkedHashSet<Any?>).contains(rule)) {
            (cache as LinkedHashSet<Any?>).add(rule)
            (pending as ArrayList<Any?>).add(rule.createElement((source as ConfigHolder).context))
        }
    }

    /**
     * Because tracked is a set, registering the same rule twice keeps one entry.
     */
    fun register(rule: Rule) {
        val config = (source as ConfigHolder).configuration
        if (rule.policy(config) != LoadPolicy.Never) {
            (tracked as LinkedHashSet<Any?>).add(rule)
        }
    }

    /**
     * Clears the collections and the running flag, then cancels the job held in state, if any, and
     * the scope held in cache.
     */
    fun reset() {
        (tracked as LinkedHashMap<*, *>).clear()
        (parent as LinkedHashMap<*, *>).clear()
        (pending as LinkedHashMap<*, *>).clear()
        running = false
        val job = state as JobHandle?
        job?.cancel(null)
        CoroutineBuilders.cancel(cache as ChannelHolder, null)
    }

    /**
     * Returns immediately; the DispatchTask carrying code and payload runs on whatever thread the
     * executor in source uses.
     */
    fun dispatch(code: Int, serializable: Serializable): Unit {
        (source as Executor).execute(DispatchTask(code, 3, this, serializable))
    }

    /**
     * The delta Long packs two float bit patterns: the high 32 bits are horizontal and the low 32
     * bits are vertical. For example, 0x3F800000_40000000 adds 1.0f horizontally and 2.0f
     * vertically, both at the same time.
     */
    fun applyOffset(q: OffsetPair) {
        val trackers = state as AnimatablePair
        val time = q.time
        val delta = q.delta
        (trackers.horizontal as Animatable).addPoint(java.lang.Float.intBitsToFloat((delta shr 32).toInt()), time)
        (trackers.vertical as Animatable).addPoint(java.lang.Float.intBitsToFloat((delta and 4294967295L).toInt()), time)
    }

    /**
     * Builds its scope from the caller's continuation, so the call suspends until the ScrollBlock
     * finishes. The finally block clears running even on cancellation or an exception.
     */
    suspend fun awaitAnimation(scrollable: DensityScope, animation: FlingContinuation): Unit {
        this.running = true
        try {
            val block = ScrollBlock(scrollable, animation, null, 12)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = ContinuationScope(continuation.context, continuation, 0)
                CoroutineUtils.startScoped(scope, true, scope, block)
            }
        } finally {
            this.running = false
        }
        return Unit
    }

    /**
     * The child shares this tracker's tables, running flag and tracked list, and has this tracker
     * as its parent. Each parameter id maps to its index, so lookupValue resolves these first and
     * falls back to outer trackers. When ids repeat, the later parameter overwrites the earlier
     * one.
     */
    fun withTypeParameters(typeParameters: List<TypeParam>): FlingTracker {
        val tracker = FlingTracker(
            (source as StringTable),
            (items as TypeTable),
            (pending as VersionRequirementTable),
            running,
            this,
            (tracked as List<*>)
        )
        for (parameter in typeParameters) {
            (tracker.cache as LinkedHashMap<Any?, Any?>)[parameter.id] = parameter.index
        }
        return tracker
    }

    /**
     * Gives each tracker its own fresh map in cache, which lookupValue reads and
     * withTypeParameters fills.
     */
    constructor(strings: StringTable, types: TypeTable, versionRequirements: VersionRequirementTable, running: Boolean, parentTracker: FlingTracker?, contextExtensions: List<*>) {
        this.source = strings
        this.items = types
        this.pending = versionRequirements
        this.running = running
        this.parent = parentTracker
        this.tracked = contextExtensions
        this.cache = LinkedHashMap<Any, Any>()
        this.state = EmptyMetadata.create()
    }

    // Bit 5 of the mask selects an empty list for contextExtensions.
    constructor(strings: StringTable, types: TypeTable, versionRequirements: VersionRequirementTable, running: Boolean, list: List<*>, mask: Int) :
            this(strings, types, versionRequirements, running, null, if ((mask and 32) != 0) emptyList<Any?>() else list)

    /**
     * The cache here is a coroutine scope created from the given context, and the remaining
     * collections start empty.
     */
    constructor(expectedItems: List<*>, results: ResultHolder, context: CoroutineContext) {
        this.source = expectedItems
        this.items = results
        this.pending = LinkedHashMap<Any, Any>()
        this.parent = LinkedHashMap<Any, Any>()
        this.tracked = LinkedHashMap<Any, Any>()
        this.cache = CoroutineBuilders.createScope(context)
    }

    /**
     * The AnimatablePair in state supplies the two velocity trackers that applyOffset feeds and
     * fling reads. The ScrollableNode in pending is the node fling launches on.
     */
    constructor(scrollable: DensityScope, scope: Scope, node: ScrollableNode, controller: DialogController) {
        this.source = scrollable
        this.items = scope
        this.pending = node
        this.parent = controller
        this.tracked = PaymentSupport.create(Integer.MAX_VALUE, 6, null)
        this.state = AnimatablePair(2)
    }

    /**
     * The SDK level is read once here, so the chosen table stays fixed for the tracker's lifetime.
     */
    constructor(manager: AssetManager, executor: Executor, assetCache: AssetCache, fileName: String, file: File) {
        this.running = false
        this.source = executor
        this.items = assetCache
        this.tracked = fileName
        this.parent = file
        val sdk = Build.VERSION.SDK_INT
        // Picks the byte table matching the running SDK level; none below 24.
        var bytes: ByteArray? = null
        if (sdk >= 24) {
            if (sdk >= 31) {
                bytes = ByteTables.forSdk31
            } else {
                when (sdk) {
                    24, 25 -> bytes = ByteTables.forSdk24
                    26 -> bytes = ByteTables.forSdk26
                    27 -> bytes = ByteTables.forSdk27
                    28, 29, 30 -> bytes = ByteTables.forSdk28
                }
            }
        }
        this.pending = bytes
    }

    companion object {

        @JvmStatic
        suspend fun fling(tracker: FlingTracker, scrollable: DensityScope, offset: OffsetPair, scale: Float, maxSpeed: Float): Unit {
            val offsets = Ref.ObjectRef<OffsetPair>()
            offsets.element = offset
            tracker.applyOffset(offset)
            // Offsets already queued in the channel are fed to the velocity trackers and folded
            // into the starting offset, so the animation starts from one combined delta.
            val queued = reduceOffsets(tracker.tracked as OffsetSequence)
            if (queued != null) {
                tracker.applyOffset(queued)
                offsets.element = offsets.element.merge(queued)
            }
            val pendingDelta = Ref.FloatRef()
            pendingDelta.element = scrollable.offsetToValue(scrollable.adjustOffset(offsets.element.delta))
            // With nothing to scroll, the call returns without animating or launching a fling.
            if (OffsetUtils.isZero(pendingDelta.element)) return Unit
            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = FloatUtils.create(30, 0.0f)
            val animation = FlingContinuation(pendingDelta, animationState, offsets, scale, tracker, maxSpeed, scrollable, null)
            tracker.awaitAnimation(scrollable, animation)
            val runner = tracker.state as AnimatablePair
            // Velocity is read only after the animation completes, so it includes every offset
            // applied during it.
            var velocity = ColorUtils.pack(
                (runner.horizontal as Animatable).velocity(Float.MAX_VALUE),
                (runner.vertical as Animatable).velocity(Float.MAX_VALUE)
            )
            // Without a tracked velocity, derive one from the delta that is left.
            if (velocity == 0L) {
                // For example, a remaining delta of 250 with maxSpeed 5 gives min(2.5, 5) = 2.5.
                // If adjustValue leaves 1 unchanged, the fallback is 1 × 2.5 × 1000 = 2500, placed
                // on the orientation's axis.
                val min = Math.min(Math.abs(pendingDelta.element) / 100, maxSpeed)
                val fallback = scrollable.adjustValue(Math.signum(pendingDelta.element)) * min * 1000
                velocity = if (fallback == 0.0f) {
                    0L
                } else if (scrollable.orientation == Orientation.Horizontal) {
                    ColorUtils.pack(fallback, 0.0f)
                } else {
                    ColorUtils.pack(0.0f, fallback)
                }
            }
            val scrollNode = tracker.pending as ScrollableNode
            val coordinator = scrollNode.coordinator as ScrollCoordinator
            // The fling is launched on the coordinator owner's scope and is not awaited, so this
            // call returns before the fling ends.
            CoroutineBuilders.launch(coordinator.owner.scope(), null, null, FlingRunnable(coordinator, velocity, null, 2), 3)
            return Unit
        }

        @JvmStatic
        suspend fun consumeDelta(
            tracker: FlingTracker,
            offsets: Ref.ObjectRef<OffsetPair>,
            pendingDelta: Ref.FloatRef,
            scrollable: DensityScope,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout returns false without waiting for an offset.
            if (timeoutMillis < 0) {
                return false
            }
            val dispatch = SuspendDispatchLambda(tracker, null, 10)
            // A null result means no offset arrived in time; the refs are then left unchanged and
            // the call returns false.
            val next = CoroutineBuilders.awaitWithTimeout(timeoutMillis, dispatch) as OffsetPair?

            var scrolled = false
            if (next != null) {
                val flag = offsets.element.flag
                val delta = next.delta
                val time = next.time
                // Keeps the previous flag but takes the new delta and time, then recomputes the
                // pending value, resets the animation state and feeds the velocity trackers. It
                // reports true only if the new delta is non-zero.
                offsets.element = OffsetPair(delta, time, flag)
                pendingDelta.element = scrollable.offsetToValue(scrollable.adjustOffset(delta))
                animationState.element = FloatUtils.create(30, 0.0f)
                tracker.applyOffset(next)
                scrolled = !OffsetUtils.isZero(pendingDelta.element)
            }
            return scrolled
        }

        // Merges every offset currently queued in the channel into one.
        @JvmStatic
        fun reduceOffsets(channel: OffsetSequence): OffsetPair? {
            // Returns null when nothing is queued. Merging is a left fold, so offsets a, b and c
            // produce (a merge b) merge c.
            val reader = ChannelReader(11, channel)
            var result: OffsetPair? = null
            val iterator = IteratorBuilders.build(FlowBuilder(reader, null, 1))
            while (iterator.hasNext()) {
                var next = iterator.next() as OffsetPair
                if (result != null) {
                    next = result.merge(next)
                }
                result = next
            }
            return result
        }
    }
}
