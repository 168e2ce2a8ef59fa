package J

import E.u0_2
import K.M_2
import android.content.Intent
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import app.results.ActivityResultProcessor
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/**
 * One suspend lambda whose behaviour depends on kind. 0 scrolls a list, 1 answers a route, and any
 * other value processes an activity result.
 */
public class p_2 private constructor(
    private val kind: Int,
    private val target: Any?,
    private val number: Int,
    private val payload: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Uses kind 2 and keeps the processor as the target.
     */
    public constructor(processor: ActivityResultProcessor, requestCode: Int, intent: Intent) :
        this(2, processor, requestCode, intent)

    public constructor(payload: Any?, number: Int, kind: Int) : this(kind, null, number, payload)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val state = payload as LazyListState
                // Animated scroll that jumps ahead when the target is more than 100 items away.
                M_2.a(u0_2(1, receiver as ScrollScope, state), number, 100, (state.f.value as m_2).i)
            }

            1 -> {
                val context = receiver as RoutingContext
                // Replies with plain text that joins payload and number with a colon.
                context.call.respondText("WvProxy is running on " + (payload as String) + ":" + number)
            }

            else -> {
                val processor = target as ActivityResultProcessor
                val result = processor.processResult(number, payload as Intent)
                processor.results.emit(result)
            }
        }
    }
}
