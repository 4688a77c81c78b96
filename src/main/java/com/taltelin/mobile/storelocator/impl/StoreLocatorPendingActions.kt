package com.taltelin.mobile.storelocator.impl

import android.content.Context
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import javax.inject.Inject

/**
 * The store ordering navigator: the activity that would host store ordering's screens exists nowhere
 * in the tree, so the tap opens nothing.
 */
class StoreLocatorPendingActions @Inject constructor() : StoreOrderingNavigator {

    override fun launch(context: Context) {}
}
