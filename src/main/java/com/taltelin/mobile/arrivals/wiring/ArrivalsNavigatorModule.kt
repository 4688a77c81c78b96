/*
 * Binds ArrivalsNavigatorImpl wherever ArrivalsNavigator is injected; Dagger builds it through its
 * injectable constructor.
 */
package com.taltelin.mobile.arrivals.wiring

import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator
import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigatorImpl
import dagger.Binds
import dagger.Module

@Module
interface ArrivalsNavigatorModule {
    @Binds
    fun bindArrivalsNavigator(impl: ArrivalsNavigatorImpl): ArrivalsNavigator
}
