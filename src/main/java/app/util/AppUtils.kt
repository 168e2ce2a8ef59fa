/*
 * Collects unrelated top-level helpers: significand extraction from doubles, a device-feature
 * check, coroutine-context key lookups, subtitle cue emission over an event timeline,
 * accessor-to-property name derivation, Compose UI pieces, index and argument checks,
 * resolver-context and parameter copying for descriptors, parcel decoding and URL path-segment
 * matching. Four nullable top-level flags form the file's shared state, and isSpecialDevice fills
 * and reads two of them. Several helpers work in pairs: emitVisibleRange drives emitSegmentAt, the
 * index checks build messages through positionIndexMessage, matchPathSegment hands every non-match
 * to missingSegmentResult, and VerificationDialog resolves its ViewModel through getViewModel
 * before passing state to VerificationBody.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.annotations.Annotations
import app.builtins.BuiltIns
import app.checks.Preconditions
import app.common.DividerLine
import app.common.ResolverContext
import app.coroutines.DispatchFailure
import app.coroutines.PolymorphicContextKey
import app.descriptors.CallableDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.ContainerDescriptor
import app.descriptors.impl.ValueParameter
import app.descriptors.util.DescriptorUtils
import app.dialog.BasicDialog
import app.elements.KnownPostalCodeConfig
import app.elements.OTPElement
import app.elements.PostalCodeConfig
import app.elements.UnknownPostalCodeConfig
import app.host.LocalPanelHost
import app.html.HtmlText
import app.http.Parameters
import app.images.EmbeddableImage
import app.javamodel.TypeParameterListOwner
import app.link.currentLinkActivity
import app.link.model.LinkAccount
import app.link.verification.VerificationDialogContent
import app.link.verification.VerificationViewModel
import app.link.verification.VerificationViewState
import app.media.Consumer
import app.modules.DescriptorModules
import app.names.FqName
import app.names.Name
import app.panel.rememberPanelState
import app.panel.trackPanel
import app.parcel.SafeParcelable
import app.payments.AfterpayHeaderElement
import app.routing.SegmentEvaluation
import app.routing.SegmentMatch
import app.scopes.java.StaticClassScope
import app.state.OperationRunner
import app.strings.Strings
import app.text.CapitalizeUtils
import app.text.MutabilityLink
import app.text.MutabilityMapping
import app.typeparams.LazyTypeParameterResolver
import app.types.KotlinType
import app.window.DialogOptions
import app.work.Operation
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.withContext

/**
 * Process-wide cache of whether the device reports the watch hardware type; null means not yet
 * queried, and isSpecialDevice fills it on first call.
 */
var cachedType: Boolean? = null
/**
 * Process-wide cache of the "cn.google" system feature, filled lazily by isSpecialDevice only when
 * it reaches that check.
 */
var hasCnGoogleFeature: Boolean? = null
var cachedValueC: Boolean? = null
var cachedValueD: Boolean? = null

/**
 * Returns the 53-bit significand of a finite double as a whole number, built from the raw 52
 * fraction bits plus the implicit bit 2^52. For exponent -1023 (zero and subnormals) the shift
 * puts the fraction on the scale of exponent -1022 instead. Example: 1.0 gives 0x10000000000000
 * and 1.5 gives 0x18000000000000.
 */
fun doubleToMantissaBits(d: Double): Long {
    require(isNormalDouble(d)) { "not a normal value" }
    val exponent = Math.getExponent(d)
    val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
    // subnormal values have no implicit leading bit
    if (exponent == -1023) return bits shl 1
    return bits or 0x10000000000000L
}

/**
 * Math.getExponent returns 1024 only for NaN and the infinities, so this accepts every finite
 * value, including zero and subnormals, whose exponent is -1023.
 */
fun isNormalDouble(d: Double): Boolean {
    val exp = Math.getExponent(d)
    return exp <= 1023
}

/**
 * Returns true for a watch below SDK 24, or for a device with the "cn.google" feature below SDK 26
 * or at SDK 30 and above. Each feature lookup is cached in a top-level flag, so the Context is
 * queried only while that flag is null. Example: a watch on SDK 28 with the feature returns false
 * because 28 lies in 26..29; a phone with the feature on SDK 31 returns true.
 */
fun isSpecialDevice(context: Context): Boolean {
    val pm = context.packageManager
    if (cachedType == null) {
        cachedType = pm.hasSystemFeature("android.hardware.type.watch")
    }
    // This branch is skipped only for a watch below SDK 24, which falls through to return true.
    if (cachedType != true || Build.VERSION.SDK_INT >= 24) {
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        if (hasCnGoogleFeature == true) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk < 26 || sdk >= 30) {
                return true
            }
        }
        return false
    }
    return true
}

/**
 * Computes what remains of a single-element context after removing key: EmptyCoroutineContext when
 * the key selects the element, otherwise the element itself. The element is removed exactly when
 * getPolymorphicElement would return it.
 */
fun minusPolymorphicKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    // A polymorphic key matches when it is the element's own key or the element's key is its
    // topmost key, and safeCast must also accept the element.
    if (key is PolymorphicContextKey<*, *>) {
        val elementKey = element.key
        if (elementKey !== key && key.topmostKey !== elementKey) return element
        if (key.safeCast(element) == null) return element
    } else if (ContinuationInterceptor.Key !== key) {
        return element
    }
    return EmptyCoroutineContext
}

/**
 * Emits the cues active at event index as one timed block lasting until the next event. Example:
 * event times 0, 1000, 3000 and index 1 give start 1000 and duration 2000. An empty cue list emits
 * nothing, and a zero or negative gap is dropped.
 */
fun emitSegmentAt(stringSummaries: Subtitle, index: Int, emit: Consumer<CuesWithTiming>) {
    val startTimeUs = stringSummaries.getEventTime(index)
    val cues = stringSummaries.getCues(startTimeUs)
    if (!cues.isEmpty()) {
        // Non-empty cues at the final event have no next event to end them, so this throws; empty
        // cues there pass without a block.
        if (index == stringSummaries.getEventTimeCount() - 1) {
            throw IllegalStateException()
        }
        val durationUs = stringSummaries.getEventTime(index + 1) - stringSummaries.getEventTime(index)
        if (durationUs > 0L) {
            emit.accept(CuesWithTiming(startTimeUs, durationUs, cues))
        }
    }
}

/**
 * Derives a property name from an accessor name made of prefix plus a capitalised rest. Flag bit 4
 * asks for the prefix to be stripped and the rest decapitalised, and bit 8 discards addPrefix.
 * Special names, names not starting with prefix, the bare prefix, and names whose next character
 * is a lower-case ASCII letter return null, so "getter" with prefix "get" is rejected. The final
 * name must pass Name.isValidIdentifier.
 */
fun propertyNameFromAccessor(methodName: Name, prefix: String, addPrefix: String?, flags: Int): Name? {
    val removePrefix = flags and 4 != 0
    val newPrefix = if (flags and 8 != 0) null else addPrefix
    if (methodName.isSpecial) return null
    val identifier = methodName.asString()
    if (!identifier.startsWith(prefix, false) || identifier.length == prefix.length) return null
    val next = identifier[prefix.length]
    if (next in 'a'..'z') return null
    // addPrefix replaces prefix verbatim without changing case, taking priority over bit 4:
    // "setFoo" with prefix "set" and addPrefix "is" yields "isFoo".
    if (newPrefix != null) {
        return Name.identifier(newPrefix + identifier.removePrefix(prefix))
    }
    // Without bit 4 the accessor name is returned unchanged.
    if (!removePrefix) return methodName
    var name = identifier.removePrefix(prefix)
    if (name.isNotEmpty() && CapitalizeUtils.isUpperCaseCharAt(name, 0)) {
        // Example: "getURLValue" leaves "URLValue"; the first non-capital is at index 4, so end is
        // 3, "URL" becomes "url" and the result is "urlValue". An all-capital rest such as "URL"
        // becomes "url".
        if (name.length != 1 && CapitalizeUtils.isUpperCaseCharAt(name, 1)) {
            // lower-case the leading run of capitals, keeping the one that starts the next word
            val firstNonUpper = (0..name.length - 1).firstOrNull { !CapitalizeUtils.isUpperCaseCharAt(name, it) }
            name = if (firstNonUpper != null) {
                val end = firstNonUpper - 1
                CapitalizeUtils.toLowerCaseAsciiOnly(name.substring(0, end)) + name.substring(end)
            } else {
                CapitalizeUtils.toLowerCaseAsciiOnly(name)
            }
        } else {
            // A single capital, or a capital followed by a non-capital, lowers only the first
            // letter and only for ASCII 'A'..'Z': "Foo" becomes "foo" and "X" becomes "x".
            val first = name[0]
            if (first in 'A'..'Z') {
                name = Character.toLowerCase(first) + name.substring(1)
            }
        }
    }
    if (Name.isValidIdentifier(name)) {
        return Name.identifier(name)
    }
    return null
}

/**
 * Runs the operation under context, suspending until runner.run finishes, and returns its Result.
 */
suspend fun runInContext(context: CoroutineContext, operation: Operation, runner: OperationRunner): Result<Any?> =
    withContext(context) { runner.run(operation) }

/**
 * Emits timed cue blocks from requestedRange.startTimeUs onward and, when outputAllCues is set,
 * the blocks before it too. A segment that contains the start is split: its tail is emitted first,
 * and its head comes last in the all-cues pass. Example: with events 0, 1000, 3000, start 1500 and
 * segmentAt 2, the order is (1500, 1500), segment 2, then with outputAllCues segment 0 and finally
 * (1000, 500).
 */
fun emitVisibleRange(stringSummaries: Subtitle, requestedRange: OutputOptions, emit: Consumer<CuesWithTiming>) {
    val startTimeUs = requestedRange.startTimeUs
    var i = 0
    var segmentAt: Int
    // -9223372036854775807L marks an unset start time
    if (startTimeUs == -9223372036854775807L) {
        segmentAt = 0
    } else {
        segmentAt = stringSummaries.getNextEventTimeIndex(startTimeUs)
        // -1 is treated as past the last event, so the partial block and the forward loop emit
        // nothing and only the all-cues pass can.
        if (segmentAt == -1) {
            segmentAt = stringSummaries.getEventTimeCount()
        }
        // An event exactly at the start begins a whole segment, so the index steps back to emit it
        // whole instead of as a partial piece.
        if (segmentAt > 0 && stringSummaries.getEventTime(segmentAt - 1) == startTimeUs) {
            segmentAt--
        }
    }
    var emittedPartial = false
    if (startTimeUs != -9223372036854775807L && segmentAt < stringSummaries.getEventTimeCount()) {
        val cues = stringSummaries.getCues(startTimeUs)
        val nextEventTimeUs = stringSummaries.getEventTime(segmentAt)
        if (!cues.isEmpty()) {
            val requestedStartUs = requestedRange.startTimeUs
            // False when the start equals the event at segmentAt; that segment is then emitted
            // whole by the loop below.
            if (requestedStartUs < nextEventTimeUs) {
                emit.accept(CuesWithTiming(requestedStartUs, nextEventTimeUs - requestedStartUs, cues))
                emittedPartial = true
            }
        }
    }
    var index = segmentAt
    while (index < stringSummaries.getEventTimeCount()) {
        emitSegmentAt(stringSummaries, index, emit)
        index++
    }
    if (requestedRange.outputAllCues) {
        // After a tail block, stepping back one stops the loop before the split segment, whose
        // head is emitted separately.
        if (emittedPartial) {
            segmentAt--
        }
        while (i < segmentAt) {
            emitSegmentAt(stringSummaries, i, emit)
            i++
        }
        if (emittedPartial) {
            // The head block runs from the split segment's event time up to the start, with the
            // cues active at the start.
            val cues = stringSummaries.getCues(startTimeUs)
            val segmentStartUs = stringSummaries.getEventTime(segmentAt)
            emit.accept(CuesWithTiming(segmentStartUs, startTimeUs - stringSummaries.getEventTime(segmentAt), cues))
        }
    }
}

/**
 * Returns the ViewModel held in owner's store, creating it through the chosen factory only when
 * absent. An explicit factory wins, then the owner's default factory with extras, then
 * ViewModelProvider.create(owner), which does not use extras. With a key, instances of one class
 * are stored separately per key.
 */
@Composable
fun <VM : ViewModel> getViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(owner)
    }
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

/**
 * Renders a localised HTML string with an inline image. Each "<img/>" first gains a non-breaking
 * space and a bold symbol after it, then becomes an image tag whose src "afterpay" matches the
 * images map key. Swapping the two replacements would leave no "<img/>" for the second one to
 * find.
 */
@Composable
fun AfterpayInfoText(enabled: Boolean, element: AfterpayHeaderElement, modifier: Modifier) {
    val currency = element.currency
    val context = LocalContext.current
    val resources = context.resources
    val string = resources.getString(2131952133)
    val text = string
        .replace("<img/>", "<img/>\u00a0<b>\u24d8</b>")
        .replace("<img/>", "<img src=\"afterpay\"/>")
    // A currency equal to "GBP" in any case selects one image and its content description; any
    // other currency selects the other pair.
    val imageId = if ("GBP".equals(currency, ignoreCase = true)) 2131231132 else 2131231099
    val contentDescriptionId = if ("GBP".equals(currency, ignoreCase = true)) 2131952377 else 2131952365
    // On a dark surface the image keeps its own colours; otherwise it is tinted black.
    val colorFilter = if (app.theme.ThemeUtils.isDark(MaterialTheme.colors.surface)) {
        null
    } else {
        ColorFilter.tint(Color.Black)
    }
    val images = mapOf("afterpay" to EmbeddableImage(imageId, contentDescriptionId, colorFilter))
    HtmlText(
        text,
        modifier,
        images,
        app.theme.ThemeUtils.colors().subtitle,
        MaterialTheme.typography.body1,
        enabled,
        SpanStyle(),
        3,
        { element.onInfoClick(context) }
    )
}

/**
 * A full-width strip whose height comes from a dimension resource, with CenteredDivider drawing
 * the line in its middle.
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    val height = dimensionResource(2131166324)
    CenteredDivider(modifier.fillMaxWidth().height(height))
}

/**
 * Crossfades between this transition's states while keeping each state that is still fading on
 * screen. currentlyVisible lists the states being drawn, and contentMap caches one composable per
 * state that animates alpha to 1 while the transition is at that state and to 0 otherwise.
 * Example: showing A with target B draws A fading out and B fading in; once settled on B, only B
 * remains.
 */
@Composable
fun <T> Transition<T>.Crossfade(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit
) {
    val currentlyVisible = remember { mutableStateListOf<T>().apply { add(currentState) } }
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    // Only a settled transition prunes, so states mid-fade stay composed until the animation ends.
    if (currentState == targetState) {
        // once settled, drop every state except the target
        if (currentlyVisible.size != 1 || currentlyVisible[0] != targetState) {
            currentlyVisible.removeAll { it != targetState }
            // Clearing the map forces the rebuild below, because its closures were made for the
            // old list.
            contentMap.clear()
        }
    }
    if (!contentMap.contains(targetState)) {
        // A visible state whose contentKey equals the target's is replaced in place, so states
        // sharing a key never appear twice and keep their slot.
        val replacementIndex = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (replacementIndex == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[replacementIndex] = targetState
        }
        // The whole map is rebuilt, since each entry captures its own state for both the alpha
        // target and the content call.
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            contentMap[stateForContent] = {
                val alpha by animateFloat(transitionSpec = { animationSpec }) {
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }
    Box(modifier) {
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            // key(contentKey) ties each composition to its content key rather than its list
            // position, so removing an earlier state does not reset later ones.
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}

/**
 * Drives the extension Crossfade with a transition created from targetState; label names the
 * transition for animation tooling, and contentKey stays the identity.
 */
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit
) {
    val transition = updateTransition(targetState, label)
    transition.Crossfade(modifier, animationSpec, content = content)
}

/**
 * Centres a line whose width and thickness come from dimension resources inside whatever size
 * modifier gives; colour defaults to the theme's onSurface.
 */
@Composable
fun CenteredDivider(modifier: Modifier, color: Color = MaterialTheme.colors.onSurface) {
    val width = dimensionResource(2131166325)
    val thickness = dimensionResource(2131166326)
    Box(modifier, contentAlignment = Alignment.Center) {
        DividerLine(Modifier.width(width), color, thickness, 0L)
    }
}

/**
 * Lays content out in a centred column inside a box tracked as a panel. The host is handed the
 * remembered panel state on first composition and again whenever isExpanded changes.
 */
@Composable
fun PanelContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val host = LocalPanelHost.current
    val state = rememberPanelState()
    val isExpanded = state.isExpanded
    LaunchedEffect(isExpanded) {
        host.onPanelChanged(state)
    }
    Box(modifier.trackPanel(state)) {
        // The two bottom paddings add up: 20dp plus the navigation bar inset, so content clears
        // the system bar.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * Shows the verification dialog for linkAccount, or nothing once the view state reports it
 * dismissed. Throws IllegalStateException when the parent link activity has no view model or no
 * ViewModelStoreOwner is provided. The factory runs only while the store holds no
 * VerificationViewModel, so an existing instance keeps the account and callbacks it was created
 * with.
 */
@Composable
fun VerificationDialog(
    modifier: Modifier,
    linkAccount: LinkAccount,
    changeEmail: () -> Unit,
    onDismissClicked: () -> Unit,
    dismissWithResult: (Any?) -> Unit
) {
    val component = currentLinkActivity().viewModel?.component
        ?: throw IllegalStateException("no viewmodel in parent activity")
    val factory = viewModelFactory {
        initializer {
            VerificationViewModel.create(component, linkAccount, true, changeEmail, onDismissClicked, dismissWithResult)
        }
    }
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners with a default factory supply their default creation extras; others get empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // No key means one VerificationViewModel per store.
    val viewModel = getViewModel(VerificationViewModel::class, owner, null, factory, extras)
    // collectAsState recomposes this function on every new view state.
    val viewState = viewModel.viewState.collectAsState()
    if (viewState.value.isDialogDismissed) {
        return
    }
    VerificationBody(
        modifier,
        viewState.value,
        viewModel.otpElement,
        viewModel::onBack,
        viewModel::onFocusRequested,
        viewModel::didShowCodeSentNotification,
        viewModel::onChangeEmailButtonClicked,
        viewModel::resendCode,
        viewModel::onConsentShown
    )
}

/**
 * Hosts VerificationDialogContent inside BasicDialog, which also receives onBack; every callback
 * is passed through unchanged.
 */
@Composable
fun VerificationBody(
    modifier: Modifier,
    state: VerificationViewState,
    otpElement: OTPElement,
    onBack: () -> Unit,
    onFocusRequested: () -> Unit,
    didShowCodeSentNotification: () -> Unit,
    onChangeEmailClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    onConsentShown: () -> Unit
) {
    Box(modifier) {
        BasicDialog(onBack, DialogOptions(3)) {
            VerificationDialogContent(
                state,
                otpElement,
                onBack,
                onFocusRequested,
                didShowCodeSentNotification,
                onChangeEmailClick,
                onResendCodeClick,
                onConsentShown
            )
        }
    }
}

/**
 * Appends by priority: the transform if given, then a CharSequence or null as is, then a Char as
 * one character, else toString. Per the Appendable contract, a null CharSequence appends the four
 * characters "null".
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Builds the message for a failed position check: a negative index is reported first, otherwise
 * the index exceeded size. A negative size throws IllegalArgumentException instead of producing a
 * message.
 */
fun positionIndexMessage(index: Int, desc: String, size: Int): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * The message is formatted only on failure, so a passing check does no string work.
 */
fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Long) {
    if (!expression) {
        val message = Strings.lenientFormat(errorMessageTemplate, p1)
        throw IllegalArgumentException(message)
    }
}

/**
 * Element indices range over 0 until size: with size 3, index 3 reports "must be less than size"
 * and -1 reports "must not be negative".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Positions lie between elements, so 0..size inclusive passes: with size 3, index 3 is accepted
 * here though checkElementIndex rejects it.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(positionIndexMessage(index, "index", size))
    }
}

/**
 * Accepts 0 <= start <= end <= size. The message names the first problem in order: start outside
 * 0..size, then end outside 0..size, then end before start; start 2, end 1, size 5 reaches the
 * last case.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message = if (start < 0 || start > size) {
            positionIndexMessage(start, "start index", size)
        } else if (end < 0 || end > size) {
            positionIndexMessage(end, "end index", size)
        } else {
            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * Derives a resolver context for owner that shares context's components. Flag bit 2 drops
 * typeParameterOwner so the parent's type-parameter resolver is reused; otherwise a new
 * LazyTypeParameterResolver covers the owner's type parameters. Default qualifiers for owner are
 * computed on first access only, and LazyThreadSafetyMode.NONE adds no locking.
 */
fun childResolverContext(
    context: ResolverContext,
    owner: ContainerDescriptor,
    typeParameterOwner: TypeParameterListOwner?,
    flags: Int
): ResolverContext {
    val listOwner = if (flags and 2 != 0) null else typeParameterOwner
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) { context.defaultTypeQualifiersFor(owner) }
    val components = context.components
    val resolver = if (listOwner != null) {
        LazyTypeParameterResolver(context, owner, listOwner, 0)
    } else {
        context.typeParameterResolver
    }
    return ResolverContext(components, resolver, qualifiers)
}

/**
 * Only the upper bound is checked; toIndex equal to size passes because it is an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Copies value parameters onto newOwner with new types, paired by position; zip stops at the
 * shorter list, so surplus entries on either side are dropped. Each copy keeps the old index,
 * annotations, name, default-value flag, crossinline, noinline and source.
 */
fun copyValueParameters(
    newTypes: ArrayList<KotlinType>,
    oldValueParameters: List<ValueParameter>,
    newOwner: CallableDescriptor
): ArrayList<ValueParameter> {
    val pairs = newTypes.zip(oldValueParameters)
    val result = ArrayList<ValueParameter>(pairs.size)
    for ((newType, oldParameter) in pairs) {
        val name = oldParameter.name
        // A vararg element type is recomputed from the new array type through newOwner's module
        // built-ins; non-vararg parameters get null.
        val varargElementType = if (oldParameter.varargElementType != null) {
            DescriptorModules.module(newOwner).builtIns.getArrayElementType(newType)
        } else {
            null
        }
        result.add(
            ValueParameter(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                name,
                newType,
                oldParameter.declaresDefaultValue(),
                oldParameter.isCrossinline,
                oldParameter.isNoinline,
                varargElementType,
                oldParameter.source
            )
        )
    }
    return result
}

/**
 * Returns context itself when there are no extra annotations; otherwise a copy with the same
 * components and resolver whose default qualifiers are computed lazily from the annotations by the
 * parent context.
 */
fun withAdditionalAnnotations(context: ResolverContext, additionalAnnotations: Annotations): ResolverContext {
    if (additionalAnnotations.isEmpty()) {
        return context
    }
    return ResolverContext(
        context.components,
        context.typeParameterResolver,
        lazy(LazyThreadSafetyMode.NONE) { context.defaultTypeQualifiersFor(additionalAnnotations) }
    )
}

/**
 * Decodes a Parcelable stored as a byte-array extra, returning null when the extra is absent. The
 * created object must be a SafeParcelable or the cast throws ClassCastException.
 */
fun readParcelableExtra(intent: Intent, name: String, creator: Parcelable.Creator<*>): SafeParcelable? {
    val bytes = intent.getByteArrayExtra(name) ?: return null
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the position at the end of the data, so it is reset for creator to read
    // from the start.
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel) as SafeParcelable
    parcel.recycle()
    return result
}

/**
 * Unwraps a DispatchFailure to its original cause, resumes completion with that failure, then
 * throws the same exception, so the continuation and the caller see one exception; Nothing means
 * it never returns normally.
 */
fun reportDispatchFailure(completion: Continuation<Any?>, e: Throwable): Nothing {
    var exception = e
    if (exception is DispatchFailure) {
        exception = exception.originalCause
    }
    completion.resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Binds one path segment to parameterName after checking and removing an optional literal prefix
 * and suffix. Example: "file.txt" with suffix ".txt" binds "file" at quality 0.9; with no prefix
 * or suffix the whole segment binds at 0.8. An absent index, an empty segment or any mismatch goes
 * to missingSegmentResult.
 */
fun matchPathSegment(
    segments: List<String>,
    index: Int,
    parameterName: String,
    prefix: String?,
    suffix: String?,
    isOptional: Boolean
): SegmentEvaluation {
    if (index >= segments.size) {
        return missingSegmentResult(null, isOptional)
    }
    val segment = segments[index]
    if (segment.isEmpty()) {
        return missingSegmentResult(segment, isOptional)
    }
    var value: String
    if (prefix == null) {
        value = segment
    } else {
        if (!segment.startsWith(prefix, false)) {
            return missingSegmentResult(segment, isOptional)
        }
        value = segment.drop(prefix.length)
    }
    if (suffix != null) {
        if (!value.endsWith(suffix, false)) {
            return missingSegmentResult(segment, isOptional)
        }
        value = value.dropLast(suffix.length)
    }
    val parameters = Parameters(parameterName, listOf(value))
    // An empty prefix or suffix counts as none and does not raise quality.
    val quality = if (!prefix.isNullOrEmpty() || !suffix.isNullOrEmpty()) 0.9 else 0.8
    return SegmentMatch(quality, parameters, 1)
}

/**
 * A required parameter fails on any missing or mismatched segment. An optional one is Missing when
 * there is no segment or a non-empty one did not match; an empty segment yields a SegmentMatch
 * with 0.2 where matchPathSegment passes its quality.
 */
fun missingSegmentResult(segment: String?, isOptional: Boolean): SegmentEvaluation {
    if (!isOptional) {
        return SegmentEvaluation.Failed
    }
    if (segment == null) {
        return SegmentEvaluation.Missing
    }
    if (segment.isEmpty()) {
        return SegmentMatch(0.2, 1, 2)
    }
    return SegmentEvaluation.Missing
}

/**
 * Upper-casing with Locale.ROOT keeps the lookup independent of the device locale, so "us" finds
 * "US"; unknown codes keep their original casing in UnknownPostalCodeConfig.
 */
fun postalCodeConfigFor(countryCode: String): PostalCodeConfig {
    val formats = PostalCodeConfig.formats
    val format = formats[countryCode.uppercase(Locale.ROOT)]
    if (format != null) {
        return KnownPostalCodeConfig(format)
    }
    return UnknownPostalCodeConfig(countryCode)
}

/**
 * A polymorphic key matching the element's key or its topmost key returns the element when
 * safeCast accepts it, else null; among plain keys only ContinuationInterceptor.Key returns the
 * element.
 */
fun getPolymorphicElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    if (key is PolymorphicContextKey<*, *>) {
        val elementKey = element.key
        if (elementKey !== key && key.topmostKey !== elementKey) {
            return null
        }
        return key.safeCast(element) as CoroutineContext.Element?
    }
    if (ContinuationInterceptor.Key === key) {
        return element
    }
    return null
}

/**
 * Pairs a read-only class with its mutable counterpart's qualified name and adds a link in each
 * direction.
 */
fun mutabilityMapping(mutableFqName: FqName, readonlyKClass: KClass<*>): MutabilityMapping {
    return MutabilityMapping(
        readonlyKClass,
        mutableFqName.unsafe.value,
        MutabilityLink(readonlyKClass, mutableFqName),
        MutabilityLink(mutableFqName, readonlyKClass)
    )
}

/**
 * Finds the static scope of the nearest superclass. Only the first supertype that is a class or
 * enum class is taken, skipping Any and Any?, and no such supertype gives null.
 */
fun findParentStaticScope(descriptor: ClassDescriptor): StaticClassScope? {
    var superClass: ClassDescriptor? = null
    for (supertype in descriptor.defaultType.constructor.supertypes) {
        if (BuiltIns.isAnyOrNullableAny(supertype)) {
            continue
        }
        val classifier = supertype.constructor.declarationDescriptor
        if (DescriptorUtils.isKind(classifier, ClassKind.CLASS) ||
            DescriptorUtils.isKind(classifier, ClassKind.ENUM_CLASS)
        ) {
            superClass = classifier as ClassDescriptor
            break
        }
    }
    if (superClass == null) {
        return null
    }
    // walk further up until a class with a static scope of the expected kind is found
    val staticScope = superClass.staticScope as? StaticClassScope ?: return findParentStaticScope(superClass)
    return staticScope
}
