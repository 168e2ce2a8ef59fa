/*
 * Runs many unrelated jobs through one class: each constructor sets a numeric kind and fills the
 * four untyped slots with the objects that job needs. The jobs include view-model lookup,
 * action-mode wrapping, one-time store initialisation, bit-packed enum properties, pointer interop
 * dispatch, annotation visiting, vector animation specs, bitmap subtitle decoding, back-gesture
 * registration and link launch results. Each method casts the slots to the layout of one
 * constructor, so it may only be called on an instance built by that constructor. visitEnd and
 * toString are the only methods that branch on kind. Some slots start null and are filled on first
 * use, and the objects placed in them are reused by later calls.
 */
package support

import accounts.AccountLookup
import analytics.AnalyticsMode
import analytics.AnalyticsReporter
import analytics.AnalyticsRequestFactory
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Y_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.m0_2
import annotations.AnnotationDescriptor
import anim.AnimVector
import anim.FloatSpec
import anim.SpecList
import anim.VectorSpec
import back.BackCallback
import back.BackDispatcher
import back.BackEventInfo
import back.BackHandler
import back.BackInput
import back.BackStartedEvent
import base.AnnotatedClass
import base.SourceElements
import base.SupportActionMode
import bits.BitField
import builders.ProtoBuilder
import bytes.ByteReader
import bytes.MediaUtil
import bytes.ResultConsumer
import cache.ClassCache
import callbacks.MotionCallback
import classes.DeserializedClass
import compat.SupportMenuItem
import config.PaymentConfig
import constants.AnnotationValue
import constants.ClassLiteral
import constants.ClassLiteralValue
import constants.EnumValue
import constants.NormalClassValue
import constants.TypedArrayValue
import consumers.AccountDetails
import cues.SubtitleCue
import customers.CustomerStateHolder
import decoders.BitmapCueBuilder
import descriptors.TypedDescriptor
import deserialization.Components
import di.Provider
import di.Providers
import emoji.GlyphEntry
import emoji.GlyphNode
import errors.BranchException
import extras.Extras
import extras.MutableExtras
import factories.SharedFactory
import fields.FlagValue
import flows.SharedState
import fonts.MetadataTable
import host.BackOwner
import host.SlotGroup
import input.DispatchState
import input.InterceptCallback
import input.InteropFilter
import input.PointerChange
import input.PointerDispatch
import input.PointerEvent
import io.ktor.utils.io.m_2
import jobs.CompletableSignal
import jobs.Signals
import lambdas.EntryLookup
import layout.LayoutCoordinates
import link.AccountMode
import link.AuthMode
import link.CompletedStatus
import link.CompletionReason
import link.ConfirmationMode
import link.DismissalCoordinator
import link.FullMode
import link.LinkLaunchMode
import link.LinkScreenState
import link.PaymentSelection
import link.SignInMode
import loading.ClassSource
import locking.SuspendLock
import logging.Logger
import manager.LinkAccountManager
import menus.MenuBuilder
import menus.MenuItemWrapper
import menus.MenuWrapper
import metadata.AnnotationVisitor
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import metadata.MemberSignature
import modes.ActionModeWrapper
import modules.ModuleBinding
import names.ClassId
import names.Name
import network.RequestExecutor
import payments.PaymentMethodMetadata
import proto.FlagSet
import proto.NameResolver
import providers.KeyedProvider
import providers.ModuleProvider
import resolve.ParameterLookup
import results.CanceledOutcome
import results.CanceledResult
import results.CompletedOutcome
import results.FailedOutcome
import results.FailedResult
import results.LinkOutcome
import results.NextResult
import schema.EnumEntryProto
import screens.UpdateScreenInteractorFactory
import sdk.PlatformInfo
import settings.DefaultSettings
import shared.SharedUtils
import sockets.SocketSink
import sockets.SocketSource
import sources.SourceElement
import storage.LazyValue
import store.DataStoreImpl
import store.InitTask
import store.StoreState
import streams.DuplexStream
import streams.InputSource
import streams.OutputSink
import subtitles.CueGroup
import subtitles.DecodeOptions
import subtitles.Subtitle
import subtitles.SubtitleDecoder
import subtitleutil.SubtitleDecoding
import sync.Lock
import tasks.IndexedTask
import tasks.OwnerTask
import arguments.ArgumentCollector
import collection.ArrayCollection
import collection.KeyedArray
import collection.SimpleMap
import keys.Key
import motion.MotionState
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.enums.EnumEntries
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty

/**
 * Shared holder whose behaviour is selected by [kind]; the four slots keep the state of that behaviour.
 */
class AppState : VectorSpec, DuplexStream, SubtitleDecoder, AnnotationVisitor, ArrayArgumentVisitor {
    /**
     * Set once by each constructor. visitEnd, toString and the kind-only constructor branch on it;
     * every other method assumes its matching layout, and its casts fail on any other.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Main collaborator of the kind, for example the spec list for animations, the raw input
     * reader for subtitles, the socket for kind 10, or the element list for array visitors.
     */
    @JvmField
    var first: Any? = null

    /**
     * For animation specs, the value vector created on the first valueAt call. For pointer
     * interop, the current DispatchState, which dispatchCancel sets back to NotDispatching.
     */
    @JvmField
    var second: Any? = null

    /**
     * For animation specs, the velocity vector created on the first velocityAt call. For kind 10,
     * the source returned by source().
     */
    @JvmField
    var third: Any? = null

    /**
     * For animation specs, the end-velocity vector. For the subtitle decoder, the Inflater created
     * on the first decode. For kind 10, the sink returned by sink().
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Kind 11 stores its four arguments in order, from first to fourth.
     */
    constructor(
        customerStateHolder: CustomerStateHolder,
        paymentMethodMetadata: PaymentMethodMetadata,
        updateScreenInteractorFactory: UpdateScreenInteractorFactory,
        manageInteractorFactory: SharedFactory
    ) {
        kind = 11
        first = customerStateHolder
        second = paymentMethodMetadata
        third = updateScreenInteractorFactory
        fourth = manageInteractorFactory
    }

    /**
     * Kind 15: returns the entry stored under key in the store's map `a` when it is an instance of
     * modelClass. Otherwise it creates a new entry through the factory and stores it under that
     * key.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): h0_2 {
        var viewModel: h0_2?
        synchronized(fourth as Lock) {
            val store = first as m0_2
            viewModel = store.a[key] as h0_2?
            if (modelClass.isInstance(viewModel)) {
                val factory = second as j0_2
                // An existing instance is passed to factory.d only when the factory is a k0_2; for
                // other factory types it is returned untouched.
                if (factory is k0_2) {
                    factory.d(viewModel!!)
                }
            } else {
                // The default extras are wrapped in a MutableExtras and the key is added under
                // l0_2.b, so the creating call receives the key together with the defaults.
                val extras = MutableExtras(third as Extras)
                extras.map[l0_2.b] = key
                val factory = second as j0_2
                // Tries factory.c with the KClass first. On AbstractMethodError it falls back to
                // factory.a with the Java class and extras, and finally to factory.b with the Java
                // class alone.
                viewModel = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.a(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.b(modelClass.java)
                    }
                }
                // put returns whatever was stored under the key before, for example an instance of
                // a different class; f() is called on that displaced entry.
                val previous = (first as m0_2).a.put(key, viewModel!!) as h0_2?
                previous?.f()
            }
        }
        return viewModel as h0_2
    }

    /**
     * Kind 17: passes a support-library item click to the framework ActionMode.Callback in first.
     * The mode goes through the wrapper cache, while the item gets a fresh MenuItemWrapper on
     * every click.
     */
    fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(second as Context, item as SupportMenuItem)
        )
    }

    /**
     * Kind 17: lets the framework callback populate the menu, reusing one MenuWrapper per support
     * Menu so that repeated calls see the same wrapper object.
     */
    fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menuCache = fourth as SimpleMap<Menu, Menu>
        // The SimpleMap in fourth is keyed by the unwrapped menu. A miss creates the wrapper and
        // stores it before the callback runs.
        var wrappedMenu = menuCache.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as MenuBuilder)
            menuCache.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Kind 6: performs initialisation at most once successfully, using a double-checked signal
     * around a suspend lock.
     */
    suspend fun runIfNeeded() {
        val completion = second as CompletableSignal
        // Fast path: once the signal is completed, later callers return without taking the lock.
        if (completion.isCompleted()) {
            return
        }
        val lock = first as SuspendLock
        lock.lock()
        try {
            // Checked again under the lock, because another caller may have finished
            // initialisation while this one waited.
            if (completion.isCompleted()) {
                return
            }
            runInit()
            // The signal is completed only after runInit returns. If runInit throws, the signal
            // stays open and the next caller retries.
            completion.complete(Unit)
        } finally {
            // Released in finally, so an exception or cancellation inside runInit does not leave
            // the lock held.
            lock.unlock(null)
        }
    }

    /**
     * Kind 16: writes the bit pattern assigned to an enum value into an Int property of the
     * holder. The BitField is chosen by the value's ordinal.
     */
    fun setValue(holder: ProtoBuilder, property: KProperty<*>, value: Enum<*>) {
        val flagsProperty = first as KMutableProperty1<ProtoBuilder, Int>
        val field = (fourth as ArrayList<BitField>)[value.ordinal]
        val current = flagsProperty.get(holder)
        // Example: bitWidth 3 gives mask 7. With offset 4, the cleared region is 7 shl 4 = 112.
        val mask = (1 shl field.bitWidth) - 1
        val offset = field.offset
        // Clears the field's bits and then adds the new pattern. With current 255, offset 4,
        // bitWidth 3 and field.value 5: 255 and ~112 = 143, then 143 + (5 shl 4) = 223. The sum
        // matches a bitwise OR only while field.value fits in bitWidth bits.
        flagsProperty.set(holder, (current and (mask shl offset).inv()) + (field.value shl offset))
    }

    /**
     * Kind 4: if a dispatch is in progress, the event is sent once more with a MotionCallback and
     * the true flag. The state then always ends as NotDispatching.
     */
    fun dispatchCancel(event: PointerEvent) {
        if ((second as DispatchState?) == DispatchState.Dispatching) {
            // The missing-coordinates exception can only occur while dispatching. In the other
            // states the call just resets the state.
            val coordinates = first as LayoutCoordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            // Events are dispatched at the layout's position in the root, so the coordinates in
            // first must be set before any dispatch.
            PointerDispatch.dispatch(
                event,
                coordinates.positionInRoot(0L),
                MotionCallback(2, fourth as InteropFilter),
                true
            )
        }
        second = DispatchState.NotDispatching
    }

    /**
     * Kind 12: assembles an AnalyticsReporter from the stored config and application and from the
     * cached providers in third and fourth.
     */
    fun create(): AnalyticsReporter {
        val application = second as Application
        val config = first as PaymentConfig
        // The key provider built from the config with b0_2(12, config) is used both by the
        // reporter and by the request factory.
        val keyProvider = b0_2(12, config)
        val mode = AnalyticsMode.PaymentElement
        // The provider in third supplies the CoroutineContext for both the reporter and the
        // RequestExecutor. The provider in fourth supplies the Logger for both.
        val workContext = (third as Provider<*>).get() as CoroutineContext
        // No product-usage tokens are passed; the same empty set goes to the reporter and the
        // request factory.
        val productUsage = emptySet<String>()
        val requestFactory = AnalyticsRequestFactory(application, b0_2(12, config), productUsage)
        val executorLogger = (fourth as Provider<*>).get() as Logger
        val executorContext = (third as Provider<*>).get() as CoroutineContext
        val executor = RequestExecutor(executorLogger, executorContext)
        val logger = (fourth as Provider<*>).get() as Logger
        return AnalyticsReporter(application, keyProvider, mode, workContext, productUsage, requestFactory, executor, logger)
    }

    /**
     * Kind 19: starts collecting annotations for one parameter of the member. The parameter is
     * keyed by the member signature with "@" and the index appended, for example signature "m" and
     * index 2 become "m@2".
     */
    fun visitParameterAnnotation(index: Int, classId: ClassId, source: SourceElement): ArgumentCollector {
        val signature = first as MemberSignature
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val state = fourth as VisitorState
        val annotationsBySignature = state.annotations as HashMap<MemberSignature, MutableList<Any?>>
        // Gets or creates the list for that parameter key, so several annotations on the same
        // parameter are collected in one list.
        var list = annotationsBySignature[parameterSignature]
        if (list == null) {
            list = ArrayList()
            annotationsBySignature[parameterSignature] = list
        }
        // The loader fills the list as the returned collector visits arguments.
        return (state.loader as SharedFactory).loadAnnotation(classId, source, list)
    }

    /**
     * Kind 19: annotations on the member itself go into the list in second. visitEnd stores that
     * list under the member signature.
     */
    override fun visitAnnotation(classId: ClassId, source: SourceElement): ArgumentVisitor {
        return ((third as VisitorState).loader as SharedFactory).loadAnnotation(classId, source, second as ArrayList<Any?>)
    }

    /**
     * Spec-based animations here always end, so durationNanos gives a finite length.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Kind 20: each primitive array element is turned into a constant by createConstant, using the
     * loader and the array's name, and appended to the element list.
     */
    override fun visit(value: Any?) {
        (first as ArrayList<Any?>).add(SharedFactory.createConstant(second as SharedFactory, third as Name, value))
    }

    /**
     * Finishes a visit. Kind 19 saves the member's annotations. Every other kind, in practice kind
     * 20, turns the collected elements into an argument of the annotation being built.
     */
    override fun visitEnd() {
        when (kind) {
            19 -> {
                val annotations = second as ArrayList<Any?>
                // An empty list is not stored, so members without annotations leave no entry in
                // the map.
                if (!annotations.isEmpty()) {
                    ((third as VisitorState).annotations as HashMap<MemberSignature, Any>)[first as MemberSignature] = annotations
                }
            }
            else -> {
                val collector = fourth as ArgumentCollector
                val name = third as Name?
                val elements = first as ArrayList<Any?>
                if (name != null) {
                    // When the annotation class has a value parameter with this name, the elements
                    // become a TypedArrayValue of that parameter's type. It is stored in the
                    // collector's arguments under the name.
                    val parameter = ParameterLookup.findValueParameter(name, collector.annotationClass as AnnotatedClass)
                    if (parameter != null) {
                        val arguments = collector.arguments as HashMap<Name, Any>
                        // CollectionUtil.compact prepares the element list before it is wrapped.
                        val list = CollectionUtil.compact(elements)
                        val type = (parameter as TypedDescriptor).getType()
                        arguments[name] = TypedArrayValue(list, type)
                    } else if ((collector.loader as SharedFactory).isRepeatableContainer(collector.classId as ClassId) &&
                        name.asString() == "value"
                    ) {
                        // Otherwise, a "value" array on a repeatable container annotation is
                        // unpacked. Only elements that are AnnotationValue are kept; other
                        // elements are dropped.
                        val annotationValues = ArrayList<AnnotationValue>()
                        for (element in elements) {
                            if (element is AnnotationValue) {
                                annotationValues.add(element)
                            }
                        }
                        // Each kept value contributes its AnnotationDescriptor to the collector's
                        // valueResults, so repeated annotations appear individually.
                        val results = collector.valueResults as MutableList<AnnotationDescriptor>
                        for (annotationValue in annotationValues) {
                            results.add(annotationValue.value as AnnotationDescriptor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 10: returns the SocketSource created in the constructor; every call returns the same
     * object.
     */
    override fun source(): InputSource {
        return third as SocketSource
    }

    /**
     * Kind 20: an annotation nested as an array element gets its own list and collector. A
     * ChainedVisitor links them back to this visitor.
     */
    override fun visitAnnotation(classId: ClassId): ArgumentVisitor {
        val list = ArrayList<Any?>()
        val collector = (second as SharedFactory).loadArrayElementAnnotation(classId, SourceElements.NONE, list)
        // The ChainedVisitor keeps the collector as both delegate and target, this visitor as
        // parent, and the fresh list as elements.
        val visitor = ChainedVisitor()
        visitor.delegate = collector
        visitor.parent = this
        visitor.elements = list
        visitor.target = collector
        return visitor
    }

    /**
     * Kind 20: class literals are wrapped as NormalClassValue inside a ClassLiteralValue and
     * appended to the element list.
     */
    override fun visitClassLiteral(literal: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassLiteralValue(NormalClassValue(literal)))
    }

    /**
     * Kind 20: enum entries are appended as EnumValue built from the enum class id and the entry
     * name.
     */
    override fun visitEnum(enumClassId: ClassId, entryName: Name) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, entryName))
    }

    /**
     * Kind 1: computes each dimension's velocity at playTimeNanos with the spec for that index in
     * the SpecList.
     */
    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // The result vector is created once from initialVelocity's shape and reused afterwards. A
        // caller that keeps a result across calls must copy it.
        if (third as AnimVector? == null) {
            third = initialVelocity.newVector()
        }
        val size = (third as AnimVector).size()
        // Dimensions are independent: dimension i uses only spec i and the i-th components of the
        // three input vectors.
        for (i in 0 until size) {
            (third as AnimVector).set(
                i,
                (first as SpecList).specAt(i)
                    .velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        // Returns the shared vector in third, not a new one.
        return third as AnimVector
    }

    /**
     * Copies the requested slice into a new array and decodes all of it into a Subtitle through
     * this decoder.
     */
    override fun decodeToSubtitle(data: ByteArray, offset: Int, length: Int): Subtitle {
        return SubtitleDecoding.decodeWhole(this, data.copyOfRange(offset, offset + length), length)
    }

    /**
     * Kind 1: the per-dimension end velocity, written into the vector in fourth, which is created
     * on first use and then reused.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (fourth as AnimVector? == null) {
            fourth = initialVelocity.newVector()
        }
        val size = (fourth as AnimVector).size()
        for (i in 0 until size) {
            (fourth as AnimVector).set(
                i,
                (first as SpecList).specAt(i).endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return fourth as AnimVector
    }

    /**
     * Kind 1: the per-dimension value at playTimeNanos, written into the reused vector in second.
     * That vector is shaped from initialValue.
     */
    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        if (second as AnimVector? == null) {
            second = initialValue.newVector()
        }
        val size = (second as AnimVector).size()
        for (i in 0 until size) {
            (second as AnimVector).set(
                i,
                (first as SpecList).specAt(i)
                    .valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return second as AnimVector
    }

    /**
     * Kind 10: returns the SocketSink created in the constructor.
     */
    override fun sink(): OutputSink {
        return fourth as SocketSink
    }

    /**
     * Kind 13: parses a sequence of sections, each with a type byte and a two-byte length, into
     * bitmap cues. It sends one CueGroup to output.
     */
    override fun decode(data: ByteArray, offset: Int, length: Int, options: DecodeOptions, output: ResultConsumer) {
        val cueBuilder = third as BitmapCueBuilder
        val inflatedBuffer = second as ByteReader
        val buffer = first as ByteReader
        // The reader sees only the slice: with offset 10 and length 50, the limit becomes 60 and
        // the position 10.
        buffer.wrap(offset + length, data)
        buffer.setPosition(offset)
        // One Inflater is created on the first call and kept in fourth for later calls.
        if (fourth as Inflater? == null) {
            fourth = Inflater()
        }
        val inflater = fourth as Inflater
        // 0x78 marks zlib-compressed data
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120 &&
            MediaUtil.maybeInflate(buffer, inflatedBuffer, inflater)
        ) {
            // On successful inflation the reader switches to the inflated bytes. Otherwise it
            // keeps reading the original slice.
            buffer.wrap(inflatedBuffer.limit, inflatedBuffer.data)
        }
        // Palette, plane, position and bitmap state is cleared at the start of every call, so
        // partial data never carries over from an earlier call.
        cueBuilder.planeWidth = 0
        val colors = cueBuilder.colors
        val bitmapData = cueBuilder.bitmapData
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        bitmapData.reset(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<SubtitleCue>()
        // Three bytes are the minimum for a section header; fewer remaining bytes end parsing.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            // The end of the section is computed before its body is read. Each section is then
            // left at that point, however much of it was consumed.
            val nextSectionPosition = buffer.position + sectionLength
            var cue: SubtitleCue?
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
                cue = null
            } else {
                // Type 128 closes a set and may produce a cue. Types 20, 21 and 22 only update the
                // builder, and other types are skipped.
                if (sectionType != 128) {
                    when (sectionType) {
                        20 -> {
                            // Palette sections must be 2 header bytes plus whole 5-byte entries.
                            // Example: length 12 gives 12 / 5 = 2 entries; length 13 is ignored.
                            if (sectionLength % 5 == 2) {
                                buffer.skipBytes(2)
                                Arrays.fill(colors, 0)
                                val entryCount = sectionLength / 5
                                for (i in 0 until entryCount) {
                                    val index = buffer.readUnsignedByte()
                                    val luma = buffer.readUnsignedByte()
                                    val chromaRed = buffer.readUnsignedByte()
                                    val chromaBlue = buffer.readUnsignedByte()
                                    val alpha = buffer.readUnsignedByte()
                                    // Each entry is converted from luma and centred chroma to
                                    // ARGB, with each channel clamped to 0..255. Example: luma 200
                                    // with both chroma bytes 128 gives R=G=B=200, so colors[index]
                                    // = 0xFFC8C8C8 at alpha 255.
                                    val y = luma.toDouble()
                                    val cr = (chromaRed - 128).toDouble()
                                    val cb = (chromaBlue - 128).toDouble()
                                    // YCbCr palette entry to ARGB
                                    colors[index] = (MediaUtil.constrainValue((1.402 * cr + y).toInt(), 0, 255) shl 16) or
                                        (alpha shl 24) or
                                        (MediaUtil.constrainValue((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                        MediaUtil.constrainValue((cb * 1.772 + y).toInt(), 0, 255)
                                }
                                // Marks the palette as present. A type 128 section produces no cue
                                // without it.
                                cueBuilder.colorsSet = true
                            }
                        }
                        // Type 21 carries bitmap data, possibly split over several sections that
                        // append to bitmapData.
                        21 -> run {
                            if (sectionLength < 4) {
                                return@run
                            }
                            buffer.skipBytes(3)
                            // The top bit of the flag byte marks the first fragment, which carries
                            // the total length and the dimensions.
                            val isBaseSection = (0x80 and buffer.readUnsignedByte()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@run
                                }
                                // The 24-bit total length includes the 4 bytes of width and
                                // height, so the buffer is sized to totalLength - 4.
                                var totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@run
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                totalLength -= 4
                                bitmapData.reset(totalLength)
                                // A first fragment has 11 header bytes: 4 common, 3 for the length
                                // and 4 for the dimensions. Example: section length 1000 with
                                // total 5000 sizes the buffer to 4996 and copies 989 bytes.
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit
                            // Copies no more than the space left, so extra bytes in a fragment
                            // never overrun the buffer. Fragments arriving after the buffer is
                            // full are dropped.
                            if (position < dataLimit && remaining > 0) {
                                val bytesToRead = Math.min(remaining, dataLimit - position)
                                buffer.readBytes(bitmapData.data, position, bytesToRead)
                                bitmapData.setPosition(position + bytesToRead)
                            }
                        }
                        22 -> {
                            // Sections shorter than 19 bytes are ignored. Otherwise the plane size
                            // and the bitmap position are taken, with 11 bytes skipped between
                            // them.
                            if (sectionLength >= 19) {
                                cueBuilder.planeWidth = buffer.readUnsignedShort()
                                cueBuilder.planeHeight = buffer.readUnsignedShort()
                                buffer.skipBytes(11)
                                cueBuilder.bitmapX = buffer.readUnsignedShort()
                                cueBuilder.bitmapY = buffer.readUnsignedShort()
                            }
                        }
                        else -> {
                        }
                    }
                    cue = null
                } else {
                    // A cue is built only when every dimension is non-zero, all expected bitmap
                    // bytes have arrived (position equals limit) and a palette was set.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0 &&
                        cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0 &&
                        bitmapData.limit != 0 && bitmapData.position == bitmapData.limit && cueBuilder.colorsSet
                    ) {
                        // Rewinds so that run-length decoding reads the bitmap from its start.
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val pixels = IntArray(pixelCount)
                        var pixelIndex = 0
                        // Run-length encoded palette indices
                        while (pixelIndex < pixelCount) {
                            // A non-zero byte is a single pixel of that palette index. A zero byte
                            // introduces a control byte.
                            val colorIndex = bitmapData.readUnsignedByte()
                            val nextIndex: Int
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1
                                pixels[pixelIndex] = colors[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                // A zero control byte is consumed without producing pixels, so
                                // pixelIndex stays where it is.
                                if (switchBits == 0) {
                                    continue
                                }
                                // Bit 0x40 selects a 14-bit run length built from the low 6 bits
                                // and the next byte. Example: 0x4A then 0x10 gives (10 shl 8) or
                                // 16 = 2576 pixels.
                                val runLength = if ((switchBits and 0x40) == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                // Bit 0x80 means an explicit palette index follows; otherwise the
                                // run uses colors[0]. Example: 0x85 then 0x07 is a run of 5 pixels
                                // in colors[7].
                                val color = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                // Runs are clamped to the pixel count, so an overlong run cannot
                                // write past the array.
                                nextIndex = Math.min(runLength + pixelIndex, pixelCount)
                                Arrays.fill(pixels, pixelIndex, nextIndex, color)
                            }
                            pixelIndex = nextIndex
                        }
                        val bitmap = Bitmap.createBitmap(pixels, cueBuilder.bitmapWidth, cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        // Position and size are fractions of the plane. Example: plane 1920x1080,
                        // bitmap x 480, y 900, width 960 and height 120 give position 0.25, line
                        // about 0.833, size 0.5 and height about 0.111.
                        val size = cueBuilder.bitmapWidth / planeWidth
                        val relativeHeight = cueBuilder.bitmapHeight / planeHeight
                        cue = SubtitleCue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Int.MIN_VALUE,
                            -3.4028235E38f, size, relativeHeight, false, -16777216, Int.MIN_VALUE, 0.0f, 0
                        )
                    } else {
                        cue = null
                    }
                    // Builder state is cleared after every end section, whether or not a cue was
                    // built, so each set must bring its own palette, position and bitmap.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                // Jumps to the computed section end, so skipped or partly read sections still
                // leave the reader aligned on the next header.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues from the call go out together in one CueGroup, which is empty when no set was
        // complete.
        output.accept(CueGroup(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Kind 1: the animation lasts as long as its slowest dimension; a zero-size vector gives 0.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var maxDuration = 0L
        for (i in 0 until size) {
            maxDuration = Math.max(
                maxDuration,
                (first as SpecList).specAt(i).durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return maxDuration
    }

    /**
     * Kind 18: the set in fourth stops a callback from being registered twice. New callbacks are
     * registered with priority -1.
     */
    fun addCallback(callback: BackCallback) {
        if ((fourth as LinkedHashSet<Any>).add(callback)) {
            (second as BackDispatcher).register(this, callback, -1)
        }
    }

    /**
     * Nothing to reset: the animation vectors are overwritten on every call.
     */
    override fun reset() {}

    /**
     * Kind 18: only priorities 0 and 1 are accepted. Anything else throws before any state
     * changes.
     */
    fun addInput(input: BackInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            val message = "Unsupported priority value: $priority"
            throw IllegalArgumentException(message)
        }
        // Registers the input only when the set did not already contain it.
        if ((fourth as LinkedHashSet<Any>).add(input)) {
            (second as BackDispatcher).register(this, input, priority)
        }
    }

    /**
     * Kind 14: turns a launch mode into a screen result. Full and auth modes wait for the
     * launcher; the other modes read the account state.
     */
    suspend fun handleLaunch(mode: LinkLaunchMode, launcher: LinkLauncher, selection: PaymentSelection?): Any {
        val accountManager = second as LinkAccountManager
        if (mode is FullMode || mode is AuthMode) {
            val coordinator = third as DismissalCoordinator
            // The sheet is made non-dismissible while the launcher result is awaited. The saved
            // flag is restored in finally, even on exception or cancellation.
            val wasDismissible = coordinator.dismissible
            coordinator.dismissible = false
            val outcome: LinkOutcome
            try {
                outcome = launcher.awaitResult() as LinkOutcome
            } finally {
                coordinator.dismissible = wasDismissible
            }
            // Canceled and failed outcomes map to their own results, and completed outcomes to a
            // confirmed-payment screen state. Any other outcome throws BranchException.
            if (outcome == CanceledOutcome) {
                return CanceledResult
            }
            if (outcome is FailedOutcome) {
                return FailedResult(outcome.error)
            }
            if (outcome != CompletedOutcome) {
                throw BranchException(0)
            }
            return NextResult(LinkScreenState(CompletedStatus(null, CompletionReason.PaymentConfirmed), null))
        }
        // Account and sign-in modes get only the current account status. Any mode not handled
        // above throws.
        if (mode !is ConfirmationMode) {
            if (mode !is AccountMode && mode !is SignInMode) {
                throw BranchException(0)
            }
            return NextResult(LinkScreenState(AccountLookup.currentStatus(accountManager), null, null))
        }
        // Confirmation mode also passes through the selection and loaded account details, which
        // may be null.
        val status = AccountLookup.currentStatus(accountManager)
        val details = AccountLookup.loadDetails(accountManager) as AccountDetails?
        return NextResult(LinkScreenState(status, selection, details))
    }

    /**
     * Kind 10 shows the wrapped socket's text; every other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> (first as Socket).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 18: begins a back gesture for the callback, but only when dispatcher.activeInput is 0.
     * Otherwise the call does nothing.
     */
    fun startBack(callback: BackCallback, event: BackEventInfo?) {
        val dispatcher = second as BackDispatcher
        if (dispatcher.activeInput == 0) {
            // The handler found for -1 may be null. The dispatcher still records it, together with
            // input -1 and the callback.
            val handler = dispatcher.findHandler(-1)
            dispatcher.activeHandler = handler
            dispatcher.activeInput = -1
            dispatcher.activeCallback = callback
            if (event != null) {
                handler?.onBackStarted(event)
                val transitionState = dispatcher.transitionState
                val started = BackStartedEvent(event)
                // compareAndSet from null keeps an existing started state instead of overwriting
                // it.
                transitionState.compareAndSet(null, started)
            }
        }
    }

    /**
     * Kind 4: passes a pointer event to the interop view unless some change is already consumed,
     * in which case dispatch is cancelled instead.
     */
    fun dispatchToView(event: PointerEvent, consume: Boolean) {
        val filter = fourth as InteropFilter
        val changes = event.changes as List<*>
        // A single consumed change is enough to cancel the whole event.
        for (i in 0 until changes.size) {
            if ((changes[i] as PointerChange).isConsumed()) {
                dispatchCancel(event)
                return
            }
        }
        val coordinates = first as LayoutCoordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        // Dispatches with an InterceptCallback bound to this object and the filter, with the flag
        // false.
        PointerDispatch.dispatch(event, coordinates.positionInRoot(0L), InterceptCallback(0, this, filter), false)
        // The consume and intercept updates apply only if the state is Dispatching after the
        // dispatch call.
        if ((second as DispatchState?) == DispatchState.Dispatching) {
            if (consume) {
                for (i in 0 until changes.size) {
                    (changes[i] as PointerChange).consume()
                }
            }
            val motionState: MotionState? = event.motionState
            if (motionState != null) {
                // Interception is allowed exactly when the filter does not forbid it.
                motionState.intercept = !filter.disallowIntercept
            }
        }
    }

    /**
     * Kind 6: loads the store's initial state and publishes it. Non-empty init tasks run as an
     * InitTask under the coordinator's lock; with no tasks the state is read directly.
     */
    suspend fun runInit() {
        val dataStore = fourth as DataStoreImpl
        val initTasks = third as List<*>?
        val data: StoreState
        if (initTasks != null && !initTasks.isEmpty()) {
            data = dataStore.coordinator().lock(InitTask(dataStore, this, null)) as StoreState
        } else {
            data = DataStoreImpl.readState(dataStore, false) as StoreState
        }
        // Publishing happens only after the state has been produced, so a failure above publishes
        // nothing.
        dataStore.state.publish(data)
    }

    /**
     * Kind 17: returns the ActionModeWrapper for a support mode, reusing an existing one when
     * possible.
     */
    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            // Matches by reference, so an equal but distinct mode object gets a new wrapper.
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        // New wrappers are appended; nothing here removes them, so the list holds one wrapper per
        // distinct mode seen.
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Kind 16: reads the Int property, decodes it through the FlagSet and uses the decoded index
     * to pick the enum entry.
     */
    fun getValue(holder: ProtoBuilder, property: KProperty<*>): Enum<*> {
        val entries = third as EnumEntries<*>
        val flagsProperty = first as KMutableProperty1<ProtoBuilder, Int>
        val index = ((second as FlagSet).decode(flagsProperty.get(holder)) as FlagValue).index()
        return entries[index]
    }

    /**
     * Kind 16: fields must be ordered by enum ordinal, because setValue indexes the list with
     * value.ordinal.
     */
    constructor(
        flagsProperty: KMutableProperty1<ProtoBuilder, Int>,
        protoSet: FlagSet,
        entries: EnumEntries<*>,
        fields: ArrayList<BitField>
    ) {
        kind = 16
        first = flagsProperty
        second = protoSet
        third = entries
        fourth = fields
    }

    /**
     * Kind 3 stores two fixed identifier strings, a platform flavor and the application context
     * rather than the given context.
     */
    constructor(context: Context) {
        kind = 3
        val platform = PlatformInfo.platform
        // Falls back to "native" when no platform is reported.
        val flavor = platform ?: "native"
        first = "stripe-mobile-sdk"
        second = "stripe-mobile-sdk-android"
        third = flavor
        fourth = context.applicationContext
    }

    /**
     * Kind 8 stores the input and output channels with the local and remote addresses.
     */
    constructor(input: m_2, output: m_2, localAddress: InetSocketAddress, remoteAddress: InetSocketAddress) {
        kind = 8
        first = input
        second = output
        third = localAddress
        fourth = remoteAddress
    }

    /**
     * Generic constructor: kind 13 prepares two readers and a cue builder for decode, leaving the
     * inflater slot empty. Any other kind gets empty collections.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = ByteReader()
                second = ByteReader()
                third = BitmapCueBuilder()
            }
            else -> {
                first = ArrayCollection(0)
                second = SparseArray<Any?>()
                third = KeyedArray(null)
                fourth = ArrayCollection(0)
            }
        }
    }

    /**
     * Kind 15: store, factory and default extras for getViewModel, plus a new Lock that guards
     * them.
     */
    constructor(store: m0_2, factory: j0_2, defaultExtras: Extras) {
        kind = 15
        first = store
        second = factory
        third = defaultExtras
        fourth = Lock()
    }

    /**
     * Kind 10: the source and sink both receive this object, so they reach the socket through
     * first.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 10
        first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    /**
     * Kind 4 starts in the Unknown dispatch state with no layout coordinates. Coordinates must be
     * set in first before either dispatch method runs.
     */
    constructor(filter: InteropFilter) {
        kind = 4
        fourth = filter
        second = DispatchState.Unknown
    }

    /**
     * Kind 14: handleLaunch reads the account manager from second and the dismissal coordinator
     * from third.
     */
    constructor(
        chained: ChainedVisitor,
        linkAccountManager: LinkAccountManager,
        dismissalCoordinator: DismissalCoordinator,
        linkLaunchMode: LinkLaunchMode
    ) {
        kind = 14
        first = chained
        second = linkAccountManager
        third = dismissalCoordinator
        fourth = linkLaunchMode
    }

    /**
     * Kind 18: second is a fresh dispatcher, third holds registered handlers and fourth holds
     * registered callbacks and inputs.
     */
    constructor(owner: BackOwner) {
        kind = 18
        first = owner
        second = BackDispatcher()
        LinkedHashSet<Any>()
        third = LinkedHashSet<Any>()
        fourth = LinkedHashSet<Any>()
    }

    /**
     * Kind 0 stores the loader, source and cache together with an IndexedTask.
     */
    constructor(classLoader: ClassLoader, classSource: ClassSource, cache: ClassCache) {
        kind = 0
        val task = IndexedTask(15)
        first = classLoader
        second = classSource
        third = cache
        fourth = task
    }

    /**
     * Kind 9: builds a lookup tree of glyph entries from the metadata table, keeping the typeface
     * in fourth.
     */
    constructor(typeface: Typeface, metadataList: MetadataTable) {
        kind = 9
        fourth = typeface
        first = metadataList
        third = GlyphNode(1024)
        // Each vector field is read the same way: take the field offset, follow the relative Int
        // there to the vector, then read the vector's element count. An absent field (offset 0)
        // counts as 0 elements.
        val charListOffset = metadataList.fieldOffset(6)
        val charCount: Int
        if (charListOffset != 0) {
            val vectorStart = charListOffset + metadataList.position
            val vectorData = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorData)
        } else {
            charCount = 0
        }
        // Two chars are reserved per entry, enough for one code point even when it needs a
        // surrogate pair.
        second = CharArray(charCount * 2)
        val entryListOffset = metadataList.fieldOffset(6)
        val entryCount: Int
        if (entryListOffset != 0) {
            val vectorStart = entryListOffset + metadataList.position
            val vectorData = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            entryCount = (metadataList.buffer as ByteBuffer).getInt(vectorData)
        } else {
            entryCount = 0
        }
        for (index in 0 until entryCount) {
            val glyph = GlyphEntry(this, index)
            val idItem = glyph.metadataItem()
            val idOffset = idItem.fieldOffset(4)
            // Writes the entry's id as a code point at index * 2; an absent id writes code point
            // 0.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = glyph.metadataItem()
            val codepointsOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorStart = codepointsOffset + lengthItem.position
                val vectorData = (lengthItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorData)
            } else {
                codepointsLength = 0
            }
            // Every entry must have at least one code point, otherwise construction fails with the
            // given message.
            SharedUtils.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = third as GlyphNode
            val rangeItem = glyph.metadataItem()
            val rangeOffset = rangeItem.fieldOffset(16)
            val rangeLength: Int
            if (rangeOffset != 0) {
                val vectorStart = rangeOffset + rangeItem.position
                val vectorData = (rangeItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                rangeLength = (rangeItem.buffer as ByteBuffer).getInt(vectorData)
            } else {
                rangeLength = 0
            }
            // Inserts the glyph into the tree from the root, over the range 0 to its length minus
            // 1.
            root.put(glyph, 0, rangeLength - 1)
        }
    }

    /**
     * Kind 12 keeps the config and application for create(), plus cached providers built from the
     * key and the second module.
     */
    constructor(
        key: Key,
        firstModule: ModuleBinding,
        secondModule: ModuleBinding,
        application: Application,
        stateFlow: SharedState,
        savedState: Y_2,
        config: PaymentConfig
    ) {
        kind = 12
        first = config
        second = application
        third = Providers.cached(KeyedProvider(1, key))
        fourth = Providers.cached(ModuleProvider(secondModule, DefaultSettings, 0))
    }

    /**
     * Kind 19 puts the same VisitorState in third and fourth because different visit methods read
     * different slots. The annotation list starts empty.
     */
    constructor(state: VisitorState, signature: MemberSignature) {
        kind = 19
        fourth = state
        third = state
        first = signature
        second = ArrayList<Any?>()
    }

    /**
     * Kind 17: the callback and context are shared by every wrapper created; the wrapper list and
     * menu cache start empty.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 17
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = SimpleMap<Menu, Menu>(0)
    }

    /**
     * Kind 20: collects array elements for the named argument of the collector's annotation; the
     * name may be null.
     */
    constructor(loader: SharedFactory, name: Name?, collector: ArgumentCollector) {
        kind = 20
        second = loader
        third = name
        fourth = collector
        first = ArrayList<Any?>()
    }

    /**
     * Kind 7: indexes the class's enum entries by resolved name and sets up a memoized lookup and
     * a lazy value from the class's storage manager.
     */
    constructor(owner: DeserializedClass) {
        kind = 7
        fourth = owner
        val entries = owner.classProto.enumEntryList
        // associateBy keeps the last entry when two entries resolve to the same name.
        first = entries.associateBy {
            SharedUtils.getName(owner.context.nameResolver as NameResolver, (it as EnumEntryProto).name)
        }
        val descriptor = fourth as DeserializedClass
        second = (descriptor.context.components as Components).storageManager
            .createMemoized(EntryLookup(4, this, descriptor))
        val storageManager = ((fourth as DeserializedClass).context.components as Components).storageManager
        val task = OwnerTask(6, this)
        third = LazyValue(storageManager, task)
    }

    /**
     * Kind 6: the init tasks are copied with toList, so later changes to the caller's list have no
     * effect.
     */
    constructor(dataStore: DataStoreImpl, initTasks: List<*>) {
        kind = 6
        fourth = dataStore
        first = SuspendLock()
        second = Signals.create()
        third = initTasks.toList()
    }

    /**
     * Kind 1: only the spec list is set; the three result vectors are created on first use.
     */
    constructor(specs: SpecList) {
        kind = 1
        first = specs
    }

    /**
     * Builds the spec list from a single float spec.
     */
    constructor(spec: FloatSpec) : this(SpecList(3, spec))

    /**
     * Kind 2: the two extra flag arrays are sized to the group's count and start all false.
     */
    constructor(group: SlotGroup, flags: BooleanArray) {
        kind = 2
        first = group
        second = flags
        val count = group.count
        third = BooleanArray(count)
        fourth = BooleanArray(count)
    }

    companion object {
        /**
         * Registers a back handler with the dispatcher of a kind 18 instance, ignoring handlers
         * already in its set.
         */
        @JvmStatic
        fun addHandler(state: AppState, handler: BackHandler) {
            if ((state.third as LinkedHashSet<Any>).add(handler)) {
                val dispatcher = state.second as BackDispatcher
                // A handler already bound to a dispatcher is rejected with an exception.
                if (handler.dispatcher != null) {
                    val message = "Handler '$handler' is already registered with a dispatcher"
                    throw IllegalArgumentException(message)
                }
                // Handlers are added at the front, so the most recently added one is first in the
                // dispatcher's list.
                dispatcher.handlers.addFirst(handler)
                handler.dispatcher = state
                // The handler is bound to the state object, and then the dispatcher recomputes its
                // enabled state with the new handler included.
                dispatcher.updateEnabled()
            }
        }
    }
}
