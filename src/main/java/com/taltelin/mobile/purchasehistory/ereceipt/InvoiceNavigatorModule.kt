package com.taltelin.mobile.purchasehistory.ereceipt

import dagger.Binds
import dagger.Module

/**
 * Dagger module to bind [EReceiptNavigatorImpl] to [EReceiptNavigator]
 */
@Module
interface InvoiceNavigatorModule {

    @Binds
    fun bindInvoiceNavigator(navigator: EReceiptNavigatorImpl): EReceiptNavigator

}
