/*
 * Draws a full-width rounded card with a prompt string on the left and a circular arrow button on
 * the right, and calls the supplied callback when that button is pressed. The card itself is not
 * clickable, so only the button triggers the callback. All colours come from the KdsTheme palette.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R

@Composable
fun MembershipFeedbackCommentView(
    modifier: Modifier = Modifier,
    onLeaveCommentCLicked: () -> Unit
) {
    // The card fills the width its parent gives it and is at least 48dp tall. Elevation 4dp and
    // the theme's app background set it apart from the screen behind it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.appBackground,
        elevation = 4.dp
    ) {
        // The button keeps its fixed 40dp. The weights then split the rest of the row 3:1 between
        // the text and the spacer. For example, a 360dp card minus 48dp of horizontal padding
        // leaves 312dp. Minus the button that leaves 272dp, which gives the text 204dp and the
        // spacer 68dp.
        Row(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 32.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(3f),
                text = stringResource(id = R.string.membership_feedback_leave_comment)
            )

            Spacer(modifier = Modifier.weight(1f))

            // Modifier order matters here. The border is drawn around the 40dp bounds before the
            // 4dp padding is applied, so the padding insets the icon inside the circle rather than
            // moving the circle.
            IconButton(
                onClick = onLeaveCommentCLicked,
                modifier = Modifier.size(40.dp)
                    .border(
                        width = 1.dp,
                        color = KdsTheme.colors.accentLessProminent,
                        shape = CircleShape
                    )
                    .padding(4.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun MembershipFeedbackCommentViewPreview() {
    KdsTheme {
    }
}
