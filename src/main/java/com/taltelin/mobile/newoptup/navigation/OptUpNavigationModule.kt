/*
 * Makes Dagger inject OptUpNavigationHelperImpl wherever an OptUpNavigationHelper is requested.
 */
package com.taltelin.mobile.newoptup.navigation

import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper
import dagger.Binds
import dagger.Module

@Module
interface OptUpNavigationModule {

    @Binds fun bindOptUpNavigationHelper(optUpNavigationHelperImpl: OptUpNavigationHelperImpl): OptUpNavigationHelper
}
