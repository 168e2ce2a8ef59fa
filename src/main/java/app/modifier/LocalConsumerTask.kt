/*
 * Runs a deferred callback: kind 0 refreshes the owner node, and any other kind tells the owner's
 * element, as a LocalConsumer, that its locals changed.
 */
package app.modifier

import kotlin.jvm.internal.Lambda
import locals.LocalConsumer

class LocalConsumerTask(val owner: CompatNode, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner.refresh()
            Unit
        }
        else -> {
            val element = owner.element
            (element as LocalConsumer).onLocalsUpdated(owner)
            Unit
        }
    }
}
