package com.taltelin.mobile.circular.vm.interactors

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

/**
 * Both the ad list passed in and the result may be null.
 */
interface ShoppingListRepositoryInteractorInterface {
    /**
     * Method will get the ShoppingListWeeklyAdItem items for the given weekly ad items.
     */
    suspend fun getWeeklyAdItemCounts(adsData: List<WeeklyAdItem>?) : List<ShoppingListWeeklyAdItem>?

    /** The active list's weekly-ad entries at the store of [ad]. */
    suspend fun getWeeklyAdEntries(ad: WeeklyAdItem?): List<WeeklyAdShoppingListItem>
}
