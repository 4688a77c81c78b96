/*
 * Hosts the weekly ad circulars carousel and attaches the given adapter to its ViewPager on every
 * bind, applying paging setup only on the first bind.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import androidx.viewpager.widget.ViewPager
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.util.toPx
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdPagerBinding

/**
 * View holder for weekly ad circulars carousel.
 */
class WeeklyAdPagerViewHolder(
  binding: ItemWeeklyAdPagerBinding
) : AbstractViewHolder(
    binding.root
) {

  /**
   * Carousel view.
   */
  val carouselView: ViewPager = binding.weeklyAdsCarousel

  /**
   * Binds the data to the views.
   */
  fun bind(carouselAdapter: WeeklyAdCircularsAdapter) {
    super.bind()
    // A null adapter marks the first bind, so margin, transformer and offscreen limit are set
    // once; later binds only swap the adapter.
    if (carouselView.adapter == null) {
      carouselView.adapter = carouselAdapter
      // ViewPager takes the margin in pixels, so the adapter's value is converted first.
      carouselView.pageMargin = carouselAdapter.pageMargin.toPx(carouselView.context)
      carouselView.setPageTransformer(true, ZoomOutPageTransformer())
      // Keeps up to four pages on each side of the current page alive.
      carouselView.offscreenPageLimit = 4
    } else {
      carouselView.adapter = carouselAdapter
    }
  }
}
