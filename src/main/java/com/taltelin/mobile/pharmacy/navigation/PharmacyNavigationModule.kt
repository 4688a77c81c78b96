/*
 * Tells Dagger to supply PharmacyNavigationHelperImpl wherever PharmacyNavigationHelper is
 * injected.
 */
package com.taltelin.mobile.pharmacy.navigation

import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import dagger.Binds
import dagger.Module

@Module
interface PharmacyNavigationModule {

    @Binds
    fun bindPharmacyNavigationHelper(
        navHelper: PharmacyNavigationHelperImpl
    ): PharmacyNavigationHelper
}
