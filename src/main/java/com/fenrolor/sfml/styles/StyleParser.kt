/*
 * Reads border settings from the element the pull parser is currently on and builds a BorderStyle,
 * or returns null when no side is set to show. Bad or missing values fall back to defaults and are
 * never thrown: the style type falls back to BorderStyle's default, the color to black, the width
 * to 0 and each show flag to false. The helper and the color pattern are private and exist only to
 * support parseBorderStyles.
 */
package com.fenrolor.sfml.styles

import android.util.Log
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

class StyleParser {
    companion object {

        const val ATTR_MARGIN = "margin"
        const val ATTR_PADDING = "padding"

        const val ATTR_BORDER_STYLE = "border-style"
        const val ATTR_BORDER_LEFT_SHOW = "border-left-show"
        const val ATTR_BORDER_TOP_SHOW = "border-top-show"
        const val ATTR_BORDER_RIGHT_SHOW = "border-right-show"
        const val ATTR_BORDER_BOTTOM_SHOW = "border-bottom-show"
        const val ATTR_BORDER_COLOR = "border-color"
        const val ATTR_BORDER_WIDTH = "border-width"
        const val ATTR_BORDER_BACKGROUND_COLOR = "background-color"

        /**
         * Returns true only for a case-insensitive "true". An absent or empty attribute, or any
         * other text such as "yes" or "1", gives false.
         */
        private fun readBooleanAttribute(parser: XmlPullParser, attributeName: String): Boolean {
            var booleanValue = false
            val showAttr = parser.getAttributeValue(null, attributeName)
            if (showAttr.isNullOrEmpty().not()) {
                booleanValue = showAttr.equals("true", ignoreCase = true)
            }
            return booleanValue
        }

        /**
         * matches() tests the whole string, so only '#' followed by exactly six hex digits passes.
         * For example, "#FFF" and "#FF000000" are both rejected.
         */
        private val hexColorPattern = "#[\\dA-Fa-f]{6}".toRegex()
        fun parseBorderStyles(parser: XmlPullParser): BorderStyle? {
            var borderStyle: BorderStyle? = null
            val styleAttr = parser.getAttributeValue(null, ATTR_BORDER_STYLE)
            var borderStyleType: BorderStyleType = BorderStyle.defaultBorderStyleType
            try {
                // The value is uppercased before the enum lookup, so the attribute's letter case
                // does not matter when it is matched against BorderStyleType names.
                borderStyleType = if (styleAttr.isNullOrEmpty().not()) {
                    BorderStyleType.valueOf(styleAttr.uppercase(Locale.getDefault()))
                } else {
                    BorderStyle.defaultBorderStyleType
                }
            } catch (e: IllegalArgumentException) {
                Log.e(e.localizedMessage,
                    "Could not parse border style string. Using default border")
                borderStyleType = BorderStyle.defaultBorderStyleType
            }

            val borderLeftBool = readBooleanAttribute(parser, ATTR_BORDER_LEFT_SHOW)
            val borderTopBool = readBooleanAttribute(parser, ATTR_BORDER_TOP_SHOW)
            val borderRightBool = readBooleanAttribute(parser, ATTR_BORDER_RIGHT_SHOW)
            val borderBottomBool = readBooleanAttribute(parser, ATTR_BORDER_BOTTOM_SHOW)

            // Black is kept when the attribute is absent or fails the hex pattern. An invalid
            // color is only logged and does not abort parsing.
            var borderColor = "#000000"
            val borderColorAttr = parser.getAttributeValue(null, ATTR_BORDER_COLOR)
            if (borderColorAttr.isNullOrEmpty().not()) {
                if (!borderColorAttr.matches(hexColorPattern)) {
                    Log.e("StyleParser",
                        "border-color unsupported. Only valid colors in hex format are supported")
                } else {
                    borderColor = borderColorAttr
                }
            }

            var borderWidth = 0f
            val borderWidthAttr = parser.getAttributeValue(null, ATTR_BORDER_WIDTH)
            if (borderWidthAttr.isNullOrEmpty().not()) {
                // Text that is not a plain float, such as "2px", falls back to 0f just like a
                // missing attribute.
                borderWidth = borderWidthAttr.toFloatOrNull() ?: 0f
            }

            // If no side is shown, null is returned even when a color, width or style was given,
            // so callers get no border at all.
            if (borderLeftBool || borderTopBool || borderRightBool || borderBottomBool) {
                borderStyle = BorderStyle(
                        borderStyleType,
                        borderLeftBool,
                        borderTopBool,
                        borderRightBool,
                        borderBottomBool,
                        borderColor,
                        borderWidth)
            }
            return borderStyle
        }
    }
}
