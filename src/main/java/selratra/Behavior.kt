/*
 * Adapts the server's PathfinderGoal to named hooks. Subclasses implement the five abstract
 * methods, and the single-letter overrides a to e forward to canExecute, canContinue, startup,
 * shutdown and execute in that order.
 */
package selratra

import net.minecraft.server.EntityInsentient
import net.minecraft.server.PathfinderGoal
import org.bukkit.entity.Entity
import selratra.extensions.handler

abstract class Behavior(val insentient: EntityInsentient) : PathfinderGoal() {

    /**
     * The handler cast throws ClassCastException for any entity whose handler is not an
     * EntityInsentient.
     */
    constructor(entity: Entity) : this(entity.handler as EntityInsentient)

    val entity: Entity = insentient.bukkitEntity
    abstract fun canExecute(): Boolean
    abstract fun canContinue(): Boolean
    abstract fun startup()
    abstract fun shutdown()
    abstract fun execute()

    //Internal handlers.
    override fun a() = canExecute()
    override fun b() = canContinue()
    override fun c() { this.startup() }
    override fun d() {this.shutdown()}
    override fun e() { this.execute() }
}
