/*
 * Tests the collection and number extensions. It covers float and double progressions with and
 * without overflow, then list slicing, filtering, grouping and placeholder replacement, then the
 * collection builders, text bars, rounding and weighted dice. Double results are rounded with
 * decimals before comparing, so binary rounding noise cannot break equality.
 */
package selratra.extensions

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import selratra.Host
import selratra.extensions.collections.*
import selratra.extensions.numbers.decimals
import selratra.extensions.numbers.percentage
import selratra.extensions.numbers.randomDouble
import selratra.extensions.numbers.spaced
import selratra.placeholder.PlayerPlaceholder
import selratra.toWeightedDice
import selratra.weightedDiceOf

class CollectionsTest {
    @Test
    fun `float and double progressions step to their end, or past it when overflowing`() {
        // The end is included when a step lands on it exactly.
        assertEquals(listOf(0.0, 0.25, 0.5, 0.75, 1.0), (0.0..1.0 step 0.25).toList())
        // With step 0.4 the next value, 1.2, passes the end, so the progression stops at 0.8.
        assertEquals(listOf(0.0, 0.4, 0.8), (0.0..1.0 step 0.4).map { decimals(it, 2) })
        // overflow(true) keeps the first value past the end, so 1.2 is included.
        assertEquals(listOf(0.0, 0.4, 0.8, 1.2), (0.0..1.0 step 0.4).overflow(true).map { decimals(it, 2) })
        assertEquals(listOf(0f, 0.5f, 1f), (0f..1f step 0.5).toList())
        assertEquals(listOf(0f, 0.75f, 1.5f), (0f..1f step 0.75).overflow(true).toList())
        // A negative step walks down from 1.0 to 0.0.
        assertEquals(listOf(1.0, 0.5, 0.0), (1.0..0.0 step -0.5).toList())
        assertEquals(listOf(1.0, 0.6, 0.2, -0.2), (1.0..0.0 step -0.4).overflow(true).map { decimals(it, 2) })
        assertEquals(listOf(1f, 0.5f, 0f), (1f..0f step -0.5).toList())
        // A positive step on a descending range yields nothing.
        assertTrue(0.5 in (0.0..1.0 step 0.25) && (1.0..0.0 step 1).isEmpty())
    }

    @Test
    fun `iterables, lists and sets are sliced, filtered, grouped and built`() {
        val numbers = listOf(1, 2, 3, 2)
        // singulared(2) slides a window of two, one element at a time, and ends with the single
        // leftover element.
        assertEquals(listOf(listOf(1, 2), listOf(2, 3), listOf(3, 2), listOf(2)), numbers.singulared(2))
        assertEquals(listOf(1, 2), numbers.limit(2))
        assertEquals(listOf(2, 3, 2), numbers.skip(1).toList())
        assertEquals(listOf(2, 2) to listOf(1, 3), numbers.filterEquals(2) to numbers.filterNotEquals(2))
        assertEquals(listOf(1, 2, 2), numbers.filterRange(1..2))
        assertEquals(listOf(1.5), listOf(0.5, 1.5).filterRange(1.0..2.0))
        // rotate(1) moves the last element to the front: [1, 2, 3, 2] becomes [2, 1, 2, 3].
        assertEquals(listOf(2, 1, 2, 3), numbers.rotate(1))
        // Groups by the key, then reduces each group: the evens 2 + 2 give 4, and the odds 1 + 3
        // give 4.
        assertEquals(mapOf(true to 4, false to 4), numbers.groupApply({ it % 2 == 0 }) { it.sum() })
        // The middle lambda maps each element before the reduction, here counting two elements per
        // group.
        assertEquals(mapOf(true to 2, false to 2), numbers.groupApply({ it % 2 == 0 }, { 1 }) { it.count() })
        assertEquals(mapOf(1 to 1, 2 to 2, 3 to 1), numbers.countBy())
        assertEquals(Triple(1, 2, 3), 1 to 2 and 3)
        assertEquals(mapOf(1 to 2, 2 to 4), listOf(1, 2).asMap { it * 2 })
        // The placeholder fills {player} with the host player's name, and the pair then replaces
        // {n}.
        assertEquals(listOf("Steve 1"), listOf("{player} {n}").process(PlayerPlaceholder, Host.player).process("{n}" to 1))
        // A placeholder that is absent from the text leaves it unchanged.
        assertEquals(listOf("1 2"), listOf("{a} {b}").process("{a}" to 1, "{b}" to 2).process(mapOf("{x}" to 0)))

        val list = linkedListOf(1, 2).apply { add(3, 4, 5) }
        // The five-element list rotates the same way: [1, 2, 3, 4, 5] becomes [5, 1, 2, 3, 4].
        assertEquals(listOf(5, 1, 2, 3, 4), list.rotate(1))
        assertEquals(listOf(listOf(1), listOf<Int>(), listOf(1)), listOf(newList(1), newMutableList(), newMutableList(1)))
        assertEquals(listOf(3, 2, 1), treeSetOf(reverseOrder<Int>()).apply { add(1, 2, 3) }.toList())
        // The selector sorts by negative length, so longer strings come first.
        assertEquals(listOf("bb", "a"), treeSetOf<String> { -it.length }.apply { add("a", "bb") }.toList())
        assertEquals(listOf(1, 2), treeSetOf(arrayOf(2, 1)).toList() + emptyMutableSet<Int>() + newSet<Int>())
        assertEquals(listOf(1, 2), listOf(2, 1).toTreeSet().toList())
        assertEquals(setOf(1), newMutableSet(1) + newSetFromMap(mutableMapOf()))
    }

    @Test
    fun `numbers make bars and texts, dice roll only weighted keys in proportion`() {
        // Ten bar marks in total, with 5 of 10 giving five in the first color code and five in the
        // second, followed by the percentage.
        assertEquals("§a│││││§7│││││ §7(50.0%)", createBar(5, 10))
        // A value above the maximum draws the same full bar as the maximum.
        assertEquals(createBar(10, 10), createBar(15, 10))
        assertEquals(25.0, percentage(1, 4))
        assertEquals(1.24, decimals(1.235, 2))
        assertEquals("1 234 567", 1_234_567.spaced())
        // The upper bound of randomDouble is expected to be exclusive.
        assertTrue(List(100) { randomDouble(1.0..2.0) }.all { it >= 1.0 && it < 2.0 })

        // Over 8000 rolls a weight of zero is never chosen, and weights 1 and 3 give about 2000
        // and 6000 hits. The ratio near 3 is checked with a tolerance of 0.5.
        val rolls = mapOf("never" to 0.0, "once" to 1.0, "thrice" to 3.0).toWeightedDice().let { dice -> List(8000) { dice.roll() } }.countBy()
        assertEquals(setOf("once", "thrice"), rolls.keys)
        assertTrue(rolls.getValue("thrice").toDouble() / rolls.getValue("once") in 2.5..3.5)
        assertEquals("only", weightedDiceOf("only" to 2.0).roll())
        assertTrue(weightedDiceOf<String>().distribution.isEmpty())
    }
}
