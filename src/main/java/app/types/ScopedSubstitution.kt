/*
 * Kind 0 treats value as a list of keys and returns a projection of a listed key's type parameter,
 * or null for unlisted keys. Any other kind looks keys up in value as a map, and kind 1 also takes
 * emptiness from that map and never approximates captured types.
 */
package app.types

import app.descriptors.TypeParameterDescriptor

class ScopedSubstitution(
    @JvmField
    val kind: Int,
    @JvmField
    val value: Any?
) : ConstructorSubstitution() {

    override fun approximatesCapturedTypes(): Boolean {
        return when (this.kind) {
            1 -> false
            else -> super.approximatesCapturedTypes()
        }
    }

    override fun isEmpty(): Boolean {
        return when (this.kind) {
            1 -> (value as Map<*, *>).isEmpty()
            else -> super.isEmpty()
        }
    }

    override fun get(key: SubstitutionKey): FlagsOwnerFour? {
        return when (this.kind) {
            0 -> {
                if ((value as ArrayList<*>).contains(key)) {
                    ActionSink.projectionFor(key.descriptor as TypeParameterDescriptor)
                } else {
                    null
                }
            }
            else -> {
                (value as Map<*, *>).get(key) as FlagsOwnerFour?
            }
        }
    }
}
