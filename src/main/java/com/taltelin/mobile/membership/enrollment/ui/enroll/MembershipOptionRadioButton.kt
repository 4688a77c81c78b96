/*
 * Draws one selectable membership option as a row containing a radio button, a price rendered by
 * the view-based KdsPrice widget, and a duration label. The `enabled` flag acts as the selected
 * state: it drives both the radio mark and an accent border. Tapping the row or the radio reports
 * back through the same callback, and the composable keeps no state of its own. The preview stacks
 * a selected option above an unselected one.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsPrice
import com.taltelin.design.compose.components.KdsRadioButton
import com.taltelin.design.compose.extensions.elevatedSurface0dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString

/**
 * The caller owns the selection and must pass the new `enabled` value after onSelection fires.
 * Nothing here changes on a tap until that happens.
 */
@Composable
fun MembershipOptionRadioButton(
    price: Double,
    duration: String,
    enabled: Boolean,
    onSelection: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The border is added only when the option is selected and uses the same 8dp corners as the
    // background. Because clickable comes after the padding, the tappable area is the region
    // inside the 8dp horizontal and 16dp vertical insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (enabled) Modifier.border(
                    1.dp,
                    KdsTheme.colors.accentLessProminent,
                    RoundedCornerShape(8.dp)
                )
                else Modifier
            )
            .background(KdsTheme.colors.elevatedSurface0dp, RoundedCornerShape(8.dp))
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onSelection
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio reuses onSelection, so tapping the radio or the row produces the same
        // callback.
        KdsRadioButton(selected = enabled, onClick = onSelection)
        // The factory builds the KdsPrice view once. The update block then applies the price,
        // compact size, banner-coloured text and hidden per-unit label, so a new price reaches the
        // view through update rather than the factory.
        AndroidView(
            factory = { context ->
                KdsPrice(context)
            },
            update = {
                it.setPrice(price)
                it.componentSize = ComponentSize.COMPACT
                it.setTextColor(
                    it.context.getColorStateList(
                        R.color.color_enrollment_banner_background
                    )
                )
                it.setPricePerUnitVisibility(false)
            }
        )
        // The duration goes through htmlAnnotatedString, so markup inside the string can style
        // parts of it. The bold weight overrides the weight in the headerMedium style.
        Text(
            duration.htmlAnnotatedString(),
            color = colorResource(id = R.color.color_enrollment_banner_background),
            style = KdsTheme.typography.headerMedium,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The preview shows the two visual states side by side with identical price and duration.
 */
@Preview
@Composable
private fun MembershipOptionRadioButtonPreview() {
    KdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(KdsTheme.colors.elevatedSurface0dp)
        ) {
            // Here padding(16.dp) comes before fillMaxWidth, so it sits outside the border and
            // background. On a 360dp-wide preview, the row is therefore 328dp wide.
            MembershipOptionRadioButton(
                price = 48.0,
                duration = "2 Months",
                enabled = true, onSelection = {},
                modifier = Modifier.padding(16.dp)
            )
            // This spacer leaves a 16dp gap, and the second option, given no modifier, spans the
            // full width flush with the edges.
            Spacer(modifier = Modifier.height(16.dp))
            MembershipOptionRadioButton(
                price = 48.0,
                duration = "2 Months",
                enabled = false, onSelection = {}
            )
        }
    }
}
