package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltelin.design.databinding.KdsRatingGroupBinding

/** Five rating stars with the number of reviews beside them. */
class KdsRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = KdsRatingGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /** Fills the first [rate] stars (rounded). */
    fun setRate(rate: Float) {
        listOf(binding.rate1, binding.rate2, binding.rate3, binding.rate4, binding.rate5)
            .forEachIndexed { index, star -> star.isRated = index < Math.round(rate) }
    }

    /** Shows [reviews] as the review count. */
    fun setNumberOfReviews(reviews: Int) {
        binding.tvNumberOfReviews.text = "($reviews)"
    }
}
