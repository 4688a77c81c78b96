/*
 * Renders the enrollment landing block: a formatted title and benefits text, then a location area
 * that shows the boost address with an edit action. The one composable chooses between two address
 * layouts based on the window width class. EXPANDED puts the icon, label, address and button in a
 * single Row, with the address and button inside a FlowRow. Every other class stacks the label and
 * address beside the icon and puts the button on its own line below. All data and the edit
 * callback come from the caller, and nothing here holds state.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString

/**
 * The address falls back to an empty string when boostAddress or its formattedAddress is null, so
 * the location area is drawn in every case, even with nothing to show.
 */
@Composable
fun MembershipEnrollmentLandingInformation(
    landingViewTitle: String,
    landingBenefits: String,
    boostAddress: BoostAddressItem?,
    onEditAddressClicked: () -> Unit,
    widthSizeClass: WindowSizeClass,
    modifier: Modifier = Modifier,
) {
    // The max width comes from the tablet_width_max dimension, which stops the column stretching
    // on wide screens; min 0 leaves narrow screens unconstrained.
    Column(
        modifier = modifier
            .padding(8.dp)
            .widthIn(min = 0.dp, max = dimensionResource(id = R.dimen.tablet_width_max)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Both the title and the benefits string go through htmlAnnotatedString before display.
        // Their matching 16dp horizontal padding keeps the two texts aligned on the same left
        // edge.
        Text(
            htmlAnnotatedString(landingViewTitle),
            style = KdsTheme.typography.headerLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            htmlAnnotatedString(landingBenefits),
            style = KdsTheme.typography.bodySmall,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only EXPANDED takes the single-row layout; COMPACT and any other class fall through to
        // the else branch.
        if (widthSizeClass == WindowSizeClass.EXPANDED) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = 8.dp)
            ) {
                // absoluteOffset moves the icon down 10dp when drawn without changing its measured
                // size, so the label and address beside it keep their positions.
                Image(
                    painter = painterResource(R.drawable.kds_icons_location),
                    contentDescription = "Location",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(KdsTheme.colors.getTextColorPrimary()),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .absoluteOffset(y = 10.dp)
                )
                Text(
                    stringResource(R.string.enrollment_show_benefits_text),
                    style = KdsTheme.typography.headerSmall,
                    modifier = Modifier.absoluteOffset(y = 8.dp)
                )
                // FlowRow lets the edit button wrap onto a new line when the address and button do
                // not fit in the width left after the icon and label.
                FlowRow {
                    // Newlines are replaced with spaces so the address reads as one run of text,
                    // wrapped to at most 2 lines; for example "1 Main St\nCity" becomes "1 Main St
                    // City".
                    Text(
                        boostAddress?.formattedAddress.orEmpty().replace("\n", " "),
                        style = KdsTheme.typography.bodyLarge,
                        textAlign = TextAlign.Left,
                        softWrap = true,
                        maxLines = 2,
                        modifier = Modifier.padding(8.dp)
                    )
                    // The -4dp offset lifts the button only at draw time, leaving the FlowRow's
                    // measurement unchanged.
                    KdsButton(
                        onClick = onEditAddressClicked,
                        text = stringResource(R.string.enrollment_address_edit_address),
                        style = KdsButtonStyle.BRAND_ALTERNATE_MINIMAL,
                        size = ComponentSize.COMPACT,
                        modifier = Modifier.absoluteOffset(y = (-4).dp)
                    )
                }
            }
        } else {
            // In this branch the address keeps its original newlines and has no maxLines limit,
            // unlike the expanded layout.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.kds_icons_location),
                    contentDescription = "Location",
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(KdsTheme.colors.getTextColorPrimary()),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 4.dp)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    Text(
                        stringResource(R.string.enrollment_show_benefits_text),
                        style = KdsTheme.typography.headerSmall,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        boostAddress?.formattedAddress.orEmpty(),
                        style = KdsTheme.typography.bodySmall,
                    )
                }
            }

            // The button sits outside the Row, so the Column places it on its own line beneath the
            // icon and address. Its 22dp start padding is set separately from the icon's 16dp.
            KdsButton(
                onClick = onEditAddressClicked,
                text = stringResource(R.string.enrollment_address_edit_address),
                style = KdsButtonStyle.BRAND_ALTERNATE_MINIMAL,
                size = ComponentSize.COMPACT,
                modifier = Modifier.padding(start = 22.dp)
            )
        }
    }
}

/**
 * The empty formattedAddress leaves the address Text blank, and COMPACT exercises the stacked else
 * branch.
 */
@Preview(showBackground = true)
@Composable
private fun MembershipEnrollmentLandingInformationPreview() = KdsTheme {
    MembershipEnrollmentLandingInformation(
        landingViewTitle = stringResource(R.string.enrollment_landing_view_title),
        landingBenefits = stringResource(R.string.enrollment_landing_view_description_malw_benefits),
        boostAddress = BoostAddressItem(
            formattedAddress = "",
            formattedAddressContentDescription = "",
            isAddressAvailable = true
        ),
        onEditAddressClicked = { },
        widthSizeClass = WindowSizeClass.COMPACT,
    )
}

/**
 * The tablet device paired with EXPANDED exercises the single-row branch, with the width capped by
 * tablet_width_max.
 */
@Preview(showBackground = true, device = Devices.TABLET)
@Composable
private fun MembershipEnrollmentLandingInformationPreviewTablet() = KdsTheme {
    MembershipEnrollmentLandingInformation(
        landingViewTitle = stringResource(R.string.enrollment_landing_view_title),
        landingBenefits = stringResource(R.string.enrollment_landing_view_description_malw_benefits),
        boostAddress = BoostAddressItem(
            formattedAddress = "",
            formattedAddressContentDescription = "",
            isAddressAvailable = true
        ),
        onEditAddressClicked = { },
        widthSizeClass = WindowSizeClass.EXPANDED,
    )
}
