package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.modality.ModalityType

/**
 * How many of a product the cart holds for one modality.
 */
data class CartQuantity(
    val modalityType: ModalityType,
    var cartQuantity: Int,
)
