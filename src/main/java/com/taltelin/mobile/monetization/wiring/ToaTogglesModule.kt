/*
 * Adds the monetization feature toggles to a Dagger multibound set of BaseConfiguration entries.
 * Whatever consumes that set sees these ten configurations along with any that other modules
 * contribute.
 */
package com.taltelin.mobile.monetization.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.monetization.model.DrawerMenuToggle
import com.taltelin.mobile.monetization.model.FuelPointsToggle
import com.taltelin.mobile.monetization.model.HomeHeroToaV2
import com.taltelin.mobile.monetization.model.HomePageBannerToa
import com.taltelin.mobile.monetization.model.PurchaseDetailsToa
import com.taltelin.mobile.monetization.model.RecentItemsSignalSourceAndTarget
import com.taltelin.mobile.monetization.model.SaleItemsToa
import com.taltelin.mobile.monetization.model.TargetHomePageBannerToggle
import com.taltelin.mobile.monetization.model.WeeklyAdToa
import com.taltelin.mobile.monetization.shoppable.toggle.ShoppableToaToggle
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
internal object ToaTogglesModule {

    /**
     * ElementsIntoSet merges each element of the returned set into the multibound set, rather than
     * adding the whole set as a single element.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        // A hash set drops duplicates and keeps no order, so nothing should depend on the order
        // listed here.
        return hashSetOf(
            ShoppableToaToggle,
            WeeklyAdToa,
            SaleItemsToa,
            RecentItemsSignalSourceAndTarget,
            HomeHeroToaV2,
            HomePageBannerToa,
            PurchaseDetailsToa,
            TargetHomePageBannerToggle,
            DrawerMenuToggle,
            FuelPointsToggle,
        )
    }
}
