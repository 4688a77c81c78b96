/*
 * Renders SurveyScreen in a Column aligned to the top and start, feeding it fixed sample data so
 * the screen draws with no live state behind it.
 */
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
 * Sample TALTELIN_PICKUP survey with one missing item and one item of general feedback. The other
 * lists are empty and every callback does nothing.
 */
@Suppress("PrivatePropertyName")
private val SurveyScreenMissingItemPreview: @Composable () -> Unit = { Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
// rememberNavController must run inside composition, and it keeps the same controller across
// recompositions, so it is created here rather than at top level.
val navController = rememberNavController()
// The same TipRateInflatedItem, id "1" with 2 passed as its second argument, is put in both items
// and missingItems, so the one entry is listed and also flagged as missing, while damagedItems,
// wrongItems and serviceIssues stay empty and otherComments is blank.
SurveyScreen(
    navController = navController,
    feedbackItems = FeedbackItems(
        items = listOf(TipRateInflatedItem("1", 2, "Test Item")),
        damagedItems = emptyList(),
        missingItems = listOf(TipRateInflatedItem("1", 2, "Test Item")),
        wrongItems = emptyList(),
        otherComments = ""
    ),
    onFeedbackItemsUpdate = { _, _ ->

    },
    onCancelItemListEdit = {

    },
    onUpdateComments = {

    },
    surveyVersion = SurveyVersion.TALTELIN_PICKUP,
    serviceIssues = emptyList(),
    onUpdateSelectedServiceIssues = {

    }
)
} }
