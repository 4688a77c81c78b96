package com.taltelin.mobile.purchasehistory.wiring

import dagger.Module

/**
 * The bindings of purchase history's recent items tab. Its screen is not in this tree, so it
 * binds nothing yet.
 */
@Module
interface PurchaseHistoryRecentItemsModule
