/*
 * Packs many small callbacks into one function object. invoke switches on kind, casts its argument
 * to the type that branch expects and returns that branch's result, so a wrong argument type ends
 * in a ClassCastException. The branches cover sheet keyframes, semantics flags, navigation
 * argument options and card field entries. Others are factories that assemble the attestation view
 * model and the Link component from creation extras. Kind 20 builds a further dispatcher of kind
 * 22 to map account state.
 */
package app.motion

import android.app.Application

import animation.Failures
import animation.KeyframesConfig
import attest.AttestArgs
import attest.AttestModule
import attest.AttestViewModel
import attestflow.AttestRunner
import cards.CardNetwork
import coroutinectx.ContextSource
import derived.DerivedStateFlow
import entries.FieldEntry
import errors.ArgsException
import fields.FieldSelection
import flowcombine.CombinedFlow
import flowutils.StateFlows
import formelements.FieldElement
import formelements.FieldId
import formelements.FieldValue
import formstate.StateHolder
import inject.CachedProvider
import inputfilter.InputFilters
import integrity.IntegrityRequester
import layout.LayoutInfo
import linkcomponent.LinkComponent
import linkconfig.LinkSettings
import linkdi.LinkModule
import linkflow.LinkSession
import linkflow.ScreenState
import linkstate.LinkUiState
import logging.AppLoggers
import modules.ClientModule
import modules.ContextModule
import nativelink.ArgsProvider
import nativelink.LinkAccount
import nativelink.LinkLaunchArgs
import nativelink.MissingArgsException
import navigation.ArgumentBuilder
import navigation.NavTypes
import paymentui.PaymentEvent
import providers.IndexedFactory
import reporting.ReportingClient
import resolvable.ResolvableStrings
import semantics.PropertyDelegates
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import unit.DensityInfo
import valuefns.CurrentValues

import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.link.LinkActivity

import java.util.Arrays

import kotlin.jvm.functions.Function1

// A single function object whose behaviour is selected by [kind].
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a dispatcher of kind 12, whose invoke always throws; the density is not kept.
     */
    constructor(density: DensityInfo) : this(12)

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kinds 0 and 3 return true for whatever position or target they are given.
            0 -> {
                val p0 = p as SheetPosition
                androidx.compose.material.a_2.a
                return true
            }
            // Keyframes over 1332 ms: value 0 at time 0 with the sheet easing, reaching 290 at 666
            // ms, so the motion fills the first half.
            1 -> {
                val p0 = p as KeyframesConfig
                p0.durationMillis = 1332
                p0.at(0.0f, 0).easing = SheetEasing.curve
                p0.at(290.0f, 666)
                return Unit
            }
            // Same span, but value 0 is set at 666 ms with the sheet easing and reaches 290 at the
            // end of the 1332 ms duration, covering the second half.
            2 -> {
                val p0 = p as KeyframesConfig
                p0.durationMillis = 1332
                p0.at(0.0f, 666).easing = SheetEasing.curve
                p0.at(290.0f, p0.durationMillis)
                return Unit
            }
            3 -> {
                val p0 = p as SheetTarget
                return true
            }
            // Marks the receiver with the boolean semantics flag set to true.
            4 -> {
                val p0 = p as SemanticsReceiver
                PropertyDelegates.properties[5]
                SemanticsKeys.booleanFlag.assign(p0, true)
                return Unit
            }
            5 -> {
                val p0 = p as LayoutInfo
                SheetLocals.local
                return Unit
            }
            // Formats one byte as two lowercase hex digits. For example, 10 gives "0a" and -1
            // gives "ff", since the formatter treats a negative byte as unsigned.
            6 -> {
                val p0 = p as Byte
                return java.lang.String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(p0), 1))
            }
            // A null settings object, or null details, yields null.
            7 -> {
                val p0 = p as LinkSettings?
                return p0?.details?.value
            }
            8 -> {
                val p0 = p as ScreenState
                return p0.content
            }
            9 -> {
                val p0 = p as PaymentEvent
                return Unit
            }
            10 -> {
                val p0 = p as StateHolder
                return p0.current()
            }
            11 -> {
                val p0 = p as FieldSelection
                return p0.selected
            }
            12 -> {
                // Never returns normally; the argument is handed to Failures to build the thrown
                // error.
                throw Failures.fromValue(p)
            }
            // Assembles the attestation view model from creation extras. Missing
            // "attestation_args" throws ArgsException before anything else is built. The labels
            // become a set, so duplicates collapse. The context provider is read twice, once for
            // the view model and once for the IntegrityRequester.
            13 -> {
                val p0 = p as viewmodel.Extras
                val companion = AttestationActivity.S
                val args = androidx.lifecycle.a0_2.c(p0).a<AttestArgs>("attestation_args")
                    ?: throw ArgsException("No args received for AttestationActivity", 0, 0)
                val application = p0.get(androidx.lifecycle.i0_2.e) as Application
                val argsSupplier = androidx.lifecycle.b0_2(8, args)
                val labels = args.labels.toSet()
                val clientFactory = IndexedFactory(2)
                val contextSource = ContextSource()
                val contextProvider = CachedProvider.of(ContextModule(1, contextSource))
                val clientSource = AttestModule.clientSource
                val clientProvider = CachedProvider.of(ClientModule(clientFactory, clientSource, 0))
                val durationProvider = CachedProvider.of(AttestModule.durationSource)
                AttestViewModel.shared
                val logger = AppLoggers.forContext(application)
                val context = contextProvider.get()
                val client = clientProvider.get()
                val requester = IntegrityRequester(client, contextProvider.get())
                val reporter = ReportingClient(application, argsSupplier, labels)
                val duration = durationProvider.get()
                // The runner receives the requester, reporter and duration; the view model gets
                // only the logger, context and runner.
                val runner = AttestRunner(requester, reporter, duration)
                return AttestViewModel(
                    logger,
                    context,
                    runner
                )
            }
            14 -> {
                val p0 = p as MatchResult
                return p0.value
            }
            15 -> {
                val p0 = p as String
                return p0.length == 0
            }
            // True only for a zero-length string; a string of spaces returns false.
            16 -> {
                val p0 = p as viewmodel.Extras
                val parsedArgs = androidx.lifecycle.a0_2.c(p0)
                val application = p0.get(androidx.lifecycle.i0_2.e) as Application
                LinkActivity.O
                val args: LinkLaunchArgs? = parsedArgs.a("native_link_args")
                // Without "native_link_args" the Link component cannot be built, so this branch
                // throws MissingArgsException.
                if (args == null) {
                    throw MissingArgsException("NativeLinkArgs not found")
                }
                val setup = args.setup
                val settings = args.settings
                // Two ArgsProvider instances wrap the same args and differ only by index 0 and 1.
                val firstProvider = ArgsProvider(args, 0)
                val secondProvider = ArgsProvider(args, 1)
                val identifier = args.identifier
                val launchMode = args.launchMode
                val style = args.style
                val account = args.account
                val reportingConfig = args.reportingConfig

                val context = application
                // The application is passed twice as a context argument, alongside the parsed
                // extras; the branch returns the result of create().
                val linkComponentBuilder = LinkComponent(
                    LinkModule(),
                    setup,
                    settings,
                    firstProvider,
                    secondProvider,
                    identifier,
                    context,
                    parsedArgs,
                    context,
                    launchMode,
                    style,
                    account,
                    reportingConfig
                )
                return linkComponentBuilder.create()
            }
            17 -> {
                val p0 = p as ArgumentBuilder
                p0.options.type = NavTypes.stringType
                return Unit
            }
            // Declares a Boolean navigation argument that defaults to false, with defaultPresent
            // marking the default as set.
            18 -> {
                val p0 = p as ArgumentBuilder
                p0.options.type = NavTypes.boolType
                p0.options.defaultValue = false
                p0.options.defaultPresent = true
                return Unit
            }
            // Declares an optional string argument that may be null and defaults to null.
            19 -> {
                val p0 = p as ArgumentBuilder
                p0.options.type = NavTypes.stringType
                p0.options.nullable = true
                p0.options.defaultValue = null
                p0.options.defaultPresent = true
                return Unit
            }
            // Maps the account store state through a kind 22 dispatcher, giving a flow of account
            // details. With no session, account, store or state, a flow holding null is returned
            // instead.
            20 -> {
                val p0 = p as LinkSession?
                return if (p0?.account()?.store?.state != null) {
                    StateFlows.mapped(p0.account()!!.store.state, LambdaDispatcher(22))
                } else {
                    StateFlows.of(null)
                }
            }
            21 -> {
                val p0 = p as LinkUiState?
                return p0?.selection
            }
            22 -> {
                val p0 = p as LinkAccount
                return p0.details
            }
            // Combines the value flows of every field's controller into one derived state flow,
            // paired with CurrentValues(3, details) built on the same flows. An empty list gives a
            // flow of null, since flattening an empty list leaves no first element.
            23 -> {
                val p0 = p as List<FieldElement>
                val details = p0.map { it.controller().valueFlow() }
                val targetFlow = if (details.isEmpty()) {
                    StateFlows.of(emptyList<List<FieldValue>>().flatten().firstOrNull())
                } else {
                    val arr = details.toList().toTypedArray()
                    CombinedFlow(arr, 1)
                }
                return DerivedStateFlow(targetFlow, CurrentValues(3, details))
            }
            // Yields the brand field paired with an entry holding the network's code, flagged
            // true.
            24 -> {
                val p0 = p as CardNetwork
                val card = FieldId.brandId
                val brand = p0.code
                val checkResult = FieldEntry(brand, true)
                return Pair(card, checkResult)
            }
            25 -> {
                val p0 = p as CardNetwork
                val preferred = FieldId.preferredBrandId
                val brand = p0.code
                // An Unknown network gives a null value, so the entry holds no brand.
                val checkResult = FieldEntry(if (p0 != CardNetwork.Unknown) brand else null, true)
                return Pair(preferred, checkResult)
            }
            26 -> {
                val p0 = p as FieldEntry
                val expMonth = FieldId.expiryMonth
                // A four digit entry holds the month in its first two digits.
                val month = p0.value?.let { rawMonth ->
                    val normalized = InputFilters.normalize(rawMonth)
                    // For example, "0527" gives month 5, which padStart writes as "05". Null or
                    // any length other than 4 gives -1, already two characters, so "-1" is kept.
                    // requireNotNull throws if the first two characters are not a number.
                    if (normalized.length == 4) {
                        requireNotNull(normalized.take(2).toIntOrNull())
                    } else {
                        -1
                    }
                } ?: -1
                val checkResult = FieldEntry.withValue(month.toString().padStart(2, '0'), p0)
                return Pair(expMonth, checkResult)
            }
            27 -> {
                val p0 = p as FieldEntry
                val expYear = FieldId.expiryYear
                // A four digit entry holds the two digit year in its last two digits.
                val year = p0.value?.let { rawYear ->
                    val normalized = InputFilters.normalize(rawYear)
                    // For example, "0527" gives 27 + 2000 = 2027. Other lengths give -1, and
                    // requireNotNull throws if the last two characters are not a number.
                    if (normalized.length == 4) {
                        requireNotNull(normalized.takeLast(2).toIntOrNull()) + 2000
                    } else {
                        -1
                    }
                } ?: -1
                val checkResult = FieldEntry.withValue(year.toString(), p0)
                return Pair(expYear, checkResult)
            }
            28 -> {
                val p0 = p as SemanticsReceiver
                PropertyDelegates.properties
                // Sets the unit marker key on the receiver.
                p0.set(SemanticsKeys.unitMarker, Unit)
                return Unit
            }
            else -> {
                // Any kind above 28 lands here and expects a CardNetwork. American Express picks
                // one string resource and every other network picks the other, with no format
                // arguments.
                val p0 = p as CardNetwork
                val id = if (p0 == CardNetwork.AmericanExpress) 2131952196 else 2131952199
                val formatArgs = arrayOf<Any>()
                return ResolvableStrings.of(
                    id,
                    formatArgs,
                    emptyList()
                )
            }
        }
    }
}
