package com.taltelin.mobile.tiprate.view

internal object FeedbackDetailsSectionLambda1_1_5 : () -> Unit {
  /**
   * Takes no arguments and does nothing when called.
   */
  override fun invoke() {
    // no-op
  }
}
