/*
 * Wraps an inflated layout that holds a KDS button and a badge view. Each setter forwards to one
 * of those two children: text, visibility and flavour go to the badge, while style, icon, size and
 * clicks go to the inner button. The view keeps no state of its own, so the text getter reads back
 * whatever the badge view currently shows.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsBadgeButtonBinding
import com.taltelin.design.util.styles.KdsButtonStyle

/** A KDS icon button with a small badge at its corner, e.g. the quantity already on a list. */
class KdsBadgeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this frame. It is
     * public, so callers can reach the inner button and badge directly.
     */
    val binding = KdsBadgeButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /** The badge's text. */
    var text: CharSequence?
        get() = binding.badgeButtonBadge.text
        set(value) {
            binding.badgeButtonBadge.text = value
        }

    fun setBadgeVisibility(visible: Boolean) {
        binding.badgeButtonBadge.isVisible = visible
    }

    /** 0 draws the badge in the accent colours, any other flavour in the neutral ones. */
    fun setBadgeFlavor(flavor: Int) {
        // The text colour is the same static light colour in both branches, so only the background
        // changes with the flavour.
        binding.badgeButtonBadge.setBackgroundResource(
            if (flavor == 0) R.drawable.kds_button_prominent_fill_background_accent else R.drawable.kds_button_prominent_fill_background_neutral,
        )
        binding.badgeButtonBadge.setTextColor(context.getColor(R.color.kds_static_light_text_color))
    }

    fun setButtonStyle(style: KdsButtonStyle) = binding.badgeButtonButton.setKdsButtonStyle(style)

    fun setButtonIcon(icon: Drawable?) {
        // A null drawable also hides the icon view, and a gone view takes no space in the button.
        binding.badgeButtonButton.binding.kdsButtonIcon.setImageDrawable(icon)
        binding.badgeButtonButton.binding.kdsButtonIcon.isVisible = icon != null
    }

    fun setButtonSize(size: ComponentSize) {
        // Only COMPACT gets the compact height; STANDARD and LARGE both use the standard height.
        // The width gets the same minimum, so the button is at least square.
        val height = resources.getDimensionPixelSize(
            if (size == ComponentSize.COMPACT) R.dimen.kds_size_control_button_compact_height else R.dimen.kds_size_control_button_standard_height,
        )
        binding.badgeButtonButton.minimumHeight = height
        binding.badgeButtonButton.minimumWidth = height
    }

    /**
     * The listener is registered on the inner button rather than on this frame, so it is called
     * only for taps that reach that button.
     */
    override fun setOnClickListener(listener: OnClickListener?) = binding.badgeButtonButton.setOnClickListener(listener)
}
