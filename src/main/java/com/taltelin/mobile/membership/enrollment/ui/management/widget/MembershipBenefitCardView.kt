/*
 * Draws one membership benefit as a rounded, elevated card with an optional icon beside the title,
 * an HTML-styled description and, when actionable, a right-aligned call-to-action row. The whole
 * card is one click target that calls linkSelected. The icon is found from a drawable name through
 * the current Context, and isExternalUrl only picks the trailing icon and its spoken label. A
 * preview function renders one sample card.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.util.getDrawableId
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString

@Composable
fun MembershipBenefitCardView(
    title: String,
    description:String,
    iconDrawableName:String,
    callToActionTitle:String,
    actionable: Boolean,
    isExternalUrl:Boolean,
    linkSelected:()-> Unit,
    modifier: Modifier = Modifier
) {

    // The click modifier is on the card itself, so linkSelected fires on any tap, even when
    // actionable is false and no action row is shown.
    Card(
        modifier = modifier.clickable { linkSelected() },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.appBackground,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            val context = LocalContext.current
            // This lookup runs on each composition, and a null id means no icon is drawn.
            val iconId = context.getDrawableId(iconDrawableName)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When iconId is null, both the icon and its 8dp spacer are skipped, so the title
                // starts at the left padding with no gap.
                iconId?.let { id ->
                    Icon(painter = painterResource(id), contentDescription = "$title icon", modifier = Modifier.size(24.dp), tint = colorResource(R.color.color_enrollment_banner_background))
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(title, fontWeight = FontWeight.Medium, style = KdsTheme.typography.headerSmall)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The parsed AnnotatedString is passed whole, so HTML styling is kept.
            // "<b>Earn 1.5x</b>" renders as bold "Earn 1.5x".
            Text("${description}".htmlAnnotatedString(), style = KdsTheme.typography.bodySmall)
            // This gap stays even when the action row below is hidden.
            Spacer(modifier = Modifier.height(66.dp))
            if (actionable) {
                // Alignment.End pushes the row to the column's right edge, with the text first and
                // the icon after it.
                Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = callToActionTitle, color = KdsTheme.colors.accentMoreProminent)
                    Spacer(Modifier.width(4.dp))
                    // isExternalUrl sets both the picture and the content description, so the
                    // spoken label matches the icon shown: true gives the external icon with
                    // boost_external_link, and false gives the right arrow with boost_app_link.
                    Icon(
                        painter = if (isExternalUrl) painterResource(R.drawable.kds_icons_external) else painterResource(R.drawable.kds_icons_right_arrow),
                        contentDescription = if (isExternalUrl) stringResource(R.string.boost_external_link) else stringResource(R.string.boost_app_link),
                        tint = KdsTheme.colors.accentMoreProminent
                        )
                }
            }
        }
    }
}

@Composable
fun MembershipBenefitCardPreview() {
    // The card reads KdsTheme colors and typography, so the sample is wrapped in KdsTheme.
    KdsTheme {
        MembershipBenefitCardView(
            title = "Capital One Points Boost",
            description = "${"<b>Earn 1.5x</b> Venture miles when" +
                    " you use your Capital One card apply Points."}",
            iconDrawableName = "ic_dollar_star",
            callToActionTitle = "Apply now",
            actionable = true,
            isExternalUrl = false,
            linkSelected = {}
        )
    }
}
