package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.mobile.modality.ModalityType

/**
 * What adding a product did: the [performedAction] (to the cart or a list), whether it was the
 * product's first unit ([initialAdd]), the modality it was added for and how many lists the shopper
 * has.
 */
data class ProductAddResult(
    val performedAction: ItemAction,
    val initialAdd: Boolean,
    val modalityType: ModalityType,
    val numberOfLists: Int,
)
