/*
 * Value pairing a content URI with a descendants flag, with equality and hashing based on both
 * fields.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    val isForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because exact classes are compared, a subclass instance never equals this type.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return isForDescendants == other.isForDescendants
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + isForDescendants.hashCode()
}
