/*
 * Builds intents that all open StoreLocatorActivity and differ only in the extras they attach: a
 * selection flag, a fuel filter, full store details, or a store id with a deep-link flag. The keys
 * are plain string literals, so they must match the names the activity reads.
 */
package com.taltelin.mobile.storelocator.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import javax.inject.Inject

public class StoreLocatorNavigatorImpl @Inject constructor() : StoreLocatorNavigator {
    override fun storeLocatorIntent(context: Context): Intent {
        return Intent(context, StoreLocatorActivity::class.java)
    }

    override fun storeSelectionIntent(context: Context): Intent {
        return Intent(context, StoreLocatorActivity::class.java).apply {
            putExtra("storeSelectionValue", true)
        }
    }

    override fun storeLocatorIntentFuelOnly(context: Context): Intent {
        return Intent(context, StoreLocatorActivity::class.java).apply {
            putExtra("filterValue", "fuel")
        }
    }

    override fun storeDetailsIntent(
        context: Context,
        storeDetails: StoreDetailsV2
    ): Intent {
        return Intent(context, StoreLocatorActivity::class.java).apply {
            // The store details are put into the intent as an extra, so they are carried to the
            // activity by value and not by reference.
            putExtra("storeDetails", storeDetails)
        }
    }

    override fun storeDetailsIntent(
        context: Context,
        storeId: StoreId,
        fromDeepLink: Boolean
    ): Intent {
        return Intent(context, StoreLocatorActivity::class.java).apply {
            // Both extras are always set, so the activity receives fromDeepLink as false rather
            // than absent for normal navigation.
            putExtra("locationId", storeId)
            putExtra("fromDeepLink", fromDeepLink)
        }
    }

}
