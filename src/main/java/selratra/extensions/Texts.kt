package selratra.extensions

import net.md_5.bungee.api.chat.TextComponent
import net.minecraft.server.ChatComponentText
import net.minecraft.server.IChatBaseComponent

/**
 * Creates a new empty [TextComponent].
 */
fun emptyText() = TextComponent("")

/**
 * Creates a new [TextComponent] with a [message].
 */
fun newText(message: String) = TextComponent(message)

/**
 * Creates a new [TextComponent] with a [message] and applies a [transform] to it.
 */
fun newText(message: String, transform: TextComponent.() -> Unit) = TextComponent(message).also {
	transform(it)
}

/**
 * This text as the server's chat component.
 */
fun String.createChatComponent(): IChatBaseComponent = ChatComponentText(this)
