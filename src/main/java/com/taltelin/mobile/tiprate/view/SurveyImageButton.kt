/*
 * Draws a circular, themed icon button for the tip rating survey, with an optional count bubble
 * and an optional label underneath. The caller supplies drawable and string resource ids and a
 * click callback, and isColorInverse picks between two mirrored color schemes. The label's string
 * resource also serves as the icon's accessibility description.
 */
package com.taltelin.mobile.tiprate.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R

/**
 * Image button for Tip Rating Survey.
 *
 * @param iconSrc include for image icon.
 * @param textSrc include for optional text below the button.
 * @param badgeCount value shown in a notification bubble when greater than zero.
 * @param onClick executes action when the button is clicked.
 * @param isColorInverse include true if the button should have the background inverse.
 * @param modifier modifier.
 */
@Composable
fun SurveyImageButton(
    @DrawableRes iconSrc: Int,
    textSrc: Int?,
    badgeCount: Int,
    onClick: () -> Unit,
    isColorInverse: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Centers the button and the optional label on one vertical axis, so a label wider than the 40
    // dp button stays centered beneath it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge slot is always passed in, but a Badge is only composed when badgeCount is
        // above zero, so zero or negative counts show no bubble.
        BadgedBox(
            modifier = Modifier,
            badge = {
                if (badgeCount > 0) {
                    // Moves the bubble 4 dp left and 6 dp down from where BadgedBox places it,
                    // pulling it in toward the round button.
                    Badge(
                        modifier = Modifier
                            .offset(x = (-4).dp, y = 6.dp),
                        backgroundColor = KdsTheme.colors.positiveLessProminent,
                        contentColor = KdsTheme.colors.getTextColorPrimaryInverse()
                    ) {
                        // Prints the count in full decimal with no cap, so 120 shows as "120".
                        Text(
                            text = badgeCount.toString(),
                        )
                    }
                }
            },
        ) {
            // In the inverse scheme the button is filled with the brand color, has an
            // inverse-colored icon and no border. Otherwise the fill and icon colors swap, and a 1
            // dp brand border outlines the circle.
            TextButton(
                onClick = onClick,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                border = if (!isColorInverse) BorderStroke(1.dp, KdsTheme.colors.brandLessProminent) else null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isColorInverse) KdsTheme.colors.brandLessProminent else KdsTheme.colors.getTextColorPrimaryInverse(),
                    contentColor = if (isColorInverse) KdsTheme.colors.getTextColorPrimaryInverse() else KdsTheme.colors.brandLessProminent
                ),
                content = {
                    val altText = stringResource(id = textSrc ?: R.string.tag_icon)

                    Icon(
                        painter = painterResource(iconSrc),
                        contentDescription = altText,
                        modifier = Modifier.size(24.dp)
                    )
                }
            )
        }

        // With a null textSrc no label is shown, and the icon's contentDescription falls back to
        // R.string.tag_icon.
        if (textSrc != null) {
            Text(
                text = stringResource(id = textSrc),
                modifier = Modifier
                    .padding(top = 12.dp)
            )
        }
    }
}
