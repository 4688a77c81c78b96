package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module that binds [EReceiptViewModelImpl] into the ViewModel map under [EReceiptViewModel]
 */
@Module
interface InvoiceViewModelModule {

    /**
     * The map key is the abstract EReceiptViewModel class, so lookups by EReceiptViewModel::class
     * yield an EReceiptViewModelImpl instance.
     */
    @ViewModelKey(EReceiptViewModel::class)
    @Binds
    @IntoMap
    fun bindInvoiceViewModel(viewModel: EReceiptViewModelImpl): ViewModel
}
