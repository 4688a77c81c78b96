package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.mobile.modality.ModalityType

/**
 * What adding a product did: the [performedAction] (to the cart or a list), whether it was the
 * product's first unit ([initialAdd]), the modality it was added for, how many lists the shopper
 * has and the change in quantity ([quantityDelta]: 1 for an add, -1 for a removal).
 */
data class ProductAddResult(
    val performedAction: ItemAction,
    val initialAdd: Boolean,
    val modalityType: ModalityType,
    val numberOfLists: Int,
    val quantityDelta: Int,
)
