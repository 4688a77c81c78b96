package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuItem

/**
 * The Pharmacy unauthorized screen.
 *
 * @param menuItems The list of menu items to be displayed.
 * @param enrollClicked The callback for when the enroll is invoked.
 * @param signInClicked The callback for when the sign in button is clicked.
 * @param isHarrisTeeterBanner Whether the banner is Harris Teeter.
 * @param handleNavigationAnalytics Callback for navigation analytics.
 * @param bannerizeUrl Callback for bannerizing URLs.
 * @param pharmacyNavigator Navigator for pharmacy routes.
 */
@Composable
fun PharmacyUnauthorizedScreen(
    menuItems: List<PharmacyMenuItem>,
    enrollClicked: () -> Unit,
    signInClicked: () -> Unit,
    isHarrisTeeterBanner: Boolean,
    handleNavigationAnalytics: (analyticsString: String, id: Int?) -> Unit,
    bannerizeUrl: (url: String, id: Int?, analyticsString: String) -> Unit,
    pharmacyNavigator: PharmacyNavigationHelper
) {
    // The whole screen scrolls as one column, so the status view, menu items and footer move
    // together rather than scrolling separately.
    Column(
        modifier = Modifier
            .verticalScroll(
                rememberScrollState()
            )
            .background(KdsTheme.colors.neutralMostSubtle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sign-in and enroll prompt comes first, above the menu items.
        MenuStatusUnauthorizedView(
            enrollClicked,
            signInClicked
        )
        // Passes true in the same position where QuickLinksOrTools passes isGuestFlow, as this
        // screen is only for users who are not signed in.
        PharmacyMenuItemComponent(
            menuItems,
            true,
            { usageContext, id -> handleNavigationAnalytics.invoke(usageContext, id) },
            bannerizeUrl
        )
        // The footer's analytics callback gets only a string, so the id is always reported as
        // null. The trailing empty lambda makes that footer action do nothing on this screen.
        PharmacyFooterComponent(
            false,
            isHarrisTeeterBanner,
            { handleNavigationAnalytics.invoke(it, null) },
            bannerizeUrl,
            pharmacyNavigator,
            { },
        )
    }
}
