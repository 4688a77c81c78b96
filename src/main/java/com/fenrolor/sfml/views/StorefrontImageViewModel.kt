package com.fenrolor.sfml.views

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import androidx.customview.widget.ExploreByTouchHelper
import com.fenrolor.sfml.ItemAttributes
import com.fenrolor.sfml.SFArea
import com.fenrolor.sfml.SFSource
import java.lang.ref.WeakReference

/**
 * The state of one [StorefrontImageView]: what it shows, where it is, its listeners and delegates,
 * and scratch rects for drawing and hit tests.
 */
class StorefrontImageViewModel(
    val gestureDetector: GestureDetector,
) {
    var currentSource: SFSource? = null
    var sources: List<SFSource>? = null
    var imageUrl: String? = null
    var imageHeight: Float = 0f
    var imageWidth: Float = 0f
    var actionAreas: List<SFArea>? = null
    var itemAttributes: ItemAttributes? = null

    var zoomScale: Float = 1f
    val locationOnScreen = IntArray(2)
    val viewRect = RectF()
    val screenRect = RectF()
    val areaTargetRect = RectF()
    val accessibilityAreaTargetRect = RectF()

    val areaListeners: MutableList<StorefrontImageView.OnAreaClickListener?> = mutableListOf()
    var clipStateDelegate: WeakReference<StorefrontImageView.ClipStateDelegate>? = null
    var matchupDelegate: WeakReference<StorefrontImageView.MatchupDelegate>? = null
    var clipBroadcastReciever: BroadcastReceiver? = null
    var exploreByTouchHelper: ExploreByTouchHelper? = null

    /** Opacity of matchup badges, from fully zoomed out (max) to fully zoomed in (min). */
    val maxBadgeOpacity = 255
    val minBadgeOpacity = 0
    /** The share of a badge that overlaps its area's corner. */
    val badgeInset = 0.25f

    /** Draws the hit areas and the last tap when set. */
    var debug = false
    val debugPaint = Paint().apply {
        color = Color.MAGENTA
        style = Paint.Style.STROKE
        strokeWidth = 3f
        textSize = 24f
    }
    var debugSingleTapX = 0f
    var debugSingleTapY = 0f

    companion object {
        @JvmStatic
        fun createDefaultStorefrontImageViewModel(context: Context?, view: StorefrontImageView) =
            StorefrontImageViewModel(GestureDetector(context ?: view.context, view).apply {
                setOnDoubleTapListener(view)
            })
    }
}
