/*
 * Renders a collapsible survey section for free-form comments, with the text held in the caller's
 * state. Each keystroke goes up through onUpdateComments, and the field shows whatever
 * surveyOtherComments the caller passes back. The header, the Done key and Cancel all hide the
 * soft keyboard. The header and Cancel then call expandCollapse, and Cancel first resets the text
 * to an empty string. Save only calls expandCollapse and keeps the typed text.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.SurveyCategory

/**
 * TextArea input section for user's other comments on their tip rate experience
 *
 * @param surveyOtherComments current other comments text shown in the input
 * @param onUpdateComments function that handles other comments text input changes
 * @param expandCollapse function to expand/collapse the current input section
 *
 */
@Composable
fun OtherCommentsSection(
    surveyOtherComments: String,
    onUpdateComments: (String) -> Unit,
    expandCollapse: () -> Unit
) {
    // This can be null when no software keyboard controller is available; the safe calls below
    // then skip hiding, and the other actions still run.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight of 1f lets the header and input take the height left over, so the Save/Cancel
        // row stays below them.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The badge shows 1 when the text has any non-whitespace character and 0 otherwise, so
            // "  " gives 0.
            FeedbackDetailsHeader(
                category = SurveyCategory.OTHER_COMMENTS,
                badgeCount = if (surveyOtherComments.isNotBlank()) 1 else 0
            ) {
                keyboardController?.hide()
                expandCollapse.invoke()
            }
            // The text area is fixed at 200 dp tall, and its Done action only hides the keyboard,
            // without saving or collapsing.
            KdsTextAreaInput(
                text = surveyOtherComments,
                onTextChanged = { newValue ->
                    onUpdateComments.invoke(newValue)
                },
                modifier = Modifier.height(200.dp),
                hint = stringResource(R.string.comments_placeholder),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                })
            )
        }
        // Save/Cancel buttons; cancel clears the comments
        FeedbackDetailsSaveCancel(
            onSave = expandCollapse,
            onCancel = {
                onUpdateComments.invoke("")
                keyboardController?.hide()
                expandCollapse.invoke()
            }
        )
    }
}

@Composable
@Preview
private fun OtherCommentsPreview() {
    KdsTheme {
        // Empty text shows the hint placeholder and a zero badge.
        OtherCommentsSection(
            surveyOtherComments = "",
            onUpdateComments = {},
            expandCollapse = {}
        )
    }
}
