/*
 * Aliases the server title packet's actions as top-level properties hidden from Java by
 * @get:JvmSynthetic. Their type is inferred as that enum.
 */
package selratra.extensions.constants

import net.minecraft.server.PacketPlayOutTitle

@get:JvmSynthetic
val TITLE = PacketPlayOutTitle.EnumTitleAction.TITLE

@get:JvmSynthetic
val SUBTITLE = PacketPlayOutTitle.EnumTitleAction.SUBTITLE

@get:JvmSynthetic
val CLEAR = PacketPlayOutTitle.EnumTitleAction.CLEAR

@get:JvmSynthetic
val RESET = PacketPlayOutTitle.EnumTitleAction.RESET

@get:JvmSynthetic
val TIMES = PacketPlayOutTitle.EnumTitleAction.TIMES
