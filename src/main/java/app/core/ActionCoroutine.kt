/*
 * Runs an ActionStep built from the five constructor values inside a fresh coroutine scope
 * whenever it is invoked.
 */
package app.core

import kotlinx.coroutines.coroutineScope

class ActionCoroutine(
    val cardForm: Any?,
    val actionData: Any?,
    val rawConfig: SessionSync,
    val form: ActionHolder,
    val index: Float
) : suspend () -> Unit {
    override suspend fun invoke() {
        coroutineScope(ActionStep(cardForm, actionData, rawConfig, form, index))
    }
}
