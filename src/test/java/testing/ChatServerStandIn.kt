package testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.Socket
import org.robolectric.Shadows.shadowOf
import uz.yordamchi.azizbek.R

/**
 * Runs stubs/chat_server.py on the app's port for the tests that talk to the chat server.
 */
object ChatServerStandIn {
    private var process: Process? = null

    /** Starts it on the app's port, unless something already answers there. */
    fun ensureRunning() {
        val port = ApplicationProvider.getApplicationContext<Context>().resources.getInteger(R.integer.apiPort)
        if (isOpen(port)) return
        process = ProcessBuilder("python3", File("stubs/chat_server.py").absolutePath, "--port", port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        val end = System.currentTimeMillis() + 10_000
        while (!isOpen(port) && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    private fun isOpen(port: Int) = try {
        Socket("localhost", port).close()
        true
    } catch (e: Exception) {
        false
    }
}

/** Runs the main looper until condition holds, letting background work go on in real time. */
fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
