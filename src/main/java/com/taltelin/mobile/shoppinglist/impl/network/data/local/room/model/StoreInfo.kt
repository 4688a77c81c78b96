package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

/**
 * The store whose aisle locations sort a list; [divStore] is the division and store number joined
 * as the product locations key them.
 */
data class StoreInfo(val divStore: String)
