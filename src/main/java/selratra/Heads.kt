/*
 * Lists thirteen named head variants, each holding a fixed hex string, and turns any of them into
 * an item by passing that string with a display name and lore to newHead.
 */
package selratra

import selratra.extensions.newHead

/**
 * Each constant's url is fixed when the enum is declared, so every call for one variant passes the
 * same string.
 */
enum class Heads(val url: String) {
    BLACK("967a2f218a6e6e38f2b545f6c17733f4ef9bbb288e75402949c052189ee"),
    WHITE("366a5c98928fa5d4b5d5b8efb490155b4dda3956bcaa9371177814532cfc"),
    RED("5fde3bfce2d8cb724de8556e5ec21b7f15f584684ab785214add164be7624b"),
    BLUE("b8afa1555e9f876481e3c4299ec6e91d22b4075e67e58ef80dcd190ace6519f"),
    PINK("c143f422db8e958bbb5de2368692bde6960e4822678b010e24797e7979b5b7"),
    GREEN("8e9b27fccd80921bd263c91dc511d09e9a746555e6c9cad52e8562ed0182a2f"),
    LIME("d27ca46f6a9bb89a24fcaf4cc0acf5e8285a66db7521378ed2909ae449697f"),
    GRAY("1fcc8d26c645c3bad29b2f2a131a628edc9bfcbbe63fd391ce15c2bc89cc90cb"),
    ORANGE("2c4886ef362b2c823a6aa65241c5c7de71c94d8ec5822c51e96976641f53ea35"),
    YELLOW("c641682f43606c5c9ad26bc7ea8a30ee47547c9dfd3c6cda49e1c1a2816cf0ba"),
    GOLD("143c79cd9c2d3187ea03245fe2128e0d2abbe7945214bc5834dfa403c134e27"),
    BROWN("2da1508d47ed73b5c515e3b93928b728e4bc6278569a79b3723ab6972ce05357"),
    CYAN("07c78f3ee783feecd2692eba54851da5c4323055ebd2f683cd3e8302fea7c");

    /**
     * Builds a new item on each call by forwarding url, name and lore unchanged to newHead;
     * callers that leave out name or lore get the defaults declared here.
     */
    fun toItem(name: String = "", lore: List<String> = emptyList()) = newHead(url, name, lore)
}
