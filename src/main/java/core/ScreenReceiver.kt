package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dranenor.android.Application

/**
 * Registered by Application.onCreate for screen on, screen off and user present: logs each event
 * and records it with the app's analytics tracker.
 */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val event = when (intent.action) {
            Intent.ACTION_SCREEN_ON -> "screen_on"
            Intent.ACTION_SCREEN_OFF -> "screen_off"
            Intent.ACTION_USER_PRESENT -> "user_present"
            else -> return
        }
        Log.d("dranenor", "ScreenReceiver: $event")
        (context.applicationContext as? Application)?.analytics?.record(event)
    }
}
