/*
 * Shows a feedback prompt for an OptUpSurvey as a column with a header row, the survey message and
 * a No/Yes button row. The header holds an icon, the title and a close icon. Each answer button
 * first passes its boolean answer and the survey to submitSurveyFeedback and then calls
 * dismissDialog. The close icon only calls dismissDialog and sends no answer. The component keeps
 * no state, so the caller decides what submitting and dismissing do.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.components.ComponentSize
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey

@Composable
internal fun OptUpSurveyComponent(
    survey: OptUpSurvey,
    submitSurveyFeedback: (Boolean, OptUpSurvey) -> Unit,
    dismissDialog: () -> Unit
) {
    // The 16dp margin pads all four sides of the whole column, not just the space between the
    // sections.
    val margin = 16.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(margin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the icon-and-title group to the start and the close icon to the end,
        // whatever the title's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, so a null contentDescription keeps accessibility
                // services from announcing it.
                Image(
                    painter = painterResource(id = R.drawable.kds_icons_feedback),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.size(8.dp))
                // When survey.title is null, the title falls back to a string resource.
                Text(
                    text = survey.title ?: stringResource(R.string.share_feedback_title_label),
                    style = KdsTheme.typography.headerSmall
                )
            }

            // The close icon is the only clickable image, so it is the one that carries a content
            // description for accessibility.
            Image(
                painter = painterResource(id = R.drawable.kds_icons_close),
                contentDescription = stringResource(R.string.accessibility_label_dismiss_feedback),
                modifier = Modifier.clickable(onClick = dismissDialog),
                colorFilter = ColorFilter.tint(
                    KdsTheme.colors.accentMoreProminentInteraction
                )
            )
        }

        // The spacing value is a Float, so spacing.dp converts it; it sets both the gap above the
        // message and each button's padding.
        val spacing = 8f
        Spacer(Modifier.size(spacing.dp))
        // A null message shows empty text instead of the whole Text being removed.
        Text(
            text = survey.message ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = KdsTheme.typography.bodySmall
        )

        // Each button has weight 0.5f, so the two split the row width evenly. Each also has 8dp
        // padding on every side, which leaves a 16dp gap between them.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Answering No sends false. The dialog closes only after the feedback callback
            // returns.
            KdsButton(
                onClick = {
                    submitSurveyFeedback(false, survey)
                    dismissDialog()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.dp)
                    .weight(0.5f),
                text = stringResource(R.string.common_no),
                leftIcon = painterResource(id = R.drawable.kds_icons_thumbs_down),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                size = ComponentSize.COMPACT
            )
            // Answering Yes sends true, in the same submit-then-dismiss order as No.
            KdsButton(
                onClick = {
                    submitSurveyFeedback(true, survey)
                    dismissDialog()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.dp)
                    .weight(0.5f),
                text = stringResource(R.string.common_yes),
                leftIcon = painterResource(id = R.drawable.kds_icons_thumbs_up),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                size = ComponentSize.COMPACT,
            )
        }
    }
}

@Preview
@Composable
private fun DemoOptupSurveyComponent() {
    // The component reads KdsTheme typography and colors, so the preview wraps it in KdsTheme and
    // passes no-op callbacks.
    KdsTheme {
        OptUpSurveyComponent(
            survey = SURVEY_SAMPLE,
            submitSurveyFeedback = { _, _ -> },
            dismissDialog = {}
        )
    }
}
