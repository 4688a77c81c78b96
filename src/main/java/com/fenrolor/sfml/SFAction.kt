/*
 * Reads an action tag. parseAttributes takes the SFMeta attributes first, then the type, then the
 * ttm-url. Any type other than link or none, in any letter case, makes parsing throw.
 */
package com.fenrolor.sfml

import org.xmlpull.v1.XmlPullParser

/**
 * Represents an action parsed from an action tag.
 */
@Mockable
open class SFAction(parser: XmlPullParser) : SFMeta(parser, TAG) {

    /**
     * E.g. link
     */
    var type: String? = null
        private set

    /**
     * Usually a URL
     */
    var url: String? = null
        private set

    @Throws(Exception::class)
    private fun parseType(parser: XmlPullParser) {
        type = parseAttribute(parser, ATTR_TYPE)

        // A missing type turns into "NULL" here, which matches no ActionType and so throws. The
        // comparison ignores case, so "Link" is accepted.
        val attribute = type.toString().uppercase()
        val enumContainsName = try {
            ActionType.values().any { it.name == attribute }
        } catch (e: Exception) {
            false
        }

        if (!enumContainsName) throw IllegalArgumentException("Action type can only be link or none")
    }

    @Throws(Exception::class)
    private fun parseUrl(parser: XmlPullParser) {
        url = parseAttribute(parser, ATTR_TTM_URL)
    }

    @Throws(Exception::class)
    override fun parseAttributes(parser: XmlPullParser) {
        // If the type is invalid, parsing throws before url is read, so url stays null.
        super.parseAttributes(parser)
        parseType(parser)
        parseUrl(parser)
    }

    enum class ActionType {
        LINK,
        NONE
    }

    companion object {
        const val TAG = "action"
        const val ATTR_TYPE = "type"
        const val ATTR_TTM_URL = "ttm-url"
    }
}
