/*
 * Scrolls a lazy list to an item: it jumps straight there when instant is set, and otherwise runs
 * a scroll at default priority with a ProxyStatusReply block built from the list state and index.
 */
package app.payment

import J.ProxyStatusReply
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

public class ConnectionCheckCoroutine(
    private val instant: Boolean,
    private val listState: LazyListState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (instant) {
            listState.scrollToItem(index)
        } else {
            listState.scroll(MutatePriority.Default, ProxyStatusReply(listState, index, 0))
        }
    }
}
