/*
 * Second-version item atom. It adds attributes for image position, size, URL and style id, and it
 * gathers text, badge and beacon-meta children through the base class's child hook.
 * parseAttributes must run before the children are parsed, because beacon-meta values are written
 * into itemAttributes, which the base class builds during attribute parsing. As in the image
 * element, margin and padding come from a style looked up through StylesHelper on each read
 * whenever a style id is set. source and sourceId read through itemAttributes.
 */
package com.fenrolor.sfml

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.StylesHelper
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Mockable
open class SFItemAtomV2(parser: XmlPullParser) : SFItemAtom(parser) {
    var styleId: String? = null
    var textChildren: MutableList<SFTextV2>? = null
    var badges: MutableList<SFBadge>? = null
        private set
    var imageHeight: Float? = null
    var imageWidth: Float? = null
    var imageUrl: String? = null
    var imagePosition: ImagePosition? = null

    enum class ImagePosition {
        IMAGE_TOP, IMAGE_LEFT, IMAGE_RIGHT
    }

    private fun parseImagePosition(parser: XmlPullParser) {
        val position = parseAttribute(parser, ATTR_IMAGE_POSITON)
        // Only "image-left" and "image-right" are matched. An absent attribute, "image-top" or any
        // other text gives IMAGE_TOP.
        imagePosition = when (position) {
            ATTR_IMAGE_POSITION_IMAGE_LEFT -> ImagePosition.IMAGE_LEFT
            ATTR_IMAGE_POSITION_IMAGE_RIGHT -> ImagePosition.IMAGE_RIGHT
            else -> ImagePosition.IMAGE_TOP
        }
    }

    private fun parseStyleId(parser: XmlPullParser) {
        styleId = parseAttribute(parser, ATTR_STYLE_ID)
    }
    /**
     * This getter, like sourceId, throws if it is read before parseAttributes has set
     * itemAttributes.
     */
    val source: ItemSource
        get() = itemAttributes.itemSource

    val sourceId: String
        get() = itemAttributes.itemId

    override fun buildItemAttributes(parser: XmlPullParser):ItemAttributes {
        return ItemAttributesV2(parser)
    }

    // margin styles trump default margin set on atom component
    override val margin: RectF?
        get() {
            // A style with a margin style overrides the parent, even when that margin is null.
            // Otherwise the parent's margin is returned.
            styleId?.let { styleId ->
                val sfStyle = HelperManager.getService(StylesHelper::class.java).getStyle(styleId)
                if (sfStyle?.marginStyle!=null) {
                    return sfStyle.marginStyle?.margin
                }
            }
            return super.margin
        }

    // padding styles trump default padding set on atom component
    override val padding: RectF?
        get() {
            // Padding follows the same override rule as margin.
            styleId?.let { styleId ->
                val sfStyle = HelperManager.getService(StylesHelper::class.java).getStyle(styleId)
                if (sfStyle?.paddingStyle!=null) {
                    return sfStyle.paddingStyle?.padding
                }
            }
            return super.padding
        }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        // super must run first so that itemAttributes exists before any beacon-meta child writes
        // into it.
        super.parseAttributes(parser)
        parseImagePosition(parser)
        parseStyleId(parser)
        parseImageSizeAndUrl(parser)
    }

    private fun parseImageSizeAndUrl(parser: XmlPullParser) {
        // toFloat reads "12.5" as 12.5f and throws NumberFormatException for text such as "12px".
        // An absent attribute leaves the field null.
        parseAttribute(parser, ATTR_IMAGE_HEIGHT)?.let { imageHeight =  it.toFloat() }
        parseAttribute(parser, ATTR_IMAGE_WIDTH)?.let { imageWidth =  it.toFloat() }
        parseAttribute(parser, ATTR_IMAGE_URL)?.let { imageUrl = it }
    }
    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseVersionSpecificChildrenIfAvailable(parser: XmlPullParser):Boolean {
        var didParseSuperTag = false
        // Both lists are created on the first hook call, so they are non-null after any child is
        // offered, even when no text or badge tags appear.
        if (textChildren == null) textChildren = ArrayList()
        if(badges ==null) badges = ArrayList()
        when(parser.name) {
            "text" -> {
                textChildren?.add(SFTextV2(parser))
            }
        }
        when(parser.name) {
            "badge" -> {
                badges?.add(SFBadge(parser))
                didParseSuperTag = true
            }
        }
        // A badge returns here, so the beacon-meta check below is not reached for it.
        if (didParseSuperTag) return true
        when(parser.name) {
            SFBeaconMeta.TAG -> {
                // Only item-id, sku and price are copied into the payload, under the same keys.
                // The ad unit, index and page values are parsed and then dropped. A null value is
                // not inserted, so the payload is not touched for that key.
                val beaconMeta = SFBeaconMeta(parser)
                val itemId = beaconMeta.itemId
                val sku = beaconMeta.sku
                val price = beaconMeta.price
                 if (itemId != null) { itemAttributes.insertValueIntoPayload("item-id", itemId) }
                 if (sku != null) { itemAttributes.insertValueIntoPayload("sku", sku) }
                 if (price != null) { itemAttributes.insertValueIntoPayload("price", price) }
                didParseSuperTag = true
            }
        }
        return didParseSuperTag
    }
    companion object {
        const val ATTR_STYLE_ID = "style-id"
        const val ATTR_IMAGE_HEIGHT = "image-height"
        const val ATTR_IMAGE_WIDTH = "image-width"
        const val ATTR_IMAGE_URL = "image-url"
        const val ATTR_IMAGE_POSITON = "image-position"
        const val ATTR_IMAGE_POSITION_IMAGE_TOP = "image-top"
        const val ATTR_IMAGE_POSITION_IMAGE_LEFT = "image-left"
        const val ATTR_IMAGE_POSITION_IMAGE_RIGHT = "image-right"
    }
}
