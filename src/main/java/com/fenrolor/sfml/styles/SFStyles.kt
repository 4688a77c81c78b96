/*
 * Parses a <styles> element into SFStyle objects and hands them to StylesHelper, calling
 * clearStyles before adding each parsed style.
 */
package com.fenrolor.sfml.styles

import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.SFMeta
import com.fenrolor.sfml.helpers.StylesHelper
import org.xmlpull.v1.XmlPullParser

class SFStyles(parser: XmlPullParser): SFMeta(parser, TAG) {

    companion object {
        const val TAG = "styles"
    }

    var styles: MutableList<SFStyle>? = null
        private set

    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)
        // A new list is made on every parse, so styles is non-null afterwards, and a block with no
        // <style> children still reaches clearStyles.
        styles = mutableListOf()
        while(parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Children other than <style> go to skipTag, and each <style> becomes one SFStyle in
            // document order.
            when (parser.name) {
                SFStyle.TAG -> {
                    styles?.add(SFStyle(parser))
                }
                else -> skipTag(parser)
            }
        }
        styles?.also {
            val helper = HelperManager.getService(StylesHelper::class.java)
            helper.clearStyles()
            // Styles are added in the order they appear in the document.
            it.forEach{
                style -> helper.addStyle(style)
            }
        }
    }
}
