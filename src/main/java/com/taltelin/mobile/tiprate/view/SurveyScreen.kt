package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.SurveyVersion

/**
 * Preview Taltelin Pickup SurveyScreen
 */
private val SurveyScreenPreviewPickup: @Composable () -> Unit = {
    SurveyScreen(
        rememberNavController(),
        FeedbackItems(
            listItems = listOf(),
            individualListItems = listOf(),
            thumbsUpKeywords = listOf(),
            thumbsDownKeywords = listOf(),
            selfPickUpOutsideKeyword = ""
        ),
        {},
        {},
        {},
        SurveyVersion.TALTELIN_PICKUP,
        emptyList(),
        {}
    )
}

/**
 * Preview Ocado SurveyScreen
 */
private val SurveyScreenPreviewOcado: @Composable () -> Unit = {
    Column {
        // Same arguments as the pickup preview except OCADO_DELIVERY and the Column wrapper. The
        // empty lists render the screen without feedback data, and every no-op lambda means no
        // callback reacts, including any navigation.
        SurveyScreen(
            rememberNavController(),
            FeedbackItems(
                listItems = listOf(),
                individualListItems = listOf(),
                thumbsUpKeywords = listOf(),
                thumbsDownKeywords = listOf(),
                selfPickUpOutsideKeyword = ""
            ),
            {},
            {},
            {},
            SurveyVersion.OCADO_DELIVERY,
            emptyList(),
            {}
        )
    }
}
