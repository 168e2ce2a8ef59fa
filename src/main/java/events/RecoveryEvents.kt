package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** What a domain recovery ended in. */
sealed interface RecoveryEvent

/** No recovery was needed or the URL was not on the stored alias. */
object RecoverySkipped : RecoveryEvent

/** The service moved to a new alias; url is the failing URL's path on it. */
data class HostChanged(val url: String) : RecoveryEvent

/** No usable new alias was found, or the new one is blocked too. */
class RecoveryFailed : RecoveryEvent

/** Where DomainRecovery publishes its results. */
object RecoveryEvents {
    /** tryEmit never fails: with no room left the oldest unread event is dropped. */
    val events = MutableSharedFlow<RecoveryEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
