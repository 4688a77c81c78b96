/*
 * Groups the purchase-history feature's bindings: it includes the fragment, details, deep-link and
 * configuration modules, and generates injectors for the history activity and the orders fragment.
 * Each injector installs its own modules into a separate subcomponent, so a binding listed for one
 * is not visible to the other.
 */
package com.taltelin.mobile.purchasehistory.wiring

import com.taltelin.mobile.arrivals.wiring.ArrivalsNavigatorModule
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsFragmentModule
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsViewModelModule
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryOrdersFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        MyPurchasesFragmentModule::class,
        PurchaseDetailsFragmentModule::class,
        DeepLinkingModule::class,
        PurchaseHistoryConfigurationsModule::class,
    ]
)
interface PurchaseHistoryFeatureModule {

    /**
     * The activity's subcomponent installs both the details and MyPurchases view model modules
     * plus ArrivalsNavigatorModule, so PurchaseHistoryActivity can request either view model and
     * the arrivals bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [PurchaseDetailsViewModelModule::class, MyPurchasesViewModelModule::class, ArrivalsNavigatorModule::class]
    )
    fun contributeMyPurchasesActivityInjector(): PurchaseHistoryActivity

    /**
     * The orders fragment's subcomponent receives only the recent-items bindings on top of what
     * its parent graph provides.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PurchaseHistoryRecentItemsModule::class
        ]
    )
    fun contributeMyPurchasesOrdersFragmentInjector(): PurchaseHistoryOrdersFragment
}
