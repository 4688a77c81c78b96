/*
 * Singleton callback over a ServiceIssue list; invoke neither reads nor changes the list.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.ServiceIssue

@Suppress("ktlint:standard:function-naming")
internal object SurveyScreenNoOpUpdateServiceIssues : Function1<List<ServiceIssue>, Unit> {
    override fun invoke(it: List<ServiceIssue>) {
    }
}
