package com.taltelin.mobile.home.modality.selector.model

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * One way to shop as the modality selector shows it: [modalityAvailability] says where (the
 * store's name, or the address's postal code), [modalityFee] what it costs (empty: the modality
 * services give no fee). [modality] is the shopper's stored modality of this type, null while the
 * shopper has none.
 */
data class ModalityOption(
    val modalityType: ModalityType,
    val modalityAvailability: String,
    val modalityFee: String,
    val isSelected: Boolean,
    val modality: Modality? = null
)
