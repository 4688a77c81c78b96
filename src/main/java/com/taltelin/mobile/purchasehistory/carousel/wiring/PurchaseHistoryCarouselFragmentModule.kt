/*
 * Dagger module for the purchase history carousel on the home screen. It generates the
 * subcomponent that injects PurchaseHistoryCarouselFragment with its view model, pending order
 * widget and recent receipt widget modules, and binds the carousel's navigation interface to its
 * implementation. The widget configuration bindings are included in the parent component, not in
 * the fragment's subcomponent.
 */
package com.taltelin.mobile.purchasehistory.carousel.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselNavHelper
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderWidgetConfigurationsModule
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderWidgetModule
import com.taltelin.mobile.purchasehistory.recentreceipt.wiring.RecentReceiptWidgetModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injector of home's purchase history carousel and its navigation.
 */
@Module(includes = [PendingOrderWidgetConfigurationsModule::class])
interface PurchaseHistoryCarouselFragmentModule {

    /**
     * Placing ActivityScope on the generated subcomponent means each fragment injection gets a
     * fresh subcomponent, holding one instance of each ActivityScope binding.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PurchaseHistoryCarouselViewModelModule::class,
            PendingOrderWidgetModule::class,
            RecentReceiptWidgetModule::class
        ]
    )
    fun contributePurchaseHistoryCarouselFragmentInjector(): PurchaseHistoryCarouselFragment

    /**
     * Wherever the carousel asks for its navigation helper, it gets the implementation below.
     */
    @Binds
    fun bindPurchaseHistoryCarouselNavHelper(navHelper: PurchaseHistoryCarouselNavHelperImpl): PurchaseHistoryCarouselNavHelper
}
