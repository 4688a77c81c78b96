/*
 * Shows a card asking the user to rate the refund result, with a title followed by thumbs-down and
 * thumbs-up icons in one row. A tap on either icon passes one RefundFeedback value to
 * ratingSelected. The card holds no state of its own, so the caller decides what a rating does and
 * whether the card stays visible.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
fun ReturnsResultRatingCard(
    ratingSelected: (RefundFeedback) -> Unit
) {
    Card(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        contentColor = KdsTheme.colors.textColorPrimary
    ) {
        // The 16dp spacing applies between the title and the first icon and between the two icons,
        // and the icons are centred vertically against a title that may wrap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the title takes all width left over after the two fixed-size icons,
            // so long text wraps instead of pushing the icons off the card.
            Text(
                text = stringResource(id = R.string.result_rating_title),
                modifier = Modifier.weight(1f)
            )

            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_thumbs_down,
                onClickLabel = R.string.result_rating_negative_icon_click_label
            ) {
                // The two icons map to the only two feedback values sent from here: this one to
                // ThumbsDown and the next to ThumbsUp.
                ratingSelected(RefundFeedback.ThumbsDown)
            }
            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_thumbs_up,
                onClickLabel = R.string.result_rating_positive_icon_click_label
            ) {
                ratingSelected(RefundFeedback.ThumbsUp)
            }
        }
    }
}

@Preview
@Composable
private fun ReturnsResultRatingCardPreview() {
    KdsTheme {
        // The preview passes an empty lambda, so taps in the preview do nothing.
        ReturnsResultRatingCard {}
    }
}
