/*
 * A single shared function object that takes a SurveyCategory and does nothing when invoked.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.SurveyCategory

internal object FeedbackDetailsNoOpCancelItemListEdit : (SurveyCategory) -> Unit {
  override fun invoke(p1: SurveyCategory) {
    // no-op
  }
}
