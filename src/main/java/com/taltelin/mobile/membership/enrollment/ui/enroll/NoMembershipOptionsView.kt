/*
 * Shows the enrollment landing content, then an informational inline message read from a string
 * resource, stacked top to bottom and aligned to the start edge. The function keeps no state of
 * its own. Every landing input, including the edit-address callback and the width size class, is
 * passed unchanged to MembershipEnrollmentLandingInformation, so taps on the address are handled
 * by the caller.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem

@Composable
fun NoMembershipOptionsView(
    landingViewTitle: String,
    landingBenefits: String,
    boostAddress: BoostAddressItem?,
    onEditAddressClicked: () -> Unit,
    widthSizeClass: WindowSizeClass,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are passed by position, so their order must match the parameter order of
        // MembershipEnrollmentLandingInformation.
        MembershipEnrollmentLandingInformation(
            landingViewTitle,
            landingBenefits,
            boostAddress,
            onEditAddressClicked,
            widthSizeClass
        )

        // This message starts from a new Modifier rather than the caller's modifier, so outside
        // modifiers affect only the Column. The padding adds a 24dp inset on both sides and 16dp
        // below the message.
        KdsInlineMessage(
            message = stringResource(R.string.membership_no_delivery_options_info_message),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 16.dp),
            style = KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
            state = ValidationMessageState.INFO
        )
    }
}

@Composable
private fun NoMembershipOptionsViewPreview() = KdsTheme {

}
