package com.dranenor.android

import java.io.File

/**
 * Starts the stand-in of the app's service (stubs/server/run.sh start) for the tests that call it:
 * its certificate, this JVM's trust store (javax.net.ssl.trustStore, in the build dir) and the
 * server on 127.0.0.1:443. A stand-in already running is kept, and the system property stub.data
 * names its data dir; it stays up after the tests (`bash stubs/server/run.sh stop <build dir>`).
 */
object StubService {
    private val buildDir: String = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/stub-trust.p12").parent
    private var started = false

    @JvmStatic
    @Synchronized
    fun start() {
        if (started) return
        val process = ProcessBuilder("bash", "stubs/server/run.sh", "start", buildDir).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "stub server did not start: $output" }
        // Where the running stand-in keeps its data (its videos/, updates/...), for tests that set it up.
        output.lines().firstOrNull { it.startsWith("data: ") }?.let { System.setProperty("stub.data", it.removePrefix("data: ")) }
        started = true
    }
}
