/*
 * Shows the detail editor that matches the survey category the user picked, inside a column at
 * least 600dp tall. The three item-problem categories share one item-list editor and differ only
 * in which flagged list from the feedback items they show. Free-text comments and service issues
 * get their own sections. Every editor gets expandCollapse as its finish action, so saving or
 * finishing always runs the same callback.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.ServiceIssue
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem

@Composable
internal fun FeedbackDetailsSection(
    category: SurveyCategory?,
    feedbackItems: FeedbackItems,
    onUpdateFeedbackItems: (SurveyCategory, List<TipRateInflatedItem>) -> Unit,
    onCancelItemListEdit: (SurveyCategory) -> Unit,
    onUpdateComments: (comment: String) -> Unit,
    surveyVersion: SurveyVersion,
    serviceIssues: List<ServiceIssue>,
    onUpdateSelectedServiceIssues: (selectedServiceIssues: List<ServiceIssue>) -> Unit,
    expandCollapse: () -> Unit
) {
    // heightIn sets only a minimum, so the column stays 600dp tall even when nothing is shown, and
    // can grow taller for long content.
    Column(
        modifier = Modifier
            .heightIn(min = 600.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the when and the column recompose when the category changes, so switching
        // categories swaps one editor for another.
        when (category) {
            SurveyCategory.WRONG_ITEM -> {
                // Saving runs expandCollapse, while cancelling calls onCancelItemListEdit with the
                // category so the caller knows which list edit to undo.
                FeedbackDetailsList(
                    category = SurveyCategory.WRONG_ITEM,
                    orderItems = feedbackItems.items,
                    flaggedItems = feedbackItems.wrongItems,
                    onUpdateFeedbackItems = onUpdateFeedbackItems,
                    onSave = expandCollapse,
                    onCancel = onCancelItemListEdit
                )
            }
            SurveyCategory.MISSING_ITEM -> {
                // Takes the same full order item list as the wrong-item case but pre-flags
                // missingItems, so the user ticks from the whole order.
                FeedbackDetailsList(
                    category = SurveyCategory.MISSING_ITEM,
                    orderItems = feedbackItems.items,
                    flaggedItems = feedbackItems.missingItems,
                    onUpdateFeedbackItems = onUpdateFeedbackItems,
                    onSave = expandCollapse,
                    onCancel = onCancelItemListEdit
                )
            }
            SurveyCategory.DAMAGED_ITEM -> {
                // Same wiring as the other item categories, with damagedItems as the flagged list.
                FeedbackDetailsList(
                    category = SurveyCategory.DAMAGED_ITEM,
                    orderItems = feedbackItems.items,
                    flaggedItems = feedbackItems.damagedItems,
                    onUpdateFeedbackItems = onUpdateFeedbackItems,
                    onSave = expandCollapse,
                    onCancel = onCancelItemListEdit
                )
            }
            SurveyCategory.OTHER_COMMENTS -> {
                OtherCommentsSection(
                    surveyOtherComments = feedbackItems.otherComments,
                    onUpdateComments = onUpdateComments,
                    expandCollapse = expandCollapse
                )
            }
            SurveyCategory.POOR_SERVICE,
            SurveyCategory.DELIVERY_PROBLEMS -> {
                // Both service categories share this section, and the actual category is passed so
                // it can tell them apart.
                ServiceIssueSection(
                    category = category,
                    surveyVersion = surveyVersion,
                    expandCollapse = expandCollapse,
                    serviceIssues = serviceIssues,
                    onUpdateSelectedServiceIssues = onUpdateSelectedServiceIssues
                )
            }
            // Shows nothing for no category or an unlisted one, leaving the empty minimum-height
            // column.
            null -> { /*no-op*/
            }
            else -> { /*no-op*/
            }
        }
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_2_XL)
@Composable
private fun FeedbackDetailsSectionPreview() {
    KdsTheme {
    }
}
