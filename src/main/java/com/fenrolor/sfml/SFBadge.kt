/*
 * Parses a badge tag. url, h-pos and v-pos are required; the x and y anchors default to START;
 * badge-application is null unless it is exactly image or text. Child tags are skipped, so no
 * child content is kept.
 */
package com.fenrolor.sfml

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG

class SFBadge(parser: XmlPullParser) : SFElement(parser, TAG) {

    var url: String? = null
        private set

    var hPos: Double? = null
        private set

    var vPos: Double? = null
        private set

    var x: AnchorPosition? = null
        private set

    var y: AnchorPosition? = null
        private set

    var badgeApplication: BadgeApplication? = null
        private set

    @Throws(Exception::class)
    private fun parseBadgeApplication(parser: XmlPullParser) {
        val attribute = parseAttribute(parser, ATTR_BADGE_APPLICATION)
        // This match is case-sensitive, unlike the anchors, so "Image" gives null.
        this.badgeApplication = when (attribute) {
            BadgeApplication.IMAGE.value -> BadgeApplication.IMAGE
            BadgeApplication.TEXT.value -> BadgeApplication.TEXT
            else -> null
        }

    }

    @Throws(Exception::class)
    private fun parseHPos(parser: XmlPullParser) {
        val hPos = parseAttribute(parser, ATTR_H_POS)

        if (hPos.isNullOrEmpty()) {
            throw IllegalArgumentException("hPos for a badge cannot be empty")
        }

        this.hPos = hPos.toDouble()
    }

    @Throws(Exception::class)
    private fun parseUrl(parser: XmlPullParser) {
        val url = parseAttribute(parser, ATTR_URL)

        if (url.isNullOrEmpty()) {
            throw IllegalArgumentException("url for a badge cannot be empty")
        }

        this.url = url
    }

    @Throws(Exception::class)
    private fun parseVPos(parser: XmlPullParser) {
        val vPos = parseAttribute(parser, ATTR_V_POS)

        if (vPos.isNullOrEmpty()) {
            throw IllegalArgumentException("vPos for a badge cannot be empty")
        }
        this.vPos = vPos.toDouble()
    }

    @Throws(Exception::class)
    private fun parseXAnchor(parser: XmlPullParser) {
        val x = parseAttribute(parser, ATTR_X)

        // The match ignores case, so "Center" gives CENTER. A missing or unknown value such as
        // "middle" falls back to START.
        this.x = when {
            AnchorPosition.CENTER.value.equals(x, true) -> AnchorPosition.CENTER
            AnchorPosition.END.value.equals(x, true) -> AnchorPosition.END
            else -> AnchorPosition.START
        }

    }

    @Throws(Exception::class)
    private fun parseYAnchor(parser: XmlPullParser) {
        val y = parseAttribute(parser, ATTR_Y)

        // Same rule as the x anchor.
        this.y = when {
            AnchorPosition.CENTER.value.equals(y, true) -> AnchorPosition.CENTER
            AnchorPosition.END.value.equals(y, true) -> AnchorPosition.END
            else -> AnchorPosition.START
        }
    }

    @Throws(Exception::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)

        // The order decides which error is reported first: a missing url is reported before a bad
        // h-pos or v-pos.
        parseUrl(parser)
        parseHPos(parser)
        parseVPos(parser)
        parseXAnchor(parser)
        parseYAnchor(parser)
        parseBadgeApplication(parser)
    }

    @Throws(Exception::class)
    override fun parseChildren(parser: XmlPullParser) {

        super.parseChildren(parser)

        while (parser.next() != END_TAG) {
            if (parser.eventType != START_TAG) {
                continue
            }
            // Every child start tag is passed to skipTag, so the badge keeps nothing from its
            // children.
            skipTag(parser)
        }
    }

    companion object {
        const val TAG = "badge"
        const val ATTR_BADGE_APPLICATION = "badge-application"
        const val ATTR_H_POS = "h-pos"
        const val ATTR_URL = "url"
        const val ATTR_V_POS = "v-pos"
        const val ATTR_X = "x"
        const val ATTR_Y = "y"
    }
}
