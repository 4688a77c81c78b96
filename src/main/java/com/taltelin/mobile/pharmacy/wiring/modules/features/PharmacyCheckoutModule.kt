/*
 * Registers the checkout ViewModels in Dagger's ViewModel multibinding map, each under its own
 * class as the ViewModelKey. It also includes the wallet and checkout API modules, so their
 * bindings can satisfy those ViewModels' constructors. The @Binds methods have no body: Dagger
 * resolves each parameter from that type's own binding and exposes it as a ViewModel.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection.PharmacySelectionViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionSelectionViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Any component that installs this module also gets the bindings of both included modules. Dagger
 * keeps only one copy of a module that one component reaches through several include paths.
 */
@Module(
    includes = [
        PharmacyWalletApiModule::class,
        PharmacyCheckoutApiModule::class
    ]
)
interface PharmacyCheckoutModule {

    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionSelectionViewModel::class)
    fun bindPrescriptionSelectionViewModel(prescriptionSelectionViewModel: PrescriptionSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacySelectionViewModel::class)
    fun bindPharmacySelectionViewModel(pharmacySelectionViewModel: PharmacySelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyCheckoutViewModel::class)
    fun bindPharmacyCheckoutViewModel(pharmacyCheckoutViewModel: PharmacyCheckoutViewModel): ViewModel

    /**
     * If two bindings in one component use the same ViewModelKey, the Dagger build fails with a
     * duplicate map key error, so each new ViewModel needs its own key class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PharmacyReviewOrderViewModel::class)
    fun bindPharamcyReviewOrderViewModel(pharmacyReviewOrderViewModel: PharmacyReviewOrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubmitPaymentViewModel::class)
    fun bindSubmitPaymentViewModel(submitPaymentViewModel: SubmitPaymentViewModel): ViewModel
}
