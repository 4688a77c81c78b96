package com.taltelin.mobile.amp.preview

/**
 * Sealed class for representing three states of amp preview.
 */
sealed class AmpPreviewState {

  /**
   * Object representing the Loading state.
   */
  object Loading : AmpPreviewState()

  /**
   * Represents a successful preview state.
   *
   * @property ampJson The JSON string representing the AMP data.
   */
  data class Success(val ampJson: String) : AmpPreviewState()

  /**
   * Represents a failed preview state.
   *
   * @property message The error message representing the failure.
   */
  data class Failure(val message: String) : AmpPreviewState()
}
