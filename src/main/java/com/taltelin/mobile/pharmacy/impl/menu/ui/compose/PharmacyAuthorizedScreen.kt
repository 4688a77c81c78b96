/*
 * Builds the signed-in pharmacy menu as a pull-to-refresh scrolling column: a status section, then
 * quick links, then tools, then a footer. It keeps no state of its own, since the refreshing flag
 * and every action come from the caller. Each section sends its clicks back through the caller's
 * analytics, URL and navigation callbacks. Quick links and tools share one list component and
 * differ only in the forQuickLinks flag and the items passed.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuItem

@Composable
fun PharmacyAuthorizedScreen(
    patientFirstName: String,
    statusData: NewPharmacyMenuViewModel.StatusData,
    quickLinks: List<PharmacyMenuItem>,
    tools: List<PharmacyMenuItem>,
    onRefresh: (successful: String?) -> Unit,
    isRefreshing: State<Boolean>,
    isHarrisTeeterBanner: Boolean,
    handleNavigationAnalytics: (
        linkName: String,
        linkRow: Int?,
    ) -> Unit,
    signOut: () -> Unit,
    bannerizeUrl: (
        url: String,
        linkRow: Int?,
        moduleName: String,
    ) -> Unit,
    pharmacyNavigator: PharmacyNavigationHelper,
    viewPrescriptionStatusClicked: (
        rxNum: String?,
    ) -> Unit,
    rxStatusClicked: (
        rxNum: String?,
    ) -> Unit
) {
    // Reading isRefreshing.value here makes this composable recompose when the caller's flag
    // changes, so the spinner follows that state.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing.value)

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { onRefresh(null) }
    ) {
        LazyColumn(modifier = Modifier.background(color = KdsTheme.colors.neutralMostSubtle)) {
            item {
                // The status view reports only a link name, so its analytics calls always send a
                // null row.
                MenuStatusAuthorizedView(
                    name = patientFirstName,
                    statusData = statusData,
                    handleNavigationAnalytics = {
                        handleNavigationAnalytics(it, null)
                    },
                    refresh = onRefresh,
                    viewPrescriptionStatusClicked = viewPrescriptionStatusClicked,
                    rxStatusClicked = rxStatusClicked
                )
            }

            item {
                // forQuickLinks = true selects the quick-links variant of the shared list, and
                // isGuestFlow = false marks it as the signed-in flow.
                QuickLinksOrTools(
                    forQuickLinks = true,
                    items = quickLinks,
                    isGuestFlow = false,
                    handleNavigationAnalytics = { usageContext, unselectedRow ->
                        handleNavigationAnalytics(usageContext, unselectedRow)
                    },
                    bannerizeUrl = bannerizeUrl
                )
            }

            item {
                QuickLinksOrTools(
                    forQuickLinks = false,
                    items = tools,
                    isGuestFlow = false,
                    handleNavigationAnalytics = { usageContext, unselectedRow ->
                        handleNavigationAnalytics(usageContext, unselectedRow)
                    },
                    bannerizeUrl = bannerizeUrl
                )
            }

            item {
                // authorized = true selects the signed-in footer, which is given signOut; footer
                // analytics calls also send a null row.
                PharmacyFooterComponent(
                    authorized = true,
                    isHarrisTeeterBanner = isHarrisTeeterBanner,
                    handleFooterNavigationAnalytics = { handleNavigationAnalytics(it, null) },
                    bannerizeUrl = bannerizeUrl,
                    pharmacyNavigator = pharmacyNavigator,
                    signOut = signOut
                )
            }
        }
    }
}
