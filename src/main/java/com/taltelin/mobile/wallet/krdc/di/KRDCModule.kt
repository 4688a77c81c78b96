/*
 * Binds KRDCViewModel into the ViewModel map under its class key, so a map-based factory can
 * create it; the method name has no effect.
 */
package com.taltelin.mobile.wallet.krdc.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.wallet.krdc.ui.KRDCViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class KRDCModule {

    @Binds
    @IntoMap
    @ViewModelKey(KRDCViewModel::class)
    abstract fun bindsPaymentCardLinksViewModel(
        viewModel: KRDCViewModel
    ): ViewModel
}
