/*
 * Defines an item's id, source, optional target anchor and string payload. It also holds the
 * attribute names and invalid-value markers the parsers share.
 */
package com.fenrolor.sfml

/**
 * Item's attributes related to publication payload.
 */
abstract class ItemAttributes {
abstract val itemId: String

    /**
     * Numeric form of itemId; ItemAttributesV2 returns INVALID_ITEM_ID, widened to Long, when the
     * id is not a number.
     */
    abstract val itemIdAsLong: Long

    abstract val targetAnchorId: Long?

    /* Additional publication payload attached to the item. */
    abstract val payload: Map<String, String>

    abstract val itemSource: ItemSource

    abstract fun getPayloadValue(key: String): String?

    abstract fun insertValueIntoPayload(key: String, value: String)

    companion object {

        const val ATTR_SOURCE = "source"
        const val ATTR_SOURCE_ID = "source-id"
        const val INVALID_SOURCE_ID = "-1"
        const val INVALID_ITEM_ID = -1
        const val ATTR_ITEM_ID = "item-id"
        const val ATTR_TARGET_ANCHOR_ID = "target-anchor-id"
        const val ATTR_ITEM_SOURCE = "item-source"
        // ItemAttributesV2 copies every attribute starting with this prefix into payload, with the
        // prefix cut off.
        const val ATTR_PAYLOAD_PREFIX = "payload-"
        const val INVALID_TARGET_ANCHOR = -1L
    }
}
