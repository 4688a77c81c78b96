package com.taltelin.mobile.circular.vm.interactors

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
}
