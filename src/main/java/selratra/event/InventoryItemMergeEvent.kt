package selratra.event

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import selratra.CancellableEvent

/**
 *
 * Envanterde itemlerin birleştirildiği durumu ifade eder.
 *
 * @param [slot] Iteme tıklanılmak istenen slotun numarasını çağırır.
 * @param [clickedItem] Iteme tıkladığımız ilk item.
 * @property [mergedItem] Iteme tıkladığımız ikinci item.
 *
 */
public data class InventoryItemMergeEvent(public val player: Player, public val inventory: Inventory, public var clickedItem: ItemStack, public var mergedItem: ItemStack, public val slot: Int) : CancellableEvent() {
    public val world: World
        get() = player.getWorld()

    public val location: Location
        get() = player.getLocation()
}
