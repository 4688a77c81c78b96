package com.taltelin.mobile.commons.util

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * True when [modalityType]'s fulfillment option is one of the product's options.
 */
fun EnrichedProduct.isAvailable(modalityType: ModalityType): Boolean =
    isProductAvailableForFulfillment(modalityType.value)
