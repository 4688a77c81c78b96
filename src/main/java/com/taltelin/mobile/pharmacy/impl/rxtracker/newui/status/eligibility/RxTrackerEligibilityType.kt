/*
 * Describes each kind of prescription timeline badge as a sealed type that pairs a drawable icon
 * with a fixed list of eligibility items, mixing a question item with the point items that follow
 * it. Two singleton objects carry no prescription identifiers, while five data classes carry a
 * patientId and rxNumber. The two member functions branch over every subtype and agree with each
 * other: showPrescriptionDetails is true exactly when getPatientIdAndRxNumber returns a non-null
 * pair. Each subtype passes the result of a private builder to the superclass constructor, so the
 * item list is fixed by the subtype alone.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.stringresult.Resource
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
            // The objects are matched by equality rather than `is`, which works because each is a
            // single instance. Both `when` blocks are expressions over the sealed type, so adding
            // a subtype fails to compile until it gets a branch in each. Keep the two functions in
            // step, so that a true here always means a non-null pair there.
            PayOnlineEligibility -> false
            // As with pay online, no identifiers exist on this object, so getPatientIdAndRxNumber
            // returns null for it.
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

/**
 * For the objects, a builder like this runs once, when the object is first initialized. For a data
 * class, its builder runs again for every new instance, including copies and instances restored
 * from a parcel. Parcelize writes only primary constructor properties, so eligibilityItems is
 * rebuilt rather than read back, and equals compares only patientId and rxNumber.
 */
private fun buildPayOnlineEligibility(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.pharmacy_rx_tracker_why_rx_not_eligible)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.pharmacy_rx_tracker_payment_was_already_added)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.pharmacy_rx_tracker_payment_patient_not_linked))
    )
}

/**
 * Nothing links a point to its question, so grouping is positional. Here the first question is
 * followed by four points and the second by one, and reordering entries regroups them.
 */
private fun buildDeliveryEligibility(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.delivery_eligibility_what_prescription_not_available_question)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.delivery_eligibility_pharmacy_does_not_offer_delivery)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.delivery_eligibility_controlled_prescription)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.delivery_eligibility_refrigerated_prescription)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.delivery_eligibility_medicare_prescription)),
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.delivery_eligibility_what_prescription_available_question)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.delivery_eligibility_ready_prescription)),
    )
}

/**
 * All five data class subtypes share the pharmacy icon, so they differ only by this list and their
 * identifiers. Items hold string resource ids, not text.
 */
private fun buildAwaitingRestock(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_awaiting_restock)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.awaiting_restock_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.awaiting_restock_point_2)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.awaiting_restock_point_3)),
    )
}

/**
 * This builder holds one question followed by two points.
 */
private fun buildContactedInsurer(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_contacted_insurer)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_insurer_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_insurer_point_2)),
    )
}

/**
 * This builder mirrors the insurer builder: one question, then two points.
 */
private fun buildContactedPrescriber(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_contacted_prescriber)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_prescriber_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_prescriber_point_2)),
    )
}

/**
 * This builder holds one question followed by three points.
 */
private fun buildRescheduled(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_rescheduled)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.rescheduled_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.rescheduled_point_2)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.rescheduled_point_3))
    )
}

/**
 * The generic on-hold list has one question followed by two points. OnHoldGeneric still carries
 * patientId and rxNumber like the other held states.
 */
private fun buildOnHoldGeneric(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.on_hold_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.on_hold_point_2))
    )
}
