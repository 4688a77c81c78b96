package com.taltelin.mobile.pharmacy.impl.addprescription.model

/**
 * An add-prescription order: a guest's or a signed-in patient's pickup order, or a mail order;
 * [items] are the prescriptions to add.
 */
sealed class AddPrescriptionOrder {
    abstract val items: List<AddPrescriptionItem>?

    /** The same order holding [prescriptions]. */
    fun setPrescriptionList(prescriptions: List<AddPrescriptionItem>): AddPrescriptionOrder = when (this) {
        is GuestOrder -> copy(items = prescriptions)
        is RetailOrder -> copy(items = prescriptions)
        is MailOrder -> copy(items = prescriptions)
    }

    /** A guest's contact details, as the guest form takes them. */
    data class GuestPatient(
        val firstName: String,
        val lastName: String,
        val dob: String,
        val address1: String,
        val address2: String,
        val city: String,
        val state: String,
        val zip: String,
        val mobilePhone: String,
        val homePhone: String,
        val email: String?
    )

    data class GuestOrder(
        val patient: GuestPatient,
        val facilityId: String?,
        val promiseTime: String?,
        override val items: List<AddPrescriptionItem>? = null
    ) : AddPrescriptionOrder()

    data class RetailOrder(
        val patientId: String,
        val easyOpenCap: Boolean,
        val facilityId: String?,
        val promiseTime: String?,
        override val items: List<AddPrescriptionItem>? = null
    ) : AddPrescriptionOrder()

    data class MailOrder(
        val patientId: String,
        val easyOpenCap: Boolean,
        val cardId: String?,
        val shippingAddressId: String?,
        override val items: List<AddPrescriptionItem>? = null
    ) : AddPrescriptionOrder()
}
