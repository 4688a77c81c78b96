package com.taltelin.mobile.flashsales.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.flashsales.ui.FlashSaleFragment
import com.taltelin.mobile.flashsales.viewmodel.FlashSaleViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The flash sale feature: its services and the app's one flash sale basket ([FlashSaleModule]),
 * the flash sale widget's injector and its view model.
 */
@Module(includes = [FlashSaleModule::class])
interface FlashSaleFeatureModule {

    @ContributesAndroidInjector
    fun contributeFlashSaleFragment(): FlashSaleFragment

    @Binds
    @IntoMap
    @ViewModelKey(FlashSaleViewModel::class)
    fun bindFlashSaleViewModel(viewModel: FlashSaleViewModel): ViewModel
}
