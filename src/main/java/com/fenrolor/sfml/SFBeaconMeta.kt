/*
 * Parses a beacon-meta element into seven optional text fields taken from its attributes, then
 * reads past any nested tags so the parser stops on this element's closing tag. Values are kept as
 * the raw attribute strings with no numeric conversion, so a field such as price or max-pages must
 * be converted by whoever reads it. The setters are private, so only parseAttributes assigns these
 * fields.
 */
package com.fenrolor.sfml

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SFBeaconMeta(parser: XmlPullParser) : SFElement(parser, TAG) {
    var itemId: String? = null
        private set
    var sku: String? = null
        private set
    var adUnitId: String? = null
        private set
    var adIndex: String? = null
        private set
    var pageIndex: String? = null
        private set
    var maxPages: String? = null
        private set
    var price: String? = null
        private set

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser?) {
        super.parseAttributes(parser)
        itemId = parseAttribute(parser, ATTR_ITEM_ID)
        sku = parseAttribute(parser, ATTR_SKU)
        adUnitId = parseAttribute(parser, ATTR_AD_UNIT_ID)
        adIndex = parseAttribute(parser, ATTR_AD_INDEX)
        pageIndex = parseAttribute(parser, ATTR_PAGE_INDEX)
        maxPages = parseAttribute(parser, ATTR_MAX_PAGES)
        price = parseAttribute(parser, ATTR_PRICE)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)
        // Loop through this tag and consume any xml tags it finds
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text, comment and other non-start events are ignored. The loop ends on the first
            // END_TAG it sees, so it relies on skipTag reading each nested tag through its own end
            // tag; otherwise a child's END_TAG would end the loop early.
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue;
            }
            skipTag(parser)
        }
    }

    companion object {
        const val TAG = "beacon-meta"
        const val ATTR_ITEM_ID = "item-id"
        const val ATTR_SKU = "sku"
        const val ATTR_AD_UNIT_ID = "ad-unit-id"
        const val ATTR_AD_INDEX = "ad-index"
        const val ATTR_PAGE_INDEX = "page-index"
        const val ATTR_MAX_PAGES = "max-pages"
        const val ATTR_PRICE = "price"
    }
}
