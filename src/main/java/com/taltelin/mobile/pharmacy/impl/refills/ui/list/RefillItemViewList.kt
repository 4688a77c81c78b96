package com.taltelin.mobile.pharmacy.impl.refills.ui.list

import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.stringresult.StringResult

/**
 * Representation of a View List to be used for the Pharmacy Refill Item List
 */
sealed interface RefillItemViewList {

    /**
     * Header item used to separate each list item in [RefillItemAdapter]
     *
     * @param header: the text that will be used for the header
     */
    data class SelectPrescriptionHeader(val header: StringResult) : RefillItemViewList

    /**
     * Model for the date text header
     * @param header: Header item that will be used to separate each Refill Item
     */
    data class HeaderHolder(val header: String) : RefillItemViewList

    /**
     * Model for a given [prescription] and selection state indicated by [selected]
     *
     * @param prescription: The given prescription
     * @param selected: A Boolean indicating if the [RefillItemHolder] has been selected
     */
    data class RefillItemHolder(val prescription: RefillItem, var selected: Boolean) : RefillItemViewList
}
