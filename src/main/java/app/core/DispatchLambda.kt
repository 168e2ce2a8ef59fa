/*
 * Routes each call to one behaviour chosen by an integer label, using two captured values plus the
 * call argument. The behaviours cover animation groups, a country input field, shape drawing,
 * focus release, token refresh scheduling, drag and fling handling, lifecycle observers, insets
 * listener counting, payment form and button updates, payment analytics requests and state
 * registration. The object keeps no state of its own beyond the captured label and values. Every
 * branch casts those values to the types it expects, so pairing a label with other types throws
 * ClassCastException.
 */
package app.core

import analytics.ConfirmationReporter
import analytics.PaymentRequestBuilder
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.drawing.LayoutTools
import app.modifier.ModifierScope
import app.motion.MotionController
import app.payment.ButtonState
import app.payment.FormUpdate
import app.payment.PaymentBinding
import app.payment.PaymentEventSink
import callbacks.BiFunction
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.view.CountryTextInputLayout
import compose.graphics.GenericOutline
import compose.graphics.ShapeFill
import compose.graphics.ShapePath
import country.CountryCode
import databinding.OverlayBinding
import focus.FocusHolder
import focus.FocusRequest
import form.FormFieldValues
import geometry.MathUtils
import gestures.DensityScope
import gestures.DragHolder
import gestures.DragSpec
import gestures.DragState
import gestures.FlingAccumulator
import gestures.Orientation
import gestures.ScrollDelta
import gestures.ScrollNode
import gestures.VelocityValue
import hosting.HostObserver
import hosting.LifecycleHost
import insets.InsetsHolder
import insets.InsetsListeners
import java.util.WeakHashMap
import keys.KeyHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import offsets.InsetsConsumer
import offsets.ScrollHolder
import offsets.ScrollOffsetHolder
import parcel.creators.ActionTwo
import parcel.creators.CardUpdateParams
import parcel.creators.ConfirmationParams
import parcel.creators.MethodParams
import parcel.creators.PaymentParams
import parcel.creators.SetupParams
import parcel.creators.UpdateParams
import payment.dispatch.MutableStateValue
import payment.dispatch.StateValue
import placement.LayoutPosition
import placement.PlacedItem
import placement.PlacingScope
import positioning.PositionedItem
import saving.StateRegistry
import saving.StateSource
import tasks.ScheduledAction
import time.DurationUtils
import tokenconfig.TokenRequest
import tokens.TokenHolder
import tokens.TokenResult
import units.FloatMath
import va.o_2

/**
 * Shared callback implementation; [label] selects which behaviour [invoke] runs
 * with the captured [arg0] and [arg1].
 */
class DispatchLambda(
    val label: Int,
    val arg0: Any?,
    val arg1: Any?,
) : (Any?) -> Any? {

    /**
     * Side-effect branches return Unit. Registering branches (0, 2, 3, 4, 15, 19, 27) return a
     * LinkViewModel built from the same pair with a branch-specific label. Branch 1 returns a
     * DisposeCallback, 5 an inflated TextView and 28 a new KeyHolder.
     */
    override fun invoke(p1: Any?): Any? {
        val label = label
        val arg1 = arg1
        val arg0 = arg0
        return when (label) {
            // Tracks the target and marks the visibility active before handing back a
            // LinkViewModel over the same pair.
            0 -> {
                val self = arg0 as Visibility
                val target = arg1 as StateHolder
                self.tracker.track(target)
                self.active.value = true
                LinkViewModel(0, self, target)
            }
            1 -> {
                val strategy = arg0 as CoroutineScope
                val onReady = arg1 as AnimationGroup
                // UNDISPATCHED makes the launched block start on the current thread and run until
                // its first suspension before launch returns.
                strategy.launch(start = CoroutineStart.UNDISPATCHED, block = GroupLaunchBlock(onReady, null))
                DisposeCallback(0)
            }
            2 -> {
                val self = arg0 as AnimationGroup
                val cb = arg1 as GroupAnimation
                // The animation is added to the group's list before the LinkViewModel for the same
                // pair is returned.
                self.animations.add(cb)
                LinkViewModel(3, self, cb)
            }
            3 -> {
                val self = arg0 as AnimationGroup
                val cb = arg1 as AnimationGroup
                self.children.add(cb)
                LinkViewModel(1, self, cb)
            }
            4 -> {
                val self = arg0 as AnimationGroup
                val cb = arg1 as DeferredGroupAnimation
                // The LinkViewModel is returned without adding the deferred animation to any of
                // the group's lists.
                LinkViewModel(2, self, cb)
            }
            5 -> {
                val context = arg0 as Context
                val self = arg1 as CountryTextInputLayout
                val holder = p1 as ViewGroup
                // attachToRoot is false, so the view gets layout params from the parent passed as
                // p1 but is not added to it; the caller receives the detached TextView.
                val textView = LayoutInflater.from(context)
                    .inflate(self.T0, holder, false) as TextView
                return textView
            }
            6 -> {
                val countryTextInputLayout = arg0 as CountryTextInputLayout
                val phoneState = arg1 as String?
                val selectedCountry = p1 as CountryCode?
                val selectedCountry2 = selectedCountry?.value
                countryTextInputLayout.selectedCountryCode = selectedCountry2
                if (selectedCountry != null) {
                    countryTextInputLayout.setError(null)
                    countryTextInputLayout.setErrorEnabled(false)
                } else {
                    countryTextInputLayout.setError(phoneState)
                    countryTextInputLayout.setErrorEnabled(true)
                }
                Unit
            }
            7 -> {
                val shape = arg0 as ShapePath
                val tileMode = arg1 as ShapeFill
                val holder = p1 as ModifierScope
                // Content is drawn first, so the filled shape is painted on top of it.
                holder.drawContent()
                LayoutTools.drawShape(holder, shape, tileMode, 0f, null, 60)
                Unit
            }
            8 -> {
                val outline = arg0 as GenericOutline
                val tileMode = arg1 as ShapeFill
                val holder = p1 as ModifierScope
                // Same as the previous branch, but the path is taken from the outline.
                holder.drawContent()
                LayoutTools.drawShape(holder, outline.path, tileMode, 0f, null, 60)
                Unit
            }
            9 -> {
                val focusHolder = arg0 as FocusHolder
                val request = arg1 as FocusRequest
                focusHolder.release(request)
                Unit
            }
            10 -> {
                val ta = arg0 as TokenHolder
                val order = arg1 as TokenRequest
                val holder = p1 as String
                // The refresh delay is converted to milliseconds, and a ScheduledAction for this
                // holder is posted on the holder's handler after that delay. The new TokenResult
                // is stored before publish runs, so publish sees the token passed in p1.
                val timeMillis = order.refreshDelay
                val handler = ta.handler as Handler
                val durationMs = DurationUtils.toMillis(timeMillis)
                val action = ScheduledAction(3, ta)
                handler.postDelayed(action, durationMs)
                ta.result = TokenResult(holder, handler)
                ta.publish()
                Unit
            }
            11 -> {
                val de = arg0 as DragHolder
                val cb = arg1 as DragState
                de.listeners.remove(cb)
                Unit
            }
            12 -> {
                val t = arg0 as MotionController
                val cb = arg1 as ScrollNode
                val holder = p1 as VelocityValue
                // A reverseDirection node gets sign -1, otherwise 1, before scaling. The axis is
                // then picked from the result: vertical nodes read the low 32 bits and all other
                // orientations read the high 32 bits.
                val scrollDelta = if (cb.reverseDirection) -1f else 1f
                val packed = holder.packed
                val scrollY = MathUtils.scale(scrollDelta, packed)
                val dp8 = DragSpec.defaultConfig
                // The packed value keeps x in the high 32 bits and y in the low 32 bits.
                val flingVelocity = java.lang.Float.intBitsToFloat(
                    (if (cb.orientation == Orientation.Vertical) scrollY and 0xFFFFFFFFL else scrollY shr 32).toInt()
                )
                val n = t.model
                val self = n
                val dragState = self.state
                // The clamped value becomes the drag model's position and its speed is reset to
                // 0f. For example, a clamp returning 40f leaves position 40f and speed 0f.
                val value = self.clamp(flingVelocity)
                val flingValue = dragState.model
                flingValue.position.setFloat(value)
                flingValue.speed.setFloat(0f)
                Unit
            }
            13 -> {
                val rc = arg0 as ScrollDelta
                val cb = arg1 as DensityScope
                val holder = p1 as VelocityValue
                val packed = holder.packed
                // Horizontal nodes call copyWith with the final argument 1; every other
                // orientation uses 2.
                rc.dispatch(
                    1,
                    if (cb.orientation == Orientation.Horizontal) MathUtils.copyWith(packed, 0f, 0f, 1)
                    else MathUtils.copyWith(packed, 0f, 0f, 2)
                )
                Unit
            }
            14 -> {
                val self = arg0 as FlingAccumulator
                @Suppress("UNCHECKED_CAST")
                val emit = arg1 as (Any?) -> Any?
                val veocity = self.pendingDelta
                self.pendingDelta = 0f
                emit(veocity)
                Unit
            }
            15 -> {
                val host = arg0 as LifecycleHost
                val owner = arg1 as LifecycleOwner
                // A new HostObserver for the host is added to the owner's lifecycle. The returned
                // LinkViewModel carries that same observer.
                val observer = HostObserver(0, host)
                owner.lifecycle.addObserver(observer)
                LinkViewModel(5, owner, observer)
            }
            16 -> {
                val ref = arg0 as Ref.ObjectRef<*>
                val stateVal = arg1 as StateValue
                // Only a true value acts, and then only if the ref holds a binding; 8 is
                // View.GONE. A false value never makes the overlay visible again.
                val hasAnyContent = stateVal.value as Boolean
                if (hasAnyContent) {
                    val navHost = ref.element as OverlayBinding?
                    if (navHost != null) {
                        navHost.overlay.visibility = 8
                    }
                }
                Unit
            }
            17 -> {
                val node = arg0 as ScrollHolder
                val velocity = arg1 as PlacedItem
                val holder = p1 as PlacingScope
                // Both coordinates are converted to pixels through the placing scope. Relative
                // nodes go through placeRelative; others call place with a final 0f.
                val currentScrollY = node.x
                val thresholdY = node.y
                if (node.relative) {
                    val scrollY = FloatMath.toPixels(holder, currentScrollY)
                    val edgeY = FloatMath.toPixels(holder, thresholdY)
                    PlacingScope.placeRelative(holder, velocity, scrollY, edgeY)
                } else {
                    val edgeY = FloatMath.toPixels(holder, currentScrollY)
                    val rampY = FloatMath.toPixels(holder, thresholdY)
                    holder.place(velocity, edgeY, rampY, 0f)
                }
                Unit
            }
            18 -> {
                val node = arg0 as ScrollOffsetHolder
                val velocity = arg1 as PlacedItem
                val holder = p1 as PlacingScope
                // Same placement logic as the previous branch, applied to a ScrollOffsetHolder.
                val currentScrollY = node.x
                val thresholdY = node.y
                if (node.relative) {
                    val rampY = FloatMath.toPixels(holder, currentScrollY)
                    val edgeY = FloatMath.toPixels(holder, thresholdY)
                    PlacingScope.placeRelative(holder, velocity, rampY, edgeY)
                } else {
                    val edgeY = FloatMath.toPixels(holder, currentScrollY)
                    val rampY = FloatMath.toPixels(holder, thresholdY)
                    holder.place(velocity, edgeY, rampY, 0f)
                }
                Unit
            }
            19 -> {
                val target = arg0 as InsetsConsumer
                val next = arg1 as View
                val ref = target.listener
                // Listeners are attached only for the first user of the view.
                val acquired = target.useCount == 0
                // requestApplyInsets is called only when the view is already attached; a detached
                // view just gets the listeners installed.
                if (acquired) {
                    val viewMap: WeakHashMap<*, *> = InsetsHolder.viewMap
                    InsetsListeners.setApplyListener(next, ref)
                    if (next.isAttachedToWindow) {
                        next.requestApplyInsets()
                    }
                    next.addOnAttachStateChangeListener(ref)
                    InsetsHolder.setCallback(next, ref)
                }
                // The count grows on every call, including the first. For example, three calls
                // leave useCount at 3, and listeners were attached only on the call that found 0.
                target.useCount = target.useCount + 1
                LinkViewModel(6, target, next)
            }
            20 -> {
                val sink = arg0 as PaymentEventSink
                val content = arg1 as MutableStateValue
                val binding = p1 as FormFieldValues
                // The selection is read from the PaymentBinding at call time, so each sent
                // FormUpdate pairs the new field values with the current selection.
                val binding_ = FormUpdate(binding, ((content.value as PaymentBinding)).selection)
                sink.send(binding_)
                Unit
            }
            21 -> {
                val mutableState = arg0 as MutableStateValue
                val buttonState = arg1 as StateValue
                // Nothing happens while no button is held; otherwise the current ButtonState is
                // passed to it.
                val b = mutableState.value as PrimaryButton?
                if (b != null) {
                    b.d(buttonState.value as ButtonState)
                }
                Unit
            }
            22 -> {
                val reporter = arg0 as ConfirmationReporter
                val target = arg1 as ConfirmationParams
                val factory = reporter.requestFactory
                val analyticsName = PaymentAnalyticsEvent.ConfirmationTokenCreate
                val value = target.methodParams
                // Missing method params report an empty set of usage tokens instead of null. The
                // built request runs on the reporter's executor, not on the calling thread.
                val paymentMethodTypes = value?.usageTokens() ?: emptySet()
                val builder = PaymentRequestBuilder.create(factory, analyticsName, paymentMethodTypes, null, null, null, 60)
                reporter.executor.execute(builder)
                Unit
            }
            23 -> {
                val reporter = arg0 as ConfirmationReporter
                val target = arg1 as UpdateParams
                val factory = reporter.requestFactory
                val fromJson = ActionTwo.descriptor
                // The params are cast to CardUpdateParams, so a non-card update throws here. The
                // request always reports the type "card".
                val nsf = (target as CardUpdateParams).usageTokens
                val builder = PaymentRequestBuilder.create(factory, PaymentAnalyticsEvent.PaymentMethodUpdate, nsf, "card", null, null, 56)
                reporter.executor.execute(builder)
                Unit
            }
            24 -> {
                val reporter = arg0 as ConfirmationReporter
                val target = arg1 as SetupParams
                val holder = p1 as o_2
                val factory = reporter.requestFactory
                val channel = (target as SetupParams).methodParams
                // Setup params without method params report a null type code. The describe text
                // comes from the holder's p value.
                val channel_ = channel?.typeCode
                val string = reporter.describe(holder.p)
                val builder = PaymentRequestBuilder.create(factory, PaymentAnalyticsEvent.SetupIntentConfirm, null, channel_, null, string, 26)
                reporter.executor.execute(builder)
                Unit
            }
            25 -> {
                val reporter = arg0 as ConfirmationReporter
                val target = arg1 as MethodParams
                val factory = reporter.requestFactory
                // Both the type code and the usage tokens come from the same method params.
                val nsf = (target as MethodParams).typeCode
                val nsf_ = target.usageTokens()
                val builder = PaymentRequestBuilder.create(factory, PaymentAnalyticsEvent.PaymentMethodCreate, nsf_, nsf, null, null, 56)
                reporter.executor.execute(builder)
                Unit
            }
            26 -> {
                val params = arg0 as PaymentParams
                val reporter = arg1 as ConfirmationReporter
                val holder = p1 as o_2
                val channel = params.methodParams
                // Without created method params, only the options' type is reported.
                val channel_ = channel?.typeCode ?: run {
                    val options = params.options
                    if (options != null) {
                        // With no method params, options of type "card" report "card" and any
                        // other type reports "unknown". No options at all report null.
                        if (options.type == "card") "card" else "unknown"
                    } else {
                        null
                    }
                }
                val factory = reporter.requestFactory
                val string = reporter.describe(holder.p)
                val builder = PaymentRequestBuilder.create(factory, PaymentAnalyticsEvent.PaymentIntentConfirm, null, channel_, null, string, 26)
                reporter.executor.execute(builder)
                Unit
            }
            27 -> {
                val keyHolder = arg0 as KeyHolder
                val stateVal = arg1
                // The captured value is registered with the holder's registry, and the returned
                // LinkViewModel carries the same holder and value.
                keyHolder.registry.register(stateVal)
                LinkViewModel(7, keyHolder, stateVal)
            }
            28 -> {
                val registry = arg0 as StateRegistry
                val result = arg1 as StateSource
                @Suppress("UNCHECKED_CAST")
                val map = p1 as Map<String, Any?>
                // The map cast is unchecked, so keys that are not Strings only fail once the
                // KeyHolder reads them.
                KeyHolder(registry, map, result)
            }
            else -> {
                val callback = arg0 as BiFunction
                val value = arg1 as PositionedItem
                val holder = p1 as LayoutPosition
                // Every label outside 0 to 28, negatives included, lands here. The item's key and
                // the position from p1 are passed to the callback.
                callback.update(value.key, holder)
                Unit
            }
        }
    }
}
