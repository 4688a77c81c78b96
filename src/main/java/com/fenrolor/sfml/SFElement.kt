package com.fenrolor.sfml

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.injectablehelper.LayoutHelper
import com.fenrolor.sfml.helpers.StylesHelper
import org.xmlpull.v1.XmlPullParser

/**
 * A tag that is shown: its size, margin, padding, flex grow and anchor come from its attributes.
 * A size is "fill" (-1), "wrap" (-2, the default), "aspect" (-3, from aspect-ratio) or a number of
 * dp; margin and padding are "left top right bottom" in dp.
 */
open class SFElement(parser: XmlPullParser?, name: String) : SFMeta(parser, name) {
    private var widthOverride: Int? = null
    private var heightOverride: Int? = null
    private var flexBasisOverride: Float? = null

    var width: Int
        get() = widthOverride ?: parseDimension(getAttribute(ATTR_WIDTH))
        set(value) {
            widthOverride = value
        }

    var height: Int
        get() = heightOverride ?: parseDimension(getAttribute(ATTR_HEIGHT))
        set(value) {
            heightOverride = value
        }

    /** Width over height, for a side sized "aspect". */
    val aspectRatio: Double
        get() = getAttribute(ATTR_ASPECT_RATIO)?.toDoubleOrNull() ?: 0.0

    val flexGrow: Int
        get() = getAttribute(ATTR_FLEX_GROW)?.toIntOrNull() ?: 0

    val isFlexible: Boolean
        get() = flexGrow > 0

    /** This element's share of its flexbox, set by the flexbox from all flex grows. */
    var flexBasisPercentage: Float
        get() = flexBasisOverride ?: -1f
        set(value) {
            flexBasisOverride = value
        }

    val anchorId: Long?
        get() = getAttribute(ATTR_ANCHOR_ID)?.toLongOrNull()

    open val margin: RectF?
        get() = parseDpRect(ATTR_MARGIN)

    open val padding: RectF?
        get() = parseDpRect(ATTR_PADDING)

    /** Checks the flex attributes of a flexbox child; a negative grow is refused. */
    protected fun parseFlexAttributes(parser: XmlPullParser) {
        val grow = parseAttribute(parser, ATTR_FLEX_GROW) ?: return
        require((grow.toIntOrNull() ?: -1) >= 0) { "$ATTR_FLEX_GROW must be a whole number [$grow]" }
    }

    private fun parseDpRect(name: String): RectF? {
        val value = getAttribute(name) ?: return null
        val parts = value.trim().split(" ").map { it.toFloat() }
        require(parts.size == 4) { "$name must hold four numbers [$value]" }
        return HelperManager.getService(StylesHelper::class.java)
            .convertRectfToPixelsFromDp(RectF(parts[0], parts[1], parts[2], parts[3]))
    }

    private fun parseDimension(value: String?): Int = when (value) {
        null, SIZE_WRAP -> WRAP
        SIZE_FILL -> FILL
        SIZE_ASPECT -> ASPECT
        else -> HelperManager.getService(LayoutHelper::class.java).dp2px(value.toFloat())
    }

    companion object {
        const val ATTR_WIDTH = "width"
        const val ATTR_HEIGHT = "height"
        const val ATTR_ASPECT_RATIO = "aspect-ratio"
        const val ATTR_FLEX_GROW = "flex-grow"
        const val ATTR_ANCHOR_ID = "anchor-id"
        const val ATTR_MARGIN = "margin"
        const val ATTR_PADDING = "padding"
        const val SIZE_FILL = "fill"
        const val SIZE_WRAP = "wrap"
        const val SIZE_ASPECT = "aspect"
        const val FILL = -1
        const val WRAP = -2
        const val ASPECT = -3
    }
}
