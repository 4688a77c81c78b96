/*
 * Base class for clickable areas. parseAttributes requires a non-empty href, reads an optional
 * label, and then asks the subclass for the rectangle and the item attributes. parseChildren walks
 * the direct children: it copies beacon-meta fields into the item payload, keeps an action tag,
 * and skips everything else. Since children write into itemAttributes, parseAttributes must run
 * before parseChildren, or reading the lateinit property throws.
 */
package com.fenrolor.sfml

import android.graphics.RectF
import android.text.TextUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG

/**
 * Represents a selectable area.
 */

@Mockable
abstract class SFArea(parser: XmlPullParser) : SFMeta(parser, TAG) {

    /**
     * Set only by parseHref and read through href. Reading it before that throws, because it is
     * lateinit. mRect follows the same rule through rectF.
     */
    private lateinit var mHref: String

    private lateinit var mRect: RectF

    /**
     * Link of where to take the users in case of click
     */
    val href: String
        get() = mHref

    /**
     * Label of the area
     */
    var label: String? = null
        private set

    /**
     * Representation where the area is located and its size
     */
    val rectF: RectF
        get() = mRect

    /**
     * Sources of the area
     */
    var sources: List<SFSource>? = null

    /**
     * attributes related to publication payload
     */
    lateinit var itemAttributes: ItemAttributes
        private set

    /**
     * Action parsed from a child action tag
     */
    var actionAttributes: SFAction? = null
        private set

    /**
     * Height of piece of area
     */
    val areaHeight: Float
        get() = mRect.height()

    /**
     * Width of area
     */
    val areaWith: Float
        get() = mRect.width()

    @Throws(Exception::class)
    private fun parseLabel(parser: XmlPullParser) {
        label = parseAttribute(parser, ATTR_LABEL)
    }

    @Throws(Exception::class)
    private fun parseHref(parser: XmlPullParser) {
        val href = parseAttribute(parser, ATTR_HREF)

        // Both null and "" throw, so href is never empty once parsing succeeds.
        if (TextUtils.isEmpty(href)) {
            throw IllegalArgumentException("Image source area has no click url [$href]")
        }
        // TextUtils.isEmpty has already ruled out null
        this.mHref = href!!
    }

    @Throws(Exception::class)
    abstract fun buildItemAttributes(parser: XmlPullParser): ItemAttributes

    /**
     * Gives rect dimensions to [SFArea]
     */
    @Throws(Exception::class)
    abstract fun getRectAttributes(parser: XmlPullParser): RectF

    @Throws(Exception::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)

        parseHref(parser)
        parseLabel(parser)

        // The subclass hooks run only after href and label, so a missing href fails before any
        // subclass parsing starts.
        mRect = getRectAttributes(parser)

        itemAttributes = buildItemAttributes(parser)
    }

    @Throws(Exception::class)
    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)

        while (parser.next() != END_TAG) {

            if (parser.eventType != START_TAG) continue

            // A start tag without a name moves the loop on to the next event.
            when (parser.name ?: continue) {
                "beacon-meta" -> {

                    val beaconMeta = SFBeaconMeta(parser)

                    // Each non-null beacon-meta field goes into the payload under a fixed key,
                    // such as item-id or sku. It overwrites any payload-prefixed attribute that
                    // produced the same key.
                    beaconMeta.itemId?.let { itemAttributes.insertValueIntoPayload(ItemAttributes.ATTR_ITEM_ID, it)}

                    beaconMeta.sku?.let { itemAttributes.insertValueIntoPayload("sku", it)}

                    beaconMeta.adUnitId?.let { itemAttributes.insertValueIntoPayload("ad-unit-id", it)}

                    beaconMeta.adIndex?.let { itemAttributes.insertValueIntoPayload("ad-index", it)}

                    beaconMeta.maxPages?.let { itemAttributes.insertValueIntoPayload("max-pages", it)}

                    beaconMeta.pageIndex?.let { itemAttributes.insertValueIntoPayload("page-index", it)}
                }

                SFAction.TAG -> {
                    // A later action child replaces an earlier one, so only the last one is kept.
                    actionAttributes = SFAction(parser)
                    skipTag(parser)
                }

                else -> skipTag(parser)
            }
        }
    }

    companion object {

        const val TAG = "area"
        const val ATTR_HREF = "href"
        const val ATTR_LABEL = "label"
        const val ATTR_RECT = "rect"
    }
}
