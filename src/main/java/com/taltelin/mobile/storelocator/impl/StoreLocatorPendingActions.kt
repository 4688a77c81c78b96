package com.taltelin.mobile.storelocator.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storelocator.StoreDetailsClickAction
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import javax.inject.Inject

/**
 * The store details' actions while the screens they open are still out of the build: home and the
 * store map open; the weekly ad, sale items, rewards, pay, shopping list and store ordering screens
 * don't exist yet, so their taps do nothing. StoreDetailsClickActionImpl (weekly ad, yellow tag, rewards,
 * pay activities, shopping list navigation controller) takes its place once those join.
 */
class StoreLocatorPendingActions @Inject constructor() : StoreDetailsClickAction, StoreOrderingNavigator {

    override suspend fun onWeeklyAdClick(storeId: StoreId, banner: String, vanityName: String?, addressLineOne: String?) {}

    override suspend fun onSaleItemsClick(storeId: StoreId) {}

    override fun fuelPointsClicked(context: Context) {}

    override fun listClicked(context: Context) {}

    override fun taltelinPayClicked(context: Context) {}

    override fun navigateToHome(context: Context) {
        context.startActivity(HomeActivity.buildHomeActivityIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun viewStoreMap(context: Context, storeId: StoreId?) {
        context.startActivity(
            Intent(context, StoreDetailsStoreMapActivity::class.java)
                .putExtra(StoreDetailsStoreMapActivity.EXTRA_DIVISION, storeId?.division)
                .putExtra(StoreDetailsStoreMapActivity.EXTRA_STORE, storeId?.store)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun launch(context: Context) {}
}
