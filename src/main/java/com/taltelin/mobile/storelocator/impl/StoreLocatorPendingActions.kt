package com.taltelin.mobile.storelocator.impl

import android.content.Context
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import javax.inject.Inject

/**
 * The store ordering navigator while its screens are still out of the build: its tap does nothing.
 */
class StoreLocatorPendingActions @Inject constructor() : StoreOrderingNavigator {

    override fun launch(context: Context) {}
}
