/*
 * Caches, per patient id, the latest prescription list and the latest digital receipt list for as
 * long as the activity scope lives. Each setter replaces only its own half of the patient's entry.
 * It keeps the other half by copying the existing entry, or creates a new entry with the other
 * half null. Getters return null both for an unknown patient and for a half that was never set.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import com.taltelin.mobile.dagger.ActivityScope

import javax.inject.Inject

/**
 * Per-patient cache of [PrescriptionHistoryViewModel] history items
 */
@ActivityScope
class PrescriptionHistoryDataManager @Inject constructor() {

    private val patientHistoryItemsMap = HashMap<String, HistoryItemsCache>()

    /**
     * Null means "not cached yet", which is different from an empty list, a cached result with no
     * items.
     */
    data class HistoryItemsCache(
        val prescriptions: List<PrescriptionHistoryViewModel.HistoryItems>? = null,
        val digitalReceipts: List<PrescriptionHistoryViewModel.HistoryItems>? = null
    )

    /**
     * Example: after setDigitalReceiptCache("p1", R), calling this with P leaves "p1" mapped to
     * (prescriptions = P, digitalReceipts = R).
     */
    fun setPrescriptionsCache(patientId: String, prescriptions: List<PrescriptionHistoryViewModel.HistoryItems>) {
        patientHistoryItemsMap[patientId] = patientHistoryItemsMap[patientId]
            ?.copy(prescriptions = prescriptions)
            ?: HistoryItemsCache(prescriptions = prescriptions)
    }

    fun setDigitalReceiptCache(
        patientId: String,
        receipts: List<PrescriptionHistoryViewModel.HistoryItems>
    ) {
        patientHistoryItemsMap[patientId] = patientHistoryItemsMap[patientId]
            ?.copy(digitalReceipts = receipts)
            ?: HistoryItemsCache(digitalReceipts = receipts)
    }

    fun getPrescriptionsCache(patientId: String): List<PrescriptionHistoryViewModel.HistoryItems>? {
        return patientHistoryItemsMap[patientId]?.prescriptions
    }

    /**
     * Returns the cached receipt list for the patient, not a single receipt.
     */
    fun getDigitalReceipt(patientId: String): List<PrescriptionHistoryViewModel.HistoryItems>? {
        return patientHistoryItemsMap[patientId]?.digitalReceipts
    }
}
