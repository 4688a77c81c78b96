/*
 * An image button with one flag whose setter draws the matching icon, and a click handler that
 * toggles that flag.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.taltelin.design.R

/** A favourite toggle: a tap flips it between filled and outlined. */
class KdsFavorite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {
    var isFavorite: Boolean = false
        set(value) {
            field = value
            setImageResource(if (value) R.drawable.kds_icons_star_filled else R.drawable.kds_icons_star_outline)
        }

    init {
        // A property initialiser doesn't run the setter, but this assignment does, so the outline
        // icon is drawn from construction.
        isFavorite = false
        // Setting another click listener on this view replaces this toggle, and the star would
        // then stop flipping on tap.
        setOnClickListener { isFavorite = !isFavorite }
    }
}
