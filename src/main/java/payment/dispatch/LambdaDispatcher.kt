/*
 * Dispatches a single no-argument call to one of sixteen numbered behaviours or a default, chosen
 * by kind, casting payload and extra to the types that branch expects, so a wrong pairing fails
 * with a ClassCastException when invoked. Most branches forward the pair to a setter, a callback
 * or a UI call and yield Unit. Kind 6 yields a map of payment sheet next action handlers, kind 7 a
 * match result, and kind 8 a collection of values found by searching a slot table. Kind 6 reads
 * the handler registry by reflection and, if that fails, reports an error event on the IO
 * dispatcher and returns an empty map.
 */
package payment.dispatch

import analytics.RequestExecutor
import analytics.RequestFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import challenge.Launcher
import checks.Checks
import collection.ObjectSet
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers
import config.Config
import content.ContentLambda
import errors.ErrorEvent
import errors.ErrorParams
import events.ScreenEvent
import holder.CallbackHolder
import holder.HandlerHolder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import lambda.KeyedLambda
import listener.Listener
import loading.Loading
import loading.Sink
import locale.Locales
import logging.Loggers
import lookup.Hit
import lookup.SlotHolder
import parcel.creators.ResultHolder
import presentation.Presenter
import provider.ContextSupplier
import reporting.ReportRequestFactory
import sheet.Action
import sheet.BindCallback
import sheet.Mode
import sheet.Screen
import sheet.SheetPresenter
import slots.Slots
import state.Ready
import text.Matcher
import toast.Toaster
import updates.UpdateEvent
import util.ApiExceptions
import util.Text

/** Runs one of several callbacks, selected by [kind], on [payload] and [extra]. */
class LambdaDispatcher(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : () -> Any? {

    /**
     * Casts to function types check only the function's arity, since parameter types are erased,
     * so a payload expecting another argument type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val set = payload as ObjectSet
                val sink = extra as Tracked
                // Every key in the set is removed from the Tracked sink; an empty set does
                // nothing.
                set.forEach { key -> sink.remove(key) }
                Unit
            }
            1 -> {
                (payload as CallbackHolder).callback = extra as () -> Unit
                Unit
            }
            2 -> {
                (payload as HandlerHolder).handler = extra as (Any?, Any?) -> Unit
                Unit
            }
            3 -> {
                (payload as Launcher).run {
                    val ctxLauncher = extra as Context
                    // Only the first locale is used, with language lowercased and country
                    // uppercased under Locale.ROOT so the result does not depend on the device
                    // default, e.g. en and us become en and US joined by an underscore.
                    val appLocale = Locales.current().first()
                    val language = appLocale.platformLocale.language.lowercase(Locale.ROOT)
                    val country = appLocale.platformLocale.country.uppercase(Locale.ROOT)
                    val url = String.format(
                        "https://static.afterpay.com/modal/%s.html",
                        Text.join(language, "_", country),
                    )
                    // The built address is opened with an ACTION_VIEW intent through the supplied
                    // context.
                    ctxLauncher.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(url))
                    )
                }
                Unit
            }
            4 -> {
                (payload as Presenter).show(extra as Context)
                Unit
            }
            5 -> {
                Toaster.show(payload as Context, extra as String)
                Unit
            }
            6 -> {
                (payload as Config).run {
                    val ctxComponents = extra as Context
                    // When enabled is false no reflection happens and an empty map is returned.
                    if (enabled) {
                        try {
                            // INSTANCE is read as a static field (null receiver) and its declared
                            // get method is invoked; a missing member, a null instance or a result
                            // that is not a Map all throw an Exception caught below.
                            val field = PaymentSheetNextActionHandlers::class.java.getDeclaredField("INSTANCE")
                            val instance = field.get(null)
                            val getter = instance!!.javaClass.getDeclaredMethod("get")
                            getter.invoke(instance) as Map<*, *>
                        } catch (e: Exception) {
                            // Report that the handlers could not be loaded, then fall back to none
                            val applicationContext = ctxComponents.applicationContext
                            val workContext = Dispatchers.IO
                            Checks.verify(workContext)
                            val executor = RequestExecutor(Loggers.instance, workContext)
                            val factory: RequestFactory = ReportRequestFactory(
                                applicationContext,
                                ContextSupplier(applicationContext, 5),
                                emptySet(),
                            )
                            val exception = ApiExceptions.create(e)
                            val additionalNonPiiParams = emptyMap<String, String>()
                            // Error parameters come from the wrapped exception when
                            // ApiExceptions.create returns one, otherwise they are empty, and the
                            // empty additional map is appended.
                            executor.execute(
                                factory.create(
                                    ErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                                    (if (exception == null) emptyMap<String, String>() else ErrorParams.from(exception)) +
                                        additionalNonPiiParams,
                                )
                            )
                            // A failed lookup returns the same empty map as a disabled config, so
                            // callers cannot tell the two apart from the result.
                            emptyMap<Any?, Any?>()
                        }
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                }
            }
            7 -> {
                (payload as Matcher).matches(extra as CharSequence)
            }
            8 -> {
                val owner = (payload as SlotHolder).owner
                val table = owner.table
                val value = extra
                // A candidate matches when it is the value itself or a Wrapper holding that same
                // instance; identity (===) is compared, not equals.
                fun <T> compareValue(candidate: T): Boolean =
                    candidate === value || (candidate as? Wrapper<*>)?.value === value
                var result: Collection<Any?> = emptyList()
                // With owner.flag false nothing is searched and the empty list is returned.
                if (owner.flag) {
                    // Find the group, or the slot inside a group, that holds the value
                    var match: Hit? = null
                    val reader = table.read()
                    try {
                        var i = 0
                        find@ while (i < table.size) {
                            // A group's own data is checked before its slots, and the first match
                            // in table order stops both loops via the find label.
                            if (reader.isGroup(i)) {
                                if (compareValue(reader.data(i))) {
                                    match = Hit(i, null)
                                    break@find
                                }
                            }
                            val keys = reader.keys
                            val start = GroupLayout.dataIndex(keys, i)
                            val next = i + 1
                            // Slot count is the next group's recorded data start minus this
                            // group's start, or the total slot count minus the start for the last
                            // group, e.g. start 10 and next start 13 give 3 slots.
                            val n = (if (next < reader.groupCount) keys[next * 5 + 4] else reader.slotCount) - start
                            for (k in 0 until n) {
                                if (compareValue(reader.value(i, k))) {
                                    match = Hit(i, k)
                                    break@find
                                }
                            }
                            i = next
                        }
                    } finally {
                        // Closing in finally releases the reader even if the scan throws; the
                        // collection step below opens a fresh reader.
                        reader.close()
                    }
                    if (match != null) {
                        val index = match.index
                        val key = match.key
                        if (owner.flag) {
                            val secondReader = table.read()
                            try {
                                result = Slots.collect(secondReader, index, key)
                            } finally {
                                secondReader.close()
                            }
                        }
                        // owner.values() is appended only after a match, so with no match the
                        // result stays empty even though the flag was set.
                        result = result + owner.values()
                    }
                }
                result
            }
            9 -> {
                (payload as (ResultHolder) -> Unit).invoke(extra as ResultHolder)
                Unit
            }
            10 -> {
                (payload as SheetPresenter).run {
                    val ctxSheet = extra as Listener
                    // The listener gets the current state only when it is not null; close runs in
                    // either case.
                    state.value?.let { ctxSheet.apply(it) }
                    close()
                }
                Unit
            }
            11 -> {
                (payload as Screen).run {
                    val screenBinder = binder
                    val ctxScreen = extra as Listener
                    state.value?.let { ctxScreen.apply(it) }
                    val s = state.value
                    // A direct bind needs a Ready state, a selected choice the binder accepts, a
                    // mode other than Horizontal and a loader that is not Loading; the early
                    // return then skips submit.
                    if (s is Ready) {
                        val item = s.item
                        val choice = selection.value
                        if (choice != null && screenBinder.accepts(choice.item, item) &&
                            mode() != Mode.Horizontal && host.content.loader() !is Loading
                        ) {
                            screenBinder.bind(item, BindCallback(this, 2))
                            return Unit
                        }
                    }
                    // Every other case, including a null state, submits the current state with the
                    // bottom buy action.
                    submit(s, Action.SheetBottomBuy)
                }
                Unit
            }
            12 -> {
                (payload as (ScreenEvent) -> Unit).invoke(extra as ScreenEvent)
                Unit
            }
            13 -> {
                (payload as (UpdateEvent) -> Unit).invoke(extra as UpdateEvent)
                Unit
            }
            14 -> {
                (payload as (String) -> Unit).invoke(extra as String)
                Unit
            }
            15 -> {
                (payload as Sink).accept(extra)
                Unit
            }
            else -> {
                val function = payload as (Any?) -> Unit
                val ctxContent = extra as () -> Unit
                // The default branch wraps extra in a ContentLambda inside a KeyedLambda and
                // passes that as payload's single argument.
                function(KeyedLambda(-1604931859, ContentLambda(15, ctxContent), true))
                Unit
            }
        }
    }
}
