/*
 * Binds a weekly ad's title and its formatted start-to-end date range into the two text views of
 * the pager info item.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import android.widget.TextView
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdPagerInfoBinding

/**
 * Binds weekly ad info to views.
 */
class WeeklyAdPagerInfoViewHolder(
  binding: ItemWeeklyAdPagerInfoBinding
) : AbstractViewHolder(binding.root) {
  /**
   * Views are looked up once from the binding, so each bind only sets their text.
   */
  private val titleView: TextView = binding.weeklyAdTitle
  private val dateRangeView: TextView = binding.weeklyAdDateRange

  /**
   * Binds the data to the views.
   */
  fun bind(weeklyAd: WeeklyAd) {
    super.bind()
    titleView.text = weeklyAd.title
    // Uses the same range formatter as the carousel's image content descriptions.
    dateRangeView.text = DateTimeUtil.formatDateRange(weeklyAd.startDate, weeklyAd.endDate)
  }
}
