/*
 * Builds the content of the membership enrollment welcome banner and a preview of the header card
 * view. The banner is a single Row. On the left, a weighted text column stacks the bold title, the
 * welcome body text and a "details" line with an arrow icon, separated by fixed spacers. On the
 * right, a column holds the banner image. Every colour comes from the inverse primary text colour
 * of KdsTheme, so the content is meant to sit on a dark card background.
 */
package com.taltelin.mobile.membership.enrollment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString

/**
 * Holder for the composable lambda singletons used by MembershipOverviewHeaderCard
 */
object `ComposableSingletons$MembershipOverviewHeaderCardKt` {
    /**
     * Welcome banner content of the header card
     */
    @kotlin.jvm.JvmField
    var lambda1: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The Row uses SpaceBetween with Bottom alignment, so this 16dp spacer is the only gap
            // between the card's start edge and the text column, and the image column rests on the
            // row's bottom edge.
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left after the spacer and the image
            // column are measured, so long title or body text wraps instead of pushing the image
            // out of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Spacer(Modifier.height(8.dp))
                val title = stringResource(id = R.string.enrollment_banner_welcome_title)
                Text(
                    text = title,
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerExtraLarge
                )
                Spacer(Modifier.height(8.dp))
                // The welcome text resource goes through htmlAnnotatedString, and the Text shows
                // the resulting AnnotatedString rather than the raw resource string.
                val text = htmlAnnotatedString(
                    htmlText = stringResource(id = R.string.enrollment_banner_welcome_text)
                )
                // The 16dp end padding keeps the body text from running into the image column
                // beside it.
                Text(
                    text = text,
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    modifier = Modifier.padding(end = 16.dp)
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val detailsText = stringResource(id = R.string.enrollment_banner_membership_details)
                    Text(
                        text = detailsText,
                        color = KdsTheme.colors.textColorPrimaryInverse
                    )
                    Spacer(Modifier.width(4.dp))
                    // The content description is derived from the label, so a label of "Membership
                    // details" is read as "Membership details arrow".
                    Icon(
                        painter = painterResource(id = R.drawable.kds_icons_right_arrow),
                        contentDescription = "$detailsText arrow",
                        tint = KdsTheme.colors.textColorPrimaryInverse
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            // offset(x = -16dp) moves the image 16dp toward the start without changing its
            // measured width, so it can overlap the text column's area. The top padding lowers the
            // image by 16dp within the row.
            Column(
                modifier = Modifier
                    .offset(x = (-16).dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // ContentScale.Fit scales the drawable to fit inside its bounds while keeping its
                // aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.enrollment_landing_banner_kroji),
                    contentDescription = "Enrollment Banner Kroji",
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
    /**
     * Preview composable
     */
    @kotlin.jvm.JvmField
    var lambda2: @Composable () -> Unit = {
        MembershipOverviewHeaderCardView(viewDetailsClicked = {})
    }
}
