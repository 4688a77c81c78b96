/*
 * Shows one coupon espot image in a carousel row and reports taps together with the row's
 * position. bind shows the container, loads the image URL and sets the click listener. hide
 * collapses the container with gone, so the row takes no space.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.widget.ImageView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.espot.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener
import com.taltelin.mobile.ui.extensions.loadImage

class EspotCouponsCarouselItemViewHolder(
    view: View
) : AbstractEspotViewHolder(view, false) {
    private val espotContainer: View = itemView.findViewById(R.id.espot_container)
    private val espotView: ImageView = itemView.findViewById(R.id.espot_carousel_image)

    override fun bind(
        espot: Espot,
        position: Int,
        actionListener: EspotViewHolderActionListener,
        useImagePlaceHolder: Boolean
    ) {
        // Made visible again here because hide may have collapsed the container during an earlier
        // use of this recycled holder.
        espotContainer.visible()
        espotView.loadImage(espot.imageUrl)
        // Replaces any listener set by an earlier bind, so a recycled holder reports only its
        // current espot and position.
        espotView.setOnClickListener {
            actionListener.onEspotClicked(espot, position)
        }
    }

    override fun hide() {
        espotContainer.gone()
    }

    companion object {
        /**
         * The layout for this holder must contain espot_container and espot_carousel_image, or the
         * non-null findViewById fields fail at construction.
         */
        val LAYOUT_ID = R.layout.carousel_coupon_espots
    }
}
