package J

import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/**
 * One suspend lambda whose behaviour depends on kind: 1 answers a route. Kinds 0 (scrolls a Compose
 * list) and 2 (processes an activity result) served bundled libraries and are dropped.
 */
public class ProxyStatusReply private constructor(
    private val kind: Int,
    private val target: Any?,
    private val number: Int,
    private val payload: Any?,
) : suspend (Any?) -> Unit {

    public constructor(payload: Any?, number: Int, kind: Int) : this(kind, null, number, payload)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            1 -> {
                val context = receiver as RoutingContext
                // Replies with plain text that joins payload and number with a colon.
                context.call.respondText("WvProxy is running on " + (payload as String) + ":" + number)
            }
        }
    }
}
