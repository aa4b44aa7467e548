/*
 * Runs each submitted task immediately on the caller's thread, with no queuing.
 */
package app.download

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
