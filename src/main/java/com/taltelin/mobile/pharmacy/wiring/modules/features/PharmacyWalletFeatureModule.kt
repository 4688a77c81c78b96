/*
 * Gives PharmacyWallet an ActivityScope subcomponent built from the wallet fragment and ViewModel
 * modules. The card-selection fragment injects as its child and sees the wallet's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyWalletFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyWalletFragmentModule::class,
            PharmacyWalletModule::class
        ]
    )
    fun contributePharmacyWallet(): PharmacyWallet
}
