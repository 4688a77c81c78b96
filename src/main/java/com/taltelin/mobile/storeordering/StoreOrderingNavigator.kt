package com.taltelin.mobile.storeordering

import android.content.Context

/** Opens store ordering (order ahead at the store's counters). */
interface StoreOrderingNavigator {
    fun launch(context: Context)
}
