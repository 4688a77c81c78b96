package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.startmycart.StartMyCartFragmentProvider
import com.taltelin.mobile.startmycart.impl.view.StartMyCartFragmentProviderImpl

import dagger.Binds
import dagger.Module

/**
 * Module to provide an instance of [StartMyCartFragmentProviderImpl]
 */
@Module
internal interface StartMyCartFragmentProviderModule {
    /**
     * Provide [StartMyCartFragmentProvider], implemented by [StartMyCartFragmentProviderImpl]
     */
    @Binds
    fun bindStartMyCartFragment(
        startMyCartFragmentProviderImpl: StartMyCartFragmentProviderImpl
    ): StartMyCartFragmentProvider
}
