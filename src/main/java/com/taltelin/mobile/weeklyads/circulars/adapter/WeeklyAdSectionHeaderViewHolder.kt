package com.taltelin.mobile.weeklyads.circulars.adapter

import android.widget.TextView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.weeklyads.model.circulars.WeeklyAdAdapterSection
import com.taltelin.mobile.weeklyads.view.databinding.ItemWeeklyAdSectionHeaderBinding

/**
 * View holder for weekly ad circulars category subheaders.
 */
class WeeklyAdSectionHeaderViewHolder(
  binding: ItemWeeklyAdSectionHeaderBinding
) : AbstractViewHolder(
    binding.root
) {

  /**
   * View for category section subheader text.
   */
  val titleView: TextView = binding.weeklyAdItemSectionTitle

  /**
   * Binds the data to the view.
   */
  fun bind(category: WeeklyAdAdapterSection) {
    super.bind()
    // Shown again on every bind because hide() may have set it gone on a recycled holder.
    titleView.visible()
    titleView.text = category.categoryName
  }

  override fun hide() {
    super.hide()
    // Uses gone rather than invisible, so the hidden header takes no space in the list.
    titleView.gone()
  }
}
