package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.startmycart.StartMyCartEntryPoint
import com.taltelin.mobile.startmycart.impl.view.StartMyCartEntryPointImpl

import dagger.Binds
import dagger.Module

/**
 * Module to provide an instance of [StartMyCartEntryPointImpl]
 */
@Module
internal interface StartMyCartEntryPointModule {

    /**
     * Provide [StartMyCartEntryPoint], implemented by [StartMyCartEntryPointImpl]
     */

    @Binds
    fun bindStartMyCartEntryPoint(
        startMyCartEntryPointImpl: StartMyCartEntryPointImpl
    ): StartMyCartEntryPoint
}
