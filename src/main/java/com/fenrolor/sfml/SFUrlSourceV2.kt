/*
 * Parses a url-source element, requiring a non-empty url attribute and collecting nested area
 * children as SFSourceAreaV2 while skipping other child tags. itemAttributes falls back to a
 * default flyer entry when the caller passes null.
 */
package com.fenrolor.sfml

import android.text.TextUtils
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Mockable
class SFUrlSourceV2 @Throws(IOException::class, XmlPullParserException::class) constructor(parser: XmlPullParser, itemAttributes: ItemAttributesV2?) : SFUrlSource(parser) {

    /**
     * The elvis fallback (sourceId "-1", FLYER, anchor -1) means this value is never null, despite
     * its nullable type.
     */
    val itemAttributes: ItemAttributesV2? = itemAttributes ?: ItemAttributesV2(
        sourceId = "-1",
        source = ItemSource.FLYER,
        targetAnchorId = -1,
        payload = null
    )

    private var mUrl: String? = null
    override val url: String
        get() = mUrl!!

    private lateinit var mAreas: List<SFArea>
    val areas: List<SFArea>
        get() = mAreas

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        parseUrl(parser)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)
        mAreas = ArrayList()
        // Stops at the first END_TAG it sees, so each child parser and skipTag must consume its
        // own end tag for this break to close the source element.
        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.END_TAG) {
                break
            } else if (eventType != XmlPullParser.START_TAG) {
                continue
            }
            val tagName = parser.name
            if (tagName == "area") {
                val area = SFSourceAreaV2(parser)
                (mAreas as ArrayList<SFArea>).add(area)
            } else {
                skipTag(parser)
            }
        }
    }

    private fun parseUrl(parser: XmlPullParser) {
        mUrl = parseAttribute(parser, ATTR_URL)
        // isEmpty is true for both null and "", so a missing or empty url rejects the whole
        // element.
        if (TextUtils.isEmpty(mUrl)) {
            throw IllegalArgumentException("$TAG must have a $ATTR_URL")
        }
    }


    companion object {
        val TAG: String = SFUrlSource.TAG
        const val ATTR_URL = "url"
    }

}
