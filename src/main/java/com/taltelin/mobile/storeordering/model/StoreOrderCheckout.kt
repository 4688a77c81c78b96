package com.taltelin.mobile.storeordering.model

import com.taltelin.mobile.storeordering.network.domain.fresh.StoreResponse
import javax.inject.Inject
import javax.inject.Singleton

/** The order-ahead order in progress: the menu of the store it is placed at, and that store. */
@Singleton
class StoreOrderCheckout @Inject constructor() {
    var currentMenu: Menu? = null
    var legacyFreshStoreDetails: StoreResponse? = null
}
