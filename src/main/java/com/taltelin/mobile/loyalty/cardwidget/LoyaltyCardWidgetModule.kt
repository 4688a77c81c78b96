/*
 * Dagger wiring for the loyalty card widget: it lets the widget provider receive injected members
 * and adds WidgetAuthListener to the set of authentication change handlers.
 */
package com.taltelin.mobile.loyalty.cardwidget

import com.taltelin.mobile.authentication.AuthenticationChangeAction

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet

@Module
interface LoyaltyCardWidgetModule {

    @ContributesAndroidInjector
    fun contributeLoyaltyCardWidget(): LoyaltyCardWidgetProvider

    @Binds
    @IntoSet
    fun bindsWidgetAuthListener(impl: WidgetAuthListener): AuthenticationChangeAction
}
