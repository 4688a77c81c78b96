package com.taltelin.mobile.pdp.impl.ui.modalityselector

import com.taltelin.mobile.modality.ModalityType

/**
 * Class that wraps a function accepting (ModalityType, Int) -> Unit,
 * allowing the function to be reused as (ModalityType) -> Unit.
 */
internal class ModalitySelectedHandler(
    private val onNewModalitySelected: (ModalityType, Int) -> Unit,
    private val index: Int
) : (ModalityType) -> Unit {
    override fun invoke(
        modalityType: ModalityType
    ) {
        // index is fixed at construction, so every call reports the same position whichever
        // modality is chosen.
        onNewModalitySelected(modalityType, index)
    }
}
