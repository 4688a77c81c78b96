/*
 * Renders the top of a feedback details screen for one survey category: a row with the category's
 * icon, title and description, plus a close icon, then a divider and a fixed gap. The category is
 * mapped once to three resource IDs, which feed the icon button and the two text lines. Closing is
 * left to the caller through onClose, and the header holds no state of its own.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.SurveyCategory

/**
 * Row, Divider and Spacer are emitted as siblings, so how they stack vertically depends on the
 * layout the caller places this in.
 */
@Composable
fun FeedbackDetailsHeader(category: SurveyCategory, badgeCount: Int, onClose: () -> Unit) {
    // SpaceBetween pushes the category block to the start and the close icon to the end, and Top
    // alignment lines the icon up with the title's top.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each Triple is destructured by position as drawable, description string, title
            // string, so swapping two IDs in a branch swaps what is shown. POOR_SERVICE and
            // DELIVERY_PROBLEMS share an icon and a description and differ only in title, while
            // the three item categories share one description.
            val (image, description, title) = when(category) {
                SurveyCategory.WRONG_ITEM -> Triple(
                    R.drawable.kds_icons_wrong_item,
                    R.string.bad_item_select_all,
                    R.string.survey_btn_wrong_item
                )
                SurveyCategory.MISSING_ITEM -> Triple(
                    R.drawable.kds_icons_missing_item,
                    R.string.bad_item_select_all,
                    R.string.survey_btn_missing_item
                )
                SurveyCategory.DAMAGED_ITEM -> Triple(
                    R.drawable.kds_icons_damaged_item,
                    R.string.bad_item_select_all,
                    R.string.survey_btn_damaged_item
                )
                SurveyCategory.POOR_SERVICE -> Triple(
                    R.drawable.kds_icons_poor_service,
                    R.string.service_title_desc,
                    R.string.survey_btn_poor_service
                )
                SurveyCategory.DELIVERY_PROBLEMS -> Triple(
                    R.drawable.kds_icons_poor_service,
                    R.string.service_title_desc,
                    R.string.survey_btn_delivery_problems
                )
                SurveyCategory.OTHER_COMMENTS -> Triple(
                    R.drawable.kds_icons_comment,
                    R.string.comments_title_desc,
                    R.string.survey_btn_other_comments
                )
                else -> Triple (
                    0,
                    0,
                    0)
            }
            // badgeCount is passed through unchanged beside the category icon, and the remaining
            // arguments are fixed here.
            SurveyImageButton(
                image,
                null,
                badgeCount,
                {},
                true)
            Column {
                Text(
                    text = stringResource(title),
                    style = KdsTheme.typography.headerLarge
                )
                Text(
                    text = stringResource(description),
                    style = KdsTheme.typography.bodyMedium
                )
            }
        }
        // Only the 24dp icon area is clickable, and each tap calls onClose once.
        Icon(
            painter = painterResource(R.drawable.kds_icons_close),
            contentDescription = stringResource(R.string.bad_item_close_cd),
            modifier = Modifier.size(24.dp)
                .clickable { onClose() }
        )
    }
    // The 16dp top padding adds to the row's 16dp bottom padding, so the divider sits 32dp below
    // the content.
    Divider(
        modifier = Modifier.padding(top = 16.dp),
        color = KdsTheme.colors.tertiaryFill
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun FeedbackDetailsHeaderPreview() {
    // The preview renders WRONG_ITEM with a badge count of 1 inside KdsTheme, whose typography and
    // colors the header reads.
    KdsTheme {
        FeedbackDetailsHeader(
            category = SurveyCategory.WRONG_ITEM,
            badgeCount = 1,
            onClose = {}
        )
    }
}
