/*
 * An image view with one flag whose setter picks a filled or outline star.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.taltelin.design.R

/** One star of a rating: filled when [isRated], else an outline. */
class KdsRatingSingle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    var isRated: Boolean = false
        set(value) {
            field = value
            setImageResource(if (value) R.drawable.kds_icons_star_filled else R.drawable.kds_icons_star_outline)
        }

    init {
        // The initialiser doesn't run the setter, but this assignment does, so the outline star is
        // drawn from construction.
        isRated = false
    }
}
