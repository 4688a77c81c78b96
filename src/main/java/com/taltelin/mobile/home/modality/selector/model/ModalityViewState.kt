package com.taltelin.mobile.home.modality.selector.model

/**
 * What the modality selector shows: an option for each way to shop, the active one selected.
 */
data class ModalityViewState(val modalityOptions: List<ModalityOption> = emptyList())
