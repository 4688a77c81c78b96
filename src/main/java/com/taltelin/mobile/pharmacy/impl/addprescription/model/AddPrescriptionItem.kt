package com.taltelin.mobile.pharmacy.impl.addprescription.model

/**
 * A prescription that the shopper adds to an add-prescription order: a new one from a prescriber,
 * or a transfer from another pharmacy.
 */
sealed class AddPrescriptionItem {
    abstract val prescriptionName: String

    data class NewPrescription(
        override val prescriptionName: String,
        val prescriberName: String,
        val prescriberPhoneNumber: String
    ) : AddPrescriptionItem()

    data class TransferPrescription(
        override val prescriptionName: String,
        val prescriptionNumber: String?,
        val pharmacyName: String,
        val pharmacyNumber: String,
        val refillNow: Boolean
    ) : AddPrescriptionItem()
}
