/*
 * Cancellable event holding a changeable, nullable sound, volume and pitch.
 */
package selratra.event

import org.bukkit.Sound
import selratra.CancellableEvent

public open class SoundEvent(public var sound: Sound?, public var volume: Float, public var pitch: Float) : CancellableEvent()
