package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.R
import kotlinx.parcelize.Parcelize

/**
 * Model to define type of eligibility and messageings for timeline step badges.
 * @param icon DrawableRes - Resource id for drawable icon.
 * @param eligibilityItems List<RxTrackerEligibilityItem> - Eligibility messages to display in sheet.
 */
@StabilityInferred(parameters = 0)
sealed class RxTrackerEligibilityType(
    @DrawableRes val icon: Int,
    val eligibilityItems: List<RxTrackerEligibilityItem>
) : Parcelable {
    /**
     * Returns if prescription details should be shown for [this].
     *
     * @return True if the step carries a patient id and rx number, false otherwise.
     */
    fun showPrescriptionDetails(): Boolean =
        when (this) {
            // The when has no else branch, so it must cover every subclass of the sealed class. A
            // new subclass will not compile until it is added here and in getPatientIdAndRxNumber.
            // The two singleton objects are matched by equals, while the data classes are matched
            // by type with is.
            PayOnlineEligibility -> false
            // Both objects carry no patient id or rx number, so they return false. Each branch
            // here must agree with getPatientIdAndRxNumber: true here for exactly the types that
            // return a non-null pair there, and false for the ones that return null. Change the
            // two functions together so that showing details never goes with a missing id and
            // number.
            DeliveryEligibility -> false
            is AwaitingRestock -> true
            is ContactedInsurer -> true
            is ContactedPrescriber -> true
            is OnHoldGeneric -> true
            is Rescheduled -> true
        }

    /**
     * Returns patient Id and rx number for [this].
     *
     * @return patient Id and rx number if the step carries them, null otherwise.
     */
    fun getPatientIdAndRxNumber(): Pair<String, String>? =
        when (this) {
            is PayOnlineEligibility -> null
            is AwaitingRestock -> patientId to rxNumber
            is ContactedInsurer -> patientId to rxNumber
            is ContactedPrescriber -> patientId to rxNumber
            is OnHoldGeneric -> patientId to rxNumber
            is Rescheduled -> patientId to rxNumber
            is DeliveryEligibility -> null
        }

    /**
     * Recognized timeline step state -
     * Pay online notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    object PayOnlineEligibility : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_payments,
        buildPayOnlineEligibility()
    )

    /**
     * Pending delivery availability notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    object DeliveryEligibility : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_rx_delivery,
        buildDeliveryEligibility()
    )

    /**
     * Recognized timeline step state -
     * Awaiting restock notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class AwaitingRestock(
        val patientId: String,
        val rxNumber: String
    ) : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_pharmacy,
        buildAwaitingRestock()
    )

    /**
     * Recognized timeline step state -
     * Contacted insurer notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class ContactedInsurer(
        val patientId: String,
        val rxNumber: String
    ) : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_pharmacy,
        buildContactedInsurer()
    )

    /**
     * Recognized timeline step state -
     * Contacted prescriber notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class ContactedPrescriber(
        val patientId: String,
        val rxNumber: String
    ) : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_pharmacy,
        buildContactedPrescriber()
    )

    /**
     * Recognized timeline step state -
     * Rescheduled notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class Rescheduled(
        val patientId: String,
        val rxNumber: String
    ) : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_pharmacy,
        buildRescheduled()
    )

    /**
     * Recognized timeline step state -
     * OnHold Generic notification
     */
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class OnHoldGeneric(
        val patientId: String,
        val rxNumber: String
    ) : RxTrackerEligibilityType(
        R.drawable.kds_accent_icons_pharmacy,
        buildOnHoldGeneric()
    )
}
