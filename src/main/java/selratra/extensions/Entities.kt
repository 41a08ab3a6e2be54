/*
 * Extension members that reach from Bukkit entities to the server-side entity through CraftEntity
 * for bounding boxes, custom tag storage and NBT flags. Each flag is read from a fresh EntityTag
 * and written with applyTag, which edits a new tag and hands it to handler.f. Age goes through the
 * Ageable or Zombie API instead.
 */
package selratra.extensions

import net.minecraft.server.AxisAlignedBB
import net.minecraft.server.NBTTagCompound
import org.bukkit.craftbukkit.entity.CraftEntity
import org.bukkit.entity.Ageable
import org.bukkit.entity.Entity
import org.bukkit.entity.Zombie
import org.bukkit.util.Vector
import selratra.BoundingBox
import selratra.nbt.EntityTag
import selratra.serializer.tag.impl.CompoundTag

/**
 * The cast throws ClassCastException for any entity that is not a CraftEntity.
 */
inline val Entity.craftHandler get() = this as CraftEntity
inline val Entity.handler: net.minecraft.server.Entity get() = craftHandler.handle

var Entity.boundingBox
	get() = BoundingBox(axis)
	set(value) = this.handler.setBoundingBox(value.toAxis())

var Entity.axis: AxisAlignedBB
	get() = this.handler.boundingBox
	set(value) = this.handler.setBoundingBox(value)

inline fun Entity.applyStorage(block: (CompoundTag) -> Unit): Entity {
	// The edited tag is assigned back, so changes reach the entity even if the getter returns a
	// separate object.
	handler.customTag.also (block).also {
		handler.customTag = it
	}
	return this
}

var Entity.storage: CompoundTag
	get() = this.handler.customTag
	set(value) { this.handler.customTag = value }

/**
 * velo defaults to the current velocity; the block mutates that Vector in place and the result is
 * then applied.
 */
inline fun Entity.applyVelocity(velo: Vector = velocity, block: (Vector) -> Unit) {
	velo.also (block).also(this::setVelocity)
}

inline val Entity.tag get() = EntityTag(this) as NBTTagCompound

/**
 * Reads the entity's NBT, lets [transform] edit it and writes it back to the entity.
 */
inline fun Entity.applyTag(transform: (NBTTagCompound) -> Unit) {
	tag.also (transform) .also (handler::f)
}

@get:JvmName("isSilent")
var Entity.isSilent
	get() = EntityTag(this).getBoolean("Silent")
	set(value) {
		applyTag {
			it.setBoolean("Silent", value)
		}
	}

@get:JvmName("isPersistent")
var Entity.isPersistent
	get() = EntityTag(this).getBoolean("PersistenceRequired")
	set(value) {
		applyTag {
			it.setBoolean("PersistenceRequired", value)
		}
	}

@get:JvmName("isInvulnerable")
var Entity.isInvulnerable
	get() = EntityTag(this).getBoolean("Invulnerable")
	set(value) {
		applyTag {
			it.setBoolean("Invulnerable", value)
		}
	}

var Entity.hasAI
	get() = !EntityTag(this).getBoolean("NoAI")
	set(value) {
		// Stored inverted: hasAI = true writes NoAI = false.
		applyTag { nbtTag ->
			nbtTag.setBoolean("NoAI", !value)
		}
	}

@get:JvmName("isBaby")
var Entity.isBaby
	get() = if (this is Ageable) {
		!this.isAdult
	} else if (this is Zombie) {
		this.isBaby
	} else {
		// Entities that are neither Ageable nor Zombie read as false, and the setter leaves them
		// unchanged.
		false
	}
	set(value) {
		if (this is Ageable) {
			if (value) this.setBaby()
			else this.setAdult()
		} else if (this is Zombie) {
			this.isBaby = value
		}
	}

@get:JvmName("isAdult")
var Entity.isAdult
	get() = !this.isBaby
	set(value) { this.isBaby = !value }
