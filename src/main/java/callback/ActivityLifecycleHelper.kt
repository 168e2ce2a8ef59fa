package callback

import app.ads.playback.AppConfig
import app.ads.playback.PrefsStore
import app.callback.ActivityMessageTask
import com.dranenor.android.activity.MainActivity
import com.wireguard.android.backend.Tunnel
import model.Server

/**
 * The property-changed callback the activity binds to each tunnel it starts: when the tunnel's
 * state changes, the app's VPN flags follow it (AppConfig.ready and vpnEnabled, the stored
 * "vpnFlag") and the page hears it through setTunnelStatus.
 */
class ActivityLifecycleHelper(private val activity: MainActivity) {
    fun onPropertyChanged(sender: Server) {
        val up = sender.state == Tunnel.State.UP
        AppConfig.ready = up
        AppConfig.vpnEnabled = up
        PrefsStore.preferences.edit().putBoolean("vpnFlag", up).apply()
        activity.runOnUiThread(ActivityMessageTask(activity, "setTunnelStatus($up);", 2))
    }
}
