/*
 * Declares the screen-level actions of the prescription tracker status screen, using domain values
 * such as a prescription, pharmacy details, a facility id or a list index. Implementers decide
 * what each action opens, and the interface itself holds no state.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem

interface RxTrackerStatusAction {
    fun prescriptionCardClicked(rx: RxTrackerItem.Prescription)
    fun updatePlusCard()
    fun payOnline(isFromPayNowButton: Boolean)
    fun openDeliveryFeedbackPage()
    fun openEnrollLink()
    /**
     * A single flag covers both tabs here, whereas the view-holder interface uses separate
     * in-store and delivery callbacks.
     */
    fun newTabSelected(isDelivery: Boolean)
    fun deliveryOrder(facilityId: String)
    fun callPharmacy(pharmacy: PharmacyStoreDetails)
    fun openPharmacyDetails(pharmacy: PharmacyStoreDetails)
    fun openDeliveryEligibilityDialog()
    fun openPaymentEligibilityDialog()
    fun openUpdatePaymentDialog()
    fun scrollToIndex(position: Int)
}
