package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility

import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.stringresult.Resource

/**
 * A question heading followed by its points. listOf keeps this order, so each point stays directly
 * under the question it belongs to. A new list is built on every call.
 */
private fun buildPayOnlineEligibility(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.pharmacy_rx_tracker_why_rx_not_eligible)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.pharmacy_rx_tracker_payment_was_already_added)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.pharmacy_rx_tracker_payment_patient_not_linked))
    )
}

/**
 * Two question groups. The four points after the first question give reasons a prescription cannot
 * be delivered, and the single point after the second question says when it can. Points must stay
 * below their own question.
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
 * Same shape: one question, then three points.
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
 * One question, then two points for the insurer case.
 */
private fun buildContactedInsurer(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_contacted_insurer)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_insurer_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_insurer_point_2)),
    )
}

/**
 * One question, then two points for the prescriber case.
 */
private fun buildContactedPrescriber(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold_contacted_prescriber)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_prescriber_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.contacted_prescriber_point_2)),
    )
}

/**
 * One question, then three points for the rescheduled case.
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
 * Generic on-hold text, kept apart from the restock, insurer, prescriber and rescheduled lists.
 */
private fun buildOnHoldGeneric(): List<RxTrackerEligibilityItem> {
    return listOf(
        RxTrackerEligibilityItem.EligibilityQuestion(Resource(R.string.why_prescription_on_hold)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.on_hold_point_1)),
        RxTrackerEligibilityItem.EligibilityPoint(Resource(R.string.on_hold_point_2))
    )
}
