/*
 * Draws a themed card with a survey prompt and a comment icon in one row; tapping the icon calls
 * onSurveySelected. ReturnsResultRatingSection shows it after a rating is given, and a preview
 * renders it inside KdsTheme.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@Composable
internal fun ReturnsResultRatingSurveyCard(onSurveySelected: () -> Unit) {
    // This padding is applied before the card, so it adds 16dp on the left and right and 24dp
    // above and below, outside the card background.
    Card(
        modifier = Modifier.padding(
            16.dp,
            24.dp
        ),
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width left after the spacer and icon, so long text
            // wraps instead of pushing the icon out of the row.
            Text(
                text = stringResource(id = R.string.result_survey_title),
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(16.dp))
            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_comment,
                onClickLabel = R.string.result_survey_icon_click_label,
                onSelected = onSurveySelected
            )
        }
    }
}

@Preview
@Composable
private fun ReturnsResultRatingSurveyCardPreview() {
    // The card reads KdsTheme.colors, so the preview wraps it in KdsTheme; the callback does
    // nothing.
    KdsTheme {
        ReturnsResultRatingSurveyCard(onSurveySelected = {})
    }
}
