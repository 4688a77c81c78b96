package com.taltelin.mobile.ui.recyclerview.viewholder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.recyclerview.databinding.CarouselEmptyViewBinding

/** The one row of a carousel that has nothing to show: an icon and a message. */
class CarouselEmptyViewHolder(private val binding: CarouselEmptyViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindEmptyState(@DrawableRes iconResId: Int, emptyText: String) {
        binding.emptyViewImage.setImageResource(iconResId)
        binding.carouselEmptyText.text = emptyText
    }

    fun bindEmptyState(@DrawableRes iconResId: Int, @StringRes emptyTextResId: Int) =
        bindEmptyState(iconResId, itemView.context.getString(emptyTextResId))

    companion object {
        /** The row's view type, which is also its layout. */
        val LAYOUT_ID = R.layout.carousel_empty_view
    }
}
