package tunnel

import com.wireguard.android.backend.GoBackend

object BackendCheck {
    /** The backend takes new settings once Application has built it off the main thread. */
    fun isReady(backend: GoBackend?): Boolean = backend != null
}
