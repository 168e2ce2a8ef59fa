/*
 * Builds the attribute array map from a list by moving from the empty map to a one-element map,
 * and to a multi-element map once a second, different key index appears. The current map's size
 * picks the branch, so a map whose type doesn't match its size stops construction with an
 * IllegalStateException.
 */
package app.types

import app.registry.IndexerCache
import app.util.AttributeArrayOwner
import app.util.EmptyArrayMap
import app.util.MultiElementArrayMap
import app.util.OneElementArrayMap

class AttributeMap(list: List<Attribute>) : AttributeArrayOwner<Attribute>() {

    companion object {

        @JvmField
        val keyIndexer = IndexerCache(10)
        @JvmField
        val EMPTY = AttributeMap(list = emptyList())
    }

    init {
        arrayMap = EmptyArrayMap
        list.forEach { attr ->
            // every attribute is indexed under the name of the Attribute class itself
            val keyIndex = keyIndexer.indexOf(Attribute::class.qualifiedName!!)

            when (arrayMap.size()) {
                0 -> {
                    when (val map = arrayMap) {
                        is EmptyArrayMap -> {
                            arrayMap = OneElementArrayMap(keyIndex, attr)
                            return@forEach
                        }
                        else -> error(AttributeArrayOwner.unexpectedMapMessage(map, 0, "EmptyArrayMap"))
                    }
                }
                1 -> {
                    val oneElementMap = try {
                        arrayMap as OneElementArrayMap<Attribute>
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(AttributeArrayOwner.unexpectedMapMessage(arrayMap, 1, "OneElementArrayMap"), e)
                    }
                    // A matching key index means the new attribute overwrites the single entry, so
                    // the map stays at one element.
                    if (oneElementMap.index == keyIndex) {
                        arrayMap = OneElementArrayMap(keyIndex, attr)
                        return@forEach
                    } else {
                        val nextArray = MultiElementArrayMap<Attribute>()

                        arrayMap = nextArray.apply {
                            // The promoted map starts with 20 slots and receives the old single
                            // entry; the new attribute is stored by the set call after the when.
                            data = arrayOfNulls<Any>(20)
                            dataSize = 0
                            set(oneElementMap.index, oneElementMap.value)
                        }
                    }
                }
            }

            // Maps that already hold two or more entries reach this line directly.
            arrayMap.set(keyIndex, attr)
        }
    }

}
