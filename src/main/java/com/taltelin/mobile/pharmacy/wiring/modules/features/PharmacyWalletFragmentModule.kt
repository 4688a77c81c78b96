/*
 * Generates a FragmentScope injector subcomponent for PharmacySelectCardFragment as a child of the
 * PharmacyWallet subcomponent that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyWalletFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacySelectCardFragment(): PharmacySelectCardFragment
}
