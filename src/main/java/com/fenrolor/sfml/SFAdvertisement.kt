/*
 * Collects the children whose tag is SFUrlSourceV2.TAG into sources. Each gets an ItemAttributesV2
 * with id "advertisement", source ADVERTISEMENT and target anchor -1. All other child tags are
 * skipped.
 */
package com.fenrolor.sfml

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG

class SFAdvertisement(parser: XmlPullParser?) : SFElement(parser, TAG) {

    var sources: MutableList<SFSource>? = null

    @Throws(Exception::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
    }

    @Throws(Exception::class)
    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)

        // Each parse starts a new list, so sources holds only the children of the current tag.
        sources = ArrayList()

        while (parser.next() != END_TAG) {

            if (parser.eventType != START_TAG) continue

            if (parser.name == SFUrlSourceV2.TAG) {

                // The id, source and anchor are fixed here, so only payload attributes come from
                // the child tag.
                val item = ItemAttributesV2(parser, TAG, ItemSource.ADVERTISEMENT, -1)
                sources?.add(SFUrlSourceV2(parser, item))
            } else skipTag(parser)
        }
    }

    companion object {
        const val TAG = "advertisement"
    }
}
