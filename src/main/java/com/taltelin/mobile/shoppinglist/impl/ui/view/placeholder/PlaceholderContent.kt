package com.taltelin.mobile.shoppinglist.impl.ui.view.placeholder

/**
 * Helper class for providing sample content for user interfaces.
 */
object PlaceholderContent {

    /**
     * A list of sample (placeholder) items.
     */
    val ITEMS: MutableList<PlaceholderItem> = ArrayList()

    /**
     * A map of sample (placeholder) items, by ID.
     */
    val ITEM_MAP: MutableMap<String, PlaceholderItem> = HashMap()
    private val COUNT = 25

    /**
     * Fills both collections once, with ids "1" through "25" and content "Item 1" through "Item
     * 25".
     */
    init {
        // Add some sample items.
        for (i in 1..COUNT) {
            addItem(createPlaceholderItem(i))
        }
    }

    /**
     * Keeps ITEMS and ITEM_MAP in step. A repeated id would add a second list entry but replace
     * the map entry.
     */
    private fun addItem(item: PlaceholderItem) {
        ITEMS.add(item)
        ITEM_MAP.put(item.id, item)
    }

    private fun createPlaceholderItem(position: Int): PlaceholderItem {
        return PlaceholderItem(position.toString(), "Item $position", makeDetails(position))
    }

    private fun makeDetails(position: Int): String {
        val builder = StringBuilder()
        builder.append("Details about Item: ").append(position)
        // Item n gets n extra detail lines. For example, item 3 has the header plus three lines.
        for (i in 0..position - 1) {
            builder.append("\nMore details information here.")
        }
        return builder.toString()
    }

    /**
     * A placeholder item representing a piece of content.
     */
    data class PlaceholderItem(val id: String, val content: String, val details: String) {
        /**
         * String conversion shows only the content, such as "Item 3", not the data-class form.
         */
        override fun toString(): String = content
    }
}
