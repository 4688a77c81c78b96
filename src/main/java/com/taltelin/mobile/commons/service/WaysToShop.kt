package com.taltelin.mobile.commons.service

import com.taltelin.mobile.modality.ModalityType

/** A way to shop (fulfillment) that a product search is filtered by. */
data class WaysToShop(val modalityType: ModalityType)
