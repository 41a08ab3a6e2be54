/*
 * Round-trips the library's serializable types through the shared json instance and pins a few
 * encoded forms, including the type-keyed form of Notification subclasses and the string forms of
 * boxes and items.
 */
package selratra

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import org.bukkit.Location
import selratra.annotation.ResourceInfo
import selratra.extensions.lore
import selratra.extensions.name
import selratra.serializer.json
import selratra.shape.Circle
import selratra.shape.Cube
import selratra.shape.Line
import selratra.shape.Quadrilateral
import selratra.shape.Sphere
import selratra.time.Countdown
import selratra.time.Delay

class JsonTest {
    /**
     * The reified type picks the serializer both ways; asking for Notification rather than Chat
     * exercises the polymorphic form.
     */
    private inline fun <reified T> roundTrip(value: T): T = json.decodeFromString(json.encodeToString(value))

    @Test
    fun `notifications are encoded by their type name, chat lines as one string`() {
        // The subclass is named under the key "type" as CHAT, and its two lines become one string
        // joined by \n.
        assertEquals("""{"type":"CHAT","message":"a\nb"}""", json.encodeToString<Notification>(Chat("a", "b")))
        assertEquals(listOf("a", "b"), (roundTrip<Notification>(Chat("a", "b")) as Chat).message)
        assertEquals("bar", (json.decodeFromString<Notification>("""{"type":"ACTION_BAR","message":"bar"}""") as ActionBar).message)
        // notificate is changed after construction so the check covers a field beyond the
        // constructor's arguments.
        val title = roundTrip<Notification>(Title("t", "s", 1, 2, 3).apply { notificate = false }) as Title
        assertEquals(listOf("t", "s", 1, 2, 3, false), listOf(title.title, title.subtitle, title.fadeIn, title.stay, title.fadeOut, title.notificate))
    }

    @Test
    fun `the library's data types come back from json`() {
        val box = BoundingBox(0.0, 1.0, 2.0, 3.0, 4.0, 5.0)
        // Encoded as one JSON string of six numbers split by colons, not as an object.
        assertEquals("\"0.0:1.0:2.0:3.0:4.0:5.0\"", json.encodeToString(box))
        assertEquals(box, roundTrip(box))
        assertEquals(StructureBox(Host.world, 0, 1, 2, 3, 4, 5), roundTrip(StructureBox(Host.world, 0, 1, 2, 3, 4, 5)))
        assertEquals(NamespacedKey.of("a", "b"), roundTrip(NamespacedKey.of("a", "b")))
        assertEquals(Coordinate(1.0, 2.0, 3.0), roundTrip(Coordinate(1.0, 2.0, 3.0)))
        assertEquals(Description(listOf("x", "y")), roundTrip(Description(listOf("x", "y"))))
        assertEquals(ResourceInfo("a.B", 2), roundTrip(ResourceInfo("a.B", 2)))
        assertEquals(Countdown(5), roundTrip(Countdown(5)))
        // Both fields come back, so startMillis is kept in the encoded form rather than reset.
        assertEquals(listOf(100L, 7L), roundTrip(Delay(100, 7)).let { listOf(it.duration, it.startMillis) })
    }

    @Test
    fun `slots and shapes keep their items and locations`() {
        // The item passes through the contextual ItemStack serializer, so its name and lore must
        // survive the NBT form.
        val item = Materials.DIAMOND.toItem(2).name("Gem").lore("shiny")
        assertEquals(Slot(3, item), roundTrip(Slot(3, item)))
        // Yaw 4 and pitch 5 are set so the shape round-trips also check them.
        val center = Location(Host.world, 1.5, 2.0, 3.0, 4f, 5f)
        val end = Location(Host.world, 9.0, 2.0, 3.0)
        assertEquals(Circle(center, 2.0, 8), roundTrip(Circle(center, 2.0, 8)))
        assertEquals(Sphere(center, 2.0, 8), roundTrip(Sphere(center, 2.0, 8)))
        assertEquals(Line(center, end, 4), roundTrip(Line(center, end, 4)))
        assertEquals(Quadrilateral(center, 2.0, 2.0, 2, 2), roundTrip(Quadrilateral(center, 2.0, 2.0, 2, 2)))
        assertEquals(Cube(center, 2.0, 2.0, 2.0, 2, 2, 2), roundTrip(Cube(center, 2.0, 2.0, 2.0, 2, 2, 2)))
    }
}
