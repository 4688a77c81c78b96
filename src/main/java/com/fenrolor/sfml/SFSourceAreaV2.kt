/*
 * Source area that uses second-version item attributes. It keeps the parsed rect without
 * conversion and exposes the item id as text.
 */
package com.fenrolor.sfml

import android.graphics.RectF
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Mockable
open class SFSourceAreaV2(parser: XmlPullParser): SFArea(parser) {
    lateinit var mItemAttributes: ItemAttributes
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        mItemAttributes = buildItemAttributes(parser)
    }

    /**
     * Unlike the first-version area, the id is returned as a string with no numeric parsing.
     * Reading it before parseAttributes throws.
     */
    val sourceId: String
        get() {
        return mItemAttributes.itemId
    }

    /**
     * The rect is returned exactly as parsed, with no flyer-rect conversion.
     */
    override fun getRectAttributes(parser: XmlPullParser): RectF {
        return parseRect(parser, ATTR_RECT, true)
    }

    override fun buildItemAttributes(parser: XmlPullParser):ItemAttributes {
        return ItemAttributesV2(parser)
    }
}
