/*
 * Draws wrapped text onto a Canvas at a given position using StaticLayout, and returns the drawn
 * height so callers can stack blocks vertically. Three overloads expose fewer builder options as
 * the API level they target drops. Each overload turns its arguments into a string key and looks
 * it up in StaticLayoutCache before building a layout. The first two overloads store each newly
 * built layout under that key. The shared private draw helper then translates the canvas and
 * restores it afterwards.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import android.graphics.Canvas
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.RequiresApi

/**
 * Requires API 26 because of setJustificationMode; otherwise it matches the API 23 overload below.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Canvas.drawMultilineText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null,
    maxLines: Int = Int.MAX_VALUE,
    breakStrategy: Int = 0,
    hyphenationFrequency: Int = 0,
    justificationMode: Int = 0
): Float {
    // The key joins the string form of every argument, so a cached layout is reused only when all
    // of them print identically.
    val hashKey = "$text-$start-$end-$textPaint-$width" +
        "-$alignment-$textDir-$spacingMult-$spacingAdd" +
        "-$includePad-$ellipsizedWidth-$ellipsize" +
        "-$maxLines-$breakStrategy-$hyphenationFrequency-$justificationMode"
    // Builder.setLineSpacing takes the additive amount first and the multiplier second.
    val layout = StaticLayoutCache[hashKey] ?: StaticLayout
        .Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setTextDirection(textDir)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .setMaxLines(maxLines)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .setJustificationMode(justificationMode)
        .build()
        .also {
            StaticLayoutCache.set(hashKey, it)
        }
    layout.draw(this, x, y)
    // This is the height in pixels of all laid-out lines, including padding when includePad is
    // true; for example, a caller can add it to y to place the next block below.
    return layout.height.toFloat()
}

/**
 * API 23 variant of StaticLayout.Builder without the justification option; it caches new layouts
 * the same way.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Canvas.drawMultilineText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null,
    maxLines: Int = Int.MAX_VALUE,
    breakStrategy: Int = 0,
    hyphenationFrequency: Int = 0
): Float {
    val hashKey = "$text-$start-$end-$textPaint-$width" +
        "-$alignment-$textDir-$spacingMult-$spacingAdd" +
        "-$includePad-$ellipsizedWidth-$ellipsize" +
        "-$maxLines-$breakStrategy-$hyphenationFrequency"
    val layout = StaticLayoutCache[hashKey] ?: StaticLayout
        .Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setTextDirection(textDir)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .setMaxLines(maxLines)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .build()
        .also {
            StaticLayoutCache.set(hashKey, it)
        }
    layout.draw(this, x, y)
    return layout.height.toFloat()
}

/**
 * Reduced overload without text direction, line limit, break strategy or hyphenation settings; it
 * reads StaticLayoutCache and otherwise builds with the builder's defaults for the omitted
 * options.
 */
fun Canvas.drawMultilineText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null
): Float {
    val hashKey = "$text-$start-$end-$textPaint-$width" +
        "-$alignment-$spacingMult-$spacingAdd" +
        "-$includePad-$ellipsizedWidth-$ellipsize"
    val layout = StaticLayoutCache[hashKey] ?: StaticLayout
        .Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .build()
    layout.draw(this, x, y)
    return layout.height.toFloat()
}

// Draws the layout translated to (x, y), restoring the canvas afterwards.
private fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    // Saving first and restoring to that count in finally keeps the translation from leaking into
    // later drawing on the same canvas, even if drawing throws.
    val checkpoint = canvas.save()
    canvas.translate(x, y)
    try {
        draw(canvas)
    } finally {
        canvas.restoreToCount(checkpoint)
    }
}
