package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Wraps [transform] so that the preferences it returns are frozen afterwards. */
fun freezingTransform(
    transform: suspend (Preferences) -> Preferences
): suspend (Preferences) -> Preferences = { preferences ->
    val result = transform(preferences)
    (result as MutablePreferences).freeze()
    result
}

/** Hands [transform] a mutable copy of the current preferences and returns that copy. */
fun editTransform(
    transform: suspend (MutablePreferences) -> Unit
): suspend (Preferences) -> Preferences = { preferences ->
    val mutablePreferences = preferences.toMutablePreferences()
    transform(mutablePreferences)
    mutablePreferences
}
