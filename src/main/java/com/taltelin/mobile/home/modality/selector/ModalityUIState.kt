package com.taltelin.mobile.home.modality.selector

/**
 *  UI state for Modality view
 */
internal data class ModalityUIState(val uiState: ModalityView)
