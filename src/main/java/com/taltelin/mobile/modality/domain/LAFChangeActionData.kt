package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId

/**
 * What changed when the location and fulfillment (LAF) selection changed.
 */
data class LAFChangeActionData(
    val modalityType: ModalityType?,
    val storeId: StoreId?,
    val isCartEnabled: Boolean
)
