/*
 * Tells Dagger to supply PendingOrderWidgetProviderImpl wherever a PendingOrderWidgetProvider is
 * requested.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.wiring

import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.pendingorder.impl.view.PendingOrderWidgetProviderImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger module binding the pending order widget provider implementation.
 */
@Module
interface PendingOrderWidgetModule {
    /**
     * Dagger obtains the argument from its own binding for PendingOrderWidgetProviderImpl, so this
     * abstract method needs no body.
     */
    @Binds
    fun bindPendingOrderWidgetProvider(provider: PendingOrderWidgetProviderImpl): PendingOrderWidgetProvider
}
