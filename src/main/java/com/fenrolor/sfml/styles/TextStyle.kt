package com.fenrolor.sfml.styles

import android.net.ParseException
import android.net.Uri
import android.util.Log
import com.fenrolor.sfml.FontWeight
import org.xmlpull.v1.XmlPullParser

class TextStyle {
    var fontFamily: Uri? = null
        private set
    var fontWeight: FontWeight? = null
        private set
    var fontColor: String? = null
        private set
    var fontSize: Int? = null
        private set

    companion object {
        const val TAG = "textStyle"

        const val ATTR_FONT_FAMILY = "font-family"
        const val ATTR_FONT_WEIGHT = "font-weight"
        const val ATTR_FONT_COLOR = "font-color"
        const val ATTR_FONT_SIZE = "font-size"

        const val FONT_WEIGHT_BOLD: String = "bold"
        const val FONT_WEIGHT_NORMAL: String = "normal"
    }

    /**
     * Builds a style directly from values, with no validation of color or size.
     */
    constructor(fontFamily: Uri?, fontWeight: FontWeight?, fontColor: String?, fontSize: Int?) {
        this.fontFamily = fontFamily
        this.fontWeight = fontWeight
        this.fontColor = fontColor
        this.fontSize = fontSize
    }

    // The regex pattern used to ensure the font color is a hex color
    private val hexColorPattern = "#[\\dA-Fa-f]{6}".toRegex()

    /**
     * Reads the current element's attributes. Missing attributes leave their property null. An
     * unsupported weight, color or size throws IllegalArgumentException.
     */
    constructor(parser: XmlPullParser) {
        // The font-family attribute can be either a font name or URL
        if (parser.getAttributeValue(null, ATTR_FONT_FAMILY) != null) {
            val uri: Uri = Uri.parse(parser.getAttributeValue(null, ATTR_FONT_FAMILY))
            val isHierarchical: Boolean = uri.isHierarchical
            // A plain name like "Roboto" parses as a relative, hierarchical URI and is kept.
            // Opaque URIs such as "mailto:x" leave fontFamily null.
            if (isHierarchical) {
                //try to normalize the uri scheme
                try {
                    fontFamily = uri.normalizeScheme()
                    Log.d(TAG, "URL or font name " + fontFamily)
                } catch (e: ParseException) {
                    throw IllegalArgumentException(
                            "font-family unsupported. Only valid Uris are supported")
                }
            }
        }

        //The font-weight attribute is an enumeration of bold or normal
        val fontWeightAttr: String? = parser.getAttributeValue(null, ATTR_FONT_WEIGHT)
        if (fontWeightAttr.isNullOrEmpty().not()) {
            fontWeight = when {
                // Matching is case-sensitive, so "Bold" throws.
                FONT_WEIGHT_BOLD == fontWeightAttr -> {
                    FontWeight.BOLD
                }
                FONT_WEIGHT_NORMAL == fontWeightAttr -> {
                    FontWeight.NORMAL
                }
                else -> {
                    throw IllegalArgumentException(
                            "font-weight unsupported. Only bold and normal are supported weight types")
                }
            }
        }

        //Only the hex representation of a color is accepted
        //If a string is present but does not match the pattern, an error is thrown
        fontColor = parser.getAttributeValue(null, ATTR_FONT_COLOR)
        // An empty attribute is stored as "" and skips the pattern check.
        if (fontColor.isNullOrEmpty().not()) {
            if (!fontColor!!.matches(hexColorPattern)) {
                throw IllegalArgumentException(
                        "font-color unsupported. Only valid colors in hex format are supported")
            }
        }

        // The font-size is an Integer
        // If a string is present but is not a valid integer, an error is thrown
        val fontSizeAttr: String? = parser.getAttributeValue(null, ATTR_FONT_SIZE)
        if (fontSizeAttr.isNullOrEmpty().not()) {
            // Only whole numbers pass: "12.5" throws, while "-3" is accepted.
            fontSize = fontSizeAttr!!.toIntOrNull() ?: throw IllegalArgumentException(
                    "font-size unsupported. Only valid integers are supported")
        }
    }
}
