package selratra.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.bukkit.plugin.Plugin
import selratra.CountTask
import selratra.Task

@Suppress("NOTHING_TO_INLINE")
inline fun Plugin.log(message: Any) = console.sendMessage("§7[§e$name§7] §f$message")

@Suppress("NOTHING_TO_INLINE")
inline fun Plugin.logError(message: Any) = console.sendMessage("§7[§e$name§7] §cERROR §7- §f$message")

@Suppress("NOTHING_TO_INLINE")
inline fun Plugin.logWarning(message: Any) = console.sendMessage("§7[§e$name§7] §eWARNING §7- §f$message")

/**
 * Schedule a Synchronous/Asynchronous task.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.schedule(async: Boolean = false, action: Task.() -> Unit): Task {
    val task = Task(action)
    if (async) {
        task.runTaskAsynchronously(this)
    } else {
        task.runTask(this)
    }
    return task
}

/**
 * Schedule a Synchronous/Asynchronous delayed task.
 * @param [delay] The delay time in milliseconds.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleLater(delay: Long, async: Boolean = false, action: Task.() -> Unit): Task {
    val task = Task(action)

    if (async) {
        task.runTaskLaterAsynchronously(this, (delay / 50))
    } else {
        task.runTaskLater(this, (delay / 50))
    }
    return task
}

/**
 * Schedule a Synchronous/Asynchronous delayed task.
 * @param [delay] The delay time.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleLater(delay: Duration, async: Boolean = false, action: Task.() -> Unit): Task =
    scheduleLater(delay.inWholeMilliseconds, async, action)

/**
 * Schedule a Synchronous/Asynchronous timed task.
 * @param [period] The time in milliseconds between each executions.
 * @param [delay] The delay time in milliseconds for the first execution.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleTimer(
    period: Long,
    delay: Long = 0,
    async: Boolean = false,
    action: Task.() -> Unit
): Task {
    val task = Task(action)

    if (async) {
        task.runTaskTimerAsynchronously(this, (delay / 50), (period / 50))
    } else {
        task.runTaskTimer(this, (delay / 50), (period / 50))
    }
    return task
}

/**
 * Schedule a Synchronous/Asynchronous timed task.
 * @param [period] The time between each executions.
 * @param [delay] The delay time for the first execution.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleTimer(
    period: Duration,
    delay: Duration = 0.milliseconds,
    async: Boolean = false,
    action: Task.() -> Unit
): Task =
    scheduleTimer(period.inWholeMilliseconds, delay.inWholeMilliseconds, async, action)

/**
 * Schedule a Synchronous/Asynchronous timed task.
 * @param [period] The time in milliseconds between each executions.
 * @param [count] The number of times the task should be executed.
 * @param [delay] The delay time in milliseconds for the first execution.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleTimer(
    period: Long,
    count: Int,
    delay: Long = 0,
    async: Boolean = false,
    action: CountTask.() -> Unit
): CountTask {
    val task = CountTask(count, action)

    if (async) {
        task.runTaskTimerAsynchronously(this, (delay / 50), (period / 50))
    } else {
        task.runTaskTimer(this, (delay / 50), (period / 50))
    }
    return task
}

/**
 * Schedule a Synchronous/Asynchronous timed task.
 * @param [period] The time between each executions.
 * @param [count] The number of times the task should be executed.
 * @param [delay] The delay time for the first execution.
 * @param [async] When True, it runs the [action] asynchronously, otherwise, it runs synchronously.
 * @param [action] It has a single parameter: The scheduled task, so you can cancel it form that
 * or use the amount of times it was executed.
 */
fun Plugin.scheduleTimer(
    period: Duration,
    count: Int,
    delay: Duration = 0.milliseconds,
    async: Boolean = false,
    action: CountTask.() -> Unit
): CountTask =
    scheduleTimer(period.inWholeMilliseconds, count, delay.inWholeMilliseconds, async, action)

/**
 * Launches a coroutine that repeatedly runs [block] and then waits [delay], while [doWhile] is true.
 */
fun CoroutineScope.launch(
    delay: Duration,
    doWhile: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch {
        while (doWhile) {
            block.invoke(this)
            delay(delay)
        }
    }
}

/**
 * Launches a coroutine that runs [block] [amount] times, passing the current index
 * and waiting [delay] after each run.
 */
fun CoroutineScope.launch(
    delay: Duration,
    amount: Int,
    block: suspend CoroutineScope.(count: Int) -> Unit
): Job {
    return launch {
        for (count in 0..<amount) {
            block.invoke(this, count)
            delay(delay)
        }
    }
}
