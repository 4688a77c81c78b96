/*
 * Keeps a registry of SFStyle objects keyed by id, and converts dp rectangles to pixel rectangles
 * through LayoutHelper. Adding a style whose id is already present replaces the earlier style.
 * getStyle returns null for an unknown id.
 */
package com.fenrolor.sfml.helpers

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.injectablehelper.InjectableHelper
import com.fenrolor.injectablehelper.LayoutHelper
import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.styles.SFStyle

@Mockable
open class StylesHelper: InjectableHelper() {

    private val styles: MutableMap<String, SFStyle> = mutableMapOf()

    open fun addStyle(style: SFStyle) {
        styles[style.id] = style
    }

    open fun clearStyles() {
        styles.clear()
    }

    /**
     * Each side is converted separately to the integer that dp2px returns, so fractional pixels
     * are lost.
     */
    open fun convertRectfToPixelsFromDp(dpRect: RectF): RectF {
        val layoutHelper = HelperManager.getService(LayoutHelper::class.java)
        val pixelRect = RectF()
        pixelRect.left = layoutHelper.dp2px(dpRect.left).toFloat()
        pixelRect.top = layoutHelper.dp2px(dpRect.top).toFloat()
        pixelRect.right = layoutHelper.dp2px(dpRect.right).toFloat()
        pixelRect.bottom = layoutHelper.dp2px(dpRect.bottom).toFloat()
        return pixelRect
    }

    open fun getStyle(id: String): SFStyle? {
        return styles[id]
    }

    companion object {
        val TAG = StylesHelper::class.java.simpleName
    }
}
