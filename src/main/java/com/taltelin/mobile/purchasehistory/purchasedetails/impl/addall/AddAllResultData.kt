package com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall

import com.taltelin.mobile.commons.viewmodel.ProductViewModel

/**
 * Result data class for the Add All operation, containing the added and leftover counts
 * and the items that could not be added.
 */
data class AddAllResultData(
    val totalAdded: Int,
    val totalLeftover: Int,
    val unavailableItems: List<ProductViewModel>
)
