package com.taltelin.mobile.tiprate.view

/**
 * Text handler that ignores any string, including empty, and stores nothing.
 */
@Suppress("ktlint:standard:function-naming")
internal object SurveyScreenLambda2_1_3 : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
