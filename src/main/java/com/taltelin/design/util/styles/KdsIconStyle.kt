/*
 * Sealed base holding three resource ids per icon style: color attribute, background drawable and
 * interactive color state.
 */
package com.taltelin.design.util.styles

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

internal sealed class KdsIconStyle(
    @AttrRes val colorAttr: Int,
    @DrawableRes val backgroundDraw: Int,
    @ColorRes val interactiveColorState: Int
)
