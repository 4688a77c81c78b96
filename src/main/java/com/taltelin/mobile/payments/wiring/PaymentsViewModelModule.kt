/*
 * Registers the payment-selection view model in Dagger's ViewModel map and includes
 * WalletServiceModule in the same graph.
 */
package com.taltelin.mobile.payments.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetViewModel
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Contains classes that are exposed to Dagger as a view model
 */
@Module(includes = [WalletServiceModule::class])
public interface PaymentsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SelectPaymentBottomSheetViewModel::class)
    public fun bindSelectPaymentBottomSheetViewModel(walletViewModel: SelectPaymentBottomSheetViewModel): ViewModel
}
