/*
 * Registers ToaHomeBannerViewModel in Dagger's ViewModel map under its class key, and has Dagger
 * generate an injector for ToaHomeBannerFragment.
 */
package com.taltelin.mobile.common.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dependency Injection module for ToaHomeBannerViewModel & ToaHomeBannerFragment Code
 */
@Module
internal interface HomeToaModule {

    /**
     * Dagger ignores the method name here; the ViewModelKey class becomes the map key the bound
     * instance is stored under.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ToaHomeBannerViewModel::class)
    fun bindDiscoverOurProductsViewModel(viewModel: ToaHomeBannerViewModel): ViewModel

    /**
     * Dagger builds a subcomponent for ToaHomeBannerFragment from this abstract method.
     */
    @ContributesAndroidInjector
    fun contributesToaHomeBannerFragment(): ToaHomeBannerFragment
}
