/*
 * Lists the clicks that status-list view holders report. Row-specific events carry only the
 * adapter position, so the implementer has to look up the item at that position before acting.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

interface RxTrackerStatusViewHolderActions {
    fun inStoreTabSelected()
    fun openDeliveryFeedback()
    fun deliveryTabSelected()
    fun signInOrEnrollClicked()
    fun prescriptionCardClicked(adapterPosition: Int)
    fun updateLoyaltyCard()
    fun payOnlineClicked()
    fun showPharmacyDetails(adapterPosition: Int)
    fun showDeliveryEligibilityDialog()
    fun showPaymentEligibilityDialog()
    fun showModifyPaymentDialog()
    fun callPharmacy(adapterPosition: Int)

    /**
     * Dashboard clicks carry no position, so they do not depend on which row raised them.
     */
    fun inProgressDashboardClicked()
    fun readyDashboardClicked()
    fun deliveryDashboardClicked()
    fun onHoldDashboardClicked()
    fun orderRxDeliveryClicked(adapterPosition: Int)
}
