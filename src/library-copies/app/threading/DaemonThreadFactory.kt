/*
 * Produces threads that all share the name namePrefix and the given daemon flag.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
    private val namePrefix: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Thread(r, namePrefix).apply { isDaemon = daemon }
}
