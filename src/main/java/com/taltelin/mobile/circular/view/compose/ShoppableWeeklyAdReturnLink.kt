/*
 * Draws a full-width card holding a heading and, below it, a tappable line of text in the accent
 * color that calls navBack when tapped. Both texts come from string resources, and the link copies
 * its size, weight and style from the heading's typography.
 */
package com.taltelin.mobile.circular.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R

@Composable
fun ShoppableWeeklyAdReturnLink(
    navBack: () -> Unit,
) {
    // The card fills the width but is inset 16dp on each side. The corner sizes run topStart,
    // topEnd, bottomEnd, bottomStart, so only the bottom corners are rounded, by 8dp.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(0.dp, 0.dp, 8.dp, 8.dp),
        elevation = 8.dp,
    ) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // The 24dp horizontal padding lines the heading up with the link's 24dp start padding,
            // and the 1dp bottom padding keeps the two lines close together.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 1.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.old_weekly_ad_link),
                style = KdsTheme.typography.headerExtraSmall
            )
            // onClick gets the tapped character offset but ignores it, so a tap anywhere on the
            // text calls navBack. Only the color and the fixed 18sp line height differ from
            // headerExtraSmall.
            ClickableText(
                modifier = Modifier
                    .padding(start = 24.dp, bottom = 16.dp),
                text = AnnotatedString(stringResource(id = R.string.to_old_weekly_ad_link)),
                style = TextStyle(
                    color = KdsTheme.colors.accentLessProminent,
                    fontSize = KdsTheme.typography.headerExtraSmall.fontSize,
                    fontWeight = KdsTheme.typography.headerExtraSmall.fontWeight,
                    fontStyle = KdsTheme.typography.headerExtraSmall.fontStyle,
                    lineHeight = 18.sp,
                ),
                onClick = { navBack() }
            )
        }
    }
}
