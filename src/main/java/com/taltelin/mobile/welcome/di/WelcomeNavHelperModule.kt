package com.taltelin.mobile.welcome.di

import com.taltelin.mobile.welcome.helper.WelcomeNavHelperImpl
import com.taltelin.mobile.welcome.nav.WelcomeNavHelper
import dagger.Binds
import dagger.Module

/**
 *  Welcome Nav Helper Module for dagger
 */
@Module
interface WelcomeNavHelperModule {

    /**
     * Binds [WelcomeNavHelperImpl] as the [WelcomeNavHelper] implementation.
     *
     * @param impl the implementation to bind
     * @return a [WelcomeNavHelper] instance
     */
    @Binds
    fun bindsWelcomeNavHelperModule(impl: WelcomeNavHelperImpl): WelcomeNavHelper
}
