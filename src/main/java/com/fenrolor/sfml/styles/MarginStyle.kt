/*
 * Holds a style's margin as a RectF, either given directly or read from the current tag's "margin"
 * attribute by Utils.parseRect and then passed through StylesHelper.convertRectfToPixelsFromDp.
 */
package com.fenrolor.sfml.styles

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.Utils
import com.fenrolor.sfml.helpers.StylesHelper
import org.xmlpull.v1.XmlPullParser

@Mockable
open class MarginStyle private constructor () {
    companion object {
        const val TAG = "marginStyle"
        const val ATTR_MARGIN = "margin"
    }

    lateinit var margin: RectF
        private set

    constructor(margin: RectF) : this() {
        this.margin = margin
    }

    constructor(parser: XmlPullParser) : this() {
        // A null result from parseRect makes construction throw, so margin is never left
        // uninitialized.
        val margin = Utils.parseRect(parser, ATTR_MARGIN, true)
            ?: throw IllegalArgumentException("margin is empty")

        this.margin =  HelperManager.getService(StylesHelper::class.java).convertRectfToPixelsFromDp(margin)
    }

}
