/*
 * Wraps a projection as a b_2 constructor: f returns the projection, r returns supertypes computed
 * lazily from q, and the other methods give fixed empty, null or false answers.
 */
package captured

import G0.c_2

import Jb.b_2

import Wb.Q_2
import Wb.x_2

import Ya.i

import bb.S_2
import bb.h_2

class NewCapturedTypeConstructor(
    @JvmField val projection: Q_2,
    @JvmField var q: (() -> List<x_2>)? = null,
    @JvmField val r: NewCapturedTypeConstructor? = null,

    @JvmField val s: S_2? = null
) : b_2 {

    // Supertypes are computed from q on first use.
    @JvmField
    val t = lazy(LazyThreadSafetyMode.PUBLICATION) { q?.invoke() }

    override fun f(): Q_2 = projection

    override fun r(): Collection<x_2> = t.value ?: emptyList()

    override fun e(): List<x_2> = emptyList()

    override fun i(): h_2? = null

    override fun g(): i {
        val type = this.projection.b()

        return c_2.S(type)
    }

    override fun v(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NewCapturedTypeConstructor::class.java != other.javaClass) return false

        val otherTyped = other as NewCapturedTypeConstructor
        val outerOrSelf = this.r ?: this
        val otherOuterOrSelf = otherTyped.r ?: other
        // Both sides reduce to r, or to themselves when r is null, and are then compared by
        // identity: two instances sharing r are equal.
        return outerOrSelf === otherOuterOrSelf
    }

    override fun hashCode(): Int {
        return this.r?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType($projection)"
    }
}
