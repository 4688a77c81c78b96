package com.taltelin.mobile.pdp.navigation

import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import dagger.Binds
import dagger.Module

/**
 * Dagger navigation module for the PDP component.
 */
@Module
internal interface PdpNavigationModule {

    /**
     * Binds PdpNavigationHelperImpl to PdpNavigationHelper.
     */
    @Binds
    fun bindPdpNavigationHelper(navHelper: PdpNavigationHelperImpl): PdpNavigationHelper
}
