/*
 * Builds the pharmacy selection list from the checkout data map that PharmacyCheckoutDataManager
 * returns, and publishes it through pharmacyList. Selecting a pharmacy writes the flipped flag
 * into that map and then rebuilds the whole list, so the map carries the selection and each view
 * state is only derived from it. The init and continue calls do nothing but send analytics events.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * The first checkout step: the pharmacies of the checkout map, each selected or not, with how many
 * prescriptions it has to pay; continuing needs one selected pharmacy at least.
 */
class PharmacySelectionViewModel @Inject constructor(
    private val dataManager: PharmacyCheckoutDataManager,
    private val analytics: PharmacyCheckoutAnalytics
) : ViewModel() {

    private val _pharmacyList = MutableLiveData<PharmacyListViewState>()
    internal val pharmacyList: LiveData<PharmacyListViewState> = _pharmacyList

    fun init() {
        analytics.fireInitPageName(AppPageName.MyprescriptionsPayOnlineSelectPharmacyLocation)
    }

    fun getPharmacies() {
        // Each map entry becomes one row, and the count goes into Quantity twice along with the
        // plurals resource. An empty map gives an empty list with the continue button disabled,
        // since any is false on no rows.
        val pharmacies = dataManager.getCheckoutDataMap().map { (pharmacy, patients) ->
            PharmacyDataWrapper(pharmacy, patients.selected,
                Quantity(R.plurals.prescriptions_count_text, patients.prescriptionCount, patients.prescriptionCount))
        }
        _pharmacyList.value = PharmacyListViewState(pharmacies, pharmacies.any { it.selected })
    }

    /** Toggles the pharmacy's selection; [position] is its place in the list, counted from 1. */
    fun selectPharmacy(pharmacy: PharmacyStoreDetails, position: Int) {
        // A pharmacy that is not a key in the map leaves the map unchanged, yet the list is still
        // rebuilt and republished.
        dataManager.getCheckoutDataMap()[pharmacy]?.let { it.selected = !it.selected }
        getPharmacies()
    }

    fun fireContinueFlowAnalytics() {
        analytics.fireLocationToPrescriptionContinueFlow()
    }

    data class PharmacyDataWrapper(
        val pharmacy: PharmacyStoreDetails,
        val selected: Boolean,
        val prescriptionCount: StringResult?
    )

    data class PharmacyListViewState(
        val pharmaciesList: List<PharmacyDataWrapper>,
        val enableContinueBtn: Boolean
    )
}
