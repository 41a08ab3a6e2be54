package selratra.extensions

import org.bukkit.Bukkit
import org.bukkit.command.CommandSender

/**
 * Logs the [message] in the [CommandSender].
 */
fun CommandSender.log(message: Any)
{
	sendMessage(message.toString())
}

/**
 * Logs multiple messages in the [CommandSender].
 */
fun CommandSender.log(vararg messages: Any) = messages.forEach { sendMessage(it.toString()) }

/**
 * Logs multiple messages in the [CommandSender].
 */
infix fun CommandSender.log(messages: Iterable<Any>) = messages.forEach { sendMessage(it.toString()) }

/**
 * Dispatches a command.
 */
fun CommandSender.dispatchCommand(command: String) = Bukkit.dispatchCommand(this, command)
