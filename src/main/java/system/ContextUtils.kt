package system

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

object ContextUtils {
    /**
     * Whether the app may start an activity now. From Android 10 on, a start from the background
     * is blocked unless the app is in the foreground or may draw over other apps.
     */
    @JvmStatic
    fun canStartActivity(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
            Settings.canDrawOverlays(context)
}
