package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.startmycart.impl.view.StartMyCartAnalyticsHelper

import dagger.Binds
import dagger.Module

/**
 * Module to provide an instance of [StartMyCartAnalyticsHelperImpl]
 */
@Module
internal interface StartMyCartAnalyticsHelperModule {
    /**
     * Provide an instance of [StartMyCartAnalyticsHelperImpl]
     */
    @Binds
    fun bindStartMyCartAnalyticsHelperImpl(
        startMyCartAnalyticsHelperImpl: StartMyCartAnalyticsHelperImpl
    ): StartMyCartAnalyticsHelper
}
