package com.taltelin.mobile.pharmacy.impl.refills.ui.list

/**
 * Adapter Actions for a [RefillItemViewList.RefillItemHolder]
 */

interface RefillItemViewHolderActions {

    /**
     * Function called when a [RefillItemViewList.RefillItemHolder] is selected
     * @param selected: Boolean indicating the selection state of the [RefillItemViewList.RefillItemHolder]
     * @param adapterPosition: The position of the [RefillItemViewList.RefillItemHolder]
     */
    fun prescriptionSelected(selected: Boolean, adapterPosition: Int)

    /**
     * Function called when the [RefillItemViewList] is supposed to be archived
     * @param adapterPosition: The position of the [RefillItemViewList] to be archived
     */
    fun archivePrescription(adapterPosition: Int)

    /**
     * Function called when the [RefillItemViewList] is supposed to be unarchived
     * @param adapterPosition: The position of the [RefillItemViewList] to be unarchived
     */
    fun unarchivePrescription(adapterPosition: Int)

    /**
     * Function called when the [RefillItemViewList] is supposed to navigate to the
     * Details screen
     * @param adapterPosition: The position of the selected [RefillItemViewList]
     */
    fun showDetails(adapterPosition: Int)
}
