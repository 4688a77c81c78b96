/*
 * Singleton String callback whose invoke ignores the text given.
 */
package com.taltelin.mobile.tiprate.view

@Suppress("ktlint:standard:function-naming")
internal object SurveyScreenNoOpUpdateComments : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
