package com.fenrolor.sfml.helpers

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.injectablehelper.InjectableHelper
import com.fenrolor.sfml.FontWeight
import com.fenrolor.sfml.styles.BackgroundStyle
import com.fenrolor.sfml.styles.SFStyle

class TextStyleHelper : InjectableHelper() {
    companion object {
        val TAG: String = TextStyleHelper::class.java.simpleName
    }

    /**
     * Get the background style of the SFStyle.
     */
    private fun backgroundStyleOf(style: SFStyle): BackgroundStyle? {
        return style.backgroundStyle
    }

    /**
     * Get the font color of the SFStyle.
     * Returns null if SFStyle.textStyle is not defined or SFStyle.textStyle.fontColor is not defined.
     */
    private fun fontColorOf(style: SFStyle): String? {
        return style.textStyle?.fontColor
    }

    /**
     * Get the font size of the SFStyle.
     * Returns null if SFStyle.textStyle is not defined or SFStyle.textStyle.fontSize is not defined.
     */
    private fun fontSizeOf(style: SFStyle): Float? {
        return style.textStyle?.fontSize?.toFloat()
    }

    /**
     * Returns Typeface.BOLD if the SFStyle.textStyle.fontWeight is bold, otherwise returns Typeface.NORMAL
     */
    private fun boldFlagOf(style: SFStyle): Int {
        val textStyle = style.textStyle
        if (textStyle != null) {
            // Only BOLD maps to a flag. Every other weight, or no text style at all, gives NORMAL.
            when (textStyle.fontWeight) {
                FontWeight.BOLD -> return Typeface.BOLD
                else -> {}
            }
        }
        return Typeface.NORMAL
    }

    /**
     * Apply the text style of styleId to the given textView. Does nothing if the styleId is invalid.
     */
    fun applyTextStyle(textView: TextView, styleId: String?) {
        // A null id returns before any lookup, and an id with no registered style returns too, so
        // the view keeps its current look.
        styleId ?: return

        val style = HelperManager.getService(StylesHelper::class.java).getStyle(styleId) ?: return
        // Color.parseColor throws IllegalArgumentException on a color it can't parse. The catch
        // logs it, and any steps already applied stay in effect.
        try {
            // set the type face
            textView.setTypeface(textView.typeface, boldFlagOf(style))

            // set font size
            val fontSize: Float? = fontSizeOf(style)
            if (fontSize != null) {
                // Sizes are in scaled pixels, so the user's font scale setting affects the final
                // size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            }

            // set text color
            fontColorOf(style)?.also {
                textView.setTextColor(Color.parseColor(it))
            }

            // set background
            backgroundStyleOf(style)?.also {
                // A background is applied only when a color is present. A style with only a
                // background-url leaves the view's background unchanged.
                if (!TextUtils.isEmpty(it.backgroundColor)) {
                    HelperManager.getService(SFMLHelper::class.java).applyItemStyleToView(textView, it)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error applying text style to view", e)
        }
    }
}
