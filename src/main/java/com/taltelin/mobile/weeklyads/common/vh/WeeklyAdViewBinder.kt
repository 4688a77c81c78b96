/*
 * Fills a ViewWithBaseWeeklyAd from one item and its list count, and wires the view's callbacks to
 * a carousel listener by position.
 */
package com.taltelin.mobile.weeklyads.common.vh

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdsCarouselViewHolder
import com.taltelin.mobile.weeklyads.common.view.ViewWithBaseWeeklyAd
import com.taltelin.mobile.weeklyads.model.landing.WeeklyAdItemAndCount

/** Shows a weekly-ad item and its list quantity on a view, and reports its clicks and steps. */
object WeeklyAdViewBinder {
    fun bind(
        view: ViewWithBaseWeeklyAd,
        listener: WeeklyAdsCarouselViewHolder.WeeklyAdActionListener,
        item: WeeklyAdItemAndCount,
        position: Int
    ) {
        val weeklyAdItem = item.shoppingListWeeklyAdItem.weeklyAdItem
        view.title = weeklyAdItem.title
        view.description = weeklyAdItem.description
        view.imageUrl = weeklyAdItem.imageFile
        view.qtyOnList = item.shoppingListWeeklyAdItemCount
        // Both callbacks capture the position passed in, so the listener learns which item acted;
        // weeklyAdListener is reassigned on each bind.
        view.setOnClickListener { listener.onProductClick(position) }
        // Stepper actions become ItemAction before they reach the listener, along with the new
        // quantity.
        view.weeklyAdListener = { action, quantity ->
            listener.onItemAction(position, ItemAction.fromListStepperAction(action), quantity)
        }
    }
}
