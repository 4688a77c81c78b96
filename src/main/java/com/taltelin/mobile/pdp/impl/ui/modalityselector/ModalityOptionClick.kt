package com.taltelin.mobile.pdp.impl.ui.modalityselector

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.model.ProductFulfillmentOption

/**
 * Class that takes onNewModalitySelected lambda and invokes it with the option's modality
 */
private class ModalityOptionClick(
    private val onNewModalitySelected: (ModalityType) -> Unit,
    private val option: ProductFulfillmentOption
) : () -> Unit {
    override fun invoke() {
        // Only the modality is forwarded; no other field of the captured option is passed on.
        onNewModalitySelected(option.modality)
    }
}
