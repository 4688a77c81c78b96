/*
 * Reads a text element's content, optional style id and optional line limit from the parser's
 * current tag; maxLines falls back to 1 when the limit is absent or not a whole number.
 */
package com.fenrolor.sfml

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SFTextV2 @Throws(IOException::class, XmlPullParserException::class) constructor(parser: XmlPullParser) : SFElement(parser, TAG) {

    var value: String? = null
        private set

    var styleId: String? = null
        private set

    /**
     * Stays null while the max-lines attribute is absent, which makes maxLines report 1;
     * max-lines="3" gives 3.
     */
    private var parsedMaxLines: Int? = null
    val maxLines: Int
        get() = parsedMaxLines ?: 1

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        value = parseAttribute(parser, ATTR_TEXT_VALUE)
        // The raw attribute lookup tells an absent limit from a present one; a present but
        // non-numeric value such as "abc" still becomes 1.
        if (parser.getAttributeValue(null, ATTR_TEXT_MAX_LINES) != null) {
            parsedMaxLines = parseAttribute(parser, ATTR_TEXT_MAX_LINES).toIntOrNull() ?: 1
        }
        parseStyleId(parser)
    }

    private fun parseStyleId(parser: XmlPullParser) {
        styleId = parseAttribute(parser, ATTR_STYLE_ID)
    }

    companion object {
        const val TAG = "text"
        const val ATTR_TEXT_VALUE = "value"
        const val ATTR_TEXT_MAX_LINES = "max-lines"
        const val ATTR_STYLE_ID = "style-id"
    }

}
