/*
 * Builds item attributes either from ready values or from the attributes of the XML tag the pull
 * parser is on. The parser constructor treats source-id and source as required, reads
 * target-anchor-id only when present, and gathers every payload-prefixed attribute into a mutable
 * map. It only reads attributes and never calls next, so the parser keeps its position for the
 * caller. The payload stays mutable so later parsing, such as SFArea's beacon-meta handling, can
 * add entries through insertValueIntoPayload.
 */
package com.fenrolor.sfml

import org.xmlpull.v1.XmlPullParser

/**
 * V2 parser implementation of [ItemAttributes].
 */
@Mockable
open class ItemAttributesV2 constructor(private val sourceId: String,
                                        private val source: ItemSource,
                                        targetAnchorId: Int?,
                                        payload: MutableMap<String, String>?) : ItemAttributes() {

    /**
     * The Int is widened to Long, and it stays null when no anchor was given.
     */
    override val targetAnchorId = targetAnchorId?.toLong()

    /**
     * A given map is kept as the same instance, so the caller and this object share it. A null map
     * becomes a new empty one, so insertValueIntoPayload always has a map to write to.
     */
    override val payload = payload ?: mutableMapOf()

    override val itemId: String
        get() = sourceId

    /**
     * An id that is not a number, such as "abc", or that is out of Long range gives -1 instead of
     * throwing.
     */
    override val itemIdAsLong
        get() = try {
            sourceId.toLong()
        } catch (e: Exception) {
            ItemAttributes.INVALID_ITEM_ID.toLong()
        }

    override val itemSource: ItemSource
        get() = source

    /**
     * Constructs [ItemAttributes] for [parser] with provided [sourceId], [source] and
     * [targetAnchorId].
     *
     * Additionally parses payload data for current xml tag & current parser state.
     */
    constructor(parser: XmlPullParser,
                sourceId: String,
                source: ItemSource,
                targetAnchorId: Int?
    ) : this(sourceId, source, targetAnchorId, parsePayload(parser))

    /**
     * Constructs [ItemAttributes] for [parser] including parsing source, source id, optional
     * target anchor and payload data for current xml tag & current parser state.
     */
    constructor(parser: XmlPullParser) : this(sourceId = parseSourceId(parser),
                                              source = parseSource(parser),
                                              targetAnchorId = if (parser.getAttributeValue(null,
                                                                                            ItemAttributes.ATTR_TARGET_ANCHOR_ID) != null) parseTargetAnchorId(
                                                      parser) else null,
                                              payload = parsePayload(parser))

    override fun getPayloadValue(key: String): String? {
        return payload[key]
    }

    /**
     * Replaces any value already stored under the same key.
     */
    override fun insertValueIntoPayload(key: String, value: String) {
        payload[key] = value
    }

    companion object {

        /**
         * Creates payload out of all attributes that starts with 'payload-*' string.
         */
        private fun parsePayload(parser: XmlPullParser): MutableMap<String, String> {
            val result = mutableMapOf<String, String>()
            val count = parser.attributeCount
            for (i in 0 until count) {
                val key = parser.getAttributeName(i)
                // The prefix match ignores case, so "PAYLOAD-sku" and "payload-sku" both store
                // under "sku". If a key appears twice after the prefix is removed, the later
                // attribute wins.
                if (key.startsWith(ItemAttributes.ATTR_PAYLOAD_PREFIX, true)) {
                    val keyWithoutPrefix = key.substring(ItemAttributes.ATTR_PAYLOAD_PREFIX.length)
                    result[keyWithoutPrefix] = parser.getAttributeValue(i)
                }
            }

            return result
        }

        @Throws(Exception::class)
        private fun parseSource(parser: XmlPullParser): ItemSource {
            val sourceValue = parser.getAttributeValue(null,
                                                       ItemAttributes.ATTR_SOURCE)
            // A missing or empty source throws, and so does any value that ItemSource.get cannot
            // map.
            if (sourceValue.isNullOrEmpty()) {
                throw IllegalArgumentException("source is empty")
            }
            return ItemSource.get(sourceValue) ?: throw IllegalArgumentException(
                    "Invalid source: " + sourceValue)
        }

        @Throws(Exception::class)
        private fun parseSourceId(parser: XmlPullParser): String {
            val id = parser.getAttributeValue(null, ItemAttributes.ATTR_SOURCE_ID)
            // Because of this check, every item parsed from XML has a non-empty itemId.
            if (id.isNullOrEmpty()) {
                throw IllegalArgumentException("source-id is empty")
            }
            return id
        }

        @Throws(Exception::class)
        private fun parseTargetAnchorId(parser: XmlPullParser): Int {
            // The value must parse as an Int, so "12a" or a number past Int range throws. The
            // constructor calls this only after checking that the attribute exists.
            val targetAnchorId = parser.getAttributeValue(null,
                                                          ItemAttributes.ATTR_TARGET_ANCHOR_ID)
                    .toIntOrNull() ?: throw IllegalArgumentException(
                    "${ItemAttributes.ATTR_TARGET_ANCHOR_ID} is invalid")
            return targetAnchorId
        }
    }
}
