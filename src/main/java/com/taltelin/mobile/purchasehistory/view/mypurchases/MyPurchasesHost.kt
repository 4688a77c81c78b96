/*
 * Contract implemented by the host of the My Purchases screens, letting them drive its navigation,
 * app bar and tabs.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.purchasehistory.model.OrderSummary

interface MyPurchasesHost {

    fun setupForListScreen()

    fun goToDetails(summary: OrderSummary?, shouldAddToBackStack: Boolean)

    fun expandAppBar()

    val tabLayout: TabLayout
}
