/*
 * Singleton Function2 taking a SurveyCategory and a TipRateInflatedItem list and discarding both;
 * being an object, one shared instance serves every caller.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

@Suppress("ktlint:standard:function-naming")
internal object SurveyScreenNoOpFeedbackItemsUpdate : Function2<SurveyCategory, List<TipRateInflatedItem>, Unit> {
    override fun invoke(
        category: SurveyCategory,
        items: List<TipRateInflatedItem>
    ) {
    }
}
