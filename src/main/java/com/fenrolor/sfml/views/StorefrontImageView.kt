/*
 * Shows a flyer page image and draws a border, badges, clip icons and matchup icons over it, while
 * turning taps and accessibility hover into area events. Nearly all state lives in the view
 * model's model object, which this view reads and writes directly. The setImageData overloads
 * store the source, URL and attributes, ask the view model for a drawable, and pass it to
 * setImageDrawable, which releases the old TileDrawable and pushes the screen location. Zoom and
 * pan callbacks store the scale and visible rectangle, which onDraw later uses to skip off-screen
 * icons and size them. Attach registers the clip receiver and rebuilds the drawable; detach undoes
 * both.
 */
package com.fenrolor.sfml.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.ItemAttributes
import com.fenrolor.sfml.Mockable
import com.fenrolor.sfml.R
import com.fenrolor.sfml.SFArea
import com.fenrolor.sfml.SFBadge
import com.fenrolor.sfml.SFFlyerSource
import com.fenrolor.sfml.SFSource
import com.fenrolor.sfml.SFUrlSourceV1
import com.fenrolor.sfml.SFUrlSourceV2
import com.fenrolor.sfml.helpers.BadgeDrawer
import com.fenrolor.sfml.helpers.BorderDrawer
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.helpers.TileRegistry
import com.fenrolor.sfml.styles.BorderStyle

import java.lang.ref.WeakReference

/**
 *
 * StorefrontImageView
 *
 *
 * View that displays flyer page content.  Unlike [android.widget.ImageView]
 * this transparently interacts with [TileRegistry] instances doing required cleanup operations
 * using [TileDrawable.setSource] and [TileRegistry.OnBitmapLoadedListener.disconnectBitmapListener]
 * methods.
 */
@Mockable
open class StorefrontImageView : AppCompatImageView, ZoomScrollView.OnZoomListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, BadgeDrawer.BitmapLoadedListener {
    /**
     * Notified through the view model's notifyAreaClick and notifyAreaLongPress. Listeners are
     * added with addAreaListener and removed with removeAreaListener or clearAreaListeners.
     */
    interface OnAreaClickListener {
        fun onAreaClicked(view: View?, area: SFArea?)
        fun onAreaLongPressed(view: View?, area: SFArea?)
    }

    /**
     * Asked once per area on every draw that gets past the on-screen check, so isClipped should be
     * cheap. It is held only through a WeakReference, so the caller must keep its own strong
     * reference.
     */
    interface ClipStateDelegate {
        fun isClipped(itemAttributes: ItemAttributes?): Boolean
    }

    /**
     * hasMatchup decides whether an icon is drawn at all. A null from overrideMatchupIcon falls
     * back to the default matchup drawable from resources.
     */
    interface MatchupDelegate {
        fun hasMatchup(itemAttributes: ItemAttributes?): Boolean
        fun overrideMatchupIcon(itemAttributes: ItemAttributes?): Drawable?
    }

    /**
     * Shared state holder. The drawing, touch and accessibility paths all read and write its model
     * fields, so the order of these calls matters.
     */
    var mStorefrontImageViewViewModel: StorefrontImageViewViewModel
    /**
     * Stays null until setBorder is called; onDraw skips the border while it is null.
     */
    private var border: BorderDrawer? = null
    private val badgeDrawers: ArrayList<BadgeDrawer> = ArrayList() // Holds all badge drawers
    /**
     * Stored in parent coordinates by onLayout and handed to every badge drawer on each draw.
     */
    private val layoutRect = RectF() // Laid-out position of the view within its parent

    /**
     *
     *
     * Constructor
     *
     * @param context For view creation
     */
    constructor(context: Context) : super(context) {
        // The view model must exist before the next lines run, because the matchup alpha and the
        // accessibility helper both live in its model. All three constructors repeat this body
        // because clipDrawable and matchupDrawable are non-null properties that each constructor
        // must set.
        mStorefrontImageViewViewModel = StorefrontImageViewViewModel(StorefrontImageViewModel.createDefaultStorefrontImageViewModel(context, this))
        clipDrawable = resources.getDrawable(R.drawable.clipping_circle)
        matchupDrawable = resources.getDrawable(R.drawable.coupon_matchup)
        // Only a starting alpha. drawMatchupAreas overwrites the alpha of this shared drawable on
        // each draw from the zoom scale.
        matchupDrawable.setAlpha(mStorefrontImageViewViewModel.model.maxBadgeOpacity)
        setupAccessibilityHelper()
    }

    /**
     *
     *
     *  Constructor
     *
     * @param context For view creation
     * @param attrs   Any passed attributes
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mStorefrontImageViewViewModel = StorefrontImageViewViewModel(StorefrontImageViewModel.createDefaultStorefrontImageViewModel(context, this))
        clipDrawable = resources.getDrawable(R.drawable.clipping_circle)
        matchupDrawable = resources.getDrawable(R.drawable.coupon_matchup)
        matchupDrawable.setAlpha(mStorefrontImageViewViewModel.model.maxBadgeOpacity)
        setupAccessibilityHelper()
    }

    /**
     *
     *  Constructor
     *
     * @param context      For view creation
     * @param attrs        Any passed attributes
     * @param defStyleAttr Any passed style info
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mStorefrontImageViewViewModel = StorefrontImageViewViewModel(StorefrontImageViewModel.createDefaultStorefrontImageViewModel(context, this))
        clipDrawable = resources.getDrawable(R.drawable.clipping_circle)
        matchupDrawable = resources.getDrawable(R.drawable.coupon_matchup)
        matchupDrawable.setAlpha(mStorefrontImageViewViewModel.model.maxBadgeOpacity)
        setupAccessibilityHelper()
    }

    /**
     * Register this view to listen for clipping events
     */
    private fun registerClipReceiver() {
        // The null check keeps a second attach from registering a second receiver. Keeping the
        // receiver in the model lets unregisterClipReceiver find it later.
        if (mStorefrontImageViewViewModel.model.clipBroadcastReciever == null) {
            val clipStateBroadcastReceiver = ClipStateBroadcastReceiver()
            LocalBroadcastManager.getInstance(context).registerReceiver(
                clipStateBroadcastReceiver,
                IntentFilter(CLIP_STATE_CHANGE_ACTION)
            )
            mStorefrontImageViewViewModel.model.clipBroadcastReciever = clipStateBroadcastReceiver
        }
    }

    /**
     *
     *
     * Dispatches older-style hover events
     *
     * @param event To be processed
     */
    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        // The helper is null when setupAccessibilityHelper skipped creating it; in that case every
        // hover event goes to the normal view handling.
        val helper = mStorefrontImageViewViewModel.model.exploreByTouchHelper
        // Always attempt to dispatch hover events to accessibility first.
        return if (helper != null && event != null && helper.dispatchHoverEvent(event)) {
            true
        } else super.dispatchHoverEvent(event)
    }

    /**
     *
     *
     * Forces remeasure of the view's location in its layout and updates the drawable with it.
     */
    override fun forceRemeasure() {
        // Fills model.locationOnScreen in place, then passes that location and the current size to
        // the drawable. onLayout calls this only when the bounds change.
        HelperManager.getService(SFMLHelper::class.java).getLocationInLayout(this, mStorefrontImageViewViewModel.model.locationOnScreen)
        mStorefrontImageViewViewModel.updateDrawableWithScreenLocation(drawable, width, height)
    }

    /**
     *
     *
     * @return Current source being displayed by this view in its original version
     */
    fun getCurrentSource(): SFSource? {
        return mStorefrontImageViewViewModel.model.currentSource
    }

    /**
     *
     *
     * Lifecycle method called when a view is attached to a window.
     */
    override fun onAttachedToWindow() {
        // The receiver is registered before the drawable is rebuilt. onDetachedFromWindow may have
        // set the drawable to null, so the drawable is recreated here from whatever source the
        // model still holds.
        super.onAttachedToWindow()
        registerClipReceiver()
        val updatedDrawable = mStorefrontImageViewViewModel.getDrawableForSource(drawable)
        setImageDrawable(updatedDrawable)
    }

    override fun onBadgeBitmapLoaded() {
        // Redraws so a badge whose bitmap arrives after the first draw becomes visible.
        invalidate()
    }

    /**
     *
     *
     * Lifecycle method called when a view detaches from a window.  During this cleanup step
     * we disconnect any Bitmap listeners for [TileRegistry.OnBitmapLoadedListener] and
     * [TileDrawable] instances.
     */
    override fun onDetachedFromWindow() {
        // Unregistering here pairs with the registration in onAttachedToWindow and stops a
        // detached view from receiving clip broadcasts.
        super.onDetachedFromWindow()
        unregisterClipReceiver()
        val imageDrawable = drawable
        // Only drawables that listen for tile bitmaps are disconnected and dropped. Setting null
        // goes through the setImageDrawable override, which also clears a TileDrawable's source.
        if (imageDrawable is TileRegistry.OnBitmapLoadedListener) {
            imageDrawable.disconnectBitmapListener()
            setImageDrawable(null)
        }
    }

    /**
     *
     *
     * Draws the image together with its border, debug information, badges, clip icons and
     * matchup icons.
     *
     * @param canvas To render onto
     */
    override fun onDraw(canvas: Canvas) {
        // Later steps paint over earlier ones: the image, then the border, debug overlay, badges,
        // clip icons, and finally matchup icons on top.
        super.onDraw(canvas)
        // With no source and no URL, only the base image drawing above happens.
        if (mStorefrontImageViewViewModel.model.currentSource == null && mStorefrontImageViewViewModel.model.imageUrl == null) {
            return
        }
        border?.drawBorderOnCanvas(canvas)
        if (mStorefrontImageViewViewModel.model.debug) {
            mStorefrontImageViewViewModel.debugDraw(this, canvas)
        }
        for (drawer in badgeDrawers) {
            drawer.drawBadgeOnCanvas(canvas, layoutRect)
        }
        drawClipAndMatchupAreas(canvas)
        drawMatchups(canvas)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reports this class name to accessibility services instead of the parent image view's
        // class name.
        AccessibilityNodeInfoCompat(info).className = StorefrontImageView::class.java.name
    }

    /**
     *
     *
     * Listens for bounds changes and stores them for future calculations.
     *
     * @param changed Indicates whether or not the view bounds have changed
     * @param left    Bounds offset from parent layout
     * @param top     Bounds offset from parent layout
     * @param right   Bounds offset from parent layout
     * @param bottom  Bounds offset from parent layout
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Remeasuring only on a change avoids a location lookup on every layout pass. layoutRect
        // is refreshed on every pass either way.
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            forceRemeasure()
        }
        layoutRect.left = getLeft().toFloat()
        layoutRect.top = getTop().toFloat()
        layoutRect.right = getRight().toFloat()
        layoutRect.bottom = getBottom().toFloat()
    }

    override fun onLongPress(e: MotionEvent) {
        // The hit result is passed on as-is. onSingleTapConfirmed, by contrast, notifies only when
        // an area was hit.
        val sfArea = mStorefrontImageViewViewModel.getHitArea(this, e.x, e.y)
        mStorefrontImageViewViewModel.notifyAreaLongPress(this, sfArea)
    }

    override fun onPanChange(isPanEnding: Boolean, isFromUser: Boolean, left: Float, top: Float, right: Float, bottom: Float) {
        // screenRect is the visible region that drawMatchups and drawClipAndMatchupAreas test
        // against before drawing icons. The pan is also forwarded to drawables that handle zoom
        // and pan themselves.
        mStorefrontImageViewViewModel.model.screenRect.set(left, top, right, bottom)
        val imageDrawable = drawable
        if (imageDrawable is ZoomScrollView.OnZoomListener) {
            imageDrawable.onPanChange(isPanEnding, isFromUser, left, top, right, bottom)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // The tap position is recorded before the hit test so the debug overlay can mark it. The
        // invalidate below repaints only in debug mode.
        mStorefrontImageViewViewModel.model.debugSingleTapX = e.x
        mStorefrontImageViewViewModel.model.debugSingleTapY = e.y
        val sfArea = mStorefrontImageViewViewModel.getHitArea(this, e.x, e.y)
        if (mStorefrontImageViewViewModel.model.debug) {
            invalidate()
        }
        // Returning true only on a hit lets a tap on empty image space count as unhandled.
        if (sfArea != null) {
            mStorefrontImageViewViewModel.notifyAreaClick(this, sfArea)
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The gesture detector is fed only when the view model reports nested touch areas. Because
        // onDown returns true, the detector returns true on ACTION_DOWN, so this view claims the
        // gesture and keeps getting its later events.
        val nestedHandled = if (mStorefrontImageViewViewModel.hasNestedTouchAreas()) {
            mStorefrontImageViewViewModel.model.gestureDetector.onTouchEvent(event!!)
        } else {
            false
        }
        // nestedHandled is computed first, so super.onTouchEvent always runs as well, whatever the
        // detector returned.
        return super.onTouchEvent(event) || nestedHandled
    }

    override fun onZoomChange(zoom: Float) {
        // The stored scale later sets the matchup alpha in drawMatchupAreas and divides the icon
        // size in drawMatchupForItem.
        mStorefrontImageViewViewModel.model.zoomScale = zoom
        // If drawable has zooming methods, pass them down
        val drawable = drawable
        if (drawable is ZoomScrollView.OnZoomListener) {
            drawable.onZoomChange(zoom)
        }
    }

    fun removeAreaListener(listener: OnAreaClickListener): Boolean {
        return mStorefrontImageViewViewModel.removeAreaListener(listener)
    }

    /**
     *
     *
     * Sets this views border to the desired border style such that it will be drawn after this
     * StorefrontImageView is displayed.
     *
     * @param borderStyle Style to use for view border.
     */
    fun setBorder(borderStyle: BorderStyle) {
        // Replaces any earlier border. No invalidate is called, so the new style shows on the next
        // draw.
        border = BorderDrawer(borderStyle)
    }

    fun setClipStateDelegate(delegate: ClipStateDelegate?) {
        // Even a null delegate is wrapped, so the reference itself is non-null; get() then returns
        // null and clip drawing is skipped.
        mStorefrontImageViewViewModel.model.clipStateDelegate = WeakReference(delegate)
    }

    /**
     *
     *
     * Sets sf sources onto this view, receives one source and resubmits through MultiImage paths.
     *
     * @param sources To be loaded and displayed.
     */
    fun setImageData(sources: List<SFSource>?) {
        // A null list changes nothing. An empty list keeps the current model state but still
        // rebuilds the drawable from it.
        if (sources == null) {
            return
        }
        if (!sources.isEmpty()) {
            // Only the first element decides the path. URL sources go through the explicit
            // overload: V1 passes no areas and no source, while V2 passes its areas and itself.
            // Any other type is stored as the current source together with the full list.
            val sfSource = sources[0]
            if (sfSource is SFUrlSourceV1) {
                setImageData(
                    sfSource.imageHeight,
                    sfSource.imageWidth,
                    sfSource.url,
                    sfSource.itemAttributes,
                    null,
                    null
                )
                return
            } else if (sfSource is SFUrlSourceV2) {
                setImageData(
                    sfSource.imageHeight,
                    sfSource.imageWidth,
                    sfSource.url,
                    sfSource.itemAttributes,
                    sfSource.areas,
                    sfSource
                )
                return
            } else {
                mStorefrontImageViewViewModel.model.currentSource = sfSource
                mStorefrontImageViewViewModel.model.sources = sources
            }
        }
        setImageDrawable(mStorefrontImageViewViewModel.getDrawableForSource(drawable))
    }

    /**
     *
     *
     * Releases the previous drawable before applying the new one.  If the previous drawable is a
     * [TileDrawable] that is being replaced, its source is cleared through [TileDrawable.setSource].
     *
     * @param drawable To be applied to this view.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // The identity check keeps a TileDrawable's source when the same drawable is set again.
        // Only a drawable that is being replaced has its source cleared.
        val imgDrawable = getDrawable()
        if (drawable !== imgDrawable) {
            if (imgDrawable is TileDrawable) {
                imgDrawable.source = null
            }
        }
        super.setImageDrawable(drawable)
        // Before the first layout, width and height are 0, so the location pushed here can be
        // stale. onLayout corrects it through forceRemeasure.
        mStorefrontImageViewViewModel.updateDrawableWithScreenLocation(drawable, width, height)
    }

    fun setMatchupDelegate(delegate: MatchupDelegate?) {
        mStorefrontImageViewViewModel.model.matchupDelegate = WeakReference(delegate)
    }

    fun addBadge(badge: SFBadge) {
        val badgeDrawer = BadgeDrawer(badge)
        // Setting this view as the listener makes a late badge bitmap trigger onBadgeBitmapLoaded
        // and a redraw.
        badgeDrawer.bitmapLoadedListener = this
        badgeDrawers.add(badgeDrawer)
    }

    fun addAreaListener(listener: OnAreaClickListener?) {
        // Null listeners are ignored and never stored.
        listener ?: return
        mStorefrontImageViewViewModel.model.areaListeners.add(listener)
    }

    fun clearAreaListeners() {
        mStorefrontImageViewViewModel.model.areaListeners.clear()
    }

    /**
     * Setup a ExploreByTouchHelper to interact with this view's sfml items/areas
     */
    private fun setupAccessibilityHelper() {
        // Checked once at construction. If importantForAccessibility is anything but auto or yes,
        // no helper exists and hover dispatch falls back to the normal view handling.
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO || importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES) {
            mStorefrontImageViewViewModel.model.exploreByTouchHelper = object : ExploreByTouchHelper(this) {
                override fun getVirtualViewAt(x: Float, y: Float): Int {
                    // Virtual view ids, hit testing and node contents all come from the view
                    // model; the view supplies its size and itself.
                    return mStorefrontImageViewViewModel.getVirtualViewAt(width, height, x, y)
                }

                override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
                    mStorefrontImageViewViewModel.getVisibleVirtualViews(this@StorefrontImageView, virtualViewIds)
                }

                override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
                    mStorefrontImageViewViewModel.onPopulateEventForVirtualView(virtualViewId, event)
                }

                override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
                    mStorefrontImageViewViewModel.onPopulateNodeForVirtualView(this@StorefrontImageView, virtualViewId, node)
                }

                override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
                    // Actions on virtual views are not handled
                    return false
                }
            }
            ViewCompat.setAccessibilityDelegate(this, mStorefrontImageViewViewModel.model.exploreByTouchHelper)
        }
    }

    /**
     * Unregister this view to stop listening for clipping events
     */
    private fun unregisterClipReceiver() {
        // Clearing the field after unregistering lets registerClipReceiver register a fresh
        // receiver on the next attach.
        val clipReceiver = mStorefrontImageViewViewModel.model.clipBroadcastReciever
        if (clipReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(
                clipReceiver
            )
            mStorefrontImageViewViewModel.model.clipBroadcastReciever = null
        }
    }

    /**
     * model.areaTargetRect is a scratch rectangle that is overwritten for each clipped area. Its
     * float edges are cut to Int for the drawable bounds, so the icon fills the area's view-space
     * rectangle.
     */
    private fun drawClippedAreas(canvas: Canvas, source: SFFlyerSource, delegate: ClipStateDelegate) {
        for (sfArea in source.sortedAreas) {
            if (delegate.isClipped(sfArea.itemAttributes)) {
                mStorefrontImageViewViewModel.convertAreaFromFlyerToViewCoordinates(this, sfArea, mStorefrontImageViewViewModel.model.areaTargetRect)
                clipDrawable.setBounds(
                    mStorefrontImageViewViewModel.model.areaTargetRect.left.toInt(),
                    mStorefrontImageViewViewModel.model.areaTargetRect.top.toInt(),
                    mStorefrontImageViewViewModel.model.areaTargetRect.right.toInt(),
                    mStorefrontImageViewViewModel.model.areaTargetRect.bottom.toInt()
                )
                clipDrawable.draw(canvas)
            }
        }
    }

    /**
     * Places the icon on the area's top-right corner. With a 40×40 icon, badgeInset 0.25, area
     * right 200 and top 100, the left edge is 200−10=190 and the top is 100−30=70. The bounds are
     * then (190,70,230,110): 10 px of the icon sit inside the area and 30 px stick out past its
     * right and top edges.
     */
    private fun drawMatchupAreas(canvas: Canvas, source: SFFlyerSource, delegate: MatchupDelegate) {
        for (sfArea in source.sortedAreas) {
            if (!delegate.hasMatchup(sfArea.itemAttributes)) continue
            mStorefrontImageViewViewModel.convertAreaFromFlyerToViewCoordinates(this, sfArea, mStorefrontImageViewViewModel.model.areaTargetRect)
            val matchupDrawable = getMatchupIcon(delegate, sfArea.itemAttributes)
            if (matchupDrawable != null) {
                val width = Math.round(matchupDrawable.getIntrinsicWidth().toFloat())
                val height = Math.round(matchupDrawable.getIntrinsicHeight().toFloat())
                val topLeftX = mStorefrontImageViewViewModel.model.areaTargetRect.right.toInt() - Math.round(width * mStorefrontImageViewViewModel.model.badgeInset)
                val topLeftY = mStorefrontImageViewViewModel.model.areaTargetRect.top.toInt() - Math.round(height * (1 - mStorefrontImageViewViewModel.model.badgeInset))
                // setAlpha changes the drawable itself. When the default icon is used, this alpha
                // also applies wherever that shared drawable is drawn next.
                matchupDrawable.setAlpha(mStorefrontImageViewViewModel.getMatchupAlpha(mStorefrontImageViewViewModel.model.zoomScale))
                matchupDrawable.setBounds(topLeftX, topLeftY, topLeftX + width, topLeftY + height)
                matchupDrawable.draw(canvas)
            }
        }
    }

    /**
     * The visible rectangle is grown by its own width and height on every side. A 1080×1920 screen
     * at the origin becomes (−1080,−1920,2160,3840), and icons are drawn only when viewRect
     * intersects it.
     */
    private fun drawMatchups(canvas: Canvas) {
        // Only draw matchup icons when the view is on or near the screen
        val screenWidth = mStorefrontImageViewViewModel.model.screenRect.width()
        val screenHeight = mStorefrontImageViewViewModel.model.screenRect.height()
        val attributes = mStorefrontImageViewViewModel.model.itemAttributes
        if (mStorefrontImageViewViewModel.model.viewRect.intersects(
                mStorefrontImageViewViewModel.model.screenRect.left.toFloat() - screenWidth,
                mStorefrontImageViewViewModel.model.screenRect.top.toFloat() - screenHeight,
                mStorefrontImageViewViewModel.model.screenRect.right.toFloat() + screenWidth,
                mStorefrontImageViewViewModel.model.screenRect.bottom.toFloat() + screenHeight
            ) == false
        ) {
            return
        }
        if (mStorefrontImageViewViewModel.model.matchupDelegate == null) return
        val matchupWeakReference = mStorefrontImageViewViewModel.model.matchupDelegate
        // get() returns null once the delegate has been garbage collected, and then nothing is
        // drawn.
        val delegate = matchupWeakReference!!.get()
        if (delegate != null) {
            // A flyer source gets one icon per matching area. Any other source falls back to one
            // icon for the whole item, and only when item attributes are set.
            if (mStorefrontImageViewViewModel.model.currentSource is SFFlyerSource) {
                val source = mStorefrontImageViewViewModel.model.currentSource as SFFlyerSource
                drawMatchupAreas(canvas, source, delegate)
            } else if (attributes != null) {
                drawMatchupForItem(canvas, attributes, delegate)
            }
        }
    }

    /**
     * Despite the name, this draws only clip icons; matchup icons are drawn by drawMatchups. The
     * on-screen check and the delegate lookup follow the same pattern.
     */
    private fun drawClipAndMatchupAreas(canvas: Canvas) {
        // Only draw clip icons when the view is on or near the screen
        val screenWidth = mStorefrontImageViewViewModel.model.screenRect.width()
        val screenHeight = mStorefrontImageViewViewModel.model.screenRect.height()
        val attributes = mStorefrontImageViewViewModel.model.itemAttributes
        if (mStorefrontImageViewViewModel.model.viewRect.intersects(
                mStorefrontImageViewViewModel.model.screenRect.left.toFloat() - screenWidth,
                mStorefrontImageViewViewModel.model.screenRect.top.toFloat() - screenHeight,
                mStorefrontImageViewViewModel.model.screenRect.right.toFloat() + screenWidth,
                mStorefrontImageViewViewModel.model.screenRect.bottom.toFloat() + screenHeight
            ) == false
        ) {
            return
        }
        if (mStorefrontImageViewViewModel.model.clipStateDelegate == null) return
        val clipStateDelegate = mStorefrontImageViewViewModel.model.clipStateDelegate
        val delegate = clipStateDelegate!!.get()
        if (delegate != null) {
            if (mStorefrontImageViewViewModel.model.currentSource is SFFlyerSource) {
                val source = mStorefrontImageViewViewModel.model.currentSource as SFFlyerSource
                drawClippedAreas(canvas, source, delegate)
            } else if (attributes != null) {
                drawClipForItem(canvas, attributes, delegate)
            }
        }
    }

    /**
     * Draw icon over areas that are clipped
     *
     * @param canvas
     * @param attributes
     * @param delegate
     */
    private fun drawClipForItem(canvas: Canvas, attributes: ItemAttributes?, delegate: ClipStateDelegate) {
        // The icon takes the image drawable's bounds. The canvas then gets the same padding
        // offset, optional padding clip and image matrix that the image itself uses, so the icon
        // lines up with the drawn image.
        if (!delegate.isClipped(attributes)) return
        val bounds = drawable.bounds
        clipDrawable.bounds = bounds
        val matrix = imageMatrix
        val pTop = paddingTop
        val pLeft = paddingLeft
        // Fast path: with no matrix and no padding, drawing straight onto the canvas gives the
        // same result.
        if (matrix == null && pTop == 0 && pLeft == 0) {
            clipDrawable.draw(canvas)
        } else {
            // Restoring to the saved count undoes the clip, translate and concat before any later
            // drawing in onDraw.
            val saveCount = canvas.saveCount
            canvas.save()
            if (cropToPadding) {
                val scrollX = scrollX
                val scrollY = scrollY
                canvas.clipRect(
                    scrollX + pLeft, scrollY + pTop,
                    scrollX + right - left - paddingRight,
                    scrollY + bottom - top - paddingBottom
                )
            }
            canvas.translate(pLeft.toFloat(), pTop.toFloat())
            if (matrix != null) {
                canvas.concat(matrix)
            }
            clipDrawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Determine what icon to use for an item matchup
     *
     * @param delegate
     * @param attributes
     * @return
     */
    private fun getMatchupIcon(delegate: MatchupDelegate, attributes: ItemAttributes?): Drawable? {
        // The result is never null: the delegate's override wins, and otherwise the non-null
        // default drawable from the constructor is used. This is why drawMatchupForItem can use !!
        // safely.
        var imageDrawable: Drawable? = delegate.overrideMatchupIcon(attributes)
        if (imageDrawable == null) {
            imageDrawable = matchupDrawable
        }
        return imageDrawable
    }

    /**
     * Draws matchup icons on areas when zoomed.
     *
     * @param canvas
     * @param attributes
     * @param delegate
     */
    private fun drawMatchupForItem(canvas: Canvas, attributes: ItemAttributes?, delegate: MatchupDelegate) {
        // The icon size is divided by the zoom scale so it stays the same size on screen as the
        // image zooms. For example, a 48 px icon at zoom 2.0 becomes 24 px in drawable space. It
        // is pinned to the drawable's top-right corner, then drawn with the same canvas transforms
        // as drawClipForItem.
        if (!delegate.hasMatchup(attributes)) return
        val drawableBounds = drawable.bounds
        val imageDrawable = getMatchupIcon(delegate, attributes)!!
        val iw = Math.round(imageDrawable.getIntrinsicWidth() / mStorefrontImageViewViewModel.model.zoomScale)
        val ih = Math.round(imageDrawable.getIntrinsicHeight() / mStorefrontImageViewViewModel.model.zoomScale)
        val iconLeft = drawableBounds.right - iw
        val iconTop = drawableBounds.top
        imageDrawable.setBounds(iconLeft, iconTop, iconLeft + iw, iconTop + ih)
        val matrix = imageMatrix
        val pTop = paddingTop
        val pLeft = paddingLeft
        if (matrix == null && pTop == 0 && pLeft == 0) {
            imageDrawable.draw(canvas)
        } else {
            val saveCount = canvas.saveCount
            canvas.save()
            if (cropToPadding) {
                val scrollX = scrollX
                val scrollY = scrollY
                canvas.clipRect(
                    scrollX + pLeft, scrollY + pTop,
                    scrollX + right - left - paddingRight,
                    scrollY + bottom - top - paddingBottom
                )
            }
            canvas.translate(pLeft.toFloat(), pTop.toFloat())
            if (matrix != null) {
                canvas.concat(matrix)
            }
            imageDrawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Sets sf sources onto this view for loading and display.
     *
     * @param height            and
     * @param width             specify dimensions for the image.
     * @param url               To be loaded.
     * @param itemAttributes    Attributes of the displayed item
     * @param actionAreas       Any defined action areas on the image
     * @param source            Original source, kept as the current source if it is an [SFUrlSourceV2]
     */
    fun setImageData(
        height: Float?,
        width: Float?,
        url: String?,
        itemAttributes: ItemAttributes?,
        actionAreas: List<SFArea>?,
        source: SFSource?
    ) {
        // The list-based source fields are cleared first so a source from the list overload does
        // not linger. Afterwards, only a V2 source becomes the current source; otherwise onDraw
        // depends on the URL.
        mStorefrontImageViewViewModel.model.currentSource = null
        mStorefrontImageViewViewModel.model.sources = null
        // Height, width and action areas are overwritten only when a value is given, so earlier
        // values stay otherwise. The URL and item attributes are always overwritten, even with
        // null.
        if (height != null) {
            mStorefrontImageViewViewModel.model.imageHeight = height
        }
        if (width != null) {
            mStorefrontImageViewViewModel.model.imageWidth = width
        }
        if (actionAreas != null && !actionAreas.isEmpty()) {
            mStorefrontImageViewViewModel.model.actionAreas = actionAreas
        }
        if (source is SFUrlSourceV2) {
            mStorefrontImageViewViewModel.model.currentSource = source
        }
        mStorefrontImageViewViewModel.model.imageUrl = url
        mStorefrontImageViewViewModel.model.itemAttributes = itemAttributes
        setImageDrawable(mStorefrontImageViewViewModel.getDrawableForSource(drawable))
    }

    /**
     * Of these gesture callbacks, only onDown returns true, which keeps the detector tracking a
     * gesture. The tap and long-press results come from onSingleTapConfirmed and onLongPress
     * above.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Both drawables are set in every constructor, so they can be non-null without lateinit.
     */
    private var clipDrawable: Drawable
    private var matchupDrawable: Drawable

    /**
     * An inner class, so it can invalidate its owning view. Any broadcast matching the filter just
     * forces a redraw, which asks the clip delegate again.
     */
    inner class ClipStateBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Something about clip state changed - need to invalidate to display correct
            // clip icons
            invalidate()
        }
    }

    companion object {
        /**
         * The action that registerClipReceiver filters on; local broadcasts with this action make
         * every attached instance redraw its clip icons.
         */
        const val CLIP_STATE_CHANGE_ACTION = "com.fenrolor.sfml.CLIP_STATE_CHANGE_ACTION"
    }
}
