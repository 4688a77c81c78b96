/*
 * A single shared function object that accepts a SurveyCategory and a TipRateInflatedItem list and
 * ignores both.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

internal object FeedbackDetailsNoOpUpdateFeedbackItems : (SurveyCategory, List<TipRateInflatedItem>) -> Unit {
  override fun invoke(p1: SurveyCategory, p2: List<TipRateInflatedItem>) {
    // no-op
  }
}
