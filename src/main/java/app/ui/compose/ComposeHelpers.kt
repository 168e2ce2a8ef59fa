/*
 * Builds the app's UI pieces and the helpers around them: small composables, a mapping from a
 * payment intent configuration to a Stripe deferred-intent configuration, HTTP content-type
 * resolution with request dispatch, and small math, comparison and laziness utilities. Every
 * composable follows one pattern. It folds the caller's `changed` and `defaults` words into a
 * `dirty` word that holds a few bits per parameter. It runs its body only when a slot reports a
 * difference or `composer.z()` is false, and it always ends by storing a value built from its
 * original arguments in `composer.r()?.d`. `DialogHost` drives `ObserveDestinations`,
 * `UpdateScreen` drives `UpdateContent`, `executeRequest` depends on `resolveContentType`, and
 * `toStripeConfiguration` uses `toSetupFutureUsage`.
 */
package app.ui.compose

import G7.I0_2
import G7.K0_2
import G7.L0_2
import G7.c2_2

import H.n_2

import I8.C_2

import M0.K_2
import M0.z_2

import O.c0_2

import O0.j_2

import P0.A0_2
import P0.n0_2

import Uc.g_2

import a0.O_2
import a0.T1_2
import a0.U1_2
import a0.V1
import a0.z0_2

import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.compose.ui.ZIndexElement
import androidx.lifecycle.s_2

import bb.E_2

import com.stripe.android.model.StripeIntent.Usage

import d0.r_2

import g9.W0_2

import java.io.IOException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.coroutines.withContext

import o9.B_2
import o9.D_2
import o9.X0_2
import o9.l0_2

import org.json.JSONException

import p0.m_2
import p0.p_2

import p8.F1_2
import p8.H0_2
import p8.M0_2

import r.c1_2
import r.e1_2

import t3.o_2

import va.q_2

/**
 * Tooltip compat (View.setTooltipText requires API 26).
 */
fun setTooltipText(view: View, text: CharSequence?) {
    // From API 26 on, the whole job goes to `c1_2.a` and the function returns, so none of the code
    // below runs on those devices.
    if (Build.VERSION.SDK_INT >= 26) {
        c1_2.a(view, text)
        return
    }
    // If a pending `e1_2.z` belongs to this same view, it is cleared through `e1_2.b(null)` before
    // anything else, so the old entry cannot act after the text changes.
    val pending = e1_2.z
    if (pending != null && pending.p == view) {
        e1_2.b(null)
    }
    // `TextUtils.isEmpty` is true for both null and "". Either one dismisses an active `e1_2.A`
    // owned by this view, removes the long-click and hover listeners and turns off long-clicking.
    if (TextUtils.isEmpty(text)) {
        val active = e1_2.A
        if (active != null && active.p == view) {
            active.a()
        }
        view.setOnLongClickListener(null)
        view.isLongClickable = false
        view.setOnHoverListener(null)
        return
    }
    // For non-empty text a new `e1_2` is built for the view. This function does not keep the
    // instance; only the constructor call happens on this path.
    e1_2(view, text)
}

/**
 * Reads the intent mode `p` and the flag `t`, builds the deferred mode, and passes `q`, `r` and
 * `s` through to `L0_2` unchanged. Intent modes other than `H0_2` and `p8.I0_2` throw
 * `NoWhenBranchMatchedException`.
 */
fun M0_2.toStripeConfiguration(): L0_2 {
    val intentMode = p
    val requireCvcRecollection = t

    val deferredMode: K0_2 = when (intentMode) {
        is H0_2 -> {
            val amount = intentMode.p
            val currency = intentMode.q
            val setupFutureUse = intentMode.r
            // A null `setupFutureUse` gives a null usage. Any other value goes through
            // `toSetupFutureUsage`, which throws for ordinal 2.
            val usage: Usage? =
                if (setupFutureUse != null) setupFutureUse.toSetupFutureUsage() else null

            // The mapping depends on the enum's ordinal order: 0→Automatic, 1→AutomaticAsync,
            // 2→Manual. Reordering the source enum silently changes the capture method.
            val captureMethod = when (intentMode.s.ordinal) {
                0 -> c2_2.Automatic
                1 -> c2_2.AutomaticAsync
                2 -> c2_2.Manual
                else -> throw NoWhenBranchMatchedException()
            }

            val methodOptions = intentMode.t
            // Each payment-method key is replaced by its `p` value and each usage ordinal by a
            // nested map. For example, one entry with ordinal 1 becomes `{key.p:
            // {"setup_future_usage": "off_session"}}`. With no method options the map starts empty
            // and mutable.
            val options: MutableMap<String, Any?> = if (methodOptions != null) {
                val optionsByType: Map<String, Any?> = methodOptions.p
                    .mapKeys { entry -> entry.key.p }
                    .mapValues { entry ->
                        val usageValue = when (entry.value.ordinal) {
                            0 -> "on_session"
                            1 -> "off_session"
                            2 -> "none"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        mapOf("setup_future_usage" to usageValue)
                    }
                optionsByType.toMutableMap()
            } else {
                LinkedHashMap()
            }

            // The CVC rule only goes inside the card options.
            if (requireCvcRecollection) {
                // `getOrPut` inserts an empty map when no "card" entry exists. Because of this the
                // CVC flag alone makes `options` non-empty. The cast holds because every value
                // made above is a Map.
                val cardOptions = options.getOrPut("card") { emptyMap<String, Any?>() }
                val updatedCardOptions = (cardOptions as Map<String, Any?>).toMutableMap()
                // The value is the string "true", not a Boolean. An existing card entry such as
                // `{"setup_future_usage": "off_session"}` keeps its key and gains this one.
                updatedCardOptions["require_cvc_recollection"] = "true"
                options["card"] = updatedCardOptions
            }

            // An empty map gives null rather than an empty object. For example, with no method
            // options and no CVC rule, `optionsJson` is null; otherwise the map goes through
            // `g_2.N` and `toString`.
            val optionsJson = if (options.isEmpty()) null else g_2.N(options).toString()
            I0_2(amount, currency, usage, captureMethod, optionsJson)
        }

        is p8.I0_2 -> G7.J0_2(intentMode.p, intentMode.q.toSetupFutureUsage())

        else -> throw NoWhenBranchMatchedException()
    }

    // The same `q`, `r`, `s` reach the result whichever intent-mode branch ran.
    return L0_2(deferredMode, q, r, s)
}

/**
 * Maps by ordinal: 0 becomes OnSession and 1 becomes OffSession. Ordinal 2 is rejected with
 * `IllegalArgumentException`, so callers must check for it, or accept the throw, before mapping.
 */
fun p8.L0_2.toSetupFutureUsage(): Usage =
    when (ordinal) {
        0 -> Usage.OnSession

        1 -> Usage.OffSession

        2 -> throw IllegalArgumentException(
            "PaymentSheet.IntentConfiguration setupFutureUse cannot be set to None"
        )

        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Проверка наличия класса, не вызывая static-initialiser.
 */
fun ClassLoader?.loadClassOrNull(fqName: String): Class<*>? =
    try {
        // With `initialize = false` the class is loaded but its static initialiser does not run.
        // With a null receiver, `Class.forName` uses the bootstrap loader. Only
        // `ClassNotFoundException` becomes null; linkage errors still propagate.
        Class.forName(fqName, /* initialize = */ false, this)
    } catch (e: ClassNotFoundException) {
        null
    }

fun ActionIconButton(
    iconRes: Int,
    contentDescription: String,
    modifier: p_2?,
    onPressed: Ka.a_2,
    composer: r_2,
    changed: Int,
    defaults: Int,
) {
    composer.X(-864899041)
    // Each parameter gets a 3-bit slot starting at bit 1: iconRes bits 1–3, contentDescription
    // 4–6, modifier 7–9, onPressed 10–12. A slot is filled only when the caller's `changed` left
    // it zero. The slot gets 4 when the composer helper reports a difference and 2 otherwise.
    var dirty = if ((changed and 6) == 0) ((if (composer.d(iconRes)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
    }
    // Bit 4 of `defaults` means no modifier was passed. Its slot is then forced to 0x180 (3 in the
    // third slot), and `actualModifier` becomes `m_2.a` below.
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onPressed)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and the low bit of each of the four slots, and 1170 is 0x492. Skipping
    // therefore needs bit 0 clear and every slot showing the "same" value 2, and `composer.z()`
    // must also be true.
    if ((dirty and 0x493) == 1170 && composer.z()) {
        composer.Q()
    } else {
        val companion = m_2.a
        if (modifierDefault != 0) {
            actualModifier = companion
        }
        val center = p0.c_2.t
        val sizedModifier = androidx.compose.foundation.layout.c_2.j(actualModifier, 30)
        // This `W` call and the `p(false)` three lines below bracket the read of `p7.g_2.c`. Keep
        // them paired when changing the read, as with the second read further down.
        composer.W(-443512897)
        val colorsLocal = p7.g_2.c
        val colors = composer.j(colorsLocal) as p7.b_2
        composer.p(false)
        val backgroundColor = colors.c
        val shape = N.f_2.a
        // The shape `N.f_2.a` is used both for the background and for the wrapper from `ec.a_2.l`.
        // `onPressed` is the only caller-supplied behaviour handed to `a_2.c`.
        val buttonModifier = androidx.compose.foundation.a_2.c(
            ec.a_2.l(androidx.compose.foundation.a_2.a(sizedModifier, backgroundColor, shape), shape),
            false, null, onPressed, 15
        )

        // Emit the box layout node.
        val measurePolicy = n_2.d(center, false)
        val compositeKeyHash = composer.T
        // Folds the 64-bit `composer.T` into an Int by XOR-ing the high word into the low word.
        // For example, 0x1_0000_0002 becomes 0x1_0000_0003, and `toInt` gives 3.
        val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = p0.a_2.c(composer, buttonModifier)
        val constructor = j_2.b
        composer.Z()
        // When `composer.S` is true the node is created from `j_2.b`; otherwise `j0()` is called
        // instead. Both paths then receive the same measure policy, local map and modifier.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        d0.b_2.x(j_2.f, composer, measurePolicy)
        d0.b_2.x(j_2.e, composer, localMap)
        val setCompositeKeyHash = j_2.g
        // The key hash is written only on the `S` path or when the stored value from
        // `composer.K()` differs, so unchanged hashes cost one comparison.
        if (composer.S || composer.K() != keyHash) {
            t1.c_2.x(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        d0.b_2.x(j_2.d, composer, materializedModifier)

        // `dirty and 0xe` passes only iconRes's slot (bits 1–3), which is also the first slot of
        // `da.d_2.D`.
        val painter = da.d_2.D(iconRes, composer, dirty and 0xe)
        composer.W(-443512897)
        val iconColors = composer.j(colorsLocal) as p7.b_2
        composer.p(false)
        val tint = iconColors.v
        // `(dirty and 0x70)` keeps contentDescription's slot in place, because it is the second
        // argument here too. `0x180` fills the third slot with a fixed value.
        z0_2.a(
            painter,
            contentDescription,
            androidx.compose.foundation.layout.c_2.j(companion, 12),
            tint,
            composer,
            (dirty and 0x70) or 0x180,
            0,
        )
        // Matches the `composer.Z()` call made before the node was emitted; removing either one
        // unbalances the pair.
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored value captures the caller's original `changed` and `defaults`, not `dirty`,
        // together with the modifier actually used, so its argument order must follow the
        // parameter list.
        scope.d = q7.h_2(iconRes, contentDescription, actualModifier, onPressed, changed, defaults)
    }
}

fun LabeledCheckbox(
    modifier: p_2?,
    testTag: String?,
    isChecked: Boolean,
    label: String,
    clickable: Boolean,
    onValueChange: (Boolean) -> Unit,
    composer: r_2,
    changed: Int,
    defaults: Int,
) {
    composer.X(1416537179)
    // There are six slots over bits 1–18. The skip test below masks 0x12493 and compares with
    // 74898 (0x12492), meaning every slot reads 2.
    var dirty = if ((changed and 6) == 0) ((if (composer.f(modifier)) 4 else 2) or changed) else changed
    // Bit 2 of `defaults` marks testTag as omitted. Its slot is then forced to 0x30, and "" is
    // used in the body.
    val testTagDefault = defaults and 2
    if (testTagDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(testTag)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isChecked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(clickable)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 131072 else 65536)
    }
    val actualTestTag: String?
    if ((dirty and 0x12493) == 74898 && composer.z()) {
        composer.Q()
        actualTestTag = testTag
    } else {
        // On the skip path `actualTestTag` keeps the raw argument, possibly null. Only the
        // executed path replaces an omitted tag with "".
        actualTestTag = if (testTagDefault != 0) "" else testTag
        val checkedDescription = hc.f_2.J0(if (isChecked) 2131952028 else 2131951994, composer)
        val checkbox = l0.g_2.d(-1147868861, D_2(isChecked, clickable), composer)
        val labelContent = l0.g_2.d(-893479454, C_2(label, 3), composer)
        composer.W(-1271028331)
        // `(dirty and 0x70) == 32` is true when testTag's slot holds 4 (4 × 8 = 32), meaning a
        // difference was reported. The `B_2` block is rebuilt then, when `checkedDescription`
        // changes, or when nothing is cached yet.
        val invalid = ((dirty and 0x70) == 32) or composer.f(checkedDescription)
        var semanticsBlock = composer.K()
        if (invalid || semanticsBlock === d0.m_2.a) {
            semanticsBlock = B_2(actualTestTag, checkedDescription, 0)
            composer.g0(semanticsBlock)
        }
        composer.p(false)
        // `onValueChange`, `isChecked` and `clickable` are attached to the modifier chain, so the
        // whole row rather than just the checkbox content receives them.
        f0.j_2.a(
            54,
            composer,
            checkbox,
            labelContent,
            androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.selection.b_2.c(
                    W0.n_2.a(modifier, false, semanticsBlock as B_2),
                    isChecked,
                    clickable,
                    W0.h_2(1),
                    onValueChange,
                ),
                1.0f,
            ),
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = o9.C_2(modifier, actualTestTag, isChecked, label, clickable, onValueChange, changed, defaults)
    }
}

fun unitSize(): l1.d_2 = l1.d_2(1.0f, 1.0f)

fun DialogHost(dialogNavigator: o_2, composer: r_2, changed: Int) {
    composer.X(294589392)
    // `changed` is OR-ed directly with 4 or 2, without first checking whether the caller already
    // filled the slot.
    val dirty = changed or (if (composer.f(dialogNavigator)) 4 else 2)
    // The body runs unless the low two bits equal 2 and `composer.z()` is true; otherwise `Q()` is
    // called.
    if ((dirty and 3) != 2 || !composer.z()) {
        val saveableStateHolder = m0.l.e(composer)
        val backStackState = d0.b_2.l(dialogNavigator.b().e, composer)
        val backStack = backStackState.value as List<s3.k_2>
        val inInspection = composer.j(A0_2.a) as Boolean
        val backStackChanged = composer.f(backStack)
        var visibleEntries = composer.K()
        val empty = d0.m_2.a
        // The visible list is rebuilt only when the back stack compares unequal or nothing is
        // cached, and the new list replaces the cached one.
        if (backStackChanged || visibleEntries === empty) {
            val entries = n0.n_2<s3.k_2>()
            visibleEntries = entries
            val startedEntries = ArrayList<s3.k_2>()
            for (entry in backStack) {
                // An entry is kept when `entry.w.d` is at least `s_2.STARTED`, or always while
                // `A0_2.a` reads true. For example, a back stack of [CREATED, STARTED, RESUMED]
                // keeps the last two.
                if (inInspection || entry.w.d >= s_2.STARTED) {
                    startedEntries.add(entry)
                }
            }
            entries.addAll(startedEntries)
            composer.g0(visibleEntries)
        }
        val dialogBackStack = visibleEntries as n0.n_2<s3.k_2>
        val currentBackStack = backStackState.value as List<s3.k_2>
        // Gets the filtered list plus the full back stack, so every entry, not just the visible
        // ones, is observed.
        ObserveDestinations(dialogBackStack, currentBackStack, composer, 0)

        val transitionsState = d0.b_2.l(dialogNavigator.b().f, composer)
        var dialogsToDispose = composer.K()
        // The dispose list is created once and never keyed. It lives as long as this call site and
        // is shared by every dialog's content and the transition effect.
        if (dialogsToDispose === empty) {
            dialogsToDispose = n0.n_2<s3.k_2>()
            composer.g0(dialogsToDispose)
        }
        val disposeList = dialogsToDispose as n0.n_2<s3.k_2>

        composer.W(1361037007)
        for (entry in dialogBackStack) {
            val destination = entry.q as t3.n_2
            // `(dirty and 0xe) == 4` means the navigator slot reported a difference. Together with
            // the entry check, this rebuilds `onDismiss` for that entry only when one of them
            // changes.
            val keysChanged = ((dirty and 0xe) == 4) or composer.h(entry)
            var onDismiss = composer.K()
            if (keysChanged || onDismiss === empty) {
                onDismiss = I0.d_2(12, dialogNavigator, entry)
                composer.g0(onDismiss)
            }
            e3.c_2.e(
                onDismiss as Ka.a_2,
                destination.y,
                l0.g_2.d(
                    1129586364,
                    t3.k_2(entry, dialogNavigator, saveableStateHolder, disposeList, destination),
                    composer,
                ),
                composer,
                384,
            )
        }
        composer.p(false)

        val transitions = transitionsState.value as Set<*>
        // The effect is rebuilt when the transitions state or the navigator changes. It is then
        // passed to `d0.b_2.g` with `transitions` and `disposeList` as its other arguments.
        val effectKeysChanged = composer.f(transitionsState) or ((dirty and 0xe) == 4)
        var effect = composer.K()
        if (effectKeysChanged || effect === empty) {
            effect = c0_2(transitionsState, dialogNavigator, disposeList, null, 11)
            composer.g0(effect)
        }
        d0.b_2.g(transitions, disposeList, effect as Ka.m_2, composer)
    } else {
        composer.Q()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = z_2(changed, 7, dialogNavigator)
    }
}

fun PlainText(text: String, modifier: p_2?, composer: r_2, changed: Int, defaults: Int) {
    composer.X(-1723562927)
    // The text slot is always computed, with no test for bits already given in `changed`.
    var dirty = changed or (if (composer.f(text)) 4 else 2)
    val modifierDefault = defaults and 2
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    // 0x13 covers bit 0 and the low bits of both slots, and 18 is 0x12: skipping needs both slots
    // equal to 2.
    if ((dirty and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        actualModifier = if (modifierDefault != 0) m_2.a else actualModifier
        // `dirty and 0x7e` forwards both slots, bits 1–6, unchanged, because text and modifier are
        // also the first two arguments of `T1_2.b`.
        T1_2.b(
            text, actualModifier, (composer.j(a0.P_2.a) as O_2).e(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(V1.b) as U1_2).d, composer, dirty and 0x7e, 0, 65528
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = W0_2(text, actualModifier, changed, defaults, 0)
    }
}

fun LinkAppBar(
    state: q7.i,
    modifier: p_2?,
    onBackPressed: Ka.a_2,
    composer: r_2,
    changed: Int,
) {
    composer.X(817961273)
    // The modifier slot is always forced to 0x30. The 0x93 mask compared with 146 (0x92) therefore
    // depends only on state's and onBackPressed's slots.
    val actualModifier: p_2?
    if (((changed or (if (composer.h(state)) 4 else 2) or 0x30 or (if (composer.h(onBackPressed)) 256 else 128)) and 0x93) == 146 &&
        composer.z()
    ) {
        composer.Q()
        actualModifier = modifier
    } else {
        // The target is `a0.z_2.a` when `state.d` is true and 0 otherwise, so the elevation
        // follows that flag.
        val elevation = A.j_2.a(if (state.d) a0.z_2.a else 0f, null, "LinkAppBarElevation", composer, 384, 10)
        composer.W(-443512897)
        val colors = composer.j(p7.g_2.c) as p7.b_2
        composer.p(false)
        val backgroundColor = colors.b
        val zIndexElement = ZIndexElement()
        composer.W(-1216160975)
        val elevationChanged = composer.f(elevation)
        var layerBlock = composer.K()
        // The layer block is rebuilt only when the elevation value compares unequal.
        if (elevationChanged || layerBlock === d0.m_2.a) {
            layerBlock = E8.f_2(elevation, 6)
            composer.g0(layerBlock)
        }
        composer.p(false)
        S3.t_2.g(
            androidx.compose.ui.graphics.a_2.a(zIndexElement, layerBlock as E8.f_2), null, backgroundColor, 0L, null, 0.0f,
            l0.g_2.d(2090256765, D8.h_2(27, state, onBackPressed), composer), composer, 1572864, 58
        )
        // After the body runs, the stored modifier is `m_2.a`; the skip path keeps the caller's
        // modifier.
        actualModifier = m_2.a
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = C8.a_2(state, actualModifier, onBackPressed, changed, 13)
    }
}

fun AnimatedTitle(
    showTitle: Boolean,
    modifier: p_2?,
    composer: r_2,
    changed: Int,
) {
    var actualModifier = modifier
    composer.X(-277526765)
    // The modifier slot is forced to 0x30, so only showTitle's slot and bit 0 decide the 0x13 ==
    // 18 skip test.
    if ((((if (composer.g(showTitle)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.z()) {
        composer.Q()
    } else {
        // The animated target is 1 when the title is shown and 0 when hidden, and the current
        // value is applied to the box through `ea.d_2.i`.
        val alpha = (A.j_2.b(if (showTitle) 1.0f else 0.0f, null, "titleAlpha", null, composer, 3072, 22).value as Number)
            .toFloat()
        val companion = m_2.a
        val alphaModifier = ea.d_2.i(companion, alpha)

        // Emit the box layout node.
        val measurePolicy = n_2.d(p0.c_2.t, false)
        // Same key-hash folding and node emission as in `ActionIconButton`; `composer.Z()` here is
        // matched by `p(true)` after the content.
        val compositeKeyHash = composer.T
        val keyHash = (compositeKeyHash xor (compositeKeyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = p0.a_2.c(composer, alphaModifier)
        val constructor = j_2.b
        composer.Z()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.j0()
        }
        d0.b_2.x(j_2.f, composer, measurePolicy)
        d0.b_2.x(j_2.e, composer, localMap)
        val setCompositeKeyHash = j_2.g
        if (composer.S || composer.K() != keyHash) {
            t1.c_2.x(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        d0.b_2.x(j_2.d, composer, materializedModifier)

        jc.a_2.i(
            da.d_2.D(2131231287, composer, 0), hc.f_2.J0(2131952261, composer), null, null, null, 0.0f, null,
            composer, 0, 124
        )
        composer.p(true)
        actualModifier = companion
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = K8.w_2(showTitle, actualModifier, changed, 4)
    }
}

fun ObserveDestinations(
    dialogBackStack: List<s3.k_2>,
    backStack: Collection<s3.k_2>,
    composer: r_2,
    changed: Int,
) {
    composer.X(1537894851)
    // Two slots, the dialog list and the back stack, both compared with `h`. The skip test is
    // again 0x13 == 18.
    if ((((if (composer.h(dialogBackStack)) 4 else 2) or changed or (if (composer.h(backStack)) 32 else 16)) and 0x13) == 18 &&
        composer.z()
    ) {
        composer.Q()
    } else {
        val inInspection = composer.j(A0_2.a) as Boolean
        // One effect per back-stack entry, keyed on the entry itself, the dialog list and the
        // inspection flag, and tied to that entry's lifecycle `w`.
        for (entry in backStack) {
            val lifecycle = entry.w
            val keysChanged = composer.g(inInspection) or composer.h(dialogBackStack) or composer.h(entry)
            var effect = composer.K()
            if (keysChanged || effect === d0.m_2.a) {
                effect = t3.m_2(dialogBackStack, entry, inInspection)
                composer.g0(effect)
            }
            d0.b_2.d(lifecycle, effect as t3.m_2, composer)
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = K_2(changed, 6, dialogBackStack, backStack)
    }
}

fun FormField(
    isEnabled: Boolean,
    field: X0_2,
    modifier: p_2?,
    showCheckboxes: Set<*>,
    override: l0_2?,
    composer: r_2,
    changed: Int,
    defaults: Int,
) {
    composer.X(931955743)
    // Slots: isEnabled bits 1–3, field 4–6, modifier 7–9, showCheckboxes 10–12, override 13–15.
    var dirty = if ((changed and 6) == 0) ((if (composer.g(isEnabled)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of `changed` selects `h` instead of `f` for comparing `field`; bit 0x8000 does
        // the same for `override` below.
        val fieldChanged = if ((changed and 0x40) == 0) composer.f(field) else composer.h(field)
        dirty = dirty or (if (fieldChanged) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(showCheckboxes)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        val overrideChanged = if ((changed and 0x8000) == 0) composer.f(override) else composer.h(override)
        dirty = dirty or (if (overrideChanged) 16384 else 8192)
    }
    // The skip test masks 0x2493 and compares with 9362 (0x2492): bit 0 clear and all five slots
    // reading 2.
    val actualModifier: p_2?
    if ((dirty and 0x2493) == 9362 && composer.z()) {
        composer.Q()
        actualModifier = modifier
    } else {
        actualModifier = if (modifierDefault != 0) m_2.a else modifier
        // Nothing is drawn when `showCheckboxes` contains `field.d()`.
        if (!showCheckboxes.contains(field.d())) {
            // A value from `field.a()` that is not an `o9.W0_2` is ignored without error.
            val fieldUi = field.a() as? o9.W0_2
            if (fieldUi != null) {
                // `dirty and 0xfffe` passes every slot but drops bit 0. The argument order
                // matches, so each slot stays in its position.
                fieldUi.l(isEnabled, field, actualModifier, showCheckboxes, override, composer, dirty and 0xfffe)
            }
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = o9.d_2(isEnabled, field, actualModifier, showCheckboxes, override, changed, defaults)
    }
}

fun RemoteImage(
    url: String,
    imageLoader: u9.u_2,
    modifier: p_2?,
    contentScale: M0.j_2?,
    colorFilter: w0.m_2?,
    painter: B0.c_2?,
    alignment: p0.d_2?,
    flag: Boolean,
    loadingPlaceholder: Ka.n_2?,
    failedLoadingPlaceholder: Ka.n_2?,
    composer: r_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var actualFlag = flag
    composer.X(-957894735)
    // Ten slots fill bits 1–30 of `dirty`, so the eleventh parameter, `failedLoadingPlaceholder`,
    // uses `changed1` as its own word.
    var dirty = if ((changed and 6) == 0) ((if (composer.f(url)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(imageLoader)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The third slot is computed from the constant null, not from a parameter.
        dirty = dirty or (if (composer.f(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    val contentScaleDefault = defaults and 0x10
    var actualContentScale = contentScale
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
    }
    val colorFilterDefault = defaults and 0x20
    var actualColorFilter = colorFilter
    if (colorFilterDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(colorFilter)) 131072 else 65536)
    }
    val painterDefault = defaults and 0x40
    var actualPainter = painter
    if (painterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(painter)) 1048576 else 524288)
    }
    val alignmentDefault = defaults and 0x80
    var actualAlignment = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00000
    } else {
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 8388608 else 4194304)
        }
    }
    val flagDefault = defaults and 0x100
    if (flagDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.g(flag)) 67108864 else 33554432)
    }
    val loadingDefault = defaults and 0x200
    if (loadingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(loadingPlaceholder)) 536870912 else 268435456)
    }
    val failedDefault = defaults and 0x400
    // An omitted failed placeholder sets `dirty1` to 6. Since `6 and 3` is 2, the slot counts as
    // unchanged in the skip test.
    val dirty1 = if (failedDefault != 0) {
        6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.h(failedLoadingPlaceholder)) 4 else 2)
    } else {
        changed1
    }
    // 0x12492493 compared with 306783378 (0x12492492) requires all ten slots of `dirty` to read 2.
    // `dirty1` must also read 2 in its low bits.
    val actualLoading: Ka.n_2?
    val actualFailed: Ka.n_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.z()) {
        composer.Q()
        actualLoading = loadingPlaceholder
        actualFailed = failedLoadingPlaceholder
    } else {
        // Defaults are applied only on the executed path: `M0.i.a`, no color filter, no painter,
        // `p0.c_2.t`, false, `u9.b_2.a` and `u9.b_2.b`. The skip path keeps the caller's values.
        if (contentScaleDefault != 0) {
            actualContentScale = M0.i.a
        }
        if (colorFilterDefault != 0) {
            actualColorFilter = null
        }
        if (painterDefault != 0) {
            actualPainter = null
        }
        if (alignmentDefault != 0) {
            actualAlignment = p0.c_2.t
        }
        if (flagDefault != 0) {
            actualFlag = false
        }
        actualLoading = if (loadingDefault != 0) u9.b_2.a else loadingPlaceholder
        actualFailed = if (failedDefault != 0) u9.b_2.b else failedLoadingPlaceholder
        // `modifier` has no default bit and reaches `u9.m_2` as passed.
        val content = u9.m_2(
            url,
            imageLoader,
            actualFlag,
            actualPainter,
            actualLoading,
            actualFailed,
            modifier,
            actualAlignment,
            actualContentScale,
            actualColorFilter,
        )
        // All loading and failure handling happens inside `u9.m_2`.
        H.c_2.a(null, null, l0.g_2.d(1080821659, content, composer), composer, 3072, 7)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = u9.k_2(
            url, imageLoader, modifier, actualContentScale, actualColorFilter, actualPainter, actualAlignment,
            actualFlag, actualLoading, actualFailed, changed, changed1, defaults
        )
    }
}

fun UpdateScreen(viewModel: x7.c_2, composer: r_2, changed: Int) {
    composer.X(1351879179)
    // A single slot for the view model; 3 masks bit 0 and its low bit.
    if ((((if (composer.h(viewModel)) 4 else 2) or changed) and 3) == 2 && composer.z()) {
        composer.Q()
    } else {
        val stateHolder = ec.a_2.n(viewModel.y, composer, 0)
        val info = ec.a_2.n(viewModel.A, composer, 0).value as I8.P_2?
        if (info == null) {
            // Each branch opens its own `W` group with a distinct key and closes it with
            // `p(false)`, so the two branches are never confused.
            composer.W(893582900)
            e1.i.d(null, null, composer, 0, 3)
            composer.p(false)
        } else {
            composer.W(893584267)
            val state = stateHolder.value as x7.b_2
            composer.W(893587995)
            val viewModelChanged = composer.h(viewModel)
            var onUpdateClicked = composer.K()
            val empty = d0.m_2.a
            // The bound reference is created once per view-model instance and reused while
            // `h(viewModel)` reports no change.
            if (viewModelChanged || onUpdateClicked === empty) {
                val reference = F1_2(0, viewModel, x7.c_2::class.java, "onUpdateClicked", "onUpdateClicked()V", 0, 0, 17)
                composer.g0(reference)
                onUpdateClicked = reference
            }
            composer.p(false)
            composer.W(893590115)
            val viewModelChangedAgain = composer.h(viewModel)
            var onDisabledUpdateClicked = composer.K()
            if (viewModelChangedAgain || onDisabledUpdateClicked === empty) {
                val reference = F1_2(
                    0, viewModel, x7.c_2::class.java, "onDisabledUpdateClicked",
                    "onDisabledUpdateClicked()V", 0, 0, 18
                )
                composer.g0(reference)
                onDisabledUpdateClicked = reference
            }
            composer.p(false)
            // The outer `p(false)` after this call closes the 893584267 group opened for the
            // non-null branch.
            UpdateContent(info, state, onUpdateClicked as Ka.a_2, onDisabledUpdateClicked as Ka.a_2, composer, 0)
            composer.p(false)
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = kc.t_2(changed, 11, viewModel)
    }
}

fun UpdateContent(
    info: I8.P_2?,
    state: x7.b_2,
    onUpdateClicked: Ka.a_2,
    onDisabledButtonClicked: Ka.a_2,
    composer: r_2,
    changed: Int,
) {
    composer.X(2118897543)
    // Four slots, all compared freshly; the skip test masks 0x493 and compares with 1170.
    if ((((if (composer.f(info)) 4 else 2) or changed or (if (composer.f(state)) 32 else 16) or
            (if (composer.h(onUpdateClicked)) 256 else 128) or
            (if (composer.h(onDisabledButtonClicked)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.z()
    ) {
        composer.Q()
    } else {
        // The value of `n0_2.i` is read here and captured, together with both callbacks, by
        // `x7.a_2`.
        val focusManager = composer.j(n0_2.i) as u0.k_2
        e5.b_2.f(
            null,
            l0.g_2.d(-1844681347, x7.a_2(state, focusManager, onUpdateClicked, onDisabledButtonClicked, info), composer),
            composer,
            48,
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = C8.j_2(info, state, onUpdateClicked, onDisabledButtonClicked, changed, 9)
    }
}

fun cancelWithoutCause(job: pc.u_2) {
    job.s(null)
}

fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    // The identity check returns 0 for the same instance and for two nulls before any comparison.
    if (first === second) {
        return 0
    }
    // Nulls order first: `compareNullable(null, 3)` is -1 and `compareNullable(3, null)` is 1.
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    // Unchecked cast; two values of types that cannot compare with each other throw
    // `ClassCastException` here.
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Branch order matters: a value that is already a `z6.e_2` is returned unchanged.
 * `IllegalArgumentException` subclasses such as `NumberFormatException` take the `z6.c_2` branch.
 */
fun Throwable.toStripeError(): z6.e_2 =
    when (this) {
        is z6.e_2 -> this
        is JSONException -> z6.b_2(
            message = this.message,
            throwable = this
        )
        is IOException -> ec.a_2.p(this, null)
        is IllegalArgumentException -> z6.c_2(
            message = this.message,
            throwable = this
        )
        else ->
            V7.P_2(
                defaultMessage = this::class.java.name.takeIf {
                    // The class name becomes the default message only for platform classes. For
                    // example, `java.lang.IllegalStateException` keeps its name as the message,
                    // while an app-defined exception gets null.
                    it.startsWith("android.") || it.startsWith("java.")
                },
                throwable = this
            )
    }

fun U9.c_2.resolveContentType(contentType: O9.g_2?): O9.g_2 {
    var resolved = contentType
    if (resolved == null) {
        // With no explicit type, the "Content-Type" header is parsed. A parse failure (`O9.a_2`)
        // or a missing header falls back to `O9.f_2.b`.
        val header = d().b().J("Content-Type")
        if (header != null) {
            resolved = try {
                r4.e_2.z(header)
            } catch (e: O9.a_2) {
                null
            }
            if (resolved == null) {
                resolved = O9.f_2.b
            }
        } else {
            resolved = O9.f_2.b
        }
    }
    // Text types without a charset get the default one appended.
    if (O9.h_2.a(resolved) == null && resolved.D(O9.f_2.a)) {
        val charsetName = kc.a_2.a.name()
        val parameters = resolved.c as List<O9.l>
        // A charset parameter counts only when both its name and its value match, ignoring case. A
        // parameter naming a different charset does not count, and the new one is appended after
        // it.
        val hasCharset = when (parameters.size) {
            0 -> false
            1 -> {
                val parameter = parameters[0]
                parameter.a.equals("charset", ignoreCase = true) &&
                    parameter.b.equals(charsetName, ignoreCase = true)
            }
            else -> parameters.any { parameter ->
                parameter.a.equals("charset", ignoreCase = true) &&
                    parameter.b.equals(charsetName, ignoreCase = true)
            }
        }
        if (hasCharset) {
            return resolved
        }
        // Builds a copy with the same `d`, `e` and `b` and appends a charset parameter. For
        // example, a type with no parameters gains the single pair ("charset", `kc.a_2.a.name()`).
        resolved = O9.g_2(resolved.d, resolved.e, resolved.b as String, parameters + O9.l("charset", charsetName))
    }
    return resolved
}

fun Float.cubeRootFast(): Float {
    // The raw bits give a first estimate. For positive inputs the 33-bit mask leaves the bits
    // unchanged before the division by 3.
    val cbrtBits = (java.lang.Float.floatToRawIntBits(this).toLong() and 0x1ffffffffL) / 3 + 709952852
    var x = java.lang.Float.intBitsToFloat(cbrtBits.toInt())
    // Each line is one Newton step for x³ = a, that is x − (x − a/x²)/3. Two steps sharpen the
    // estimate; at x = 2 for a = 8 the correction is already 0.
    x -= (x - this / (x * x)) * 0.33333334f
    x -= (x - this / (x * x)) * 0.33333334f
    return x
}

suspend fun <T> withTraceIfNeeded(
    function: suspend () -> T
): T {
    // When `la.a_2.a()` is false the block runs in the caller's context with no extra element.
    if (!la.a_2.a()) {
        return function()
    }
    // Adds `ma.a_2()` to the current coroutine context only for the duration of `function`.
    return withContext(coroutineContext + ma.a_2()) { function() }
}

/**
 * Chooses the holder by ordinal. Ordinals 1 and 2 start with the same sentinel `va.y_2.a` beside
 * the initializer, and ordinal 0 matches `defaultLazy`.
 */
fun va.j_2.createLazy(initializer: Ka.a_2): va.i {
    val uninitialized = va.y_2.a
    return when (ordinal) {
        0 -> q_2(initializer)
        1 -> {
            val lazy = va.p_2()
            lazy.p = initializer
            lazy.q = uninitialized
            lazy
        }
        2 -> {
            val lazy = cd.a_2(1)
            lazy.q = initializer
            lazy.r = uninitialized
            lazy
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

fun defaultLazy(initializer: Ka.a_2): q_2 =
    q_2(initializer)

/**
 * The weighted sum gives `this` at fraction 0 and `stop` at fraction 1. For example, 10f.lerp(20f,
 * 0.25f) = 0.75×10 + 0.25×20 = 12.5; fractions outside 0..1 extrapolate.
 */
fun Float.lerp(stop: Float, fraction: Float): Float = (1 - fraction) * this + fraction * stop

fun Map<String, s3.f_2?>.keysWithValuesOtherThan(predicate: Function1<String, Boolean>): ArrayList<String> {
    // Keeps entries whose value has both `b` and `c` false. A null value throws
    // `NullPointerException` through the `!!`.
    val filteredEntries = filterValues { argument -> !argument?.b!! && !argument!!.c }

    // Applies the predicate to the surviving keys and returns them in the map's iteration order.
    // For example, {"x": (false, false), "y": (true, false)} with an always-true predicate gives
    // ["x"].
    return filteredEntries.keys
        .filterTo(ArrayList()) { predicate(it) }
}

fun scaleAlpha(alpha: Float, color: Long): Long {
    // NaN or alpha ≥ 1 returns the color unchanged. Otherwise the value from `w0.s_2.d(color)` is
    // multiplied by alpha, for example 0.8 × 0.5 = 0.4, and passed with the color to `w0.s_2.b`.
    // Negative alpha is not clamped here.
    if (java.lang.Float.isNaN(alpha) || alpha >= 1.0f) return color
    else {
        val colorAlpha = w0.s_2.d(color)
        return w0.s_2.b(colorAlpha * alpha, color)
    }
}

fun jb.b_2.recordLookup(from: jb.a_2, scopeOwner: E_2, name: Fb.e_2) {
    // Nothing is recorded; only the package name and the looked-up name are resolved.
    val packageFqName = (scopeOwner as eb.D_2).t.a.a
    name.b()
}

suspend fun ga.r_2.executeRawRequest(
    bytes: ByteArray,
    contentType: O9.g_2?,
    userAgent: O9.t_2?,
) {
    // The content type is passed as given, without going through `resolveContentType`, unlike in
    // `executeRequest`.
    val content = R9.a_2(bytes, contentType, userAgent)
    val kClass = R9.a_2::class
    var type: KType? = null
    // `typeOf` failures of any kind leave `type` null, and `pa.a_2` then gets only the class.
    try {
        type = typeOf<R9.a_2>()
    } catch (e: Throwable) {
        // The type stays unknown when it can't be resolved.
    }
    C(content, pa.a_2(kClass, type))
}

suspend fun ga.r_2.executeRequest(
    text: String,
    contentType: O9.g_2? = null,
    userAgent: O9.t_2? = null,
) {
    // The content type is resolved first, so a null type falls back to the header or default type
    // and text types gain a charset.
    val content = R9.i(text, resolveContentType(contentType), userAgent)
    val kClass = R9.i::class
    var type: KType? = null
    try {
        type = typeOf<R9.i>()
    } catch (e: Throwable) {
        // The type stays unknown when it can't be resolved.
    }
    C(content, pa.a_2(kClass, type))
}
