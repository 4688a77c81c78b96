package com.fenrolor.sfml

import android.graphics.RectF
import android.text.TextUtils
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser

/**
 * Utility to contain any common helper methods/functions in the library
 */
object Utils {

    /**
     * Parse an XML rect attribute into a RectF object.
     *
     * @param parser - Parser for attribute extraction.
     * @param rectAttrName - The rect's attribute name.
     * @param required - Is this attribute value required? If true, this will throw an exception
     * when it is null or empty.
     * @return rect - The parsed RectF, or null if the attribute is empty and not required.
     */
    @JvmStatic
    fun parseRect(parser: XmlPullParser, rectAttrName: String, required: Boolean): RectF? {
        val rectString = parser.getAttributeValue(null, rectAttrName)
        if (TextUtils.isEmpty(rectString)) {
            if (required) {
                throw IllegalArgumentException("$rectAttrName is empty")
            } else {
                return null
            }
        }
        // Splits on single spaces. dropLastWhile discards trailing empty pieces, but doubled inner
        // spaces leave empty pieces that fail the count check or the float parse.
        val values = rectString.split(" " ).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (values.size != 4) {
            throw IllegalArgumentException("$rectAttrName has the wrong format. " +
                    "It should consist of space separated numbers [$rectString]")
        }
        // Order is left, top, right, bottom: "0 0 100 50" gives a 100×50 rect at the origin.
        // Non-numeric parts throw NumberFormatException.
        return RectF(
            values[0].toFloat(),
            values[1].toFloat(),
            values[2].toFloat(),
            values[3].toFloat()
        )
    }
}
