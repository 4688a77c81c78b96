package com.taltelin.mobile.modality.domain.contract

import com.taltelin.mobile.modality.domain.Modality

/**
 * What setting the active modality gave: the shopper's modalities, the active one flagged.
 */
sealed class ModalityResult {
    data class Modalities(val modalities: List<Modality>) : ModalityResult()

    data class Failure(val httpCode: Int?, val reason: String?) : ModalityResult()
}
