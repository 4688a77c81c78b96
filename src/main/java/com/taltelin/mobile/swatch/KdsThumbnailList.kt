package com.taltelin.mobile.swatch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of a product's variant thumbnails (swatches) on a product card.
 */
class KdsThumbnailList(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
