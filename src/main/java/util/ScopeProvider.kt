package util

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One coroutine scope per owner object, made on first use, so work an owner starts runs off the
 * caller's thread and a failure in one of its jobs does not cancel the others.
 */
object ScopeProvider {
    private val scopes = WeakHashMap<Any, CoroutineScope>()

    @Synchronized
    fun scopeFor(owner: Any): CoroutineScope =
        scopes.getOrPut(owner) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}
