/*
 * Shows a survey prompt inside SurveyContainer, made of a description text, an 8 dp gap and a
 * full-width button. Tapping the button calls the caller's onSurveyLinkClicked.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * onSurveyLinkClicked defaults to a no-op, so the preview can render this view without wiring a
 * click handler.
 */
@Composable
internal fun SurveyView(
    onSurveyLinkClicked: () -> Unit = {}
) {
    SurveyContainer {
        Text(
            text = stringResource(id = R.string.purchase_details_survey_description_instore)
        )
        // This fixed gap keeps the description visually apart from the button below it.
        Spacer(modifier = Modifier.height(8.dp))
        KdsButton(
            textRes = R.string.purchase_details_survey_button,
            onClick = onSurveyLinkClicked,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun SurveyViewPreview() {
    KdsTheme {
        SurveyView()
    }
}
