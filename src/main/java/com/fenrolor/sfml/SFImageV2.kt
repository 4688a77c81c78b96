/*
 * Extends image parsing with an optional style-id attribute and a list of badge children, and lets
 * a registered style override the image's margin and padding. parseAttributes runs the parent's
 * parsing and then reads style-id. parseVersionSpecificChildrenIfAvailable collects badge tags and
 * tells its caller whether it consumed the tag. The margin and padding getters look the style up
 * through the StylesHelper service on every read, so they reflect the style registry when they are
 * read, not when the image was parsed.
 */
package com.fenrolor.sfml

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.StylesHelper
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SFImageV2(parser: XmlPullParser) : SFImage(parser) {
    var styleId: String? = null
        private set
    var badges: MutableList<SFBadge>? = null
        private set

    private fun parseStyleId(parser: XmlPullParser) {
        styleId = parseAttribute(parser, ATTR_STYLE_ID)
    }

    // margin styles trump default margin set on image component
    override val margin: RectF?
        get() {
            // With no style id, or when the style is unknown or has no margin style, the parent's
            // margin is used. If a margin style exists but its margin is null, null is returned
            // and there is no fallback.
            val styleId = styleId ?: return super.margin
            val sfStyle = HelperManager.getService(StylesHelper::class.java).getStyle(styleId)
            var margin: RectF? = null
            if (sfStyle?.marginStyle != null) {
                margin = sfStyle.marginStyle?.margin
                return margin
            }
            return super.margin
        }

    // padding styles trump default padding set on image component
    override val padding: RectF?
        get() {
            // Padding follows the same rules as margin: the style's padding style wins whenever it
            // exists, and the parent's padding is used otherwise.
            val styleId = styleId ?: return super.padding
            val sfStyle = HelperManager.getService(StylesHelper::class.java).getStyle(styleId)
            var padding: RectF? = null
            if (sfStyle?.paddingStyle != null) {
                padding = sfStyle.paddingStyle?.padding
                return padding
            }
            return super.padding
        }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        parseStyleId(parser)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseVersionSpecificChildrenIfAvailable(parser: XmlPullParser): Boolean {
        // The list is created on the first call even when the tag is not a badge, so after any
        // call badges is non-null but may be empty.
        if (badges == null) badges = ArrayList()
        // Returning false leaves the tag unread, so the caller must consume it.
        if (parser.name == "badge") {
            badges?.add(SFBadge(parser))
            return true
        }
        return false
    }

    companion object {
        const val ATTR_STYLE_ID = "style-id"
    }
}
