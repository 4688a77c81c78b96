package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

/**
 * This interface is used for passing params to weekly ad
 */
interface WeeklyAdCircularRepoAction {
    /**
     * This method returns a map of the weekly ad items
     */
    @Throws(InterruptedException::class)
    fun getweeklyAdItemsMap(divisionNumber: String?, storeNumber: String?): Map<String, ShoppingListWeeklyAdProjection>
}
