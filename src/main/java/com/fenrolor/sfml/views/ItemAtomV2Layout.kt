/*
 * A ConstraintLayout that paints an optional border and a set of badges on top of its children.
 * setBorderStyle and addBadge configure the view. onLayout then copies the positions of the image
 * child and the text container into reusable rectangles. dispatchDraw paints the border and then
 * each badge into the rectangle matching the badge's application. Each BadgeDrawer reports back
 * through onBadgeBitmapLoaded, which invalidates the view so the loaded bitmap gets painted.
 */
package com.fenrolor.sfml.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrolor.sfml.BadgeApplication
import com.fenrolor.sfml.R
import com.fenrolor.sfml.SFBadge
import com.fenrolor.sfml.helpers.BadgeDrawer
import com.fenrolor.sfml.helpers.BorderDrawer
import com.fenrolor.sfml.styles.BorderStyle

class ItemAtomV2Layout : ConstraintLayout, BadgeDrawer.BitmapLoadedListener {
    var borderDrawer: BorderDrawer? = null

    private var currentBorderStyle: BorderStyle? = null

    /**
     * These bounds are in this layout's coordinates. They stay empty until a layout pass runs with
     * badges present and the matching child exists.
     */
    private val imageBounds = RectF()
    private val textBounds = RectF()

    /**
     * addBadge neither requests layout nor redraws. A badge added after the last layout is placed
     * with whatever bounds the previous layout pass stored.
     */
    var badgeDrawers: ArrayList<BadgeDrawer> = arrayListOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context,
            attributeSet, defStyleAttr)

    fun getBorderStyle(): BorderStyle? = currentBorderStyle

    /**
     * Each call replaces the drawer. No invalidate happens here, so the new border appears on the
     * next draw.
     */
    fun setBorderStyle(borderStyle: BorderStyle) {
        currentBorderStyle = borderStyle
        borderDrawer = BorderDrawer(borderStyle)
    }

    fun addBadge(badge: SFBadge) {
        val badgeDrawer = BadgeDrawer(badge)
        // Registering this view means a late bitmap load triggers a redraw instead of leaving the
        // badge blank.
        badgeDrawer.bitmapLoadedListener = this
        badgeDrawers.add(badgeDrawer)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first so that the border and badges land on top of them.
        super.dispatchDraw(canvas)
        borderDrawer?.let {
            // borderDrawer is public and can be assigned directly. It only draws when a style was
            // also set through setBorderStyle.
            if (currentBorderStyle != null) {
                it.drawBorderOnCanvas(canvas)
            }
        }
        for (badgeDrawer in badgeDrawers) {
            // TEXT badges are placed over the text container, and every other application is
            // placed over the image.
            if (badgeDrawer.badge.badgeApplication == BadgeApplication.TEXT) {
                badgeDrawer.drawBadgeOnCanvas(canvas, textBounds)
            } else {
                badgeDrawer.drawBadgeOnCanvas(canvas, imageBounds)
            }
        }
    }

    override fun onBadgeBitmapLoaded() {
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Child lookups are skipped when there are no badges, so the bounds are only refreshed
        // while at least one badge exists.
        if (badgeDrawers.isNotEmpty()) {
            val itemImage: StorefrontImageView? = findViewById(R.id.item_cell_image)
            // If the child is missing, the rectangle keeps its earlier values, which are empty
            // before any successful pass.
            if (itemImage != null) {
                imageBounds.left = itemImage.left.toFloat()
                imageBounds.top = itemImage.top.toFloat()
                imageBounds.right = itemImage.right.toFloat()
                imageBounds.bottom = itemImage.bottom.toFloat()
            }

            val itemTextViews: ConstraintLayout? = findViewById(R.id.item_atom_text_views)
            if (itemTextViews != null) {
                textBounds.left = itemTextViews.left.toFloat()
                textBounds.top = itemTextViews.top.toFloat()
                textBounds.right = itemTextViews.right.toFloat()
                textBounds.bottom = itemTextViews.bottom.toFloat()
            }
        }
    }
}
