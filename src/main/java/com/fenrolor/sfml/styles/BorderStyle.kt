/*
 * Mutable data holder for a border's line type, which of its four sides are drawn, its color and
 * its width.
 */
package com.fenrolor.sfml.styles

data class BorderStyle(
    var borderStyleType: BorderStyleType = defaultBorderStyleType,
    var showBorderLeft: Boolean = defaultBorderShow,
    var showBorderTop: Boolean = defaultBorderShow,
    var showBorderRight: Boolean = defaultBorderShow,
    var showBorderBottom: Boolean = defaultBorderShow,
    var borderColor: String = defaultBorderColor,
    var borderWidth: Float = defaultBorderWidth
) {
    /**
     * By default no side is drawn, and the border is solid black with zero width.
     */
    companion object {
        const val TAG = "borderStyle"
        const val defaultBorderShow = false
        const val defaultBorderColor = "#000000"
        @JvmStatic
        val defaultBorderStyleType = BorderStyleType.SOLID
        const val defaultBorderWidth = 0f
    }
}
