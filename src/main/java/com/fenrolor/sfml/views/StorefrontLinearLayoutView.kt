/*
 * Paints an optional border and any number of badges over the children of a ConstraintLayout.
 * dispatchDraw draws the children first, then the border, then each badge in the order it was
 * added, so badges land above the border. Badges are placed against the bounds of the child with
 * id linear_layout, read in onLayout. Each BadgeDrawer reports back when its bitmap loads so the
 * view can redraw.
 */
package com.fenrolor.sfml.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrolor.sfml.R
import com.fenrolor.sfml.SFBadge
import com.fenrolor.sfml.helpers.BadgeDrawer
import com.fenrolor.sfml.helpers.BorderDrawer
import com.fenrolor.sfml.styles.BorderStyle

class StorefrontLinearLayoutView: ConstraintLayout, BadgeDrawer.BitmapLoadedListener
{
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private val badgeDrawers: ArrayList<BadgeDrawer> = arrayListOf()
    private var borderStyle: BorderStyle? = null
    // Held in this view's coordinates, since a child's left and top are relative to its parent; it
    // stays all zeros until a layout runs with badges present.
    private val linearLayoutRect = RectF()
    var borderDrawer: BorderDrawer? = null

    fun addBadge(badge: SFBadge){
        val badgeDrawer = BadgeDrawer(badge)
        badgeDrawer.bitmapLoadedListener = this
        badgeDrawers.add(badgeDrawer)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Both are set together by setBorderStyle, but borderDrawer is public, so setting it alone
        // draws no border.
        if (borderDrawer != null && borderStyle != null)
        {
            borderDrawer?.drawBorderOnCanvas(canvas)
        }

        badgeDrawers.forEach { it.drawBadgeOnCanvas(canvas, linearLayoutRect) }
    }

    // Triggers a redraw, so a badge whose bitmap loaded late appears on the next frame.
    override fun onBadgeBitmapLoaded() {
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
    {
        super.onLayout(changed, left, top, right, bottom)
        // The rect is only refreshed when badges exist, so a badge added after layout uses stale
        // bounds until the next layout pass.
        if(!badgeDrawers.isEmpty())
        {
            // If the child is absent, the rect keeps its previous values.
            findViewById<LinearLayout?>(R.id.linear_layout)?.apply {
                linearLayoutRect.left = this.left.toFloat()
                linearLayoutRect.top = this.top.toFloat()
                linearLayoutRect.right = this.right.toFloat()
                linearLayoutRect.bottom = this.bottom.toFloat()
            }
        }
    }

    fun setBorderStyle(borderStyle: BorderStyle)
    {
        this.borderStyle = borderStyle
        borderDrawer = BorderDrawer(borderStyle)
    }
}
