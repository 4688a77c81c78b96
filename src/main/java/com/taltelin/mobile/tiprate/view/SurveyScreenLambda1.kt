package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

/**
 * Sample TALTELIN_PICKUP survey with one missing item and one general-satisfaction item. The other
 * lists are empty and every callback does nothing.
 */
@Suppress("PrivatePropertyName")
private val SurveyScreenLambda1: @Composable () -> Unit = { Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
// Remembered so that recomposition reuses one controller instead of resetting the navigation
// state.
val navController = rememberNavController()
SurveyScreen(
    navController = navController,
    versionType = SurveyVersion.TALTELIN_PICKUP,
    feedbackItems = FeedbackItems(
        missingItems = listOf(TipRateInflatedItem("1", 2, "Test Item")),
        replaceItems = emptyList(),
        cleaningAndSafetyIssueItems = emptyList(),
        generalSatisfactionItems = listOf(TipRateInflatedItem("1", 2, "Test Item")),
        ""
    ),
    changeNps = { _, _ ->

    },
    clickPreviousCallback = {

    },
    onSubmitTip = {

    },
    selectedServiceIssues = emptyList(),
    onAddServiceIssue = {

    }
)
} }
