/*
 * Shows a line of accent-coloured link text followed by a small trailing icon, positioned with
 * ConstraintLayout. The first overload takes a ready string and drawable. The second resolves both
 * from a TextLinkType and always uses normal weight. The preview wraps it in KdsTheme so the
 * theme's colours and typography resolve.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.TextLinkType

@Composable
internal fun TextLinkView(
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    displayString: String,
    @DrawableRes iconRes: Int
) {
    // The caller's modifier comes first, then the 16dp start padding and a test tag equal to the
    // visible text, so two links with the same text share a tag.
    ConstraintLayout(
        modifier = modifier.then(
            Modifier
                .padding(start = 16.dp)
                .testTag(displayString)
        )
    ) {
        val (text, icon) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(text) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Ending the text 8dp before the icon with preferredWrapContent lets long text
                    // wrap instead of running under the icon, and a bias of 0 keeps short text
                    // left-aligned rather than centred in that span.
                    end.linkTo(icon.start, margin = 8.dp)
                    width = Dimension.preferredWrapContent
                    horizontalBias = 0f
                }
                .padding(top = 4.dp, bottom = 4.dp),
            text = displayString,
            color = KdsTheme.colors.accentLessProminent,
            fontWeight = fontWeight,
            style = KdsTheme.typography.bodySmall,
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        // The null content description leaves only the text for accessibility services.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = KdsTheme.colors.accentLessProminent,
            modifier = Modifier
                .size(12.dp)
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    // Linking to both the text's top and bottom centres the 12dp icon vertically
                    // on the text row, including its 4dp padding.
                    top.linkTo(text.top)
                    bottom.linkTo(text.bottom)
                },
        )
    }
}

@Composable
internal fun TextLinkView(
    modifier: Modifier = Modifier,
    textLinkType: TextLinkType
) {
    TextLinkView(
        modifier = modifier,
        fontWeight = FontWeight.Normal,
        displayString = stringResource(id = textLinkType.textRes),
        iconRes = textLinkType.iconRes
    )
}

@Preview
@Composable
internal fun TextLinkViewPreview() {
    KdsTheme {
        TextLinkView(textLinkType = TextLinkType.MY_PRESCRIPTIONS)
    }
}
