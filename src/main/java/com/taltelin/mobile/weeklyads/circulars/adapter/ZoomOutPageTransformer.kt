package com.taltelin.mobile.weeklyads.circulars.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Shrinks and fades the weekly-ad pages beside the current one, so the carousel shows its
 * neighbours smaller: a page one position away is drawn at [MIN_SCALE] and [MIN_ALPHA].
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {
  override fun transformPage(page: View, position: Float) {
    val distance = abs(position).coerceAtMost(1f)
    val scale = max(MIN_SCALE, 1 - distance * (1 - MIN_SCALE))
    page.scaleX = scale
    page.scaleY = scale
    page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
  }

  private companion object {
    const val MIN_SCALE = 0.85f
    const val MIN_ALPHA = 0.5f
  }
}
