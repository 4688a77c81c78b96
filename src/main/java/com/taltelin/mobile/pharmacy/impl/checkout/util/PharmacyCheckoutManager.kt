/*
 * Turns per-store tracker prescriptions into an insertion-ordered checkout map. The map keeps only
 * stores with online payment enabled and prescriptions that allow payment. The other three methods
 * then read the selected flags on its stores and prescriptions: one builds a flat list of UI rows,
 * one builds a review summary with an estimated total, and one submits the payment. The review
 * summary and the payment compute the total the same way. A ready prescription counts its cost,
 * any other counts its last paid amount, and a missing value counts as zero. The running sum is
 * rounded to cents after each addition.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPatient
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutItem
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutPatientMap
import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionListWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.ReviewOrderDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.ReviewOrderPharmacyDataWrapper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * LinkedHashMap keeps stores in insertion order, and that order sets the pharmacy numbering in the
 * prescription list.
 */
typealias CheckoutMap = LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>

/**
 * Builds checkout data from prescriptions and submits payment.
 */
@StabilityInferred(parameters = 0)
class PharmacyCheckoutManager @Inject constructor(
    private val service: PharmacyCheckoutService
) {
    companion object {
        /**
         * One formatter is shared by every instance, and its time zone is changed on each use, so
         * getDateFormatted only touches it inside a synchronized block.
         */
        private val dateFormatter = SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US)
    }

    /**
     * Takes an rxMap and transforms it into a checkout map. It
     * ignores prescription for which allowPayment flag is false.
     * @return Result with either CheckoutMap or pre-check failure types
     */
    @WorkerThread
    fun buildCheckoutMapFromRx(
        rxMap: Map<PharmacyStoreDetails, RxTrackerManager.RXTrackerDataWrapper>,
        timeZoneForTestingPurposeOnly: TimeZone? = null
    ): CheckoutMapResult {
        // If there is no pharmacy with isOnlinePaymentEnabled, then we return from here.
        if (!rxMap.keys.any { it.onlinePaymentEnabled }) {
            // This is checked before any per-patient work, and it is a different result from the
            // later empty-map case.
            return CheckoutMapResult.AllPharmaciesOnlinePaymentDisabled
        }
        // Without an explicit zone the device default is used, so promise dates follow the device
        // clock unless a caller passes a fixed zone.
        val timeZone = timeZoneForTestingPurposeOnly ?: TimeZone.getDefault()

        // This flag is set only when a prescription is dropped because it does not allow payment,
        // and it is reported as mixedList. Prescriptions at stores with online payment disabled
        // are skipped without setting it.
        var removedRx = false

        val checkoutMap = linkedMapOf<PharmacyStoreDetails, PharmacyCheckoutPatientMap>()

        rxMap.forEach { (store, trackerData) ->

            // This pharmacy does not support payment online. Continue.
            if (!store.onlinePaymentEnabled) return@forEach

            trackerData.patientMap.entries.forEach { (patientInfo, allRx) ->

                val patient = CheckoutPatient.build(patientInfo, store.facilityId)

                val allowPaymentRxList = mutableListOf<CheckoutPrescription>()

                // Filter RX that can be paid online
                allRx.forEach { onePatientRxItem ->
                    if (onePatientRxItem.isAllowPayment) {
                        allowPaymentRxList += CheckoutPrescription.build(
                            item = onePatientRxItem,
                            patientId = patient.id,
                            promiseDateDisplay = onePatientRxItem.promiseTime.getDateFormatted(timeZone)
                        )
                    } else {
                        removedRx = true
                    }
                }
                if (allowPaymentRxList.isNotEmpty()) {
                    // A store entry is created only when a patient has at least one payable
                    // prescription. Because of this, an empty checkoutMap means nothing at all was
                    // eligible.
                    val patientMap = checkoutMap.getOrPut(store) { PharmacyCheckoutPatientMap(LinkedHashMap()) }
                    patientMap.addOrUpdate(patient, allowPaymentRxList)
                }
            }
        }

        // When some stores allow online payment but none has a payable prescription, the result is
        // this ineligible result and not the early one.
        return if (checkoutMap.isEmpty()) {
            CheckoutMapResult.AllPrescriptionIneligibleForOnlinePay
        } else {
            CheckoutMapResult.Success(
                mapWrapper = PharmacyCheckoutDataWrapper(checkoutMap),
                mixedList = removedRx
            )
        }
    }

    /**
     * Takes a CheckoutMap and builds a checkout prescription list
     */
    @WorkerThread
    fun buildPrescriptionListFromCheckoutMap(map: CheckoutMap): List<PrescriptionListWrapper> {
        // Finds out the pharmacies that has prescription selection
        val selectedMap = map.filter { it.value.selected }

        // set header for payment level.
        val list = mutableListOf<PrescriptionListWrapper>()

        // The steps header and all rows are added only when at least one store is selected; with
        // no selection the list stays empty.
        if (selectedMap.isNotEmpty()) {
            list.add(
                PrescriptionListWrapper.StepsHeader(
                    stepCount = Formatted(R.string.steps_text, listOf(1)),
                    stepTitle = Resource(R.string.select_prescriptions_text)
                )
            )
            selectedMap.entries.forEachIndexed(
                selectedPharmacy@{ index, (store, patientData) ->

                // Adds pharmacy Name.
                list.add(
                    PrescriptionListWrapper.PharmacyWrapper(
                        pharmacyTitle = if (selectedMap.keys.size > 1) {
                            // With several selected stores the title is numbered from the
                            // zero-based index, so two stores get 1 and 2. A single store gets the
                            // unnumbered title.
                            Formatted(
                                R.string.pharmacy_location_with_count_text,
                                listOf(index + 1)
                            )
                        } else {
                            Resource(R.string.pharmacy_location_text)
                        },
                        pharmacy = store,
                        selectAll = patientData.areAllPrescriptionsSelected()
                    )
                )
                // For each pharmacy, adds Patient name and their prescriptions.
                patientData.patientMap.forEach selectedPatient@{ (patient, prescriptions) ->

                    // Patient Name
                    list.add(
                        PrescriptionListWrapper.Patient(
                            patient,
                            Quantity(R.plurals.prescriptions_count, prescriptions.size, prescriptions.size)
                        )
                    )
                    // Prescriptions of the patient
                    list += prescriptions.map {
                        // After the loop only the very last row gets showFooter set, and only if
                        // that row is a prescription. An empty list flags nothing.
                        PrescriptionListWrapper.Prescription(it)
                    }
                }
            })
        }
        (list.lastOrNull() as? PrescriptionListWrapper.Prescription)?.showFooter = true
        return list
    }

    /**
     * Creates [ReviewOrderDataWrapper] from CheckoutMap
     */
    @WorkerThread
    fun getReviewOrderData(map: CheckoutMap): ReviewOrderDataWrapper? {
        // BigDecimal(double) keeps the exact binary value, so a cost of 0.1 enters as slightly
        // more than 0.1. Rescaling to two places half-even after each addition brings the sum back
        // to 0.10.
        var grandTotal = BigDecimal.ZERO
        val dataList = mutableListOf<ReviewOrderPharmacyDataWrapper>()
        map.forEach { (store, patientMap) ->
            if (patientMap.selected) {
                // This counts selected prescriptions per store. A selected store with none of its
                // prescriptions selected gets no summary row.
                var totalPrescription = 0
                patientMap.patientMap.values
                    .forEach { prescriptions ->
                        prescriptions.forEach { checkoutRx ->
                            if (checkoutRx.selected) {
                                totalPrescription++
                                val cost = if (checkoutRx.ready) {
                                    // A ready prescription uses its current cost, otherwise the
                                    // last paid amount is used. A missing value adds 0.0, so the
                                    // total can stay at zero even with prescriptions selected.
                                    checkoutRx.cost ?: 0.0
                                } else {
                                    checkoutRx.lastPaid ?: 0.0
                                }
                                grandTotal = grandTotal.add(BigDecimal(cost))
                                    .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            }
                        }
                    }
                if (totalPrescription > 0) {
                    dataList += ReviewOrderPharmacyDataWrapper(
                        pharmacy = store,
                        prescriptionCount = Quantity(
                            R.plurals.prescriptions_count_text,
                            totalPrescription,
                            totalPrescription
                        )
                    )
                }
            }
        }
        return if (dataList.isNotEmpty()) {
            val totalDouble = grandTotal.toDouble()

            // A total of zero or less, for example when every selected prescription lacks both
            // amounts, shows the to-be-determined text instead of a formatted amount.
            val totalAmount: StringResult = if (totalDouble <= 0.0) {
                Resource(R.string.estimated_total_tbd)
            } else {
                Formatted(
                    R.string.estimated_total_text,
                    listOf(totalDouble)
                )
            }

            ReviewOrderDataWrapper(
                pharmaciesList = dataList,
                estimatedTotal = totalDouble,
                estimatedTotalDisplay = totalAmount
            )
        } else {
            // Null is returned when no selected store has a selected prescription.
            null
        }
    }

    /**
     * Creates payment on pharmacy checkout service
     */
    @WorkerThread
    fun addPayment(
        map: CheckoutMap,
        cardId: String,
        loyaltyCardNumber: String,
        primaryPatientId: String
    ): PharmacyCheckoutResult {
        // The selection and cost rules match getReviewOrderData, so the total confirmed after
        // payment equals the total shown at review.
        val allCheckedOutRx = mutableListOf<PharmacyCheckoutItem>()
        var grandTotal = BigDecimal.ZERO
        for ((_, patientMap) in map) {
            if (patientMap.selected) {
                for (prescriptions in patientMap.patientMap.values) {
                    for (checkoutRx in prescriptions) {
                        if (checkoutRx.selected) {
                            val cost = if (checkoutRx.ready) {
                                checkoutRx.cost ?: 0.0
                            } else {
                                checkoutRx.lastPaid ?: 0.0
                            }
                            grandTotal = grandTotal.add(BigDecimal(cost))
                                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            allCheckedOutRx += PharmacyCheckoutItem.build(checkoutRx)
                        }
                    }
                }
            }
        }
        if (allCheckedOutRx.isEmpty()) {
            // With nothing selected the service is never called and the result is Failure.
            return PharmacyCheckoutResult.Failure
        }

        // Submits the payment and maps the service response.
        return when (val response = service.submitPayment(cardId, loyaltyCardNumber, allCheckedOutRx, primaryPatientId)) {
            PharmacyCheckoutService.SubmitPaymentResult.Failed -> PharmacyCheckoutResult.Failure
            is PharmacyCheckoutService.SubmitPaymentResult.ServiceFailed -> {
                // Only response code 401 becomes Unauthorized; every other service code collapses
                // into Failure.
                when (response.responseCode) {
                    401 -> PharmacyCheckoutResult.Unauthorized
                    else -> PharmacyCheckoutResult.Failure
                }
            }

            PharmacyCheckoutService.SubmitPaymentResult.Success -> {
                // The count and total reported on success are computed locally from the submitted
                // items, not read from the service response.
                val totalDouble = grandTotal.toDouble()
                PharmacyCheckoutResult.Success(
                    allCheckedOutRx.size,
                    totalDouble,
                    if (totalDouble <= 0.0) {
                        Resource(R.string.total_estimated_pay_tbd)
                    } else {
                        Formatted(R.string.total_estimated_pay, listOf(totalDouble))
                    }
                )
            }
        }
    }

    // A null or non-numeric string returns null. A numeric string is parsed as a Long and
    // formatted as epoch milliseconds.
    private fun String?.getDateFormatted(timeZone: TimeZone): String? =
        this?.toLongOrNull()?.let {
            val format = synchronized(dateFormatter) {
                // Setting the zone and formatting happen under the same lock, so no other caller
                // can change the zone between the two steps.
                dateFormatter.timeZone = timeZone
                // The result is post-processed afterwards: "at 3:00 PM" becomes "at 3pm" because
                // ":00 " is removed, while "at 3:30 PM" keeps its minutes and becomes "at 3:30
                // pm".
                dateFormatter.format(it)
            }

            // Lowercases AM/PM and removes ':00 '.
            return@let format.replace("AM", "am")
                .replace("PM", "pm").replace(":00 ", "")
        }
}
