package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey

@Preview
@Composable
private fun OptUpSurveyComponentPreview() {
    // Both callbacks are empty, so answering or dismissing the survey changes nothing here.
    OptUpSurveyComponent(
        survey = OptUpSurvey(
            id = "id",
            title = "Title",
            message = "do these insights help you better understand the health of your purchase?"
        ),
        submitSurveyFeedback = { _, _ -> },
        dismissDialog = {}
    )
}
