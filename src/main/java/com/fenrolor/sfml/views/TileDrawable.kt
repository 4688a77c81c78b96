package com.fenrolor.sfml.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.SFFlyerSource
import com.fenrolor.sfml.helpers.TileRegistry

/**
 * Draws a flyer source: its page image, shared through the [TileRegistry], fitted to the bounds.
 * Its size is the source's size in flyer units. The picture is asked for only while the drawable
 * is on or near the screen.
 */
class TileDrawable : Drawable(), ZoomScrollView.OnZoomListener, TileRegistry.OnBitmapLoadedListener {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val viewRect = RectF()
    private var requestedKey: String? = null
    private var onScreen = true

    var source: SFFlyerSource? = null
        set(value) {
            if (field !== value) disconnectBitmapListener()
            field = value
            invalidateSelf()
        }

    fun setViewRect(rect: RectF?) {
        if (rect != null) viewRect.set(rect)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val flyer = source ?: return
        if (!onScreen) return
        val key = flyer.url
        requestedKey = key
        val bitmap = HelperManager.getService(TileRegistry::class.java).loadImage(key, this) ?: return
        canvas.drawBitmap(bitmap, null, bounds, paint)
    }

    override fun onBitmapLoaded() = invalidateSelf()

    override fun disconnectBitmapListener() {
        val key = requestedKey ?: return
        requestedKey = null
        HelperManager.getService(TileRegistry::class.java).cull(key, this)
    }

    override fun getIntrinsicWidth(): Int = source?.width?.toInt() ?: -1

    override fun getIntrinsicHeight(): Int = source?.height?.toInt() ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onZoomChange(zoom: Float) = invalidateSelf()

    override fun onPanChange(isPanEnding: Boolean, isFromUser: Boolean, left: Float, top: Float, right: Float, bottom: Float) {
        // Near the screen, as the image view's own checks: the view rect's layout position also
        // holds the scroll view's offset, so the panned rect is grown by its size on each side.
        val panWidth = right - left
        val panHeight = bottom - top
        val visible = viewRect.isEmpty || viewRect.intersects(left - panWidth, top - panHeight, right + panWidth, bottom + panHeight)
        if (!visible) {
            onScreen = false
            disconnectBitmapListener()
            return
        }
        if (!onScreen) {
            onScreen = true
            invalidateSelf()
            return
        }
        if (isPanEnding) invalidateSelf()
    }

    override fun forceRemeasure() = invalidateSelf()
}
