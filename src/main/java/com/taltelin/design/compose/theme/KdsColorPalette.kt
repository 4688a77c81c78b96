package com.taltelin.design.compose.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.core.content.ContextCompat
import com.taltelin.design.R

/**
 * The eight KDS palettes, each grown from one base colour resource into its light, dark and
 * high-contrast tones: prominent tones darken the base toward black on light backgrounds (lighten it
 * on dark ones), subtle tones fade it toward the background.
 */
class KdsColorPalette(context: Context) {
    internal val neutralPalette = subPalette(context, R.color.kds_color_palette_neutral)
    internal val positivePalette = subPalette(context, R.color.kds_color_palette_positive)
    internal val specialPalette = subPalette(context, R.color.kds_color_palette_special)
    internal val accentPalette = subPalette(context, R.color.kds_color_palette_accent)
    internal val informativePalette = subPalette(context, R.color.kds_color_palette_informative)
    internal val calloutPalette = subPalette(context, R.color.kds_color_palette_callout)
    internal val negativePalette = subPalette(context, R.color.kds_color_palette_negative)
    internal val brandPalette = subPalette(context, R.color.kds_color_palette_brand)
}

private val lightBackground = Color.White
private val darkBackground = Color(0xFF121212)

/** Fractions toward the ink (prominent) or the background (subtle), most prominent first. */
private val prominentSteps = floatArrayOf(0.45f, 0.25f, 0f, -0.25f)
private val subtleSteps = floatArrayOf(0.5f, 0.7f, 0.85f, 0.93f)

private fun tones(base: Color, ink: Color, background: Color, contrast: Float): List<Color> {
    fun toward(fraction: Float) = when {
        fraction > 0 -> lerp(base, ink, (fraction + contrast).coerceAtMost(1f))
        fraction < 0 -> lerp(base, background, -fraction)
        else -> lerp(base, ink, contrast)
    }
    return prominentSteps.map(::toward) +
        subtleSteps.map { lerp(base, background, (it + contrast / 2).coerceAtMost(1f)) } +
        listOf(lerp(base, background, 0.78f), toward(0.35f), toward(0.12f))
}

private fun subPalette(context: Context, @ColorRes base: Int): SubColorPalette {
    val color = Color(ContextCompat.getColor(context, base))
    val l = tones(color, Color.Black, lightBackground, 0f)
    val lh = tones(color, Color.Black, lightBackground, 0.2f)
    val d = tones(color, Color.White, darkBackground, 0f)
    val dh = tones(color, Color.White, darkBackground, 0.2f)
    return SubColorPalette(
        l[0], l[1], l[2], l[3], l[4], l[5], l[6], l[7], l[8], l[9], l[10],
        lh[0], lh[1], lh[2], lh[3], lh[4], lh[5], lh[6], lh[7], lh[8], lh[9], lh[10],
        d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8], d[9], d[10],
        dh[0], dh[1], dh[2], dh[3], dh[4], dh[5], dh[6], dh[7], dh[8], dh[9], dh[10],
    )
}
