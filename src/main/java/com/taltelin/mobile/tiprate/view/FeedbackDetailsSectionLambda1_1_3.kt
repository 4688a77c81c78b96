package com.taltelin.mobile.tiprate.view

internal object FeedbackDetailsSectionLambda1_1_3 : (String) -> Unit {
  /**
   * Ignores the string it receives; calling it changes nothing.
   */
  override fun invoke(p1: String) {
    // no-op
  }
}
