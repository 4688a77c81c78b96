/*
 * Singleton Function1 over SurveyCategory whose invoke ignores the category and returns Unit.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.SurveyCategory

@Suppress("ktlint:standard:function-naming")
internal object SurveyScreenNoOpCancelItemListEdit : Function1<SurveyCategory, Unit> {
    override fun invoke(category: SurveyCategory) {
    }
}
