package com.taltelin.mobile.storelocator

import android.content.Context
import com.taltelin.mobile.store.model.StoreId

/**
 * this interface is to handle the click events for Features for Store Details screen.
 */
interface StoreDetailsClickAction {

    /**
     * vanityName and addressLineOne may be null. The implementation passes empty strings in their
     * place.
     */
    suspend fun onWeeklyAdClick(
        storeId: StoreId,
        banner: String,
        vanityName: String?,
        addressLineOne: String?,
    )

    suspend fun onSaleItemsClick(
        storeId: StoreId
    )

    fun fuelPointsClicked(context: Context)

    fun listClicked(context: Context)

    fun taltelinPayClicked(context: Context)

    fun navigateToHome(context: Context)

    fun viewStoreMap(context: Context, storeId: StoreId?)
}
