/*
 * Product data for display that maps the integer nutritional rating to color resources.
 */
package com.taltelin.mobile.newoptup.impl.model

import androidx.annotation.ColorRes
import com.taltelin.mobile.newoptup.impl.R

data class OptUpProductWrapper(
    val upc: String,
    val nutritionalRating: Int,
    val imgUrl: String,
    val description: String,
) {
    /**
     * 1..40 picks minimize and 41..70 picks moderate. Anything else, including 0, negatives and 71
     * or more, picks maintain, so a rating of 55 gives color_moderate.
     */
    val color: Int
        @ColorRes get() =
            when (nutritionalRating) {
                in 1..40 -> R.color.color_minimize
                in 41..70 -> R.color.color_moderate
                else -> R.color.color_maintain
            }

    val backgroundColor: Int
        @ColorRes get() =
            when (nutritionalRating) {
                in 1..40 -> R.color.color_minimize_background
                in 41..70 -> R.color.color_moderate_background
                else -> R.color.color_maintain_background
            }
}
