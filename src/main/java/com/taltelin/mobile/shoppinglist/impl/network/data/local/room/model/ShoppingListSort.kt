package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import androidx.annotation.StringRes
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles

/**
 * How the items of a list are ordered. The customer's choice is kept in the preferences; aisle
 * orders need the aisle locations toggle and store-layout orders a store that has a map.
 */
enum class ShoppingListSort(
    val analyticsSortMethod: String,
    @StringRes val descriptionResource: Int
) {
    AISLE_ASC("Aisle Ascending", R.string.shopping_list_sort_aisle_asc),
    AISLE_DESC("Aisle Descending", R.string.shopping_list_sort_aisle_desc),
    ALPHABETICAL_ASC("Alphabetically", R.string.shopping_list_sort_alphabetical_asc),
    ALPHABETICAL_DESC("Reverse Alphabetically", R.string.shopping_list_sort_alphabetical_desc),
    CATEGORY_ASC("Category Ascending", R.string.shopping_list_sort_category_asc),
    CATEGORY_DESC("Category Descending", R.string.shopping_list_sort_category_desc),
    INSTORE_STORE_LAYOUT_ASC("Store Layout Ascending", R.string.shopping_list_sort_store_layout_asc),
    INSTORE_STORE_LAYOUT_DESC("Store Layout Descending", R.string.shopping_list_sort_store_layout_desc);

    companion object {
        const val PREFERENCE_SORT = "shopping_list_sort_preference"

        /** The orders the customer may pick from now. */
        @JvmStatic
        fun getEnabledOptions(toggles: Toggles, isStoreModeSupported: Boolean): List<ShoppingListSort> =
            entries.filter { isEnabled(it, toggles, isStoreModeSupported) }

        /** The saved order while it may still be used, else alphabetical. */
        @JvmStatic
        fun getSelectedSort(
            preferencesManager: TaltelinPreferencesManager,
            toggles: Toggles,
            isStoreModeSupported: Boolean
        ): ShoppingListSort {
            val saved = entries.firstOrNull { it.name == preferencesManager.getString(PREFERENCE_SORT) }
            return saved?.takeIf { isEnabled(it, toggles, isStoreModeSupported) } ?: ALPHABETICAL_ASC
        }

        @JvmStatic
        fun setSelectedSort(preferencesManager: TaltelinPreferencesManager, sort: ShoppingListSort) =
            preferencesManager.setString(PREFERENCE_SORT, sort.name)

        private fun isEnabled(sort: ShoppingListSort, toggles: Toggles, isStoreModeSupported: Boolean): Boolean =
            when (sort) {
                AISLE_ASC, AISLE_DESC -> toggles[Toggle.AisleLocations].isEnabled
                INSTORE_STORE_LAYOUT_ASC, INSTORE_STORE_LAYOUT_DESC -> isStoreModeSupported
                else -> true
            }
    }
}
