/*
 * Turns store-details feature clicks into activity launches. Every direct startActivity call adds
 * FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start them. The two suspend handlers
 * use the injected context, while the others use the context passed in by the caller. A weekly-ad
 * click does two things: it opens the circulars screen and queues an item-cache fetch for the same
 * store.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

/**
 * lafSelectors supplies the active modality for the weekly ad, fakeHandler goes into the
 * item-cache intent, and navController opens the shopping list.
 */
class StoreDetailsClickActionImpl @Inject constructor(
    private val context: Context,
    private val fakeHandler: FakeHandler,
    private val lafSelectors: LAFSelectors,
    private val navController: ShoppingListEntryPoint,
) : StoreDetailsClickAction {

    override suspend fun onWeeklyAdClick(
        storeId: StoreId,
        banner: String,
        vanityName: String?,
        addressLineOne: String?
    ) {
        // When no modality is active, the weekly ad falls back to IN_STORE.
        val activeModality = lafSelectors.activeModalityType() ?: ModalityType.IN_STORE
        // A null vanityName or addressLineOne is passed as an empty string.
        val intent = WeeklyAdCircularsActivity.build(
            context, activeModality, storeId, vanityName.orEmpty(), addressLineOne.orEmpty()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Runs only after the circulars activity has been requested. It builds a cache intent from
        // the store's division and store number plus the banner, then enqueues it; also only
        // scopes the service as it.
        ItemCacheIntentService.also {
            val getItemsIntent = it.buildGetItemsIntent(
                context, storeId.division, storeId.store, banner, fakeHandler
            )
            it.enqueueWork(context, getItemsIntent)
        }
    }

    override suspend fun onSaleItemsClick(storeId: StoreId) {
        // Sale items always open with PICKUP, regardless of the active modality.
        val intent = YellowTagItemsActivity.buildYellowTagIntentForStore(
            context = context,
            modalityType = ModalityType.PICKUP,
            storeId = storeId
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun fuelPointsClicked(context: Context) {
        context.startActivity(
            Intent(context, LoyaltyRewardsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun listClicked(context: Context) {
        navController.startShoppingList(context = context, isFromStoreDetails = true)
    }

    override fun taltelinPayClicked(context: Context) {
        context.startActivity(
            Intent(context, TaltelinPayActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun navigateToHome(context: Context) {
        context.startActivity(
            Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun viewStoreMap(context: Context, storeId: StoreId?) {
        // When storeId is null, both the "division" and "store" extras are still put, with null
        // values.
        context.startActivity(
            Intent(context, StoreDetailsStoreMapActivity::class.java)
                .putExtra("division", storeId?.division)
                .putExtra("store", storeId?.store)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
