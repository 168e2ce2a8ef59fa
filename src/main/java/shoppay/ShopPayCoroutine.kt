/*
 * Packs several unrelated flow-collection behaviours into one collector. It has three untyped
 * slots, gate, handle and callback, which each case casts to the types it needs when a value
 * arrives. Two of the secondary constructors fix the case index and the slot order. The third
 * takes the case index from the caller and moves the scope into the gate slot. If a slot holds the
 * wrong type for its case, the cast fails at the first value.
 */
package shoppay

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.stripe.android.shoppay.ShopPayActivity
import events.EventHandler
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import search.SearchViewModel
import state.JobHolder
import ui.FieldState

// Flow collector shared by several collection sites; caseIndex selects the behaviour.
internal class ShopPayCoroutine(
    private val caseIndex: Int,
    private val gate: Any?,
    private val handle: Any?,
    private val callback: Any?
) : FlowCollector<Any?> {

    // Drops values while the predicate holds, then forwards every value.
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(3, matched, downstream, predicate)

    /**
     * Stores the scope in the gate slot, which is where cases 0 to 2 read their scope.
     */
    constructor(handle: Any?, scope: CoroutineScope, callback: Any?, caseIndex: Int) :
        this(caseIndex, scope, handle, callback)

    // Emits into the downstream collector within the given context.
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(4, context, threadContextElements(context), downstream::emit)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val event = value as ShopPayEvent
                val scope = gate as CoroutineScope
                val handler = handle as EventHandler
                val activity = callback as ShopPayActivity
                // Handling runs in its own coroutine, so emit returns without waiting for the
                // handler to finish.
                scope.launch {
                    handler.handle(activity, event)
                }
            }
            1 -> {
                val previousJob = handle as Ref.ObjectRef<Job?>
                // Only the latest value's action may run: the previous job is cancelled and then
                // joined, so it has fully finished before the next action starts.
                previousJob.element?.let { job ->
                    job.cancel(ChildCancelledException())
                    job.join()
                }
                val scope = gate as CoroutineScope
                val action = callback as suspend (Any?) -> Unit
                // An undispatched start runs the action on the emitting thread until its first
                // suspension, and the job is kept so the next value can cancel it.
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    action(value)
                }
            }
            2 -> {
                // A null query is ignored and leaves any running search in place.
                val query = value as String?
                if (query != null) {
                    val searchJob = handle as JobHolder
                    val scope = gate as CoroutineScope
                    val viewModel = callback as SearchViewModel
                    (searchJob.job as Job?)?.cancel(null)
                    if (query.length >= 2) {
                        searchJob.job = scope.launch {
                            viewModel.search(query)
                        }
                    }
                }
            }
            3 -> {
                val matched = gate as Ref.BooleanRef
                val downstream = handle as FlowCollector<Any?>
                // Once the predicate has failed for one value, the flag stays set and later values
                // skip the predicate. For example, with a predicate of less than three, the values
                // 1, 4, 2 emit 4 and 2.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(callback as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            4 -> {
                // Runs the downstream emit in the stored context, using the thread context
                // elements computed once at construction.
                withContextUndispatched(
                    gate as CoroutineContext,
                    value,
                    handle as Any,
                    callback as suspend (Any?) -> Unit
                )
            }
            5 -> {
                val backEvent = value as BackEventCompat
                // Progress is recorded only while the observed list has more than one entry;
                // otherwise the back event changes no state.
                if ((gate as State<List<*>>).value.size > 1) {
                    (handle as MutableState<Boolean>).value = true
                    (callback as MutableFloatState).floatValue = backEvent.progress
                }
            }
            else -> {
                // A false value forces the gate state to false. A true value sets it to the stored
                // predicate, applied to the field's current source value and its state value.
                val enabled = value as Boolean
                val fieldState = handle as FieldState
                (gate as MutableState<Boolean>).value = if (enabled) {
                    (callback as State<(Any?, Any?) -> Boolean>).value(
                        fieldState.source.current(),
                        fieldState.state.value
                    )
                } else {
                    false
                }
            }
        }
    }
}
