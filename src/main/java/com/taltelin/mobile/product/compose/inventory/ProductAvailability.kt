package com.taltelin.mobile.product.compose.inventory

import com.taltelin.stringresult.StringResult

/** Represents availablity of a product to the user. */
sealed interface ProductAvailability {

    /** Available in the user's in-store shopping modality. */
    object InStoreModality : ProductAvailability

    /** Available in the user's current modality. */
    object CurrentModality : ProductAvailability

    /** Available in modality other than the user's current modality. */
    object OtherModality : ProductAvailability

    /** Product is currently unavailable and will show the given [message]. */
    data class Unavailable(val message: StringResult) : ProductAvailability
}
