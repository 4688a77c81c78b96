/*
 * Shows one titled section of pharmacy menu entries, where forQuickLinks only picks the header
 * text. The items, the isGuestFlow flag and both callbacks go unchanged to
 * PharmacyMenuItemComponent, which renders the entries below the header.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuItem

/**
 * Quick Links or Resources composable based of value of forQuickLinks
 *
 * @param forQuickLinks forQuickLinks
 * @param items items
 * @param isGuestFlow isGuestFlow
 * @param handleNavigationAnalytics handleNavigationAnalytics
 * @param bannerizeUrl bannerizeUrl
 */
@Composable
fun QuickLinksOrTools(
    forQuickLinks: Boolean,
    items: List<PharmacyMenuItem>,
    isGuestFlow: Boolean,
    handleNavigationAnalytics: (String, Int?) -> Unit,
    bannerizeUrl: (String, Int?, String) -> Unit
) {
    // The column fills the width but adds no scroll modifier of its own, unlike the Column in
    // PharmacyUnauthorizedScreen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.neutralMostSubtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is only at the start and top, so the entries below sit directly under the header
        // with no gap of their own.
        Text(
            text = stringResource(
                id = if (forQuickLinks) {
                    // Used when forQuickLinks is true.
                    R.string.quick_links_header
                } else {
                    // Used for any false value, so tools and resources is the default section.
                    R.string.tools_and_resources_header
                }
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp),
            style = KdsTheme.typography.headerSmall
        )

        // isGuestFlow fills the same slot that PharmacyUnauthorizedScreen sets to true.
        PharmacyMenuItemComponent(
            items,
            isGuestFlow,
            handleNavigationAnalytics,
            bannerizeUrl
        )
    }
}
