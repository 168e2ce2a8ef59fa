/*
 * Helpers for a Jetpack Compose UI layer: a client factory that switches on `kind`, composables
 * for a card-scan form section, a paired layout, an action button and a navigable bottom sheet,
 * flow combinators, coroutine bridges and layout-constraint packing. The composables share one
 * sequence: open a group with `X`, build a `dirty` bit set from `changed`, either call `Q()` or
 * emit content, then store a lambda of the same arguments in the scope returned by `r()`. Values
 * kept across compositions are read with `K()` and rebuilt, then handed to `g0`, only when a key
 * check reports a change or the `d0.m_2.a` marker comes back. The companion's static reflection
 * slots are filled lazily by `flushThemedResourceCache`, and each lookup is attempted at most
 * once.
 */
package app.ui.compose

import A.c1_2
import B4.t_2
import E8.D_2
import I0.G_2
import M0.P_2
import M0.z_2
import M7.F_2
import P0.n0_2
import app.motion.L0_2
import app.motion.T1_2
import app.motion.U1_2
import app.motion.V1
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.tasks.Task
import payment.dispatch.X_2
import e0.N_2
import f7.i0_2
import app.challenge.V_2
import app.challenge.a0_2
import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import o9.A_2
import o9.V0_2
import o9.h0_2
import o9.l0_2
import qc.O_2
import qc.U_2
import qc.c0_2
import s3.H_2
import s3.I_2
import s3.J_2
import s3.K_2
import s3.L_2
import s3.M_2

/**
 * `kind` is fixed at construction and selects which branch of `buildClient` runs. Values 0 to 3
 * have their own branches, and every other value throws.
 */
class ComposeUtils(@JvmField val kind: Int) {

    /**
     * Builds a client object for `kind`. Kinds 0 and 1 cast `options` and both listener arguments
     * to concrete types, kind 2 builds a sign-in option bundle and passes the listeners through
     * uncast, and kind 3 always throws. A wrong argument type surfaces as a ClassCastException
     * rather than a descriptive error.
     */
    fun buildClient(
        context: Context,
        looper: Looper,
        settings: H8.U_2,
        options: Any?,
        connectionCallbacks: i4.g_2,
        failureListener: i4.h_2
    ): i4.b_2 {
        when (kind) {
            0 -> {
                // A null `options` falls back to `t_2(c1_2(1))`, so kind 0 always has a config
                // whose `a` value can be forwarded.
                var config = options as t_2?
                if (config == null) {
                    config = t_2(c1_2(1))
                }
                val apiVersion = config.a
                val callbacks = connectionCallbacks as j4.l
                val listener = failureListener as j4.l
                return w4.j_2(context, looper, settings, callbacks, listener, apiVersion)
            }
            2 -> {
                // `settings.v` must be null or an Int. A non-null value of another type fails this
                // cast.
                val sessionId = settings.v as Int?
                val bundle = Bundle()
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                // The session id key is written only when a value exists, so an absent id leaves
                // the key out of the bundle instead of storing a default.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                // Every other bundle entry is fixed. Four flags are false, the prompt-mode flag is
                // true, and the account, server client id, hosted domain and log session id are
                // stored as null.
                return z4.a_2(context, looper, settings, bundle, connectionCallbacks, failureListener)
            }
            // Kind 3 never builds a client. It throws whatever `A.k_2.q(options)` returns.
            3 -> throw A.k_2.q(options)
            else -> {
                // These casts run before the inner `when`, so an unsupported `kind` whose
                // listeners are not `j4.l` fails with ClassCastException before it reaches
                // UnsupportedOperationException.
                val callbacks = connectionCallbacks as j4.l
                val listener = failureListener as j4.l
                when (kind) {
                    1 -> {
                        val apiOptions = options as k4.k_2
                        return m4.c_2(context, looper, settings, apiOptions, callbacks, listener)
                    }
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
            }
        }
    }

    companion object {
        @JvmField
        var cacheField: Field? = null

        @JvmField
        var cacheFieldFetched: Boolean = false

        /**
         * Holds the class found by reflection in `flushThemedResourceCache`. The paired flag
         * records that the lookup was attempted, so a missing class is not searched for again.
         */
        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        @JvmField
        var themedResourceCacheClassFetched: Boolean = false

        /**
         * Holds the accessible `mUnthemedEntries` field once found. Its flag is set after the
         * first attempt even when the lookup fails, so the field stays null from then on.
         */
        @JvmField
        var unthemedEntriesField: Field? = null

        @JvmField
        var unthemedEntriesFieldFetched: Boolean = false

        @JvmField
        var implField: Field? = null

        @JvmField
        var implFieldFetched: Boolean = false

        /**
         * Pairs two objects built from the receiver and `transform`: the flow from `g7.w_2` with
         * tag 9, and `y9.c_2` with tag 0. `mapLatestFlow` builds the same kind of pair with tag 1.
         */
        @JvmStatic
        fun c0_2<*>.mapFlow(transform: (Any?) -> Any?) =
            y9.b_2(g7.w_2(9, this, transform), y9.c_2(transform, this, 0))

        /**
         * Moves focus by casting the manager to `u0.m_2` and calling `g(direction)`.
         * IllegalArgumentException and IllegalStateException are swallowed, so the call returns
         * normally. A manager of another type still fails the cast.
         */
        @JvmStatic
        fun moveFocusSafely(focusManager: u0.k_2, direction: Int) {
            try {
                (focusManager as u0.m_2).g(direction)
            } catch (e: IllegalArgumentException) {
                "Skipping moving focus due to exception: $e"
            } catch (e: IllegalStateException) {
                "Skipping moving focus due to exception: $e"
            }
        }

        /**
         * Runs `block` on a fresh builder, then turns the builder's holder into a named argument.
         * The type comes from `holder.c` when set, and otherwise from the runtime class of the
         * default value in `holder.d`.
         */
        @JvmStatic
        fun createNavArgument(name: String, block: (s3.g_2) -> Unit): s3.e_2 {
            val builder = s3.g_2()
            block(builder)
            val holder = builder.a
            // An explicitly set type always wins, and the default value is consulted only when
            // none was given.
            var type = holder.c as M_2<*>?
            if (type == null) {
                val defaultValue = holder.d
                // Without an explicit type, the type is derived from the default value.
                type = when {
                    defaultValue is Int -> M_2.b
                    defaultValue is IntArray -> M_2.c
                    defaultValue is Long -> M_2.d
                    defaultValue is LongArray -> M_2.e
                    defaultValue is Float -> M_2.f
                    defaultValue is FloatArray -> M_2.g
                    defaultValue is Boolean -> M_2.h
                    defaultValue is BooleanArray -> M_2.i
                    // A null default maps to the same type as a String, so an argument with no
                    // default and no type is treated as a String.
                    defaultValue is String || defaultValue == null -> M_2.j
                    // Arrays of String are matched before the generic array checks. String is
                    // Serializable, so without this order a String array would fall into the `K_2`
                    // branch.
                    defaultValue is Array<*> && defaultValue.isArrayOf<String>() -> M_2.k
                    defaultValue.javaClass.isArray &&
                        Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!) ->
                        I_2(defaultValue.javaClass.componentType as Class<Parcelable>)
                    defaultValue.javaClass.isArray &&
                        Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!) ->
                        K_2(defaultValue.javaClass.componentType as Class<Serializable>)
                    // Parcelable is tested before Enum and Serializable, so a value implementing
                    // both Parcelable and Serializable gets `J_2`.
                    defaultValue is Parcelable -> J_2(defaultValue.javaClass)
                    // Enums are Serializable, so this check must come before the Serializable
                    // branch or every enum would map to `L_2`. For example, a default value of
                    // some enum constant yields `H_2` of its class.
                    defaultValue is Enum<*> -> H_2(defaultValue.javaClass)
                    defaultValue is Serializable -> L_2(defaultValue.javaClass)
                    else -> throw IllegalArgumentException(
                        "Object of type ${defaultValue.javaClass.name} is not supported for navigation arguments."
                    )
                }
            }
            // The resolved type, `holder.a`, the default `holder.d` and `holder.b` are bundled
            // into an `s3.f_2`, which is paired with `name`.
            val argument = s3.f_2(type, holder.a, holder.d, holder.b)
            return s3.e_2(name, argument)
        }

        @JvmStatic
        fun walkToRootView(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks the view's ancestors; nothing is done with them.
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Renders the receiver as a path followed by its route in brackets. For example, path "a"
         * with route "x, y" gives "a [x, y]", and an empty path with an empty route gives "/".
         */
        @JvmStatic
        fun ga.u_2.describePath(): String {
            var path = e7.b_2.J(this, ga.l.a)
            // An empty path is shown as the root "/" so the result is never blank.
            if (path.length == 0) {
                path = "/"
            }
            val route = describeRoute(this)
            // The bracket suffix is left out when `describeRoute` finds nothing to show.
            if (route.length == 0) {
                return path
            }
            return "$path [$route]"
        }

        /**
         * Adds a shadow layer for `elevation` with `shape`. Clipping is on only when bit 4 of
         * `defaults` is set and the elevation is positive. Elevation 4 with defaults 4 clips, and
         * elevation 4 with defaults 0 does not.
         */
        @JvmStatic
        fun p0.p_2.shadow(elevation: Float, shape: w0.K_2, defaults: Int): p0.p_2 {
            // Float.compareTo ranks NaN above every number, so a NaN elevation counts as positive
            // here and still produces a layer.
            val clip = if ((defaults and 4) != 0) elevation.compareTo(0f) > 0 else false
            val color = w0.y_2.a
            // Clipping already requires a positive elevation, so this returns the receiver
            // unchanged exactly when the elevation is zero or negative. `w0.y_2.a` is then passed
            // for both color arguments.
            if (elevation.compareTo(0f) <= 0 && !clip) {
                return this
            }
            return this.e(ShadowGraphicsLayerElement(elevation, shape, clip, color, color))
        }

        /**
         * Captures the full printed stack trace, including causes and suppressed exceptions, as
         * one String.
         */
        @JvmStatic
        fun stackTraceString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            // Flushing ensures that everything written through the PrintWriter has reached the
            // StringWriter before its text is read.
            printWriter.flush()
            return writer.toString()
        }

        @JvmStatic
        fun stateFlowOf(value: Any?) = O_2(U_2.b(value))

        /**
         * Always throws. Input "ab" with index 1 and expected "digit" gives "Expected digit at
         * index 1, but was 'b'". An index outside the string fails on `input[index]` with
         * StringIndexOutOfBoundsException before the message is built.
         */
        @JvmStatic
        fun throwUnexpectedChar(input: String, index: Int, expected: String) {
            throw IllegalArgumentException("Expected $expected at index $index, but was '${input[index]}'")
        }

        /**
         * Emits a column with a header row and the "credit_details" element block. The header row
         * holds the title and exactly one scan control: `actionButton` when `controller.a` is set,
         * otherwise `N_2.q` with a card-scan launcher. It can also schedule an automatic scan
         * launch the first time, judged from saved state in `controller.b`.
         */
        @JvmStatic
        fun cardScanSection(
            enabled: Boolean,
            controller: a0_2,
            hiddenIdentifiers: Set<Any?>,
            lastIdentifier: l0_2?,
            modifier: p0.p_2,
            composer: d0.r_2,
            changed: Int
        ) {
            // `controller.c` feeds the element block, and `controller.a` decides both the button
            // choice and whether an automatic launch is possible.
            val cardController = controller.c
            val scanner = controller.a
            composer.X(-1613716093)
            // Marks which parameters changed since the last composition.
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            // Each parameter owns a three-bit slot in `changed`: `enabled` at bits 1 to 3,
            // `controller` at 4 to 6, and so on. When the caller left a slot zero, a check fills
            // it with the higher flag (4, 32, 256...) or the lower flag (2, 16, 128...).
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(controller)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(hiddenIdentifiers)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // For `lastIdentifier`, bit 0x1000 from the caller chooses between the `h` and `f`
                // checks. Either way the slot receives 2048 or 1024.
                val identifierChanged =
                    if ((changed and 0x1000) == 0) composer.f(lastIdentifier) else composer.h(lastIdentifier)
                dirty = dirty or (if (identifierChanged) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // Masking with 0x2493 keeps bit 0 and the lower flag of each of the five slots. If
            // `changed` is 0 and every check returns false, `dirty` is 2+16+128+1024+8192 = 9362,
            // which matches, so `Q()` runs when `z()` is also true.
            if ((dirty and 0x2493) == 9362 && composer.z()) {
                composer.Q()
            } else {
                val localContext = AndroidCompositionLocals_androidKt.b
                val context = composer.j(localContext) as Context
                composer.W(210988743)
                val animationContext = composer.j(localContext) as Context
                composer.W(-1748485361)
                val animationContextChanged = composer.f(animationContext)
                var optionsValue = composer.K()
                val empty = d0.m_2.a
                // The ActivityOptions wrapper is rebuilt only when the context changes. The two
                // animation resource ids come from the app's resources.
                if (animationContextChanged || optionsValue === empty) {
                    val options = ActivityOptions.makeCustomAnimation(animationContext, 2130772018, 2130772019)
                    optionsValue = A1.c_2(options)
                    composer.g0(optionsValue)
                }
                val activityOptions = optionsValue as A1.c_2
                composer.p(false)
                composer.p(false)
                // Without a registry owner no launcher is built, and `cardScanLauncher` stays
                // null. That also blocks the automatic launch below.
                val registryOwner = e.i.a(composer)
                composer.W(785233178)
                val cardScanLauncher: e9.f_2?
                if (registryOwner != null) {
                    val eventsReporter = composer.j(e9.c_2.a) as e9.b_2
                    composer.W(785241361)
                    val controllerChanged = composer.h(controller)
                    var resultValue = composer.K()
                    if (controllerChanged || resultValue === empty) {
                        // The result handler depends only on `controller`, so it is rebuilt only
                        // when the controller changes.
                        resultValue = V_2(1, controller)
                        composer.g0(resultValue)
                    }
                    val onResult = resultValue as (Any?) -> Unit
                    composer.p(false)
                    composer.W(1742426970)
                    val scanProvider = composer.j(e9.g_2.a) as e9.l
                    composer.W(-661922555)
                    // The checks are joined with the non-short-circuit `or`, so every input is
                    // checked on every pass even after one reports a change. The launcher is
                    // rebuilt if any of the four changed.
                    val launcherInputsChanged = composer.f(context) or composer.f(activityOptions) or
                        composer.f(eventsReporter) or composer.f(scanProvider)
                    var launcherValue = composer.K()
                    if (launcherInputsChanged || launcherValue === empty) {
                        launcherValue = e9.f_2(context, activityOptions, eventsReporter, scanProvider)
                        composer.g0(launcherValue)
                    }
                    val launcher = launcherValue as e9.f_2
                    var current: Any? = launcher
                    composer.p(false)
                    // The result registration is keyed on the current launcher and the result
                    // handler, so a new launcher or handler gives a new callback.
                    val contract = ActivityResultContracts.StartIntentSenderForResult()
                    composer.W(-661908502)
                    val callbackInputsChanged = composer.h(current) or composer.f(onResult)
                    var callbackValue = composer.K()
                    if (callbackInputsChanged || callbackValue === empty) {
                        callbackValue = e9.e_2(0, current, onResult)
                        composer.g0(callbackValue)
                    }
                    val onActivityResult = callbackValue as (Any?) -> Unit
                    composer.p(false)
                    val activityLauncher = jc.a_2.P(contract, onActivityResult, composer)
                    composer.W(-661903590)
                    val activityLauncherChanged = composer.f(activityLauncher)
                    val storedLauncher = composer.K()
                    // If the registered launcher did not change, the launcher stored earlier is
                    // reused. Otherwise the freshly built launcher gets the new registration in
                    // field `g` and is stored, so `cardScanLauncher` always carries the current
                    // registration.
                    if (!activityLauncherChanged && storedLauncher !== empty) {
                        current = storedLauncher
                    } else {
                        launcher.g = activityLauncher
                        composer.g0(current)
                    }
                    cardScanLauncher = current as e9.f_2
                    composer.p(false)
                    composer.p(false)
                } else {
                    cardScanLauncher = null
                }
                composer.p(false)
                composer.W(785243886)
                // Auto-launch is possible only without a scanner and with saved state present. The
                // saved flag under KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN takes priority over
                // `scanState.a`, and `scanState.b` must be true. With the flag null, `a` false and
                // `b` true the result is true, and with the flag true it is false.
                val shouldAutoLaunch: Boolean
                if (scanner == null) {
                    val scanState = controller.b
                    shouldAutoLaunch = if (scanState != null) {
                        val launched = scanState.c.a("KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN") as Boolean?
                        (if (launched != null) !launched else !scanState.a) && scanState.b
                    } else {
                        false
                    }
                } else {
                    shouldAutoLaunch = false
                }
                // The launch lambda exists only when a launcher was built. It is keyed on
                // controller, launcher and context, and handed to `d0.b_2.h`.
                if (shouldAutoLaunch && cardScanLauncher != null) {
                    composer.W(785247011)
                    val launchInputsChanged =
                        composer.h(controller) or composer.h(cardScanLauncher) or composer.h(context)
                    var launchValue = composer.K()
                    if (launchInputsChanged || launchValue === empty) {
                        launchValue = E.g_2(11, controller, cardScanLauncher, context)
                        composer.g0(launchValue)
                    }
                    val launchScan = launchValue as () -> Unit
                    composer.p(false)
                    d0.b_2.h(launchScan, composer)
                }
                composer.p(false)
                // The column node uses the `H.h_2.c` arrangement and `p0.c_2.B` alignment. Its
                // composite key folds the 64-bit `T` into an Int by XOR-ing the upper 32 bits into
                // the lower ones.
                val columnPolicy = H.t_2.a(H.h_2.c, p0.c_2.B, composer, 0)
                val columnHash = composer.T
                val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnModifier = p0.a_2.c(composer, modifier)
                val nodeFactory = O0.j_2.b
                composer.Z()
                // When `S` is true the node is created through `k(nodeFactory)`, otherwise `j0()`
                // is called. The measure policy, locals and modifier are then set in that order.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = O0.j_2.f
                d0.b_2.x(setMeasurePolicy, composer, columnPolicy)
                val setLocals = O0.j_2.e
                d0.b_2.x(setLocals, composer, columnLocals)
                val setCompositeKey = O0.j_2.g
                // The composite key setter runs only when `S` is true or the stored value differs
                // from the computed key.
                if (composer.S || composer.K() != columnKey) {
                    t1.c_2.x(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = O0.j_2.d
                d0.b_2.x(setModifier, composer, columnModifier)
                val rowArrangement = H.h_2.e
                val rowAlignment = p0.c_2.A
                val base = p0.m_2.a
                // The header row uses a full-width modifier built with fraction 1.0 on the base
                // modifier.
                val fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val rowPolicy = H.Z_2.a(rowArrangement, rowAlignment, composer, 54)
                val rowHash = composer.T
                val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowModifier = p0.a_2.c(composer, fullWidth)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                d0.b_2.x(setMeasurePolicy, composer, rowPolicy)
                d0.b_2.x(setLocals, composer, rowLocals)
                if (composer.S || composer.K() != rowKey) {
                    t1.c_2.x(rowKey, composer, rowKey, setCompositeKey)
                }
                d0.b_2.x(setModifier, composer, rowModifier)
                // The title text comes from a string resource, and its semantics lambda `L0_2(28)`
                // is stored once with no keys because it captures nothing from the parameters.
                val title = hc.f_2.J0(2131952305, composer)
                composer.W(-725981864)
                var semanticsValue = composer.K()
                if (semanticsValue === empty) {
                    semanticsValue = L0_2(28)
                    composer.g0(semanticsValue)
                }
                val semantics = semanticsValue as (Any?) -> Unit
                composer.p(false)
                e1.i.j(title, W0.n_2.a(base, true, semantics), false, composer, 0, 4)
                composer.W(-725976676)
                // `scanButtonShown` becomes Unit when the action button is emitted and stays null
                // otherwise. The null case triggers the `N_2.q` fallback below, so exactly one
                // scan control appears.
                val scanButtonShown: Unit?
                if (scanner == null) {
                    scanButtonShown = null
                } else {
                    composer.W(1638030580)
                    composer.W(-2091783185)
                    val scannerChanged = composer.h(scanner)
                    var clickValue = composer.K()
                    if (scannerChanged || clickValue === empty) {
                        clickValue = o9.c_2(10, scanner)
                        composer.g0(clickValue)
                    }
                    val onScanClick = clickValue as () -> Unit
                    composer.p(false)
                    // Only the `enabled` slot (`dirty and 0xe`) is forwarded, because it is the
                    // button's first parameter.
                    actionButton(enabled, onScanClick, composer, dirty and 0xe)
                    composer.p(false)
                    scanButtonShown = Unit
                }
                composer.p(false)
                composer.W(-725977430)
                if (scanButtonShown == null) {
                    N_2.q(enabled, cardScanLauncher, composer, dirty and 0xe)
                }
                composer.p(false)
                composer.p(true)
                // `p(true)` above closes the row node. This modifier applies to the element block
                // placed under the row.
                val elementModifier = androidx.compose.foundation.layout.a_2.n(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                // The block's identifier is fixed as "credit_details", and its controller list
                // holds `controller.c` alone, while the section holds `controller.c.c`.
                val identifier = o9.k0_2.a("credit_details")
                val controllers = e5.b_2.Q(cardController)
                val fieldControllers = e5.b_2.Q(cardController.c)
                val section = e6.f_2(null, fieldControllers)
                // The flags keep the slots for `enabled`, `hiddenIdentifiers` and `lastIdentifier`
                // in place because their positions match. 0x6040 sets the modifier slot to 0x6000
                // and bit 0x40 in the element slot.
                elementContent(
                    enabled,
                    V0_2(identifier, controllers, section),
                    hiddenIdentifiers,
                    lastIdentifier,
                    elementModifier,
                    composer,
                    (dirty and 0xe) or 0x6040 or (dirty and 0x380) or (dirty and 0x1c00),
                    0
                )
                composer.p(true)
            }
            // The stored lambda receives the caller's original `changed`, not `dirty`, together
            // with the same arguments.
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.x_2(enabled, controller, hiddenIdentifiers, lastIdentifier, modifier, changed, 8)
            }
        }

        /**
         * Lays out `first` and `second` as one layout node whose measure policy comes from the
         * constant `A_2.a`. Unusually, `changed` is the first parameter, and only the modifier
         * slot is checked.
         */
        @JvmStatic
        fun layoutPair(changed: Int, composer: d0.r_2, first: l0.b_2, second: l0.b_2, modifier: p0.p_2) {
            composer.X(-1465256320)
            // The modifier check adds 256 or 128, and 0x93 keeps bits 0, 1, 4 and 7. For example,
            // `changed` = 18 with a false check gives 146, so `Q()` may run, and any 256 result
            // never matches.
            if ((((if (composer.f(modifier)) 256 else 128) or changed) and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                // Both content lambdas are gathered into one list and wrapped in a single `l0.b_2`
                // through `z_2(0, contents)`, which is invoked once at the end.
                val contents = e5.b_2.R(first, second)
                composer.W(1409570816)
                var policyValue = composer.K()
                val empty = d0.m_2.a
                // The measure policy and the `M0.V_2` policy built from it are each stored once
                // with no keys. Both depend only on a constant.
                if (policyValue === empty) {
                    policyValue = A_2.a
                    composer.g0(policyValue)
                }
                val measurePolicy = policyValue as A_2
                composer.p(false)
                val combinedContent = l0.b_2(1271844412, z_2(0, contents), true)
                var layoutPolicyValue = composer.K()
                if (layoutPolicyValue === empty) {
                    layoutPolicyValue = M0.V_2(measurePolicy)
                    composer.g0(layoutPolicyValue)
                }
                val layoutPolicy = layoutPolicyValue as P_2
                val hash = composer.T
                val compositeKey = (hash xor (hash ushr 32)).toInt()
                val locals = composer.l()
                val layoutModifier = p0.a_2.c(composer, modifier)
                val nodeFactory = O0.j_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                d0.b_2.x(O0.j_2.f, composer, layoutPolicy)
                d0.b_2.x(O0.j_2.e, composer, locals)
                val setCompositeKey = O0.j_2.g
                if (composer.S || composer.K() != compositeKey) {
                    t1.c_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                d0.b_2.x(O0.j_2.d, composer, layoutModifier)
                // The combined content is invoked inside the node and before `p(true)` closes it,
                // so both children belong to this layout.
                combinedContent.D(composer, 0)
                composer.p(true)
            }
            // The parameters are stored in the same order, `first`, `second`, `modifier`,
            // `changed`, for the scope lambda.
            val scope = composer.r()
            if (scope != null) {
                scope.d = a0.H_2(first, second, modifier, changed)
            }
        }

        /**
         * Hosts the bottom-sheet screen. It creates a navigation controller, tracks keyboard
         * visibility for the current View, wires the navigation channel, dismiss handler and
         * back-stack callback into `v9.h_2.a`, and holds a secondary sheet whose content lives in
         * a state slot. All remaining callbacks and state go to the `q7.g_2` content wrapped for
         * `s5.l.h`.
         */
        @JvmStatic
        fun bottomSheetContent(
            modifier: p0.p_2,
            bottomSheetState: p9.k_2,
            initialDestination: i0_2,
            appBarState: q7.i,
            eventReporter: s8.a_2,
            onBackPressed: () -> Unit,
            moveToWeb: (Any?) -> Unit,
            goBack: () -> Unit,
            onNavBackStackEntryChanged: (Any?) -> Unit,
            navigationChannel: qc.P_2<*>,
            handleViewAction: (Any?) -> Unit,
            navigate: (Any?, Any?) -> Unit,
            dismiss: () -> Unit,
            dismissWithResult: (Any?) -> Unit,
            getLinkAccount: () -> Any?,
            changeEmail: () -> Unit,
            composer: d0.r_2,
            changed: Int,
            changed1: Int
        ) {
            composer.X(498725081)
            // Sixteen parameters do not fit one Int of three-bit slots. The first ten use
            // `changed`/`dirty`, and the next six use `changed1`/`dirty1`.
            var dirty = if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                val stateChanged =
                    if ((changed and 0x40) == 0) composer.f(bottomSheetState) else composer.h(bottomSheetState)
                dirty = dirty or (if (stateChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(initialDestination)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(appBarState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                val reporterChanged =
                    if ((changed and 0x8000) == 0) composer.f(eventReporter) else composer.h(eventReporter)
                dirty = dirty or (if (reporterChanged) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(onBackPressed)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(moveToWeb)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(goBack)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(onNavBackStackEntryChanged)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(navigationChannel)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(handleViewAction)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.h(navigate)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.h(dismiss)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.h(dismissWithResult)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.h(getLinkAccount)) 16384 else 8192)
            }
            // The `changeEmail` slot is filled on every pass whatever `changed1` holds, unlike the
            // other slots, which respect a non-zero caller value.
            dirty1 = dirty1 or (if (composer.h(changeEmail)) 131072 else 65536)
            // The masks keep bit 0 and the lower flag of every slot: ten slots in `dirty`
            // (306783378) and six in `dirty1` (74898). Every parameter must have its lower flag
            // set before `Q()` may run.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.z()) {
                composer.Q()
            } else {
                // The navigation controller is created with an empty navigator array.
                val navController = e0.L_2.M(arrayOf<s3.O_2<*>>(), composer)
                composer.W(-443494456)
                val keyboardController = composer.j(n0_2.p) as P0.L0_2
                composer.W(-1707824022)
                val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
                composer.W(-411248270)
                var keyboardStateValue = composer.K()
                val empty = d0.m_2.a
                // The keyboard-visibility state starts false and is stored once. It is shared by
                // the View effect and the keyboard handler.
                if (keyboardStateValue === empty) {
                    keyboardStateValue = d0.b_2.s(false)
                    composer.g0(keyboardStateValue)
                }
                val keyboardVisible = keyboardStateValue as X_2<*>
                composer.p(false)
                composer.W(-411245819)
                val viewChanged = composer.h(view)
                var effectValue = composer.K()
                // The View effect is rebuilt only when the View instance changes and is registered
                // through `d0.b_2.d` keyed on that View.
                if (viewChanged || effectValue === empty) {
                    effectValue = e9.e_2(15, view, keyboardVisible)
                    composer.g0(effectValue)
                }
                val viewEffect = effectValue as (Any?) -> Any?
                composer.p(false)
                d0.b_2.d(view, viewEffect, composer)
                composer.p(false)
                composer.W(-268282668)
                val keyboardControllerChanged = composer.f(keyboardController)
                var hideValue = composer.K()
                if (keyboardControllerChanged || hideValue === empty) {
                    hideValue = o9.c_2(12, keyboardController)
                    composer.g0(hideValue)
                }
                val hideKeyboard = hideValue as () -> Unit
                composer.p(false)
                // The keyboard handler is built anew on every pass. Only its two parts, the hide
                // lambda keyed on the keyboard controller and the visibility state, are kept
                // across passes.
                val keyboardHandler = a4.c_2(hideKeyboard, keyboardVisible)
                composer.p(false)
                composer.W(-12391521)
                // The dismiss slot must equal exactly 256, which only the `h(dismiss)` check
                // produces, for the wrapper to be rebuilt. Otherwise it is rebuilt only when
                // nothing was stored yet.
                val dismissChanged = (dirty1 and 0x380) == 256
                var dismissValue = composer.K()
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = D_2(dismiss, 7)
                    composer.g0(dismissValue)
                }
                val onDismiss = dismissValue as (Any?) -> Unit
                composer.p(false)
                val shifted = dirty shr 12
                // `dirty shr 27` moves the `navigationChannel` slot (bits 28 to 29) down to bits 1
                // to 2. `shifted and 0xe000` moves the `onNavBackStackEntryChanged` slot (bits 25
                // to 26) to bits 13 to 14, matching their positions in this call.
                v9.h_2.a(
                    navigationChannel,
                    navController,
                    keyboardHandler,
                    onDismiss,
                    onNavBackStackEntryChanged,
                    composer,
                    ((dirty shr 27) and 0xe) or (shifted and 0xe000)
                )
                composer.W(-12387077)
                var sheetValue = composer.K()
                // The secondary sheet's content starts null and is stored once. Its current value
                // is read right after and passed to `d0.b_2.f` as the key for the show callback.
                if (sheetValue === empty) {
                    sheetValue = d0.b_2.s(null)
                    composer.g0(sheetValue)
                }
                val sheetContent = sheetValue as X_2<*>
                composer.p(false)
                val sheetState = N_2.H(null, composer, 3)
                val content = sheetContent.value as ((Any?, Any?, Any?) -> Any?)?
                composer.W(-12381382)
                val sheetStateChanged = composer.h(sheetState)
                var showValue = composer.K()
                // The show callback is rebuilt when the sheet state object changes and captures
                // both the sheet state and the content state.
                if (sheetStateChanged || showValue === empty) {
                    showValue = p1.j_2(sheetState, sheetContent, null, 8)
                    composer.g0(showValue)
                }
                val showSheet = showValue as (Any?, Any?) -> Any?
                composer.p(false)
                d0.b_2.f(showSheet, composer, content)
                // `shifted and 0xe` moves the `eventReporter` slot (bits 13 to 15) to bits 1 to 3,
                // its position in this call. 0x30 fills the slot of the wrapped content.
                s5.l.h(
                    eventReporter,
                    l0.g_2.d(
                        1093060281,
                        q7.g_2(
                            bottomSheetState, dismiss, modifier, navController, appBarState, sheetState,
                            handleViewAction, navigate, dismissWithResult, getLinkAccount, onBackPressed,
                            moveToWeb, goBack, changeEmail, initialDestination, sheetContent
                        ),
                        composer
                    ),
                    composer,
                    (shifted and 0xe) or 0x30
                )
            }
            // The scope lambda receives both original `changed` words.
            val scope = composer.r()
            if (scope != null) {
                scope.d = q7.e_2(
                    modifier, bottomSheetState, initialDestination, appBarState, eventReporter,
                    onBackPressed, moveToWeb, goBack, onNavBackStackEntryChanged, navigationChannel,
                    handleViewAction, navigate, dismiss, dismissWithResult, getLinkAccount, changeEmail,
                    changed, changed1
                )
            }
        }

        /**
         * Shows one form element unless its identifier `element.a` is in `hiddenIdentifiers`, in
         * which case nothing is emitted. Bit 0x10 of `defaults` means no modifier was given and
         * the base modifier is used.
         */
        @JvmStatic
        fun elementContent(
            enabled: Boolean,
            element: V0_2,
            hiddenIdentifiers: Set<Any?>,
            lastIdentifier: l0_2?,
            modifier: p0.p_2?,
            composer: d0.r_2,
            changed: Int,
            defaults: Int
        ) {
            composer.X(-431908523)
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(element)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(hiddenIdentifiers)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                val identifierChanged =
                    if ((changed and 0x1000) == 0) composer.f(lastIdentifier) else composer.h(lastIdentifier)
                dirty = dirty or (if (identifierChanged) 2048 else 1024)
            }
            // With the default flag set, the modifier slot is forced to 0x6000 without any check,
            // because the passed value is ignored.
            val useDefaultModifier = defaults and 0x10
            var currentModifier = modifier
            if (useDefaultModifier != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // Same 0x2493 and 9362 test as in `cardScanSection`: bit 0 clear and the lower flag
            // set in all five slots.
            if ((dirty and 0x2493) == 9362 && composer.z()) {
                composer.Q()
            } else {
                // The default modifier replaces the argument only on this path. When `Q()` runs
                // instead, the scope lambda below receives the argument as passed, possibly null.
                if (useDefaultModifier != 0) {
                    currentModifier = p0.m_2.a
                }
                if (!hiddenIdentifiers.contains(element.a)) {
                    val section = element.c
                    // The error value is derived from the section's `s` flow, cast to `y9.b_2`,
                    // and passed to `fa.b_2.j` as nullable `h0_2`.
                    val errorState = ea.d_2.k(section.s as y9.b_2<*>, composer, 0)
                    // `(dirty shr 6) and 0x380` moves the modifier slot (bits 13 to 15) to bits 7
                    // to 9, the slot of the third argument. 0x6000 fills the content lambda's
                    // slot.
                    fa.b_2.j(
                        section.q as G6.c_2,
                        errorState.value as h0_2?,
                        currentModifier,
                        false,
                        l0.g_2.d(1957561252, D8.v_2(element, hiddenIdentifiers, enabled, lastIdentifier), composer),
                        composer,
                        ((dirty shr 6) and 0x380) or 0x6000,
                        8
                    )
                }
            }
            // The scope lambda gets `currentModifier` and both original flag words, so a later
            // pass makes the same default decision.
            val scope = composer.r()
            if (scope != null) {
                scope.d = o9.d_2(enabled, element, hiddenIdentifiers, lastIdentifier, currentModifier, changed, defaults, 1)
            }
        }

        /**
         * Emits a clickable row with an icon and a label from the same string resource, both
         * tinted with `f()` of the current `a0.O_2` colors. `enabled` controls the click modifier,
         * and `onClick` runs on click.
         */
        @JvmStatic
        fun actionButton(enabled: Boolean, onClick: () -> Unit, composer: d0.r_2, changed: Int) {
            composer.X(945260916)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.g(enabled)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the lower flags of the two slots, so `changed` = 0 with both
            // checks false gives 2+16 = 18 and allows `Q()`.
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                val alignment = p0.c_2.z
                composer.W(1178568784)
                var interactionValue = composer.K()
                // The interaction source has no keys, so one instance is stored and reused for
                // every pass of this call site.
                if (interactionValue === d0.m_2.a) {
                    interactionValue = F.j_2()
                    composer.g0(interactionValue)
                }
                val interactionSource = interactionValue as F.j_2
                composer.p(false)
                val base = p0.m_2.a
                val clickableModifier =
                    androidx.compose.foundation.a_2.b(base, interactionSource, null, enabled, null, onClick, 24)
                val rowPolicy = H.Z_2.a(H.h_2.a, alignment, composer, 48)
                val hash = composer.T
                val compositeKey = (hash xor (hash ushr 32)).toInt()
                val locals = composer.l()
                val rowModifier = p0.a_2.c(composer, clickableModifier)
                val nodeFactory = O0.j_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                d0.b_2.x(O0.j_2.f, composer, rowPolicy)
                d0.b_2.x(O0.j_2.e, composer, locals)
                val setCompositeKey = O0.j_2.g
                if (composer.S || composer.K() != compositeKey) {
                    t1.c_2.x(compositeKey, composer, compositeKey, setCompositeKey)
                }
                d0.b_2.x(O0.j_2.d, composer, rowModifier)
                val icon = da.d_2.D(2131231164, composer, 0)
                val label = hc.f_2.J0(2131952460, composer)
                val localColors = a0.P_2.a
                val tint = (composer.j(localColors) as a0.O_2).f()
                // The tint is wrapped by `w0.m_2` with mode argument 5 and applied as the icon's
                // color filter. The text below reads the tint again separately.
                val colorFilter = w0.m_2(tint, 5)
                val iconSize = 18f
                jc.a_2.i(
                    icon,
                    label,
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(base, iconSize), iconSize),
                    null,
                    null,
                    0.0f,
                    colorFilter,
                    composer,
                    384,
                    56
                )
                // The label is read again from the same resource and passed with a modifier from
                // `a_2.n` with 4 as its first value and the typography field `f` of `U1_2`.
                T1_2.b(
                    hc.f_2.J0(2131952460, composer),
                    androidx.compose.foundation.layout.a_2.n(base, 4f, 0.0f, 0.0f, 0.0f, 14),
                    (composer.j(localColors) as a0.O_2).f(),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(V1.b) as U1_2).f,
                    composer,
                    48,
                    0,
                    65528
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = I8.h_2(enabled, onClick, changed, 1)
            }
        }

        /**
         * Adds `suppressed` to `exception` only when they are different objects, since Throwable
         * rejects suppressing itself. An unknown version (null) or version 19 and above calls
         * addSuppressed directly. Lower versions use the reflective method in `Da.a_2.a`.
         */
        @JvmStatic
        fun addSuppressedSafely(exception: Throwable, suppressed: Throwable) {
            if (exception !== suppressed) {
                val sdkVersion = Ea.a_2.a
                // Below API 19 the method is looked up reflectively.
                if (sdkVersion == null || sdkVersion >= 19) {
                    (exception as java.lang.Throwable).addSuppressed(suppressed)
                    return
                }
                // When the reflective method was not found, the suppressed exception is dropped
                // silently.
                val addSuppressed = Da.a_2.a
                if (addSuppressed != null) {
                    addSuppressed.invoke(exception, suppressed)
                }
            }
        }

        /**
         * Returns the task's result, suspending until completion when needed. When `task.d()` is
         * already true, the result is read at once: a non-null `b()` is thrown first, then the
         * `A4.l` flag `d` becomes a CancellationException, and otherwise `c()` is returned.
         */
        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? {
            if (task.d()) {
                val exception = task.b()
                if (exception != null) {
                    throw exception
                }
                // The error check comes before the cancellation check, so a task that has both
                // reports its error.
                if ((task as A4.l<*>).d) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.c()
            }
            // Otherwise a `B9.h_2` listener holding the continuation is registered through
            // `task.a` on the `wc.a_2.p` executor, and the coroutine suspends until that listener
            // resumes it.
            return suspendCancellableCoroutine<Any?> { continuation ->
                task.a(wc.a_2.p, B9.h_2(continuation, 2))
            }
        }

        /**
         * Suspends the producer until `y0` invokes the registered handler, then runs `block`. The
         * `finally` makes `block` run on cancellation too, so cleanup happens however the wait
         * ends.
         */
        @JvmStatic
        suspend fun pc.r_2.awaitClose(block: () -> Unit) {
            // The element stored under `nc.y_2.q` in the current context must be this very
            // receiver, otherwise an IllegalStateException with this message is thrown before any
            // waiting.
            check(coroutineContext[nc.y_2.q] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    (this as pc.q_2).y0(G_2(20, continuation))
                }
            } finally {
                block()
            }
        }

        /**
         * Builds a route string recursively, root first, from `node.E` of each node along the `D`
         * chain. Elements of the five `ga` types listed contribute nothing. For example, a root
         * element "a" under a parent chain with nothing else to show gives "a".
         */
        @JvmStatic
        fun describeRoute(node: ga.u_2): String {
            val parent = node.D
            val element = node.E
            // Recursion reaches the root before anything is appended, so ancestors come first.
            // Depth equals the length of the `D` chain.
            val parentRoute = if (parent != null) describeRoute(parent) else null
            // Any other element is shown with its toString(). Elements of these five types are
            // skipped and their node passes on the parent's route unchanged.
            if (element !is ga.c_2 && element !is ga.e_2 && element !is ga.d_2 && element !is ga.f_2 &&
                element !is ga.g_2
            ) {
                var route = element.toString()
                // An empty side is dropped so no leading or trailing separator appears. Otherwise
                // both parts go to `f0.f_2.t` with ", " between them.
                if (parentRoute != null) {
                    if (parentRoute.length == 0) {
                        return route
                    }
                    if (route.length == 0) {
                        return parentRoute
                    }
                    route = f0.f_2.t(parentRoute, ", ", route)
                }
                return route
            }
            // A skipped element at the root yields "", which `describePath` treats as "no route".
            if (parentRoute == null) {
                return ""
            }
            return parentRoute
        }

        /**
         * Six-flow variant. Like every overload here, it returns `y9.b_2` pairing a combined flow
         * built from `transform` with a value getter that holds the same transform and source
         * flows.
         */
        @JvmStatic
        fun combineAsStateFlow(
            transform: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
            flow1: c0_2<*>,
            flow2: c0_2<*>,
            flow3: c0_2<*>,
            flow4: c0_2<*>,
            flow5: c0_2<*>,
            flow6: c0_2<*>
        ): y9.b_2<*> {
            // The six flows go through `e5.b_2.R` and `wa.o_2.Z0` and become an array for `g7.w_2`
            // with tag 8. The five-flow overload uses tag 7 the same way.
            val flows = (wa.o_2.Z0(e5.b_2.R(flow1, flow2, flow3, flow4, flow5, flow6)) as List<qc.h_2<*>>)
                .toTypedArray()
            val combined = g7.w_2(8, flows, transform)
            val valueGetter = y9.d_2(transform, flow1, flow2, flow3, flow4, flow5, flow6)
            return y9.b_2(combined, valueGetter)
        }

        /**
         * Two-flow variant. The plain `transform` is wrapped in a `J6.G_2` adapter before `qc.J_2`
         * combines the two flows, while the value getter `E.g_2` uses the unwrapped transform.
         */
        @JvmStatic
        fun combineAsStateFlow(flow1: c0_2<*>, flow2: c0_2<*>, transform: (Any?, Any?) -> Any?): y9.b_2<*> {
            val suspendTransform = J6.G_2(
                3, transform, La.j_2::class.java, "suspendConversion0",
                "combineAsStateFlow\$suspendConversion0\$3(Lkotlin/jvm/functions/Function2;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0, 1
            )
            val combined = qc.J_2(flow1, flow2, suspendTransform)
            val valueGetter = E.g_2(14, transform, flow1, flow2)
            return y9.b_2(combined, valueGetter)
        }

        /**
         * Three-flow variant. `U_2.h` combines the flows through a `y9.e_2` wrapper of
         * `transform`, and `A.P_2` holds the plain transform for the value getter.
         */
        @JvmStatic
        fun combineAsStateFlow(
            flow1: c0_2<*>,
            flow2: c0_2<*>,
            flow3: c0_2<*>,
            transform: (Any?, Any?, Any?) -> Any?
        ): y9.b_2<*> {
            return y9.b_2(
                U_2.h(
                    flow1, flow2, flow3,
                    y9.e_2(
                        4, transform, La.j_2::class.java, "suspendConversion0",
                        "combineAsStateFlow\$suspendConversion0\$5(Lkotlin/jvm/functions/Function3;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0
                    )
                ),
                A.P_2(transform, flow1, flow2, flow3, 2)
            )
        }

        /**
         * Four-flow variant. The flows are passed to `qc.I_2` as an array with a `y9.f_2` wrapper
         * of `transform`, and `F_2` keeps the plain transform for the value getter.
         */
        @JvmStatic
        fun combineAsStateFlow(
            flow1: c0_2<*>,
            flow2: c0_2<*>,
            flow3: c0_2<*>,
            flow4: c0_2<*>,
            transform: (Any?, Any?, Any?, Any?) -> Any?
        ): y9.b_2<*> {
            val suspendTransform = y9.f_2(
                5, transform, La.j_2::class.java, "suspendConversion0",
                "combineAsStateFlow\$suspendConversion0\$7(Lkotlin/jvm/functions/Function4;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0
            )
            val flows = arrayOf<qc.h_2<*>>(flow1, flow2, flow3, flow4)
            val combined = qc.I_2(flows, suspendTransform, 1)
            val valueGetter = F_2(transform, flow1, flow2, flow3, flow4, 4)
            return y9.b_2(combined, valueGetter)
        }

        /**
         * Five-flow variant. It follows the six-flow path with `g7.w_2` tag 7 and an `m0.a_2`
         * value getter.
         */
        @JvmStatic
        fun combineAsStateFlow(
            flow1: c0_2<*>,
            flow2: c0_2<*>,
            flow3: c0_2<*>,
            flow4: c0_2<*>,
            flow5: c0_2<*>,
            transform: (Any?, Any?, Any?, Any?, Any?) -> Any?
        ): y9.b_2<*> {
            val flows = (wa.o_2.Z0(e5.b_2.R(flow1, flow2, flow3, flow4, flow5)) as List<qc.h_2<*>>)
                .toTypedArray()
            val combined = g7.w_2(7, flows, transform)
            val valueGetter = m0.a_2(transform, flow1, flow2, flow3, flow4, flow5, 1)
            return y9.b_2(combined, valueGetter)
        }

        /**
         * Merges `collection` into `target` without duplicates, keeping insertion order. For
         * example, target [1, 2, 2] with collection [2, 3] gives {1, 2, 3}. The result can be one
         * of the inputs itself, so callers must not expect a fresh copy.
         */
        @JvmStatic
        fun mergeCollections(target: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
            // An empty addition returns `target` untouched, which may be null.
            if (collection.isEmpty()) {
                return target
            }
            // With no target, the caller's `collection` is returned as the same object and keeps
            // any duplicates it has.
            if (target == null) {
                return collection
            }
            // An existing LinkedHashSet target is changed in place, so the caller must own it.
            if (target is LinkedHashSet<*>) {
                (target as LinkedHashSet<Any?>).addAll(collection)
                return target
            }
            // Any other target is copied into a new LinkedHashSet first, which also drops its
            // duplicates.
            val merged = LinkedHashSet<Any?>(target)
            merged.addAll(collection)
            return merged
        }

        /**
         * Packs constraints through `l1.b_2.a` after capping heights at 262142. The width cap
         * shrinks as the governing height grows: below 8191 it is 262142, below 32767 it is 65534,
         * below 65535 it is 32766, and above that it is 8190.
         */
        @JvmStatic
        fun constraintsPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var widthLimit = 262142
            val boundedMinHeight = Math.min(minHeight, 262142)
            // Int.MAX_VALUE marks an unbounded maximum and is kept as is. Any other maximum is
            // capped.
            val boundedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            // A bounded maximum decides the tier. An unbounded one falls back to the minimum. For
            // example, maxHeight 40000 gives heightSize 40000 and a width cap of 32766.
            val heightSize = if (boundedMaxHeight == Int.MAX_VALUE) boundedMinHeight else boundedMaxHeight
            // The larger the height, the fewer bits remain for the width.
            if (heightSize >= 8191) {
                if (heightSize < 32767) {
                    widthLimit = 65534
                } else if (heightSize < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightSize >= 262143) {
                        l1.b_2.k(heightSize)
                        throw F5.t_2(0)
                    }
                    widthLimit = 8190
                }
            }
            // Continuing that example, minWidth 50000 becomes 32766, while an unbounded maxWidth
            // stays Int.MAX_VALUE.
            val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return l1.b_2.a(Math.min(widthLimit, minWidth), boundedMaxWidth, boundedMinHeight, boundedMaxHeight)
        }

        /**
         * Mirror of `constraintsPrioritizingHeight` with the axes swapped. Widths are capped at
         * 262142 and the tiered cap applies to heights. For example, maxWidth 10000 caps the
         * height at 65534.
         */
        @JvmStatic
        fun constraintsPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var heightLimit = 262142
            val boundedMinWidth = Math.min(minWidth, 262142)
            val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val widthSize = if (boundedMaxWidth == Int.MAX_VALUE) boundedMinWidth else boundedMaxWidth
            // The larger the width, the fewer bits remain for the height.
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    heightLimit = 65534
                } else if (widthSize < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthSize >= 262143) {
                        l1.b_2.k(widthSize)
                        throw F5.t_2(0)
                    }
                    heightLimit = 8190
                }
            }
            val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return l1.b_2.a(boundedMinWidth, boundedMaxWidth, Math.min(heightLimit, minHeight), boundedMaxHeight)
        }

        /**
         * Builds a mapped flow through `rc.j_2` from the receiver and a `V9.f_2` map block, with
         * -2 as its numeric argument, buffer overflow set to SUSPEND and context `za.i.p`. It
         * pairs that flow with a `y9.c_2` value getter using tag 1.
         */
        @JvmStatic
        fun c0_2<*>.mapLatestFlow(transform: (Any?) -> Any?): y9.b_2<*> {
            val mapBlock = V9.f_2(null, transform, 8)
            val overflow = pc.a_2.SUSPEND
            val coroutineContext = za.i.p
            val latestFlow = rc.j_2(mapBlock, this, coroutineContext, -2, overflow)
            val valueGetter = y9.c_2(transform, this, 1)
            return y9.b_2(latestFlow, valueGetter)
        }

        /**
         * Clears the `mUnthemedEntries` LongSparseArray inside `cache`, found by reflection. Each
         * failed lookup or read is logged under "ResourcesFlusher" and ends the call quietly. A
         * `cache` of the wrong class, or null, makes `Field.get` throw, and that is not caught.
         */
        @JvmStatic
        fun flushThemedResourceCache(cache: Any?) {
            if (!themedResourceCacheClassFetched) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (exception: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", exception)
                }
                // The flag is set whether or not the class was found, so a missing class costs one
                // lookup per process, not one per call.
                themedResourceCacheClassFetched = true
            }
            val cacheClass = themedResourceCacheClass
            if (cacheClass != null) {
                if (!unthemedEntriesFieldFetched) {
                    try {
                        val field = cacheClass.getDeclaredField("mUnthemedEntries")
                        unthemedEntriesField = field
                        field.isAccessible = true
                    } catch (exception: NoSuchFieldException) {
                        Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", exception)
                    }
                    // Set after the first attempt either way, so the field is never searched for
                    // twice.
                    unthemedEntriesFieldFetched = true
                }
                val field = unthemedEntriesField
                if (field != null) {
                    var entries: LongSparseArray<*>?
                    try {
                        // An IllegalAccessException is logged and treated like a missing array, so
                        // nothing is cleared.
                        entries = field.get(cache) as LongSparseArray<*>?
                    } catch (exception: IllegalAccessException) {
                        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", exception)
                        entries = null
                    }
                    if (entries != null) {
                        entries.clear()
                    }
                }
            }
        }

        /**
         * Writes bytes `startIndex` until `endIndex` of `value` as hex, where index 0 is the most
         * significant byte. It writes two output bytes per value byte starting at `offset`. For
         * example, start 6 and end 8 write the low two bytes as four characters.
         */
        @JvmStatic
        fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            var position = offset
            var byteIndex = 7 - startIndex
            val lastByteIndex = 8 - endIndex
            // The loop runs only when `startIndex < endIndex`. An empty or reversed range writes
            // nothing, and `destination` must have room for `2 * (endIndex - startIndex)` bytes
            // after `offset`.
            if (lastByteIndex <= byteIndex) {
                while (true) {
                    // `byteIndex shl 3` turns a byte position into a bit shift. byteIndex 7
                    // selects bits 56 to 63, and 0 selects the lowest byte.
                    val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                    // Each table entry holds two hex digits, one per byte.
                    val hexDigits = kc.d_2.a[byteValue]
                    // The high eight bits of the table entry are written first, then the low eight
                    // bits, so the two characters appear in reading order.
                    destination[position] = (hexDigits shr 8).toByte()
                    destination[position + 1] = hexDigits.toByte()
                    position += 2
                    if (byteIndex == lastByteIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        /**
         * Reads the value held by `p7.g_2.c` inside its own group and casts it to `p7.b_2`. The
         * two helpers below do the same for `p7.g_2.d` and `p7.g_2.b`.
         */
        @JvmStatic
        fun currentPrefs(composer: d0.r_2): p7.b_2 {
            composer.W(-443512897)
            val value = composer.j(p7.g_2.c) as p7.b_2
            composer.p(false)
            return value
        }

        /**
         * Maps a throwable to a short type string. A `z6.e_2` supplies its own through `a()` and
         * is checked first, so it wins even if it is also an IOException. Other IOExceptions give
         * "ioException", and everything else gives "unknown".
         */
        @JvmStatic
        fun Throwable.errorType(): String {
            if (this is z6.e_2) {
                return this.a()
            }
            if (this is IOException) {
                return "ioException"
            }
            return "unknown"
        }

        @JvmStatic
        fun currentLocalColors(composer: d0.r_2): p7.c_2 {
            composer.W(-1165442303)
            val value = composer.j(p7.g_2.d) as p7.c_2
            composer.p(false)
            return value
        }

        @JvmStatic
        fun currentLocalTypography(composer: d0.r_2): p7.e_2 {
            composer.W(-1418551394)
            val value = composer.j(p7.g_2.b) as p7.e_2
            composer.p(false)
            return value
        }

        /**
         * Copies every entry that is neither null nor the `Pb.n_2.b` marker into a new `fc.f_2`,
         * in the original order. An item that is not a `Pb.o_2` fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun filterPresent(items: ArrayList<*>): fc.f_2 {
            val result = fc.f_2()
            for (item in items) {
                val entry = item as Pb.o_2?
                if (entry != null && entry !== Pb.n_2.b) {
                    result.add(item)
                }
            }
            return result
        }
    }
}
