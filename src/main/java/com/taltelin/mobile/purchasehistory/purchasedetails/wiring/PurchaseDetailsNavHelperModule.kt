package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsNavHelper
import dagger.Binds
import dagger.Module

/** Where the order details screen goes: the product page, returns, receipts, check-in and the rest. */
@Module
internal interface PurchaseDetailsNavHelperModule {
    @Binds
    fun bindPurchaseDetailsNavHelper(navHelper: PurchaseDetailsNavHelperImpl): PurchaseDetailsNavHelper
}
