/*
 * Lays out the address book welcome screen as one centered vertical column: two icon, title and
 * description groups, then a full-width Continue button. The second description is passed through
 * the banner's bannerize extension before display. Every other text is shown exactly as resolved
 * from string resources. The only way the screen reports back is the continueClicked callback, and
 * the preview shows it inside KdsTheme.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerize

/**
 * Welcome screen shown before the address book is set up.
 *
 * @param taltelinBanner banner used to bannerize the mailing address description.
 * @param continueClicked action to perform upon clicking the Continue button.
 */
@Composable
fun AddressBookWelcomeScreen(
    taltelinBanner: TaltelinBanner,
    continueClicked: () -> Unit = {},
) {
    // The column fills the screen inside 24dp padding, stacks children from the top and centers
    // each one horizontally; the texts also fill the width so their centered alignment spans the
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's colour and the texts' styles come from KdsTheme, so callers must compose this
        // inside that theme. The test tags are the handles UI tests use to find each element.
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_location),
            contentDescription = stringResource(id = R.string.address_book_location_icon_description),
            modifier = Modifier
                .size(80.dp)
                .testTag("ab_welcome_location_icon"),
            tint = KdsTheme.colors.accentLessProminent
        )
        // Spacing follows one pattern for both groups: 4dp from icon to title, then 16dp from
        // title to description.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.address_book_onboarding_create_title),
            style = KdsTheme.typography.headerLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_welcome_location_text")
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.address_book_onboarding_create_description),
            style = KdsTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_welcome_location_subtext")
        )
        // A 48dp gap separates the location group from the savings group and, further down, the
        // savings group from the button.
        Spacer(modifier = Modifier.height(48.dp))
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_exclusive_savings),
            contentDescription = stringResource(id = R.string.address_book_exlcusive_savings_icon_description), // ktlint-disable max-line-length
            modifier = Modifier
                .size(80.dp)
                .testTag("ab_welcome_savings_icon"),
            tint = KdsTheme.colors.accentLessProminent
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.address_book_onboarding_mailing_address),
            style = KdsTheme.typography.headerLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_welcome_savings_text")
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This is the only element that depends on taltelinBanner. The string resource is resolved
        // first, and the result of bannerize on it is what gets displayed.
        Text(
            text = taltelinBanner.bannerize(stringResource(id = R.string.address_book_onboarding_mailing_address_description)), // ktlint-disable max-line-length
            style = KdsTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_welcome_savings_subtext")

        )
        Spacer(modifier = Modifier.height(48.dp))
        // The label is resolved once here because stringResource is composable and cannot be
        // called inside the non-composable semantics block. Reusing it keeps the visible text and
        // the accessibility description identical.
        val continueText = stringResource(R.string.continue_button)
        // The click goes straight to continueClicked. Its default is an empty lambda, so a caller
        // that omits it gets a button that does nothing.
        KdsButton(
            onClick = continueClicked,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = continueText }
                .testTag("ab_address_continue_button"),
            text = continueText,
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL
        )
    }
}

/**
 * Preview for AddressBookWelcomeScreen
 */
@Preview(
    name = "Address Book Welcome Screen",
    showBackground = true,
    showSystemUi = false
)
@Composable
fun AddressBookWelcomeScreenPreview() {
    KdsTheme {
        // The preview supplies the TALTELIN banner so the bannerized description renders as it
        // would with that banner.
        AddressBookWelcomeScreen(taltelinBanner = com.taltelin.mobile.banner.Banners.TALTELIN)
    }
}
