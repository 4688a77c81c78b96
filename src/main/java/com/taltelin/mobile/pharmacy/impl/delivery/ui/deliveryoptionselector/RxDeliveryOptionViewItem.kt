/*
 * Models the rows of the delivery option list: a header row kind and option rows whose selected
 * flag the adapter changes in place.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector

sealed interface RxDeliveryOptionViewItem {

    object Header : RxDeliveryOptionViewItem

    data class OptionWrapper(
        val id: Int,
        val patientsName: String,
        val deliveryAddress: String,
        val prescriptionCount: Int,
        var selected: Boolean = false
    ) : RxDeliveryOptionViewItem
}
