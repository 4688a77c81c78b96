/*
 * Binds a WeeklyAdItem into the carousel item layout and turns card clicks and stepper changes
 * into WeeklyAdActionListener calls. bindItem fills the views and click handler first, then sets
 * the stepper quantity before registering this holder as the stepper listener. Card clicks report
 * the position captured at bind time, while stepper changes report adapterPosition at the moment
 * of the event.
 */
package com.taltelin.mobile.weeklyads.carousels.adapter

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.loadImageNoCaching
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.view.databinding.FragmentWeeklyAdsCarouselItemBinding

/**
 * Weekly Ads Carousel View Holder
 */
class WeeklyAdsCarouselViewHolder(
    val binding: FragmentWeeklyAdsCarouselItemBinding,
    private val listener: WeeklyAdActionListener
) : RecyclerView.ViewHolder(binding.root), KdsStepper.Listener {

    /**
     * Interface to expose actions for On Weekly Ads Related Action & Item Click
     */
    interface WeeklyAdActionListener {
        fun onItemAction(position: Int, itemAction: ItemAction, qtyOnList: Int)
        fun onProductClick(position: Int)
    }

    private val weeklyAdCarouselContainer = binding.weeklyCarouselViewContainer
    private val ivCardProductImage = binding.weeklyAdImage
    private val tvCardProductTitle = binding.weeklyAdTitle
    private val tvCardProductDescriptionPrice = binding.weeklyAdDescription
    private val kdsStepper = binding.addToListStepper

    fun bindItem(item: WeeklyAdItem, qtyOnList: Int, position: Int) {
        bindInternal(item, position)
        bindActions(qtyOnList)
    }

    private fun bindActions(qtyOnList: Int) {
        kdsStepper.quantity = qtyOnList
        kdsStepper.registerListener(this)
    }

    private fun bindInternal(item: WeeklyAdItem, position: Int) {
        // Re-enabled on every bind because a click disables it; a recycled holder would otherwise
        // stay unclickable.
        weeklyAdCarouselContainer.apply { isEnabled = true }
        ivCardProductImage.loadImageNoCaching(item.imageFile)
        tvCardProductDescriptionPrice.text = item.description
        tvCardProductTitle.text = item.title
        weeklyAdCarouselContainer.setOnClickListener {
            // Disabling the card means later taps are ignored until the next bind, so one click
            // produces one onProductClick.
            weeklyAdCarouselContainer.apply { isEnabled = false }
            listener.onProductClick(position)
        }
    }

    /**
     * Any action other than INCREMENT is sent as LIST_DECREMENT; adapterPosition can be
     * NO_POSITION, which WeeklyAdsCarouselAdapter.onItemAction ignores.
     */
    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
        if (stepperAction == KdsStepper.StepperAction.INCREMENT) {
            listener.onItemAction(adapterPosition, ItemAction.LIST_INCREMENT, quantity)
        } else {
            listener.onItemAction(adapterPosition, ItemAction.LIST_DECREMENT, quantity)
        }
    }
}
