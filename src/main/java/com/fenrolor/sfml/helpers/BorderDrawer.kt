/*
 * Paints the enabled sides of a BorderStyle onto a view's canvas as solid, dotted or dashed lines,
 * and widens a padding rectangle so that content clears the border. The border width is converted
 * from dp to px once, at construction, and it sets the stroke, the inset of each side and the dot
 * and dash lengths. drawBorderOnCanvas picks the sides and drawStyledLine picks the pattern. The
 * pattern drawers step a shared cursor field along the canvas edge and reset it before and after
 * each line. Types other than the three named ones draw nothing.
 */
package com.fenrolor.sfml.helpers

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.injectablehelper.LayoutHelper
import com.fenrolor.sfml.styles.BorderStyle
import com.fenrolor.sfml.styles.BorderStyleType

class BorderDrawer(val borderStyle: BorderStyle) {
    companion object {
        /**
         * Returns a new rect that adds the border's px width to each padding side whose border is
         * shown, and a null padding counts as all zeros. Example: padding (10,10,10,10) with a 4px
         * border and the left and top sides shown gives (14,14,10,10).
         */
        fun addBorderWidthToPaddingRect(
            layoutPadding: RectF?,
            borderStyle: BorderStyle,
            isStorefrontImageView: Boolean = false
        ): RectF {

            // The incoming rect is only read and is never modified.
            val paddingRect = layoutPadding ?: RectF()

            var newLeft = paddingRect.left
            var newTop = paddingRect.top
            var newRight = paddingRect.right
            var newBottom = paddingRect.bottom

            val borderWidthPx =
                HelperManager.getService(LayoutHelper::class.java).dp2px(borderStyle.borderWidth)

            paddingRect.also {
                newLeft = if (borderStyle.showBorderLeft) it.left + borderWidthPx else it.left
                newTop = if (borderStyle.showBorderTop) it.top + borderWidthPx else it.top
                newRight = if (borderStyle.showBorderRight) it.right + borderWidthPx else it.right
                newBottom = if (borderStyle.showBorderBottom) it.bottom + borderWidthPx else it.bottom
            }

            // For storefront image views the left shrinks by 1, the top by 0.5 and the right by
            // the integer quarter of the width plus 1. With a 4px or 6px border the right drops by
            // 2.
            if (isStorefrontImageView) {
                // Storefront borders are centered on view and we need to adjust the width to compensate for that
                newLeft -= 1f
                newTop -= .5f
                newRight -= borderWidthPx / 4 + 1f
            }

            return RectF(newLeft, newTop, newRight, newBottom)
        }
    }

    private val layoutHelper = HelperManager.getService(LayoutHelper::class.java)

    private val paint: Paint = Paint()

    /**
     * Strokes are centred on their line, so insetting the left and top lines by half the width
     * keeps the stroke inside the canvas. This is integer division, so 5px gives 2.
     */
    private val halfBorderWidth: Int = layoutHelper.dp2px(borderStyle.borderWidth) / 2
    private val borderWidthPx = layoutHelper.dp2px(borderStyle.borderWidth)
    /**
     * Dashes are three border widths long. The gaps equal the dashes because the cursor advances
     * by twice the dash length.
     */
    private val dashLength = layoutHelper.dp2px(borderStyle.borderWidth) * 3
    /**
     * Position shared by the dotted and dashed drawers; it is reset to 0 around each line.
     */
    private var cursor = 0f

    init {
        // parseColor throws IllegalArgumentException for an unrecognised color string, so a bad
        // borderColor fails construction.
        paint.color = Color.parseColor(borderStyle.borderColor)
        paint.strokeWidth = layoutHelper.dp2px(borderStyle.borderWidth).toFloat()
    }

    /**
     * The bottom line is inset by half the width from the canvas height.
     */
    private fun drawBottomBorder(canvas: Canvas) {
        drawStyledLine(
            canvas = canvas,
            type = borderStyle.borderStyleType,
            startX = 0f,
            startY = (canvas.height - halfBorderWidth).toFloat(),
            stopX = canvas.width.toFloat(),
            stopY = (canvas.height - halfBorderWidth).toFloat()
        )
    }

    private fun drawLeftBorder(canvas: Canvas) {
        drawStyledLine(
            canvas = canvas,
            type = borderStyle.borderStyleType,
            startX = halfBorderWidth * 1f,
            startY = 0f,
            stopX = halfBorderWidth * 1f,
            stopY = canvas.height.toFloat()
        )
    }

    private fun drawRightBorder(canvas: Canvas) {
        // The right side is inset by only a quarter of the width, because the half width is halved
        // again, while the left and top sides use the full half.
        drawStyledLine(
            canvas = canvas,
            type = borderStyle.borderStyleType,
            startX = (canvas.width - halfBorderWidth / 2).toFloat(),
            startY = 0f,
            stopX = (canvas.width - halfBorderWidth / 2).toFloat(),
            stopY = canvas.height.toFloat()
        )
    }

    private fun drawTopBorder(canvas: Canvas) {
        drawStyledLine(
            canvas = canvas,
            type = borderStyle.borderStyleType,
            startX = 0f,
            startY = halfBorderWidth * 1f,
            stopX = canvas.width.toFloat(),
            stopY = halfBorderWidth * 1f
        )
    }

    /**
     * A null canvas draws nothing. Sides are drawn left, top, right, bottom, so later sides paint
     * over earlier ones where they meet at the corners.
     */
    fun drawBorderOnCanvas(canvas: Canvas?) {
        canvas?.let {
            if (borderStyle.showBorderLeft) drawLeftBorder(it)
            if (borderStyle.showBorderTop) drawTopBorder(it)
            if (borderStyle.showBorderRight) drawRightBorder(it)
            if (borderStyle.showBorderBottom) drawBottomBorder(it)
        }
    }

    /**
     * Draws dots one border width long, separated by equal gaps, from 0 to the end of the canvas
     * edge. Start and stop only choose the direction and the fixed coordinate. For example, a 4px
     * width draws 0–4, 8–12, and so on. A line that is neither vertical nor horizontal draws
     * nothing.
     */
    private fun drawDottedLine(canvas : Canvas, startX: Float, startY: Float, stopX: Float, stopY: Float) {
        // A zero width would leave the cursor unmoved and the loop endless, so it returns first.
        if (borderWidthPx <= 0) return
        cursor = 0f
        if (startX == stopX) {
            // vertical line
            while (cursor < canvas.height) {
                canvas.drawLine(
                    startX,
                    cursor,
                    startX,
                    cursor + borderWidthPx,
                    paint
                )
                cursor += 2 * borderWidthPx
            }
        } else if (startY == stopY) {
            // horizontal line
            while (cursor < canvas.width) {
                canvas.drawLine(
                    cursor,
                    startY,
                    cursor + borderWidthPx,
                    startY,
                    paint
                )
                cursor += 2 * borderWidthPx
            }
        }
        cursor = 0f
    }

    private fun drawStyledLine(
        canvas: Canvas,
        type: BorderStyleType,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float
    ) {
        // Any BorderStyleType other than these three falls through to the empty branch.
        when (type) {
            BorderStyleType.SOLID -> {
                drawSolidLine(
                    canvas,
                    startX,
                    startY,
                    stopX,
                    stopY
                )
            }
            BorderStyleType.DOTTED -> {
                drawDottedLine(
                    canvas,
                    startX,
                    startY,
                    stopX,
                    stopY
                )
            }
            BorderStyleType.DASHED -> {
                drawDashedLine(
                    canvas,
                    startX,
                    startY,
                    stopX,
                    stopY
                )
            }
            else -> {
            }
        }
    }

    private fun drawSolidLine(canvas: Canvas, startX: Float, startY: Float, stopX: Float, stopY: Float) {
        canvas.drawLine(
            startX,
            startY,
            stopX,
            stopY,
            paint
        )
    }

    /**
     * Follows the same walk as the dotted drawer, but uses dashLength. With a 4px border the
     * dashes cover 0–12, 24–36, and so on, and the last dash may extend past the edge.
     */
    private fun drawDashedLine(canvas: Canvas, startX: Float, startY: Float, stopX: Float, stopY: Float) {
        // A zero dash length would never advance the cursor, so it returns first.
        if (dashLength <= 0) return
        cursor = 0f
        if (startX == stopX) {
            // vertical line
            while (cursor < canvas.height) {
                canvas.drawLine(
                    startX,
                    cursor,
                    startX,
                    cursor + dashLength,
                    paint
                )
                cursor += 2 * dashLength
            }
        } else if (startY == stopY) {
            // horizontal line
            while (cursor < canvas.width) {
                canvas.drawLine(
                    cursor,
                    startY,
                    cursor + dashLength,
                    startY,
                    paint
                )
                cursor += 2 * dashLength
            }
        }
        cursor = 0f
    }
}
