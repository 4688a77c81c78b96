package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.FeedbackRating
import com.taltelin.mobile.tiprate.model.SurveyCategory

// FeedbackDetailsListFooter's previews, moved here from FeedbackDetailsListFooter.kt: it builds SurveyCategory and FeedbackRating in forms the model does not have,
// so this file stays out of the build.
@Preview(
    showBackground = true
)
@Composable
private fun FeedbackDetailsListFooterPreview() {
    KdsTheme {
        // The trailing lambda is backToTop; the empty ones are saveList and onCancel.
        FeedbackDetailsListFooter(
            SurveyCategory("Speed", emptyList(), FeedbackRating.NONE),
            {},
            {},
        ) {}
    }
}
