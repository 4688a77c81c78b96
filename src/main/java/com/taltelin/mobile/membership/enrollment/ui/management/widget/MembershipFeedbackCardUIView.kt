/*
 * Draws a full-width elevated card with a prompt on the left and two round thumbs-up and
 * thumbs-down icon buttons on the right. The card holds no state of its own, and each tap goes
 * straight to the matching callback from the caller. The prompt and icon descriptions come from
 * string resources, and the colours come from KdsTheme.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R

@Composable
fun MembershipFeedbackCardUIView(
    modifier: Modifier = Modifier,
    onThumbsUpClick: () -> Unit,
    onThumbsDownClick: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    // The caller's modifier is applied first, then fillMaxWidth and a 48dp minimum height. The
    // content is usually taller than that minimum anyway: 32dp top padding plus a 40dp button plus
    // 32dp bottom padding gives 104dp.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        shape = shape,
        backgroundColor = KdsTheme.colors.appBackground,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weights 3 and 1 split the width left after the fixed 84dp (two 40dp buttons and the
            // 4dp gap). With 300dp inside the padding, that leaves 216dp: 162dp for the text and
            // 54dp for the spacer. Long prompts therefore wrap instead of pushing the buttons out.
            Text(
                text = stringResource(id = R.string.membership_feedback_enjoying_boost),
                modifier = Modifier.weight(3f)
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The border comes before the padding, so the 1dp circle sits on the full 40dp edge
            // and the icon is inset to a 32dp area.
            IconButton(
                onClick = onThumbsUpClick,
                modifier = Modifier
                    .size(40.dp)
                    .border(
                        1.dp,
                        KdsTheme.colors.accentLessProminent,
                        CircleShape
                    )
                    .padding(4.dp)
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.Outlined.ThumbUp),
                    contentDescription = stringResource(id = R.string.membership_feedback_thumbs_up_cd)
                )
            }
            // This gap is not weighted, so it counts toward the fixed width that the weights share
            // out around.
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            // The styling matches the thumbs-up button, so any style change must be made to both.
            IconButton(
                onClick = onThumbsDownClick,
                modifier = Modifier
                    .size(40.dp)
                    .border(
                        1.dp,
                        KdsTheme.colors.accentLessProminent,
                        CircleShape
                    )
                    .padding(4.dp)
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.Outlined.ThumbDown),
                    contentDescription = stringResource(id = R.string.membership_feedback_thumbs_down_cd)
                )
            }
        }
    }
}

/**
 * Shows the card with no-op callbacks, wrapped in KdsTheme so the theme colours it reads are
 * supplied.
 */
@Composable
fun MembershipFeedbackCardViewPreview() {
    KdsTheme {
        MembershipFeedbackCardUIView(
            modifier = Modifier.fillMaxWidth(),
            onThumbsUpClick = {},
            onThumbsDownClick = {}
        )
    }
}
