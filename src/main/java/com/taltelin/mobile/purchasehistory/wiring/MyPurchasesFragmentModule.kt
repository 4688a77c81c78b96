/*
 * Registers MyPurchasesFragment for injection through its own generated subcomponent, and binds
 * the fragment's navigation helper interface to MyPurchasesNavHelperImpl. The included
 * configurations module adds its bindings at this module's level. The view model, e-spot, pending
 * order and recent receipt bindings are visible only inside the fragment's subcomponent.
 */
package com.taltelin.mobile.purchasehistory.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderWidgetConfigurationsModule
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderWidgetModule
import com.taltelin.mobile.purchasehistory.recentreceipt.wiring.RecentReceiptWidgetModule
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesNavHelper
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [PendingOrderWidgetConfigurationsModule::class])
interface MyPurchasesFragmentModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            MyPurchasesViewModelModule::class,
            ESpotToaModule::class,
            PendingOrderWidgetModule::class,
            RecentReceiptWidgetModule::class
        ]
    )
    fun contributeMyPurchasesFragmentInjector(): MyPurchasesFragment

    @Binds
    fun bindMyPurchasesNavHelper(navHelper: MyPurchasesNavHelperImpl): MyPurchasesNavHelper
}
