package model

import callback.ActivityLifecycleHelper
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A tunnel of the tunnel manager: its name, its config and the state it is in. Callbacks bound to
 * it hear each change of that state.
 */
class Server(
    private val manager: ServerRepository,
    private val tunnelName: String,
    val config: Config,
    state: Tunnel.State
) : Tunnel {
    @Volatile
    var state: Tunnel.State = state
        private set

    private val callbacks = CopyOnWriteArrayList<ActivityLifecycleHelper>()

    override fun getName(): String = tunnelName

    fun addOnPropertyChangedCallback(callback: ActivityLifecycleHelper) {
        callbacks.add(callback)
    }

    /** The backend's report of the state it put the tunnel in. */
    override fun onStateChange(newState: Tunnel.State) {
        onStateChanged(newState)
    }

    fun onStateChanged(state: Tunnel.State): Tunnel.State {
        if (this.state != state) {
            this.state = state
            callbacks.forEach { it.onPropertyChanged(this) }
        }
        return state
    }

    /** Switches the tunnel through the manager, unless it already is in that state. */
    suspend fun setStateAsync(state: Tunnel.State): Tunnel.State =
        if (state == this.state) state else manager.setTunnelState(this, state)
}
