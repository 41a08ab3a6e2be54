/*
 * Runs a lambda with the task as receiver under the Bukkit scheduler, recording start and
 * cancellation.
 */
package selratra

import org.bukkit.scheduler.BukkitRunnable

open class Task(var action: Task.() -> Unit) : BukkitRunnable() {
    var isRunning = false
        private set
    var isCancelled = false
        private set

    override fun run() {
        isRunning = true
        action()
    }

    override fun cancel() {
        // Repeated calls return early, so only the first reaches super.cancel.
        if (isCancelled) return
        isRunning = false
        isCancelled = true
        super.cancel()
    }
}
