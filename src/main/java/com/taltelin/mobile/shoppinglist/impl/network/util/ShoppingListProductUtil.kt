package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.util.log.Log
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * Utilities related to shopping list items.
 */
object ShoppingListProductUtil {

    /** Classname for logging purposes */
    private val LOG_TAG = ShoppingListProductUtil::class.java.simpleName

    /**
     * Given a [List] of [ShoppingListItem]s, build a [Map] of the list items keyed by
     * the UPC code or name of the list item.
     */
    private fun buildListItemsMap(shoppingListItems: List<ShoppingListItem>?): Map<String, ShoppingListItem> {
        // Null or empty input yields an empty map, so every lookup against it misses.
        return if (shoppingListItems.isNullOrEmpty()) {
            mapOf()
        } else {
            val itemMap = HashMap<String, ShoppingListItem>()
            shoppingListItems.forEach {
                when (it.itemType) {
                    // Products are keyed by UPC and every other type by name. A later item with
                    // the same key replaces an earlier one.
                    ShoppingListItemType.PRODUCT -> itemMap[it.upc.orEmpty()] = it
                    else -> itemMap[it.name] = it
                }
            }
            Collections.unmodifiableMap(itemMap)
        }
    }

    /**
     * Check if any [CartProduct]s already exist on the shopping list given as a list
     * of list items.  The fields of the [CartProduct]s will be set to reflect
     * whether the products are already on the list.
     */
    fun getQuantitiesForCartProductsOnList(
        cartProducts: List<CartProduct>,
        shoppingListItems: List<ShoppingListItem>
    ) {
        cartProducts.forEach {
            val listMatch = findShoppingListMatch(it, shoppingListItems)
            if (listMatch != null) {
                it.listQuantity = listMatch.quantity
            } else {
                // Every product gets a value on each call, so no earlier listQuantity survives
                // when the item is no longer on the list.
                it.listQuantity = 0
            }
        }
    }

    private fun findShoppingListMatch(
        cartProduct: CartProduct,
        shoppingListItems: List<ShoppingListItem>
    ): ShoppingListItem? {
        val listItemsMap = buildListItemsMap(shoppingListItems)
        // The key follows the same rule as the map: UPC when present, else title. A product
        // without a UPC can therefore match a non-product item by its title.
        val itemKey = if (cartProduct.upc == null) cartProduct.title else cartProduct.upc
        listItemsMap[itemKey]?.let {
            // An item marked for deletion counts as not on the list, so its product's listQuantity
            // becomes 0.
            return if (it.syncAction !== ShoppingListItemSyncAction.DELETE) {
                it
            } else {
                null
            }
        }
        return null
    }

    /**
     * This method does the business logic to determine whether the list
     * Start Your List is displayed, I.e. the pseudo list.
     * Even though Start Your List meets the requirements to be shown,
     * if both toggles are off, do not show it.
     *
     * @param bootstrapToggleIsOn , boolean for bootstrap toggle value.
     * @param customerHasFavorites , boolean whether the customer has favorites.
     * @return boolean
     */
    @JvmStatic
    fun shouldStartMyListBeShown(bootstrapToggleIsOn: Boolean, customerHasFavorites: Boolean): Boolean {

        Log.v(LOG_TAG, "shouldStartMyListBeShown called: bootstrapToggleIsOn/customerHasFavorites:$bootstrapToggleIsOn/$customerHasFavorites")

        var showStartMyList = false

        // The result is true only when bootstrapToggleIsOn and customerHasFavorites are both true.
        // The branches differ only in what they log.
        when {
            // Both toggles off: do not display the list
            !bootstrapToggleIsOn -> {
                Log.v(
                    LOG_TAG,
                    "shouldStartMyListBeShown both toggles off: do not show Start Your List"
                )
            }

            // Feature toggle is off, bootstrap is turned on, customer has favorites:
            // do display the list.
            customerHasFavorites -> {
                Log.v(
                    LOG_TAG,
                    "shouldStartMyListBeShown featureToggle off/bootstrapToggle on/customer has favorites: " +
                        "show Start Your List"
                )
                showStartMyList = true
            }

            // Feature toggle is off, bootstrap is turned on,
            // The user does not have favorites: do not display the list
            else -> {
                Log.v(
                    LOG_TAG,
                    "shouldStartMyListBeShown featureToggle off/bootstrapToggle on/customer does not have favorites: " +
                        "do not show Start Your List"
                )
            }
        }

        return showStartMyList
    }
}
