/*
 * Makes injection hand out LoyaltyCardWidgetNavigatorImpl wherever a LoyaltyCardWidgetNavigator is
 * requested.
 */
package com.taltelin.mobile.loyalty.util

import com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetNavigator
import dagger.Binds
import dagger.Module

/** The loyalty card widget's navigator. */
@Module
interface LoyaltyCardWidgetNavigatorModule {
    @Binds
    fun bindLoyaltyCardWidgetNavigator(navigator: LoyaltyCardWidgetNavigatorImpl): LoyaltyCardWidgetNavigator
}
