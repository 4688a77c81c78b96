/*
 * Defines the closed set of row kinds a prescription tracker screen is built from, each carrying
 * display-ready values, so a when over RxTrackerItem must handle every kind. Text is held as
 * StringResult rather than resolved strings.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.model

import androidx.annotation.AttrRes
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil
import com.taltelin.stringresult.StringResult

/**
 * Model for the Rx Tracker.
 */
sealed interface RxTrackerItem {

    data class WelcomeHeader(
        val patientName: StringResult,
        val showWelcomeText: Boolean,
        val showGuestMessage: Boolean
    ) : RxTrackerItem

    data class DeliveryToggle(
        val deliverySelected: Boolean
    ) : RxTrackerItem

    /**
     * Each of the three dashboards is nullable, so any of them can be absent independently of the
     * others.
     */
    data class InStorePrescriptionDashboard(
        val readyForPickupDashboard: PrescriptionDashboard?,
        val inProgressDashBoard: PrescriptionDashboard?,
        val onHoldDashBoard: PrescriptionDashboard?
    ) : RxTrackerItem

    data class DeliveryPrescriptionDashBoard(
        val count: Int,
        val title: StringResult,
        val showFeedbackCard: Boolean
    ) : RxTrackerItem

    /**
     * Payment states form their own sealed subset, so code can match PayOnlineState alone or
     * within the wider item set, and an item is exactly one of the three states.
     */
    sealed interface PayOnlineState : RxTrackerItem {

        data class LoyaltyCardNeeded(
            val info: StringResult,
            val btnText: StringResult
        ) : PayOnlineState

        data class PayOnlineAllowed(
            val showPaymentEligibilityMsg: Boolean,
            val showModifyPaymentMsg: Boolean
        ) : PayOnlineState

        object AllPrescriptionsIneligibleForOnlinePay : PayOnlineState
    }

    /**
     * The color is a theme attribute reference, not a resolved color, so it must be resolved
     * against a theme before use. The error flag defaults to false, so callers can leave it out.
     */
    data class PharmacyInfo(
        val count: Int,
        val title: StringResult,
        @AttrRes val color: Int,
        val pharmacyDetails: PharmacyStoreDetails,
        val status: RxTrackerStatusUtil.RxTrackerPrescriptionStatus,
        val showPastPrescriptionsError: Boolean = false
    ) : RxTrackerItem

    data class DeliveryCard(val facilityId: String) : RxTrackerItem

    data class IneligibleDeliveryCard(val facilityId: String) : RxTrackerItem

    data class Patient(
        val patientName: String,
        val prescriptionsCount: StringResult
    ) : RxTrackerItem

    data class Prescription(
        val prescription: RxWrapper,
        val promiseTime: StringResult?,
        val status: RxTrackerStatusUtil.RxTrackerPrescriptionStatus
    ) : RxTrackerItem

    /**
     * Empty states carry no data, so they are singleton objects compared by identity.
     */
    object InStoreEmptyState : RxTrackerItem
    object DeliveryEmptyState : RxTrackerItem
}
