package com.fenrolor.sfml.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.R
import com.fenrolor.sfml.SFArea
import com.fenrolor.sfml.SFFlyerSource
import com.fenrolor.sfml.helpers.SFMLHelper

/**
 * Performs most of the heavy lifting for displaying the view.  Contains logic using the
 * [StorefrontImageViewModel] to perform various functions.
 *
 * @param [model] The StorefrontImageViewModel - holds all of the underlying stateful data used in
 * performing the actions of the methods in this class
 */
class StorefrontImageViewViewModel(val model: StorefrontImageViewModel) {

    private fun announceAccessibilityText(
        view: View,
        accessibilityEventType: Int,
        textToAnnounce: String
    ) {
        // sendAccessibilityEvent throws IllegalStateException when accessibility is off, so the
        // event is built and sent only while the manager reports it enabled.
        val accessibilityManager =
            view.context.getSystemService(
                Context.ACCESSIBILITY_SERVICE
            ) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(accessibilityEventType)
            // Fills in the view's source, class and package before the announcement text is added.
            view.onInitializeAccessibilityEvent(event)
            event.text.add(textToAnnounce)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun getClippedStateDescription(view: View, isClipped: Boolean): String {
        return if (isClipped) {
            view.resources.getString(
                R.string.AND_storefront_item_accessibility_value_clipped
            )
        } else {
            view.resources.getString(
                R.string.AND_storefront_item_accessibility_value_unclipped
            )
        }
    }

    /**
     * With no current source nothing is written, so screenRect keeps whatever it held before.
     */
    fun convertAreaFromFlyerToViewCoordinates(view: View, area: SFArea, screenRect: RectF) {
        val source = model.currentSource
        if (source != null) {
            HelperManager.getService(SFMLHelper::class.java)
                .convertAreaFromFlyerToViewCoordinates(view, source, area, screenRect)
        }
    }

    /**
     * When the current source is a flyer, draws the last tapped point and the hit areas of the
     * flyer together with their item ids.
     *
     * @param [canvas] The Canvas which to draw the SFML content onto
     */
    fun debugDraw(view: View, canvas: Canvas) {
        val source = model.currentSource
        if (source is SFFlyerSource) {
            // draw where we tapped on the screen
            canvas.drawCircle(
                model.debugSingleTapX,
                model.debugSingleTapY,
                10f,
                model.debugPaint
            )
            // draw the exact hit areas of the flyer
            // we have to transform each flyer area to make it fit inside of the view correctly
            for (sfArea: SFArea in source.sortedAreas) {
                convertAreaFromFlyerToViewCoordinates(view, sfArea, model.areaTargetRect)
                canvas.drawRect(model.areaTargetRect, model.debugPaint)
                canvas.drawText(
                    sfArea.itemAttributes.itemId.toString(),
                    model.areaTargetRect.left,
                    model.areaTargetRect.top + model.areaTargetRect.height() / 2,
                    model.debugPaint
                )
            }
        }
    }

    /**
     * If the [SFFlyerSource] is available, then this will return a drawable that will draw it.
     * Otherwise, if an image url and non-zero image dimensions are set, returns a drawable for
     * that image - else returns null.
     *
     * @param [possibleDrawableToRecycle] The Drawable we're recycling from an earlier request
     */
    fun getDrawableForSource(possibleDrawableToRecycle: Drawable?): Drawable? {
        // A recycled drawable is reused only when it has the type this source needs; otherwise a
        // new instance is made and the passed one is ignored.
        return if (model.currentSource != null && model.currentSource is SFFlyerSource) {
            val tileDrawable: TileDrawable

            // if we're given a recyclable tile drawable - then use it
            // otherwise, create a new instance of the drawable and configure it appropriately
            tileDrawable = if (possibleDrawableToRecycle is TileDrawable) {
                possibleDrawableToRecycle
            } else {
                TileDrawable()
            }

            tileDrawable.source = (model.currentSource as SFFlyerSource)

            tileDrawable
        } else {
            // An image with no URL or a zero dimension has nothing to draw, so no drawable is
            // returned.
            if (model.imageUrl == null || model.imageHeight == 0f || model.imageWidth == 0f) {
                return null
            } else {
                val networkImageViewUrlDrawable: UrlDrawable

                // if we are given a recyclable UrlDrawable then use it
                // otherwise, create a new instance of the drawable and configure it appropriately
                networkImageViewUrlDrawable = if (possibleDrawableToRecycle is UrlDrawable) {
                    possibleDrawableToRecycle
                } else {
                    UrlDrawable()
                }

                networkImageViewUrlDrawable.setImageAttributes(
                    model.imageUrl,
                    model.imageHeight,
                    model.imageWidth,
                    model.actionAreas
                )

                return networkImageViewUrlDrawable
            }
        }
    }

    fun getHitArea(view: View, x: Float, y: Float): SFArea? {
        if (model.currentSource is SFFlyerSource) {
            // loop through all of the areas that are in that flyer source to see if any of the coordinates
            // so we can see which one, if any, has been tapped
            val areas = (model.currentSource as SFFlyerSource).sortedAreas
            if (areas != null && areas.isNotEmpty()) {
                // Areas are tested in list order and the first one containing the point wins, so
                // where areas overlap the earlier one is returned.
                for (area in areas) {
                    // areaTargetRect is a shared scratch rect that debugDraw also overwrites, so
                    // its contents are only valid right after this call.
                    convertAreaFromFlyerToViewCoordinates(view, area, model.areaTargetRect)
                    if (model.areaTargetRect.contains(x, y)) {
                        return area
                    }
                }
            }
        } else {
            val actionAreas = model.actionAreas
            if (actionAreas != null && actionAreas.isNotEmpty()) {
                for (area in actionAreas) {
                    convertAreaFromFlyerToViewCoordinates(view, area, model.areaTargetRect)
                    if (model.areaTargetRect.contains(x, y)) {
                        return area
                    }
                }
            }
        }
        return null
    }

    /**
     * Calculates the badge opacity based on the current zoom scale of the image view.
     */
    fun getMatchupAlpha(zoomScale: Float): Int {
        // Opacity falls linearly from maxBadgeOpacity at zoom 1 to zero at zoom 6, then is clamped
        // at minBadgeOpacity. With maxBadgeOpacity 200, zoom 3.5 gives 200 * 0.5 = 100, and zoom 8
        // gives a negative value that is raised to the minimum.
        return (
            model.maxBadgeOpacity * (1 - (zoomScale - 1) / 5)
            ).coerceAtLeast(model.minBadgeOpacity.toFloat()).toInt()
    }

    fun getVirtualViewAt(viewWidth: Int, viewHeight: Int, x: Float, y: Float): Int {
        if (model.currentSource !is SFFlyerSource) {
            return -1
        }
        val source = model.currentSource as SFFlyerSource
        val areas = source.sortedAreas
        if (areas.isEmpty()) {
            return -1
        }
        val imageWidth = source.width
        val imageHeight = source.height
        // what is the scale that we resized the image from the image width to the image view width
        val widthScaledBy = viewWidth / imageWidth
        // what is the scale that we resized the image from the image height to the image view height
        val heightScaledBy = viewHeight / imageHeight

        // convert the tapped location from the view coordinates to the image coordinates
        val imageTapX = x / widthScaledBy
        val imageTapY = y / heightScaledBy
        val flyerX: Float = imageTapX + source.rect.left
        val flyerY: Float = imageTapY + source.rect.top
        // The returned id is the area's index in sortedAreas, the same numbering used by
        // getVisibleVirtualViews and the populate methods.
        var i = 0
        for (sfArea: SFArea in areas) {
            if (sfArea.rectF.contains(flyerX, flyerY)) {
                return i
            }
            i++
        }
        return -1
    }

    fun getVisibleVirtualViews(view: View, virtualViewIds: MutableList<Int>) {
        val source = model.currentSource
        if (source !is SFFlyerSource) {
            return
        }
        val storefrontItems = source.sortedAreas
        var i = 0
        // virtual view id starts at zero
        for (sfArea in storefrontItems) {
            // convert the area to view coordinates, then move it into screen coordinates
            convertAreaFromFlyerToViewCoordinates(
                view,
                sfArea,
                model.accessibilityAreaTargetRect
            )
            // viewRect is in screen coordinates (built from locationOnScreen), so the area is
            // shifted by the view's screen origin before the visibility test.
            model.accessibilityAreaTargetRect.offset(model.viewRect.left, model.viewRect.top)
            // only add areas that intersect the viewRect, skipping the ones
            // that are not visible on the screen
            if (RectF.intersects(model.accessibilityAreaTargetRect, model.viewRect)) {
                // Ids are indexes into sortedAreas, so hidden areas leave gaps rather than
                // renumbering the visible ones.
                virtualViewIds.add(i)
            }
            i++
        }
    }

    fun hasNestedTouchAreas(): Boolean {
        if (model.currentSource is SFFlyerSource) {
            val sfFlyerSource = model.currentSource as SFFlyerSource
            return sfFlyerSource.sortedAreas.isNotEmpty()
        }
        val actionAreas = model.actionAreas
        return actionAreas != null && actionAreas.isNotEmpty()
    }

    /**
     * Notifies registered [StorefrontImageView.OnAreaClickListener]s whenever an area is clicked.
     * Null listeners are removed from the listener list.  When listeners are registered and the
     * clip state of the area is known, the new clip state is announced to accessibility services.
     */
    fun notifyAreaClick(view: View, area: SFArea?) {
        if (model.areaListeners.size > 0) {
            val isAreaClipped = isAreaClipped(area)
            // Announce stateful info to the A11Y layer so TalkBack can relay it to the user.
            if (isAreaClipped != null) {
                // Format as state description
                val clippedStateDescription = getClippedStateDescription(view, !isAreaClipped)
                announceAccessibilityText(
                    view,
                    AccessibilityEvent.TYPE_ANNOUNCEMENT,
                    clippedStateDescription
                )
            }
        }

        // Removing through the iterator drops null entries while looping without a
        // ConcurrentModificationException. Listeners run after the announcement.
        val listenerIterator = model.areaListeners.iterator()
        while (listenerIterator.hasNext()) {
            val clickListener = listenerIterator.next()
            if (clickListener != null) {
                clickListener.onAreaClicked(view, area)
            } else {
                listenerIterator.remove()
            }
        }
    }

    fun notifyAreaLongPress(view: View, area: SFArea?) {
        val listenerIterator = model.areaListeners.iterator()
        while (listenerIterator.hasNext()) {
            val clickListener = listenerIterator.next()
            if (clickListener != null) {
                clickListener.onAreaLongPressed(view, area)
            } else {
                listenerIterator.remove()
            }
        }
    }

    fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
        val source = model.currentSource ?: return

        if (source !is SFFlyerSource) {
            return
        }
        // virtualViewId must be a valid index into sortedAreas.
        val area = source.sortedAreas[virtualViewId]
        event.contentDescription = area.label
    }

    fun onPopulateNodeForVirtualView(
        view: View,
        virtualViewId: Int,
        node: AccessibilityNodeInfoCompat

    ) {
        val source = model.currentSource ?: return

        val storefrontItems = (source as SFFlyerSource).sortedAreas
        if (storefrontItems.isEmpty()) {
            return
        }
        // virtualViewId indexes sortedAreas, matching the ids handed out by
        // getVisibleVirtualViews.
        val area = storefrontItems[virtualViewId] ?: return
        val clipped = isAreaClipped(area)
        // list the state along with the item's label so that screen reader can relay it to the user
        // Stateful label
        node.contentDescription =
            if (clipped != null && clipped) {
                // clipped is true here, so the clipped state text comes before the label.
                getClippedStateDescription(view, clipped) + ". " + area.label
            } else {
                area.label
            }

        // Stateful action
        if (clipped != null) {
            // The click action's label describes the toggle: a clipped area offers the unclip
            // label and an unclipped one offers the clip label.
            node.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    getClipActionLabel(view, clipped)
                )
            )
        } else {
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
        }
        node.addAction(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK)

        // don't forget to set the parent bounds based on the current zoom level
        convertAreaFromFlyerToViewCoordinates(view, area, model.accessibilityAreaTargetRect)
        // The converted rect is scaled about the origin by the current zoom. At zoom 2, left 50
        // becomes 100.
        model.accessibilityAreaTargetRect.set(
            model.accessibilityAreaTargetRect.left * model.zoomScale,
            model.accessibilityAreaTargetRect.top * model.zoomScale,
            model.accessibilityAreaTargetRect.right * model.zoomScale,
            model.accessibilityAreaTargetRect.bottom * model.zoomScale
        )
        val rect = Rect()
        // roundOut expands to whole pixels, so fractional edges stay inside the reported bounds.
        model.accessibilityAreaTargetRect.roundOut(rect)
        node.setBoundsInParent(rect)
    }

    /**
     * Remove the listener and return true if any listeners were removed
     *
     * @param [listener] The listener to remove from the list of registered listeners
     */
    fun removeAreaListener(listener: StorefrontImageView.OnAreaClickListener): Boolean {
        val listenerIterator = model.areaListeners.iterator()
        var wasRemoved = false
        while (listenerIterator.hasNext()) {
            // Every matching entry is removed, not just the first, so a listener registered twice
            // is fully removed.
            if (listenerIterator.next() == listener) {
                wasRemoved = true
                listenerIterator.remove()
            }
        }
        return wasRemoved
    }

    fun updateDrawableWithScreenLocation(drawable: Drawable?, width: Int, height: Int) {
        // With the view at screen position (0, 200) and size 1080 x 1500, viewRect becomes (0,
        // 200, 1080, 1700).
        model.viewRect.set(
            model.locationOnScreen[0].toFloat(),
            model.locationOnScreen[1].toFloat(),
            model.locationOnScreen[0] + width.toFloat(),
            model.locationOnScreen[1] + height.toFloat()
        )

        if (drawable is TileDrawable) {
            drawable.setViewRect(model.viewRect)
        }
        if (drawable is UrlDrawable) {
            drawable.setViewRect(model.viewRect)
        }
    }

    /**
     * Null means the clip state is unknown: there is no delegate, get() returned null, or the area
     * or its attributes are null.
     */
    private fun isAreaClipped(area: SFArea?): Boolean? {
        val clipStateDelegate = model.clipStateDelegate
        if (clipStateDelegate != null) {
            val delegate = clipStateDelegate.get()
            if (delegate != null && area != null) {
                val attributes = area.itemAttributes
                if (attributes != null) {
                    return delegate.isClipped(attributes)
                }
            }
        }
        return null
    }

    private fun getClipActionLabel(view: View, isClipped: Boolean): String {
        return if (isClipped) {
            view.resources.getString(
                R.string.AND_storefront_item_accessibility_action_unclip
            )
        } else {
            view.resources.getString(
                R.string.AND_storefront_item_accessibility_action_clip
            )
        }
    }
}
