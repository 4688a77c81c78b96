/*
 * Holds the prescription-delivery checkout state for one activity scope, and callers read and
 * write it through getters, setters and clear methods. These cover the available prescriptions,
 * the chosen pharmacy, the per-patient delivery cart, the checkout selection, and the delivery
 * option, date and payment card. The cart and the set of selected record numbers are kept in step:
 * the add, remove and clear methods always change both together. The map getters hand back the
 * live backing maps, so a caller's edits change this shared state directly.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.addOrCreate
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptions
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import javax.inject.Inject

@ActivityScope
class RxDeliveryDataManager @Inject constructor() {
    private var onlyOneOptionAvailable = false
    /**
     * Its contents are replaced as a whole by setPrescriptionsMap, and it keeps the iteration
     * order of the map passed in.
     */
    private val prescriptionsMap = LinkedHashMap<String, List<RxWrapper>>()
    private var selectedPharmacy: PharmacyStoreDetails? = null
    /**
     * Keyed by patientId. Removal drops a key once its list is empty, so removing prescriptions
     * never leaves an empty list behind.
     */
    private val rxDeliveryCart = LinkedHashMap<String, MutableList<RxWrapper>>()
    private val selectedPrescriptionsForCheckout = LinkedHashMap<String, List<RxWrapper>>()
    /**
     * Selection is tracked by recordNumber, not by object, so two RxWrapper instances with the
     * same record number count as one selection.
     */
    private val selectedPrescriptions = HashSet<String>()
    private var selectedDeliveryOption: DeliveryOptions? = null
    private var selectedDeliveryDate: String? = null
    private var selectedPaymentCard: PharmacyPaymentCard? = null

    fun getOnlyOneOptionAvailable(): Boolean {
        return onlyOneOptionAvailable
    }

    fun setOnlyOneOptionAvailable(onlyOneOptionAvailable: Boolean) {
        this.onlyOneOptionAvailable = onlyOneOptionAvailable
    }

    fun setPrescriptionsMap(map: Map<String, List<RxWrapper>>) {
        prescriptionsMap.clear()
        prescriptionsMap.putAll(map)
    }

    /**
     * This returns the backing map itself, so changes the caller makes alter the manager's state.
     */
    fun getPrescriptionsMap(): LinkedHashMap<String, List<RxWrapper>> {
        return prescriptionsMap
    }

    fun setSelectedPharmacy(pharmacy: PharmacyStoreDetails) {
        selectedPharmacy = pharmacy
    }

    fun getSelectedPharmacy(): PharmacyStoreDetails? {
        return selectedPharmacy
    }

    fun isPrescriptionSelected(rx: RxWrapper): Boolean {
        return rx.recordNumber in selectedPrescriptions
    }

    fun addPrescription(rx: RxWrapper) {
        selectedPrescriptions.add(rx.recordNumber)
        rxDeliveryCart.addOrCreate(rx.patientId, rx)
    }

    fun removePrescription(rx: RxWrapper) {
        selectedPrescriptions.remove(rx.recordNumber)
        // The safe call makes this a no-op when the patient has no cart entry.
        rxDeliveryCart[rx.patientId]?.remove(rx)
        // Drop the patient entry once their last prescription is removed
        if (rxDeliveryCart[rx.patientId]?.isEmpty() == true) {
            rxDeliveryCart.remove(rx.patientId)
        }
    }

    fun addPrescriptions(rxList: List<RxWrapper>) {
        rxList.forEach {
            // HashSet.add returns false when the record number is already present. A duplicate is
            // therefore skipped, e.g. a list with two entries numbered "A" adds only the first to
            // the cart.
            if (selectedPrescriptions.add(it.recordNumber)) rxDeliveryCart.addOrCreate(it.patientId, it)
        }
    }

    fun clearRxDeliveryCart() {
        rxDeliveryCart.clear()
        selectedPrescriptions.clear()
    }

    /**
     * Like the other getters, this exposes the live mutable cart rather than a copy.
     */
    fun getRxDeliveryCart(): LinkedHashMap<String, MutableList<RxWrapper>> {
        return rxDeliveryCart
    }

    fun setSelectedDeliveryOption(deliveryOption: DeliveryOptions) {
        selectedDeliveryOption = deliveryOption
    }

    fun getSelectedDeliveryOption(): DeliveryOptions? {
        return selectedDeliveryOption
    }

    fun clearSelectedDeliveryOption() {
        selectedDeliveryOption = null
    }

    /**
     * The contents are replaced in place rather than the reference, so a map obtained earlier from
     * getSelectedPrescriptionMap sees the new entries.
     */
    fun setSelectedPrescriptionsMap(map: Map<String, List<RxWrapper>>) {
        selectedPrescriptionsForCheckout.clear()
        selectedPrescriptionsForCheckout.putAll(map)
    }

    fun getSelectedPrescriptionMap(): LinkedHashMap<String, List<RxWrapper>> {
        return selectedPrescriptionsForCheckout
    }

    fun clearSelectedPrescriptionMap() {
        selectedPrescriptionsForCheckout.clear()
    }

    fun setSelectedDeliveryDate(selectedDate: String) {
        selectedDeliveryDate = selectedDate
    }

    fun getSelectedDeliveryDate(): String? {
        // A stored empty or whitespace-only date, e.g. "  ", is reported as null, the same as no
        // date.
        return selectedDeliveryDate?.takeIf { it.isNotBlank() }
    }

    fun setSelectedPaymentCard(paymentCard: PharmacyPaymentCard) {
        selectedPaymentCard = paymentCard
    }

    fun getSelectedPaymentCard(): PharmacyPaymentCard? {
        return selectedPaymentCard
    }

    fun clearSelectedPaymentCard() {
        selectedPaymentCard = null
    }
}
