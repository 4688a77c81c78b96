/*
 * Turns rx tracker service responses into results grouped by status, then by pharmacy, then by
 * patient. Both public entry points call the service synchronously on a worker thread and map its
 * success or failure onto RxTrackerResult. On success they pass the refill groups to
 * buildNewRxTracker. That method looks up four status categories and turns each group's
 * prescriptions into sorted RxRefill objects. It then buckets them into per-pharmacy
 * RXTrackerDataWrapper maps keyed by patient, and derives a delivery flag from three of those
 * buckets. RXTrackerDataWrapper keeps mutable state, patientMap and eligibleForDelivery, which
 * addOrUpdate and add change in place.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.taltelin.mobile.pharmacy.core.util.addAllAndRemoveDuplicates
import com.taltelin.mobile.pharmacy.core.util.addOrCreate
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxRefill
import com.taltelin.mobile.pharmacy.impl.refills.model.RxRefillResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerPatientItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RefillsGroup
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService.RxTrackerLinkServiceResult
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService.RxTrackerStatusServiceResult
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.DOBRequired
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Expired
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Failure
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.InvalidDOB
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.InvalidLink
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Locked
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Picked
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Returned
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult.Success
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil.RxTrackerPrescriptionStatus
import javax.inject.Inject

class RxTrackerManager @Inject constructor(
    private val rxTrackerService: RxTrackerService,
    private val banner: TaltelinBanner
) {
    /**
     * This method should be called and run off the main thread.
     */
    @WorkerThread
    fun getRxTrackerForLink(link: String, dob: String): RxTrackerResultWrapper {
        // This is a blocking service call, and link and dob are passed through unchanged; a blank
        // dob means none was entered.
        val rxTrackerLinkServiceResult = rxTrackerService.getRxTrackerStatusForLink(link, dob)
        return when (rxTrackerLinkServiceResult) {
            is RxTrackerLinkServiceResult.Success -> {
                val linkResult = rxTrackerLinkServiceResult.rxTrackerStatusForLinkResult
                val sessionExpired = linkResult.sessionExpired
                // The checks run in order and the first match wins, so a link that is both expired
                // and picked up yields Expired. Only a valid, unexpired, unlocked link that was
                // neither picked up nor returned reaches the dob checks or Success.
                val result = when {
                    !linkResult.linkValid -> InvalidLink
                    linkResult.linkExpired -> Expired
                    linkResult.linkLocked -> Locked
                    linkResult.pickedUp -> Picked
                    linkResult.returnedToStock -> Returned
                    linkResult.dobRequired && dob.isBlank() -> DOBRequired(linkResult.patientFirstName)
                    // If the service still reports dobRequired although a dob was supplied, the
                    // supplied dob is treated as rejected.
                    linkResult.dobRequired && dob.isNotBlank() -> InvalidDOB(linkResult.patientFirstName, 200)
                    else -> Success(
                        buildNewRxTracker(linkResult.refillGroups ?: listOf())
                    )
                }
                // The session flag and patient name come from the link result whatever branch was
                // chosen, so InvalidLink or Locked results still carry them.
                RxTrackerResultWrapper(
                    result,
                    sessionExpired,
                    rxTrackerLinkServiceResult.rxTrackerStatusForLinkResult.patientFirstName
                )
            }
            is RxTrackerLinkServiceResult.Failure -> {
                val result = rxTrackerLinkServiceResult
                // A service failure has no session or patient data, so both wrapper fields are
                // null.
                RxTrackerResultWrapper(
                    Failure(result.responseCode, result.url),
                    null,
                    null
                )
            }
        }
    }

    /**
     * This method should be called and run off the main thread.
     */
    @WorkerThread
    fun getRxStatus(): RxTrackerResult {
        val rxTrackerServiceResult = rxTrackerService.getRxTrackerStatus()
        return when (rxTrackerServiceResult) {
            is RxTrackerStatusServiceResult.Success -> Success(
                buildNewRxTracker(rxTrackerServiceResult.rxList)
            )
            is RxTrackerStatusServiceResult.Failure -> {
                val result = rxTrackerServiceResult
                // This flow reports the endpoint, where the link flow reports a url.
                Failure(result.responseCode, result.endpoint)
            }
        }
    }

    /**
     * Pairs a link result with its session flag and patient name; both are null only for a service
     * failure.
     */
    data class RxTrackerResultWrapper(
        val result: RxTrackerResult,
        val sessionExpired: Boolean?,
        val patientName: String?
    )

    /**
     * Each status is looked up on its own; a category missing from the response gives an empty map
     * and a count of 0.
     */
    private fun buildNewRxTracker(refillsGroup: List<RefillsGroup>): RxTrackerWrapper {
        val (readyForPickup, readyForPickupRxCount) =
            getPrescriptionsMapByStatus(refillsGroup, RxTrackerPrescriptionStatus.ReadyForPickup.category)
        val (inProgress, inProgressRxCount) =
            getPrescriptionsMapByStatus(refillsGroup, RxTrackerPrescriptionStatus.InProgress.category)
        val (hold, onHoldRxCount) =
            getPrescriptionsMapByStatus(refillsGroup, RxTrackerPrescriptionStatus.OnHold.category)
        val (delivery, deliveryRxCount) =
            getPrescriptionsMapByStatus(refillsGroup, RxTrackerPrescriptionStatus.Delivery.category)

        // On-hold pharmacies are not considered for the delivery flag
        val deliveryFlag: Boolean = readyForPickup.keys.any { it.isDeliveryEnabled }
                || inProgress.keys.any { it.isDeliveryEnabled }
                || delivery.keys.any { it.isDeliveryEnabled }
        /**
         * Each count is the number of refills in its category, including any that were left out of
         * the map.
         */
        return RxTrackerWrapper(
            readyForPickup,
            readyForPickupRxCount,
            inProgress,
            inProgressRxCount,
            hold,
            onHoldRxCount,
            delivery,
            deliveryRxCount,
            deliveryFlag
        )
    }

    private fun getPrescriptionsMapByStatus(
        refillsGroup: List<RefillsGroup>,
        status: String
    ): Pair<Map<PharmacyStoreDetails, RXTrackerDataWrapper>, Int> {
        // The category matches ignoring case and only the first matching group is used. A group
        // with a null category never matches.
        return refillsGroup.find { it.category?.equals(status, true) == true }?.prescriptions
            ?.buildTrackerMap()
            ?: Pair(mapOf(), 0)
    }

    private fun List<RxRefillResponse>.buildTrackerMap(): Pair<Map<PharmacyStoreDetails, RXTrackerDataWrapper>, Int> {
        val prescriptions = mutableMapOf<PharmacyStoreDetails, RXTrackerDataWrapper>()
        // Refills are sorted by relationship order, with Unknown's order for a missing
        // relationship, then by pharmacy name, then by patient first name; null values sort first.
        // Because patientMap is a LinkedHashMap filled in this order, patients within a pharmacy
        // keep it.
        val sortedRefillList = this.map {
            return@map RxRefill.build(
                it,
                true,
                true,
                true,
                banner
            )
        }.sortedWith(
            compareBy(
                { refill -> refill.patient?.relationshipType?.order ?: PersonInfoRelationship.Unknown.order },
                { refill -> refill.pharmacy?.name },
                { refill -> refill.patient?.firstName }
            )
        )
        sortedRefillList.forEach {
            val pharmacy = it.pharmacy
            val patientItem = it.patient
            // A refill lacking a pharmacy or patient is dropped from the map but still counted in
            // the size returned below.
            if (pharmacy != null && patientItem != null) {
                val patient = RxTrackerPatientItem.build(patientItem)
                val prescription = it.rx
                // The wrapper is created on a pharmacy's first refill; later refills for an equal
                // PharmacyStoreDetails key share it.
                if (prescriptions[pharmacy] == null) {
                    prescriptions[pharmacy] = RXTrackerDataWrapper(
                        LinkedHashMap()
                    )
                }
                prescriptions[pharmacy]?.addOrUpdate(patient, prescription)
            }
        }
        // For example, 5 refills with one missing its pharmacy give a map holding 4 prescriptions
        // and a count of 5.
        return Pair(prescriptions, sortedRefillList.size)
    }

    // Wrapper to hold all active RXTracker prescriptions by status
    data class RxTrackerWrapper(
        val readyForPickup: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        val readyForPickupCount: Int,
        val inProgress: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        val inProgressCount: Int,
        val onHold: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        val onHoldCount: Int,
        val delivery: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        val deliveryCount: Int,
        val anyPharmacyOfferDelivery: Boolean
    )

    // Wrapper to hold the list of RxTrackerPerson's for a particular pharmacy store
    data class RXTrackerDataWrapper(
        val patientMap: LinkedHashMap<RxTrackerPatientItem, MutableList<RxWrapper>>,
        var eligibleForDelivery: Boolean = false
    ) {
        /**
         * For a patient already present, the lists are merged through addAllAndRemoveDuplicates.
         * For a new patient, the other wrapper's list object itself is stored, so later changes to
         * it show in both wrappers.
         */
        fun add(newRXTrackerDataWrapper: RXTrackerDataWrapper) {
            for ((candidatePerson, pickUpPrescriptionsToAdd) in newRXTrackerDataWrapper.patientMap) {
                if (this.patientMap[candidatePerson] != null) {
                    patientMap[candidatePerson]?.let { existingList ->
                        existingList.addAllAndRemoveDuplicates(pickUpPrescriptionsToAdd)
                    }
                } else {
                    patientMap[candidatePerson] = pickUpPrescriptionsToAdd
                }
            }
            // Once true, the flag stays true; otherwise it is rechecked across all prescriptions
            // after the merge.
            if (!eligibleForDelivery) {
                eligibleForDelivery = prescriptions.any { it.isAllowDelivery }
            }
        }
        fun addOrUpdate(patient: RxTrackerPatientItem, medItem: RxWrapper) {
            patientMap.addOrCreate(patient, medItem)
            // After each insert, the patient's whole list is re-sorted by name; null names come
            // first and equal names keep their order.
            patientMap[patient]?.sortWith { p1, p2 ->
                compareValues(p1.name, p2.name)
            }
            // The flag is only ever set here, never cleared, so one deliverable prescription marks
            // the whole pharmacy entry.
            if (medItem.isAllowDelivery) {
                eligibleForDelivery = true
            }
        }

        /**
         * This is recomputed on every access by flattening all patient lists in patient insertion
         * order.
         */
        val prescriptions: List<RxWrapper>
            get() = this.patientMap.values.flatten()
    }
}
