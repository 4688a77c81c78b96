/*
 * Defines two composable lambdas that each render ServiceIssueSection with a fixed category,
 * survey version and one preselected issue. Every callback is a no-op, so the shown selection
 * stays as given.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.tiprate.model.ServiceIssue
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.SurveyVersion

/**
 * Pairs POOR_SERVICE with TALTELIN_PICKUP and one preselected issue; onSelectionChange is a no-op,
 * so the selection never changes.
 */
internal val serviceIssueSection_lambda_1: @Composable () -> Unit = {
            ServiceIssueSection(
                category = SurveyCategory.POOR_SERVICE,
                version = SurveyVersion.TALTELIN_PICKUP,
                onBackClicked = { },
                selectedIssues = listOf(ServiceIssue.ASSOCIATE_PROFESSIONALISM),
                onSelectionChange = { }
            )
        }

/**
 * Same shape as the first lambda, but with the delivery category and version, and it preselects
 * driver rather than associate professionalism.
 */
internal val serviceIssueSection_lambda_2: @Composable () -> Unit = {
    ServiceIssueSection(
        category = SurveyCategory.DELIVERY_PROBLEMS,
        version = SurveyVersion.OCADO_DELIVERY,
        onBackClicked = { },
        selectedIssues = listOf(ServiceIssue.DRIVER_PROFESSIONALISM),
        onSelectionChange = { }
    )
}
