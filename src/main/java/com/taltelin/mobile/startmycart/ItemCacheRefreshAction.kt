/*
 * Queues background work that refreshes the item cache when the LAF changes. It builds a
 * shopping-context update intent from the change's store id and the injected banner's key.
 */
package com.taltelin.mobile.startmycart

import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.LAFChangedAction
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import javax.inject.Inject

/**
 * Starts an item cache refresh for the new store when the LAF changes.
 */
class ItemCacheRefreshAction @Inject constructor(
private val context: Context,
private val banner: TaltelinBanner
) : LAFChangedAction {
    override suspend fun onLAFChanged(data: LAFChangeActionData) {
        // If the change data has no store id, nothing is queued.
        data.storeId?.let {
            // The store id and banner key both travel inside the intent that enqueueWork passes to
            // ItemCacheIntentService.
            ItemCacheIntentService.enqueueWork(context,
                ItemCacheIntentService.buildGetItemsWithShoppingContextUpdateIntent(
                    context,
                    it,
                    banner.bannerKey
                )
            )
        }
    }
}
