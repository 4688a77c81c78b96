/*
 * Fetches its bitmap from a URL only while its area lies near the visible viewport, and drops the
 * bitmap once it moves away. A ZoomScrollView reports pan and zoom through onPanChange and
 * onZoomChange, which store them and invalidate. draw then checks the grown pan rect against
 * viewRect. Inside with no bitmap, it asks ImageLoader for one; onBitmapLoaded stores it and
 * invalidates, so the next draw paints it over bounds. Outside, the bitmap is cleared, so it is
 * fetched again on return.
 */
package com.fenrolor.sfml.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.IntRange
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.SFArea
import com.fenrolor.sfml.helpers.ImageLoader

@Mockable
open class UrlDrawable() : BitmapDrawable(),
    ZoomScrollView.OnZoomListener, ImageLoader.ImageTarget {

    private var imageUrl: String? = null
    private var height = 0F
    private var width = 0F
    private val panRect = RectF()
    private val viewRect = RectF()
    private var zoomLevel = 1f
    private val actionRect = RectF()
    open var urlBitmap: Bitmap? = null

    companion object {
        const val INVALID_RESOLUTION = -1
    }

    open fun setTag(tag: String?) {}

    open fun setImageAttributes(url:String?, height: Float, width: Float, actions: List<SFArea>?){
        this.imageUrl = url
        this.height = height
        this.width = width
        // Clearing the bitmap forces the new URL to be fetched on the next draw inside the
        // viewport.
        this.urlBitmap = null
        if(actions.isNullOrEmpty()){
            actionRect.set(0f,0f,0f,0f)
        }else{
            actions.forEach { actionRect.set(it.rectF) }
        }
    }

    open fun setViewRect(viewRect: RectF?) {
        // Null is ignored, so the previous view rect stays.
        if (viewRect != null)
            this.viewRect.set(viewRect)
    }

    /**
     * The pan rect is grown on every side by its own size times zoom. For a 100-wide rect at zoom
     * 2, it grows 200 each side, spanning 500. viewRect itself is left as it is.
     */
    private fun intersectsViewRect(): Boolean {
        val offsetX = panRect.width() * zoomLevel
        val offsetY = panRect.height() * zoomLevel
        return viewRect.intersects(
            panRect.left - offsetX, panRect.top - offsetY,
            panRect.right + offsetX, panRect.bottom + offsetY
        )
    }

    override fun draw(canvas: Canvas) {
        // Dropping the bitmap here means memory is only held for drawables near the viewport.
        if(!intersectsViewRect()){
            urlBitmap = null
        }else{
            val bitmap = urlBitmap
            when {
                // A frame with no bitmap draws nothing; the picture appears only after
                // onBitmapLoaded invalidates.
                bitmap == null -> loadImage()
                else -> canvas.drawBitmap(bitmap, null, bounds, null)
            }
        }
    }

    override fun getIntrinsicHeight(): Int {
        // toInt truncates, so a height of 99.7 gives 99.
        return height.toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return width.toInt()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Checks again so that a direct call also does nothing when outside the area.
     */
    protected open fun loadImage() {
        if (!intersectsViewRect()) {
            return
        }
        if (!imageUrl.isNullOrEmpty()) {
            // Each draw inside the area without a bitmap calls loadInto again until a result
            // arrives.
            HelperManager.getService(ImageLoader::class.java)
                .loadInto(imageUrl, this)
        }
    }

    override fun onBitmapLoaded(result: Bitmap) {
        urlBitmap = result
        invalidateSelf()
    }

    override fun onBitmapFailed() {

    }

    override fun forceRemeasure() {
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun onPanChange(
        endOfPan: Boolean,
        fromUser: Boolean,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // endOfPan and fromUser are ignored, so every pan update invalidates.
        panRect.set(left, top, right, bottom)
        invalidateSelf()
    }

    override fun onZoomChange(zoom: Float) {
        // An unchanged zoom skips the redraw.
        if (zoomLevel == zoom) {
            return
        }
        zoomLevel = zoom
        invalidateSelf()
    }
}
