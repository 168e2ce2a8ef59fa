package data

import android.content.Context
import org.json.JSONArray

/**
 * The analytics tracker's events, kept on the device in the "analytics" preferences file as a
 * JSON list, newest last; only the last MAX_EVENTS are kept.
 */
class LocalStore(context: Context) {
    private val prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)

    @Synchronized
    fun append(event: String) {
        val kept = (events() + event).takeLast(MAX_EVENTS)
        prefs.edit().putString("events", JSONArray(kept).toString()).apply()
    }

    @Synchronized
    fun events(): List<String> {
        val array = JSONArray(prefs.getString("events", "[]"))
        return List(array.length()) { array.getString(it) }
    }

    private companion object {
        const val MAX_EVENTS = 200
    }
}
