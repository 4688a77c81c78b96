package com.taltelin.mobile.pharmacy.impl.refills.ui.list

import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem

/**
 * Adapter Callback Actions for [RefillItemAdapter]
 */

interface RefillItemAdapterActions {

    /**
     * Function called when a [RefillItemViewList.RefillItemHolder] is selected
     * @param refillItem: The selected prescription
     * @param selected: Boolean indicating if the prescription is now selected
     */
    fun prescriptionSelected(refillItem: RefillItem, selected: Boolean)

    /**
     * Function called when the [refillItem] is supposed to be archived
     * @param refillItem: The prescription to be archived
     * @param position: The position of the prescription to be archived
     */
    fun archivePrescription(refillItem: RefillItem, position: Int)

    /**
     * Function called when the [refillItem] is supposed to be unarchived
     * @param refillItem: The prescription to be unarchived
     * @param position: The position of the prescription to be unarchived
     */
    fun unarchivePrescription(refillItem: RefillItem, position: Int)

    /**
     * Function called to navigate to the Detail Screen
     * @param refillItem: The selected prescription
     * @param position: The position of the selected prescription
     */
    fun showDetails(refillItem: RefillItem, position: Int)
}
