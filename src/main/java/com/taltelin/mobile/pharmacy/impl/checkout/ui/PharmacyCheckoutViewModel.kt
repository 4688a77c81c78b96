/*
 * Runs the order of checkout steps. init reads the pharmacy map from the wrapper, gives it to the
 * data manager and posts the first step. movePreviousStep maps each step to the one before it.
 * Every step goes out with postValue through a SingleLiveEvent. The multiplePharmacies flag set in
 * init decides where back from prescription selection goes, so init should run before
 * movePreviousStep.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * Main checkout view model.
 */
class PharmacyCheckoutViewModel @Inject constructor(
    private val dataManager: PharmacyCheckoutDataManager
) : ViewModel() {

    /**
     * The current step in checkout.
     */
    private val _checkoutNavigation = SingleLiveEvent<PharmacyCheckoutSteps>()
    internal val checkoutNavigation: LiveData<PharmacyCheckoutSteps> = _checkoutNavigation

    /**
     * Defaults to true, so if init has not set it, back from PrescriptionSelector returns to
     * PharmacySelector.
     */
    private var multiplePharmacies = true

    /**
     * Initializes the checkout flow with the pharmacy map of the given data wrapper.
     */
    fun init(pharmacyCheckoutDataWrapper: PharmacyCheckoutDataWrapper?) {
        // let is called without a safe call, so it also runs when the wrapper is null; map is then
        // null and the flow posts Close.
        pharmacyCheckoutDataWrapper?.pharmacyMap.let { map ->
            if (!map.isNullOrEmpty()) {
                dataManager.setMap(map)

                // For example, a map with two pharmacy keys gives 2 > 1, which starts at
                // PharmacySelector; a single key skips straight to PrescriptionSelector.
                multiplePharmacies = map!!.keys.size > 1
                if (multiplePharmacies) {
                    _checkoutNavigation.postValue(
                        PharmacyCheckoutSteps.PharmacySelector
                    )
                } else {
                    // If only one pharmacy.
                    _checkoutNavigation.postValue(PharmacyCheckoutSteps.PrescriptionSelector)
                }
            } else {
                moveToStep(PharmacyCheckoutSteps.Close)
            }
        }
    }

    /**
     * Posts the given checkout step.
     */
    fun moveToStep(step: PharmacyCheckoutSteps) {
        _checkoutNavigation.postValue(step)
    }

    /**
     * Handles navigation back based on the current step.
     */
    fun movePreviousStep(currentStep: PharmacyCheckoutSteps) {
        // ReviewOrder always goes back to PrescriptionSelector whatever the pharmacy count. Steps
        // not listed here post nothing, so the screen stays where it is.
        when (currentStep) {
            PharmacyCheckoutSteps.PharmacySelector -> {
                moveToStep(PharmacyCheckoutSteps.Close)
            }
            PharmacyCheckoutSteps.PrescriptionSelector -> {
                if (multiplePharmacies) {
                    moveToStep(PharmacyCheckoutSteps.PharmacySelector)
                } else {
                    // If only one pharmacy.
                    moveToStep(PharmacyCheckoutSteps.Close)
                }
            }
            PharmacyCheckoutSteps.ReviewOrder -> {
                moveToStep(PharmacyCheckoutSteps.PrescriptionSelector)
            }
            PharmacyCheckoutSteps.SubmitPayment -> {
                moveToStep(PharmacyCheckoutSteps.Close)
            }
            else -> {
            }
        }
    }
}
