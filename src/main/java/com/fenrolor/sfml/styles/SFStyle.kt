/*
 * Models one <style> element, whose attributes decide which sub-styles are built, each reading its
 * own attributes from the same parser position. Padding and margin are built only when their exact
 * attribute exists. Background and text styles are built when any attribute name contains
 * "background" or "font". The border style is always requested from StyleParser, and nested tags
 * are skipped.
 */
package com.fenrolor.sfml.styles

import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.SFMeta
import org.xmlpull.v1.XmlPullParser

@Mockable
open class SFStyle(parser: XmlPullParser): SFMeta(parser, TAG) {

    private fun parseId(parser: XmlPullParser) {
        parseAttribute(parser, ATTR_ID)
    }

    var borderStyle: BorderStyle? = null
        private set
    var paddingStyle: PaddingStyle? = null
        private set
    var marginStyle: MarginStyle? = null
        private set
    var backgroundStyle: BackgroundStyle? = null
        private set
    var textStyle: TextStyle? = null
        private set

    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        parseId(parser)
        // Only the exact names "padding" and "margin" count here; an empty value still reaches the
        // constructor, which throws if no rectangle is parsed.
        if (parser.getAttributeValue(null, ATTR_PADDING) != null) {
            paddingStyle = PaddingStyle(parser)
        }
        if (parser.getAttributeValue(null, ATTR_MARGIN) != null) {
            marginStyle = MarginStyle(parser)
        }

        var hasBackgroundStyle = false
        var hasTextStyle = false
        // This is a substring test, so "background-color", "font-size" or a bare "background" all
        // count. The scan stops once both kinds are seen: with id, font-size, background-url, it
        // ends at the third attribute.
        for (i in 0 until parser.attributeCount) {
            parser.getAttributeName(i).also {
                if (it.contains(ATTR_BACKGROUND)) {
                    hasBackgroundStyle = true
                }
                if (it.contains(ATTR_FONT)){
                    hasTextStyle = true
                }
            }
            if (hasBackgroundStyle && hasTextStyle){
                break
            }
        }
        if (hasBackgroundStyle) {
            // With only a bare "background" attribute, BackgroundStyle finds neither of its
            // attributes and keeps both fields null.
            backgroundStyle = BackgroundStyle(parser)
        }
        if (hasTextStyle) {
            textStyle = TextStyle(parser)
        }
        borderStyle = StyleParser.parseBorderStyles(parser)
    }

    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)
        // The loop reads events until next() returns an END_TAG, handing each nested start tag to
        // skipTag.
        while(parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            // no child tag expected beyond <style>
            skipTag(parser)
        }
    }

    companion object {
        const val TAG = "style"
        const val ATTR_ID = "id"
        const val ATTR_PADDING = "padding"
        const val ATTR_MARGIN = "margin"
        const val ATTR_BACKGROUND = "background"
        const val ATTR_FONT = "font"
    }
}
