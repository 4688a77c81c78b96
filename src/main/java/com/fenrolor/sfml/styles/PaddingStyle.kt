/*
 * Holds a style's padding as a RectF, either given directly or parsed from the "padding" attribute
 * and passed through StylesHelper.convertRectfToPixelsFromDp before being stored.
 */
package com.fenrolor.sfml.styles

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.Utils
import com.fenrolor.sfml.helpers.StylesHelper
import org.xmlpull.v1.XmlPullParser

@Mockable
open class PaddingStyle private constructor () {
    companion object {
        const val TAG = "paddingStyle"
        const val ATTR_PADDING = "padding"
    }

    lateinit var padding: RectF
        private set

    constructor(padding: RectF) : this() {
        this.padding = padding
    }

    constructor(parser: XmlPullParser) : this() {
        // A null result from parseRect makes construction throw instead of leaving the lateinit
        // padding unset.
        val padding = Utils.parseRect(parser, ATTR_PADDING, true)
            ?: throw IllegalArgumentException("padding is empty")

        this.padding =  HelperManager.getService(StylesHelper::class.java).convertRectfToPixelsFromDp(padding)
    }

}
