package com.fenrolor.sfml.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.AnchorPosition
import com.fenrolor.sfml.SFBadge

/**
 * A helper class to create a Drawable object to paint the badge on every view
 * @param badgeBitmap
 * @param offsetX is configured according to the horizontal position X of the Badge
 * @param offsetY is configured according to the vertical position Y of the Badge
 * @param horizontalPosition The prcentage of current width in position. Min 0.0. Default 0.0. Max 1.0.
 * @param verticalPosition The percentage of current height in position. Min 0.0. Default 0.0. Max 1.0.
 * @param badgeWidth The width of the view bounds in pixels.
 * @param badgeHeight The height of the view bounds in pixels.
 * @param badgeBounds The framing of the badge within the view, which is set by horizontalPosition and verticalPosititon
 */
class BadgeDrawer(
    badge: SFBadge
) : ImageLoader.ImageTarget{

    /**
     * Offsets and positions are computed once in init. Reassigning badge changes the drawn width
     * and height but not the anchor offsets.
     */
    var badge: SFBadge = badge

    private lateinit var badgeBitmap: Bitmap

    private var offsetX = 0F
    private var offsetY = 0F

    private var horizontalPosition = 0.0
    private var verticalPosition = 0.0

    private var badgeWidth = 0F
    private var badgeHeight = 0F

    private var badgeBounds = RectF()

    var bitmapLoadedListener: BitmapLoadedListener? = null

    init {
        // With no url, badgeBitmap is never set and the badge is never drawn.
        badge.url?.let { loadBadgeImage(it) }
        initOffsets()
    }

    /**
     * Load the badge into new Badge @badgeBitmap
     */
    private fun loadBadgeImage(badgeUrl: String) {
        HelperManager.getService(ImageLoader::class.java).loadInto(
            badgeUrl,
            this
        )
    }

    /**
     * Draw the badge into each view/OnDrawCanvas
     */
    fun drawBadgeOnCanvas(canvas: Canvas?, viewBounds: RectF?) {
        // Nothing is drawn until a non-null bitmap has arrived. A null canvas or bounds also skips
        // drawing.
        if (::badgeBitmap.isInitialized && canvas != null && viewBounds != null) {
            badgeWidth = (viewBounds.right - viewBounds.left).toFloat()
            badgeHeight = (viewBounds.bottom - viewBounds.top).toFloat()
            // Example: bounds left 0 and right 200, hPos 0.5, badge width 40 with x CENTER
            // (offsetX 20) gives left 80 and right 120, centred on 100.
            badgeBounds.left = (viewBounds.left + (horizontalPosition * badgeWidth) - offsetX).toFloat()
            badgeBounds.top = (viewBounds.top + (verticalPosition * badgeHeight) - offsetY).toFloat()
            // The size comes from badge.width and height, and the whole bitmap is scaled into
            // these bounds.
            badgeBounds.right = badgeBounds.left + badge.width
            badgeBounds.bottom = badgeBounds.top + badge.height
            canvas.drawBitmap(
                badgeBitmap,
                null,
                badgeBounds,
                null
            )
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            // Null bitmaps are ignored, so the listener fires only once a drawable bitmap exists.
            badgeBitmap = bitmap
            this.bitmapLoadedListener?.onBadgeBitmapLoaded()
        }
    }

    override fun onBitmapFailed() {}

    private fun initOffsets() {
        // The offset moves the badge's anchor point onto the position: 0 for start, half the size
        // for CENTER, the full size for END.
        offsetX += when (badge.x) {
            AnchorPosition.CENTER -> badge.width / 2f
            AnchorPosition.END -> badge.width.toFloat()
            else -> 0F
        }
        offsetY += when (badge.y) {
            AnchorPosition.CENTER -> badge.height / 2f
            AnchorPosition.END -> badge.height.toFloat()
            else -> 0F
        }

        // A missing position means the left or top edge of the view.
        horizontalPosition = badge.hPos ?: 0.0
        verticalPosition = badge.vPos ?: 0.0
    }

    interface BitmapLoadedListener {
        fun onBadgeBitmapLoaded()
    }

}
