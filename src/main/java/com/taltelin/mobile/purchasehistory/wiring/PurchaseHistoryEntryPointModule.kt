package com.taltelin.mobile.purchasehistory.wiring

import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import dagger.Binds
import dagger.Module

/** How other features reach purchase history: its list, an order's details, recent items. */
@Module
internal interface PurchaseHistoryEntryPointModule {

    @Binds
    fun bindPurchaseHistoryEntryPoint(entryPoint: PurchaseHistoryEntryPointImpl): PurchaseHistoryEntryPoint
}
