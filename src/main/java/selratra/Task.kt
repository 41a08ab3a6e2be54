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
        // isRunning is only set in run, so cancelling before the first run does nothing.
        if (!isRunning) return
        isRunning = false
        isCancelled = true
        super.cancel()
    }
}
