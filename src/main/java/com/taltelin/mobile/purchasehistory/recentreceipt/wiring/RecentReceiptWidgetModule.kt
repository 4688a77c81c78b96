/*
 * Dagger module that makes RecentReceiptWidgetProviderImpl the object injected wherever a
 * RecentReceiptWidgetProvider is requested.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.wiring

import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetProvider
import com.taltelin.mobile.purchasehistory.recentreceipt.impl.RecentReceiptWidgetProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface RecentReceiptWidgetModule {

    /**
     * Dagger supplies the body, so the Impl must itself be constructible by Dagger.
     */
    @Binds
    fun bindsRecentReceiptWidgetProvider(
        provider: RecentReceiptWidgetProviderImpl
    ): RecentReceiptWidgetProvider
}
