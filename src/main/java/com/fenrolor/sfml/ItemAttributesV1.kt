package com.fenrolor.sfml

import org.xmlpull.v1.XmlPullParser

/**
 * Item attributes of the first SFML version: item-id (numeric), item-source, an optional
 * target-anchor-id and the payload- attributes.
 */
class ItemAttributesV1(parser: XmlPullParser) : ItemAttributes() {
    override val itemId: String = parser.getAttributeValue(null, ATTR_ITEM_ID)
        ?.takeIf { it.toLongOrNull() != null }
        ?: throw IllegalArgumentException("$ATTR_ITEM_ID must be a number")

    override val itemIdAsLong: Long
        get() = itemId.toLong()

    override val itemSource: ItemSource = ItemSource.get(parser.getAttributeValue(null, ATTR_ITEM_SOURCE))
        ?: ItemSource.FLYER

    override val targetAnchorId: Long? = parser.getAttributeValue(null, ATTR_TARGET_ANCHOR_ID)?.toLongOrNull()

    override val payload: MutableMap<String, String> = (0 until parser.attributeCount)
        .filter { parser.getAttributeName(it).startsWith(ATTR_PAYLOAD_PREFIX) }
        .associate { parser.getAttributeName(it).removePrefix(ATTR_PAYLOAD_PREFIX) to parser.getAttributeValue(it) }
        .toMutableMap()

    override fun getPayloadValue(key: String): String? = payload[key]

    override fun insertValueIntoPayload(key: String, value: String) {
        payload[key] = value
    }
}
