package core

/** Builds the service URLs the app calls from their parts. */
object UrlBuilder {
    /** The parts in order, with nothing added between them: ("https://", host, "/path"). */
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}
