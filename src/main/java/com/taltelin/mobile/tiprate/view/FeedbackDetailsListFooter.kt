/*
 * Draws the footer under the feedback details list: a top gap, the save and cancel buttons, a bold
 * clickable back-to-top link, and a bottom gap. The save and back-to-top callbacks pass straight
 * through. Cancel is bound to the given category, so the shared button row needs no category of
 * its own.
 */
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
import com.taltelin.mobile.tiprate.model.SurveyCategory

@Composable
internal fun FeedbackDetailsListFooter(
    category: SurveyCategory,
    saveList: () -> Unit,
    onCancel: (SurveyCategory) -> Unit,
    backToTop: () -> Unit
) {
    // This spacer is emitted beside the Column rather than inside it, so its 32dp gap only
    // separates the footer vertically when the caller places both in a vertical layout.
    Spacer(modifier = Modifier.height(32.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FeedbackDetailsSaveCancel(
            onSave = saveList,
            onCancel = { onCancel(category) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.survey_back_to_top),
            modifier = Modifier.clickable(onClick = backToTop),
            color = KdsTheme.colors.brandLessProminent,
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
