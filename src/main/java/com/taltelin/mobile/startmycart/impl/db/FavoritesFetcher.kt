/*
 * Reads the stored items whose source matches the Usuals source for one store and returns them as
 * cart products with cart quantities and variant groups attached. getFavoritesItems first gathers
 * the store's availability and fulfillment filters, a synchronous cart snapshot and every variant
 * group. It then has queryDatabase read matching rows through ItemCursorReader. Finally,
 * convertFavoritesToCartProducts maps each Item to a CartProduct before both helpers are applied
 * to that list.
 */
package com.taltelin.mobile.startmycart.impl.db

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.cart.repository.setVariantGroups
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.ItemSource
import com.taltelin.mobile.commons.util.VariantGroupHelper
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.utils.StoreUtil
import javax.inject.Inject

@StabilityInferred(parameters = 0)
/**
 * Fetches all favorite items from the local datastore (database)
 *
 * @param context
 * @param cartHelper
 * @param storeUtil
 */
class FavoritesFetcher @Inject constructor(
    private val context: Context,
    private val cartHelper: CartHelper,
    private val storeUtil: StoreUtil,
) {
    /**
     * Fetch the current user's favorites from the local datastore
     *
     * @param storeId The user's selected store
     */
    fun getFavoritesItems(storeId: StoreId): List<CartProduct> {
        val filterNotAvailableInStore = storeUtil.filterAvailableInStore()
        val filteredFulfillments = storeUtil.getFulfillmentTypesToFilter()
        val cartCache = cartHelper.buildCartCacheSynchronous()
        val variantGroups = VariantGroupHelper.getAllVariantGroups(context.contentResolver)
        val favorites = queryDatabase(storeId, filterNotAvailableInStore, filteredFulfillments)
        // Inside apply, the new list is passed to both helpers before that same list is returned.
        return convertFavoritesToCartProducts(favorites).apply {
            setCartQuantitiesForProducts(
                cartProducts = this,
                itemsInCart = cartCache,
            )
            setVariantGroups(this, variantGroups)
        }
    }

    /**
     * Searches the local database for the current user's favorite items within the current store
     *
     */
    private fun queryDatabase(
        storeId: StoreId,
        filterNotAvailableInStore: Boolean,
        filteredFulfillments: String?,
    ): List<Item> {
        val favorites: MutableList<Item> = ArrayList()
        // The URI carries the division, store and both filter settings, and rows come back ordered
        // by itemCache._id.
        val itemSupplyCursor = context.contentResolver.query(
            Item.buildUriForItemsUi(
                storeId.division,
                storeId.store,
                filterNotAvailableInStore,
                filteredFulfillments,
            ),
            null,
            FAVORITES_SELECTION,
            arrayOf(ItemSource.Usuals.toString().uppercase()),
            "itemCache._id",
        )
        // use closes the cursor even if reading a row throws; a null or empty cursor leaves the
        // result empty.
        itemSupplyCursor.use { cursor ->
            if (cursor?.count ?: 0 > 0) {
                cursor?.moveToFirst()
                // This is a do-while because moveToFirst has already placed the cursor on row one;
                // the loop ends once moveToNext returns false.
                do {
                    cursor?.let {
                        val item = ItemCursorReader.getInstance().readFromCursor(cursor)
                        if (item != null) {
                            favorites.add(item)
                        }
                    }
                } while (cursor?.moveToNext() == true)
            }
        }
        return favorites
    }

    private fun convertFavoritesToCartProducts(
        favorites: List<Item>,
    ): MutableList<CartProduct> {
        return ArrayList<CartProduct>(favorites.size).apply {
            favorites.forEach { item ->
                add(
                    CartProduct(item).apply {
                        // The row's list quantity and pznTag, which ItemCursorReader read, are
                        // copied onto the product.
                        listQuantity = item.listQuantity
                        pznTag = item.pznTag
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Comparing the upper-cased column with the upper-cased Usuals name makes the match ignore
         * the case of stored values.
         */
        private const val FAVORITES_SELECTION = "upper(itemSource) = ?"
    }
}
