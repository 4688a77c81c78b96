/*
 * Adds MyNewAccountViewModel to a Dagger map multibinding of view models. Pulls in the
 * purchase-history providers and fixes PurchaseHistoryScope to MyAccount for any graph that
 * installs this module.
 */
package com.taltelin.mobile.myaccount.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope
import com.taltelin.mobile.purchasehistory.wiring.PurchaseHistoryProviderModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [PurchaseHistoryProviderModule::class])
interface MyAccountViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyNewAccountViewModel::class)
    fun bindsMyNewAccountViewModel(viewModel: MyNewAccountViewModel): ViewModel

    companion object {
        @Provides
        fun provideMyPurchasesScope(): PurchaseHistoryScope = PurchaseHistoryScope.MyAccount
    }
}
