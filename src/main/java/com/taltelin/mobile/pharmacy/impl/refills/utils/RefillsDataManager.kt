package com.taltelin.mobile.pharmacy.impl.refills.utils

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import java.util.Calendar
import javax.inject.Inject

/**
 * Holds the state of one refills flow, shared by its screens: the refill type, the selected
 * patient, the prescriptions in the Rx cart, the pickup pharmacy and the pickup date and time.
 */
@ActivityScope
class RefillsDataManager @Inject constructor(
    private val pharmacyUtil: PharmacyUtil
) {

    enum class RefillType { Retail, Mail }

    var refillType: RefillType? = null

    var selectedPatientId: String? = null

    var selectedPharmacy: PharmacyStoreDetails? = null

    var selectedDate: Calendar? = null

    /** The card that pays a retail refill online, once chosen or fetched. */
    var selectedPaymentCard: PharmacyPaymentCard? = null

    /** Selected time position for each "yyyy-MM-dd" date. */
    private val selectedTimePositions = mutableMapOf<String, Int>()

    /** Selected prescriptions by patient number, in the order they were selected. */
    private val selectedPrescriptions = linkedMapOf<String, MutableList<RefillItem>>()

    /** The Rx cart: the selected prescriptions by patient number. */
    val rxCart: Map<String, List<RefillItem>>
        get() = selectedPrescriptions.filterValues { it.isNotEmpty() }

    /** The Rx cart with its patients in the order of the sorted patient profiles. */
    val rxCartSorted: Map<String, List<RefillItem>>
        get() {
            val order = pharmacyUtil.getPatientProfilesSorted().map { it.patientId }
            return rxCart.toList()
                .sortedBy { (patientId, _) -> order.indexOf(patientId).let { if (it < 0) Int.MAX_VALUE else it } }
                .toMap()
        }

    val totalSelectedPrescriptions: Int
        get() = selectedPrescriptions.values.sumOf { it.size }

    /** What the prescriptions in the cart cost together. */
    val cartTotal: Double
        get() = selectedPrescriptions.values.flatten().sumOf { it.cost ?: 0.0 }

    @JvmName("refillTypeOf")
    fun getRefillType(): RefillType? = refillType

    @JvmName("refillTypeTo")
    fun setRefillType(type: RefillType) {
        refillType = type
    }

    @JvmName("totalSelectedPrescriptionsOf")
    fun getTotalSelectedPrescriptions(): Int = totalSelectedPrescriptions

    @JvmName("selectedDateOf")
    fun getSelectedDate(): Calendar? = selectedDate

    @JvmName("selectedPharmacyOf")
    fun getSelectedPharmacy(): PharmacyStoreDetails? = selectedPharmacy

    @JvmName("rxCartOf")
    fun getRxCart(): Map<String, List<RefillItem>> = rxCart

    @JvmName("rxCartSortedOf")
    fun getRxCartSorted(): Map<String, List<RefillItem>> = rxCartSorted

    fun isPrescriptionSelected(patientId: String?, rxRecordNumber: String): Boolean =
        selectedPrescriptions[patientId].orEmpty().any { it.rxRecordNumber == rxRecordNumber }

    fun addSelectedPrescription(patientId: String, refillItem: RefillItem) {
        val list = selectedPrescriptions.getOrPut(patientId) { mutableListOf() }
        if (list.none { it.rxRecordNumber == refillItem.rxRecordNumber }) list.add(refillItem)
    }

    fun removeSelectedPrescription(patientId: String, refillItem: RefillItem) {
        selectedPrescriptions[patientId]?.removeAll { it.rxRecordNumber == refillItem.rxRecordNumber }
    }

    fun clearCartAndSelectedPrescriptions() {
        selectedPrescriptions.clear()
    }

    fun getSelectedTimePosition(date: String?): Int? = date?.let { selectedTimePositions[it] }

    fun setSelectedTimePosition(date: String, selectedTime: String, position: Int) {
        selectedTimePositions[date] = position
    }

    fun clearSelectedPaymentCard() {
        selectedPaymentCard = null
    }

    fun clearSelectedDateAndTime() {
        selectedDate = null
        selectedTimePositions.clear()
    }
}
