/*
 * Builds a rounded, elevated welcome card on the enrollment banner colour, with a title, a
 * right-chevron icon and a body text. The outer composable supplies the Card surface and the tap
 * handling. The private content composable supplies only the layout, and the preview renders that
 * content on its own.
 */
package com.taltelin.mobile.membership.enrollment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsIcon
import com.taltelin.design.compose.components.KdsIconTint
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R

/**
 * The caller's modifier gets the clickable appended, so a tap anywhere on the card, including its
 * 16dp inner padding, invokes cardSelected; no child handles clicks itself.
 */
@Composable
fun MembershipOverviewHeaderCardView(cardSelected: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.clickable(
            onClick = cardSelected
        ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.color_enrollment_banner_background),
        elevation = 4.dp,
    ) {
        CardViewContent()
    }
}

@Composable
private fun CardViewContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp)
    ) {
        // SpaceBetween pins the title to the start and the chevron to the end, and the gap between
        // them grows with the card width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The explicit color, fontSize and fontWeight take precedence over the matching values
            // in the headerMedium style, so only that style's other attributes apply here.
            Text(
                text = stringResource(id = R.string.enrollment_rewards_featured_card_welcome_label),
                color = Color.White,
                overflow = TextOverflow.Visible,
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = 8.dp),
                style = KdsTheme.typography.headerMedium
            )
            // Null is passed as the theme, so the drawable is resolved without theme attributes;
            // the result serves only as a presence check for the icon below.
            val unselectedDrawable =
                ResourcesCompat.getDrawable(
                    LocalContext.current.resources,
                    R.drawable.ic_kds_carot_right_thick,
                    null
                )
            // The icon is emitted only when the lookup above returns a drawable; otherwise the row
            // holds just the title.
            unselectedDrawable?.let {
                KdsIcon(
                    painter = painterResource(id = R.drawable.ic_kds_carot_right_thick),
                    size = ComponentSize.COMPACT,
                    tint = KdsIconTint.Custom(Color.White)
                )
            }
        }
        // A Spacer has no content of its own, so its 16dp top padding becomes a 16dp vertical gap
        // between the title row and the body text.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // The 35dp bottom padding adds to the column's own 16dp padding, leaving 51dp below the
        // body text inside the card.
        Text(
            text = stringResource(
                id = R.string.enrollment_rewards_featured_card_welcome_body_text
            ),
            color = Color.White,
            style = KdsTheme.typography.bodyLarge,
            modifier = Modifier
                .padding(bottom = 35.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * The preview shows only the inner content, without the Card's shape, elevation or click handling,
 * so it paints the banner colour directly behind that content.
 */
@Preview
@Composable
fun MembershipOverviewHeaderCardPreview() {
    KdsTheme {
        CardViewContent(
            modifier = Modifier.background(
                colorResource(
                    id = R.color.color_enrollment_banner_background
                )
            )
        )
    }
}
