/*
 * Maps PharmacyWalletViewModel and PharmacySelectCardViewModel into the ViewModel multibinding
 * map, each under its own class, for the PharmacyWallet subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWalletViewModel
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * PharmacyCheckoutModule also includes PharmacyWalletApiModule, so the wallet API bindings resolve
 * in any component that installs either module.
 */
@Module(
    includes = [
        PharmacyWalletApiModule::class
    ]
)
interface PharmacyWalletModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyWalletViewModel::class)
    fun bindPharmacyWalletViewModel(pharmacyWalletViewModel: PharmacyWalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacySelectCardViewModel::class)
    fun bindPharmacySelectCardViewModel(pharmacySelectCardViewModel: PharmacySelectCardViewModel): ViewModel
}
