/*
 * Shows a loading message for the weekly ad circulars list by filling the common loading template
 * with the offers label.
 */
package com.taltelin.mobile.weeklyads.circulars.adapter

import com.taltelin.mobile.digitalcoupons.databinding.ViewHolderLoadingBinding
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder
import com.taltelin.mobile.weeklyads.view.R

/**
 * View holder for weekly ad circulars loading state.
 */
class WeeklyAdLoadingViewHolder(
  val binding: ViewHolderLoadingBinding
) : AbstractViewHolder(binding.root) {

  override fun bind() {
    super.bind()
    // Resolves the offers string from the item view's context before formatting.
    binding.txtLoading.setText(
        R.string.common_loading_template,
        itemView.context.getString(R.string.offers)
    )
  }
}
