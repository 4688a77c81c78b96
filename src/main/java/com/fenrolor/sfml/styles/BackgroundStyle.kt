/*
 * Holds a style's background image URL and hex background color, set directly or read from the
 * current XML tag. Reading throws IllegalArgumentException when a non-empty URL fails the URI
 * syntax check or a non-empty color fails colorPattern.
 */
package com.fenrolor.sfml.styles

import com.fenrolor.sfml.Mockable
import org.xmlpull.v1.XmlPullParser
import java.net.URI
import java.net.URISyntaxException

@Mockable
open class BackgroundStyle private constructor () {

    companion object {
        const val TAG = "backgroundStyle"
        const val ATTR_BG_COLOR = "background-color"
        const val ATTR_BG_URL = "background-url"
    }

    /**
     * The whole string must match, so "#1A2b3C" passes while "#FFF" and the eight-digit
     * "#FF1A2B3C" throw; the primary constructor sets this before either constructor body runs.
     */
    private val colorPattern = "#[\\dA-Fa-f]{6}".toRegex()

    var backgroundUrl: String? = null
        private set
    var backgroundColor: String? = null
        private set

    constructor(backgroundUrl: String?, backgroundColor: String?) : this() {
        this.backgroundUrl = backgroundUrl
        this.backgroundColor = backgroundColor
    }

    constructor(parser: XmlPullParser) : this(){
        backgroundUrl = parser.getAttributeValue(null, ATTR_BG_URL)
        // Null or empty values are stored unchecked; the built URI serves only as a syntax test
        // and is discarded.
        if (!backgroundUrl.isNullOrEmpty()) {
            try {
                URI(backgroundUrl)
            } catch (pe: URISyntaxException) {
                throw IllegalArgumentException("background-url unsupported. Only valid Uris are supported")
            }
        }

        backgroundColor = parser.getAttributeValue(null, ATTR_BG_COLOR)
        if (!backgroundColor.isNullOrEmpty()) {
            backgroundColor.apply {
                if(!colorPattern.matches(this!!)) {
                    throw IllegalArgumentException("background-color unsupported. Only valid colors in hex format are supported")
                }
            }
        }
    }
}
