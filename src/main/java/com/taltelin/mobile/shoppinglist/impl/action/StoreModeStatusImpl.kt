package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.Optional
import javax.inject.Inject

/**
 * The list screens' view of store mode: the shopper is in store mode when the active modality is
 * in-store, and a store's map is shown when the banner's indoor-map service lists the store.
 * The notifications are for the in-store map screen, which is not in the app yet, so nothing
 * listens to them.
 */
class StoreModeStatusImpl @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val polygonGeofenceProvider: PolygonGeofenceProvider,
    private val banner: TaltelinBanner,
) : StoreModeStatus {

    override fun onNewShoppingListStatus(
        success: Boolean,
        shoppingList: Optional<ShoppingList>,
        errorMessage: Optional<String>
    ) = Unit

    override fun isStoreModeActive(): Boolean = lafSelectors.activeModalityType() == ModalityType.IN_STORE

    override fun updateMapUI(shoppingList: ShoppingList) = Unit

    override suspend fun shouldShowMap(storeId: StoreId): Boolean =
        when (val result = polygonGeofenceProvider.getPolygonStores(banner.bannerUrl)) {
            is PolygonGeofenceProvider.ImdfEnabledStoreListResults.Success ->
                result.storesWithImdf.any { it.division == storeId.division && it.store == storeId.store }
            else -> false
        }

    override fun onProductSelected(product: ProductShoppingListItem, position: Int) = Unit

    override fun onWeeklyAdProductSelected(shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection, position: Int) = Unit
}
