/*
 * Draws one tappable rating icon with a thin ring around it. The theme colors are read once, and
 * the accent color serves as both the icon tint and the ring. The click label describes the tap
 * action to accessibility services, while contentDescription stays null.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@Composable
fun ReturnsResultRatingCardIcon(
    @DrawableRes icon: Int,
    @StringRes onClickLabel: Int,
    onSelected: () -> Unit
) {
    // Both colors are read outside drawWithContent because KdsTheme is read in the composable
    // body, and the draw lambda only captures the values.
    val iconColor = KdsTheme.colors.accentLessProminent
    val backgroundColor = KdsTheme.colors.cardBackground

    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier
            .padding(6.dp)
            .size(20.dp)
            .clickable(
                onClickLabel = stringResource(onClickLabel),
                onClick = onSelected
            )
            .drawWithContent {
                // Outlined circle behind the icon
                drawCircle(color = iconColor, radius = 16.dp.toPx())
                // The 15dp fill in the card color sits over the 16dp accent circle, which leaves a
                // 1dp ring. The circle is centred on the 20dp icon, so it reaches 16 − 10 = 6dp
                // past the icon edge, which matches the 6dp padding. The tap area covers only the
                // 20dp icon.
                drawCircle(color = backgroundColor, radius = 15.dp.toPx())
                // The content is drawn last so the icon sits on top of both circles. Drawing it
                // first would let the filled inner circle cover it.
                drawContent()
            },
        tint = iconColor
    )
}

@Preview
@Composable
private fun ReturnsResultRatingCardIconPreview() {
    KdsTheme {
        ReturnsResultRatingCardIcon(
            icon = R.drawable.kds_icons_thumbs_up,
            onClickLabel = R.string.result_rating_positive_icon_click_label
        ) {}
    }
}
