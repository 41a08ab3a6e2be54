/*
 * Builds a chat-coloured progress bar: the first part of amount symbols is in the complete colour,
 * the rest is in the incomplete colour, and then the percentage is shown to two decimals.
 */
package selratra.extensions

import org.bukkit.ChatColor
import selratra.extensions.numbers.decimals
import selratra.extensions.numbers.percentage

// A value above the maximum is drawn as a full bar.
tailrec fun createBar(value: Number, max: Number, symbol: String = "│", amount: Int = 10, incomplete: ChatColor = ChatColor.GRAY, complete: ChatColor = ChatColor.GREEN, percentageColor: ChatColor = ChatColor.GRAY): String {
    val percentage: Double = percentage(value, max)
    if (percentage > 100) {
        // Recurses once with value equal to max, so the bar and the label stop at the maximum.
        return createBar(max, max, symbol, amount, incomplete, complete, percentageColor)
    }

    // The percentage is cut to a whole number before scaling, so 57.9% of 10 symbols gives
    // 10*57/100 = 5 symbols.
    val completedAmount = (amount * percentage.toInt() / 100)
    val completed = "$complete${symbol.repeat(completedAmount)}"
    val uncompleted = "$incomplete${symbol.repeat(amount - completedAmount)}"
    return "$completed$uncompleted $percentageColor(${decimals(percentage, 2)}%)"
}
