package model

import app.tunnel.TunnelPatterns
import com.dranenor.android.Application
import com.dranenor.android.R
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tunnel manager around the backend: keeps the app's tunnels by name, creates them and
 * switches their state through the backend the application built.
 */
class ServerRepository(private val application: Application) {
    private val tunnels = ArrayList<Server>()

    fun getTunnels(): List<Server> = synchronized(tunnels) { tunnels.toList() }

    fun getState(server: Server): Tunnel.State = server.state

    /**
     * A new tunnel, DOWN, under a name of 1 to 40 of [a-zA-Z0-9_=+.-] that no tunnel has yet;
     * anything else throws IllegalArgumentException and adds nothing.
     */
    fun create(name: String, config: Config): Server {
        if (!TunnelPatterns.tokenPattern.matcher(name).matches()) {
            throw IllegalArgumentException(application.getString(R.string.tunnel_error_invalid_name))
        }
        synchronized(tunnels) {
            if (tunnels.any { it.getName() == name }) {
                throw IllegalArgumentException(application.getString(R.string.tunnel_error_already_exists, name))
            }
            val server = Server(this, name, config, Tunnel.State.DOWN)
            tunnels.add(server)
            return server
        }
    }

    suspend fun setTunnelState(server: Server, up: Boolean): Tunnel.State =
        setTunnelState(server, if (up) Tunnel.State.UP else Tunnel.State.DOWN)

    /**
     * Has the backend switch server, on the main thread. The tunnel records the state the backend
     * left it in; when the switch fails it keeps the state it had and the failure is thrown.
     */
    suspend fun setTunnelState(server: Server, state: Tunnel.State): Tunnel.State =
        withContext(Dispatchers.Main.immediate) {
            var newState = server.state
            var error: Throwable? = null
            try {
                newState = withContext(Dispatchers.IO) { backend().setState(server, state, server.config) }
            } catch (e: Throwable) {
                error = e
            }
            server.onStateChanged(newState)
            if (error != null) throw error
            newState
        }

    /** Brings each tunnel's recorded state in line with what the backend has running. */
    suspend fun onCreate() {
        val running = application.backend?.getRunningTunnelNames() ?: emptySet()
        withContext(Dispatchers.Main.immediate) {
            for (server in getTunnels()) {
                server.onStateChanged(if (server.getName() in running) Tunnel.State.UP else Tunnel.State.DOWN)
            }
        }
    }

    private fun backend(): GoBackend =
        application.backend ?: throw IllegalStateException("The tunnel backend is not built yet")
}
