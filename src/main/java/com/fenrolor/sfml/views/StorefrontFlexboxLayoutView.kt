/*
 * A ConstraintLayout that draws an optional border and badges over its children, placing every
 * badge within the bounds of its flexbox child. setBorderStyle and addBadge set things up, and
 * onLayout records where the flexbox sits. dispatchDraw paints after the children. Each badge's
 * bitmap load calls onBadgeBitmapLoaded, which invalidates the view so the badge appears.
 */
package com.fenrolor.sfml.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrolor.sfml.R
import com.fenrolor.sfml.SFBadge
import com.fenrolor.sfml.helpers.BadgeDrawer
import com.fenrolor.sfml.helpers.BorderDrawer
import com.fenrolor.sfml.styles.BorderStyle
import com.google.android.flexbox.FlexboxLayout

class StorefrontFlexboxLayoutView : ConstraintLayout, BadgeDrawer.BitmapLoadedListener {
    var borderDrawer: BorderDrawer? = null

    private var currentBorderStyle: BorderStyle? = null

    /**
     * Stays empty until a layout pass runs with badges present and finds the flexbox child.
     */
    private val flexboxBounds = RectF()

    private var badgeDrawers: ArrayList<BadgeDrawer> = arrayListOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context,
            attributeSet, defStyleAttr)

    fun setBorderStyle(borderStyle: BorderStyle) {
        currentBorderStyle = borderStyle
        // The drawer is replaced without invalidating, so the change shows on the next draw.
        borderDrawer = BorderDrawer(borderStyle)
    }

    fun addBadge(badge: SFBadge) {
        val badgeDrawer = BadgeDrawer(badge)
        badgeDrawer.bitmapLoadedListener = this
        badgeDrawers.add(badgeDrawer)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first so the border and badges cover them.
        super.dispatchDraw(canvas)
        borderDrawer?.let {
            // A drawer assigned directly through the public property is ignored unless
            // setBorderStyle also ran.
            if (currentBorderStyle != null) {
                it.drawBorderOnCanvas(canvas)
            }
        }
        for (badgeDrawer: BadgeDrawer in badgeDrawers) {
            // Unlike ItemAtomV2Layout, every badge here shares the single flexbox rectangle
            // whatever its application.
            badgeDrawer.drawBadgeOnCanvas(canvas, flexboxBounds)
        }
    }

    override fun onBadgeBitmapLoaded() {
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (badgeDrawers.isNotEmpty()) {
            val flexboxLayout: FlexboxLayout? = findViewById(R.id.flexbox_layout)
            // If the flexbox child is not found, the previous bounds are kept, which are empty at
            // first.
            flexboxLayout?.let {
                flexboxBounds.left = it.left.toFloat()
                flexboxBounds.top = it.top.toFloat()
                flexboxBounds.right = it.right.toFloat()
                flexboxBounds.bottom = it.bottom.toFloat()
            }
        }
    }
}
