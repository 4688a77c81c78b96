/*
 * Builds intents for the store locator, fuel-only locator, store selection and store details
 * screens, and names the intent extra keys they share.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.v2.StoreDetailsV2

interface StoreLocatorNavigator {
    fun storeLocatorIntent(context: Context): Intent
    fun storeLocatorIntentFuelOnly(context: Context): Intent
    fun storeSelectionIntent(context: Context): Intent
    /**
     * Details open either from an ID, optionally marked as reached from a deep link, or from
     * details that are already loaded.
     */
    fun storeDetailsIntent(context: Context, storeId: StoreId, fromDeepLink: Boolean = false): Intent
    fun storeDetailsIntent(context: Context, storeDetails: StoreDetailsV2): Intent

    /**
     * Extra keys and filter values shared by the code that writes and reads the intents; changing
     * a string breaks the reads that match it.
     */
    companion object {
        const val STORE_ONLY_BOOL = "store_only_bool"
        const val FUEL_ONLY_BOOL = "fuel_only_bool"
        const val STORE_RESULT_BOOL = "store_result_bool"
        const val STORE_ID = "locationId"
        const val MAPLESS_BOOL = "mapless_bool"
        const val STORE_SELECTION_MODE = "storeSelectionValue"
        const val RETURNING_STORE_ADDRESS = "RETURN_STORE_ADDRESS"
        const val FILTER_VALUE_FUEL = "fuel"
        const val STORE_DETAILS = "storeDetails"
        const val FILTER_VALUE = "filterValue"
        const val FROM_DEEP_LINK = "fromDeepLink"
    }
}
