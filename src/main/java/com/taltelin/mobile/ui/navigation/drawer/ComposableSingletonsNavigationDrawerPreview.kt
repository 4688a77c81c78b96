package com.taltelin.mobile.ui.navigation.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.design.compose.extensions.getDrawerBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.ui.navigation.Groups

/**
 * Preview content drawn in one full-width column on the drawer background, with the banner fixed
 * to TALTELIN. Each GroupHeaderRow is followed by its rows. floralPreviewNavItem is the only
 * ExternalLink item, so it alone shows the external-link indicator. The HOME header has no rows and
 * sits directly above the footer.
 */
internal val lambda1: @Composable () -> Unit = {
  Column(
      modifier = Modifier.fillMaxWidth().background(KdsTheme.colors.getDrawerBackground()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content =
          {
            val banner: Banners = Banners.TALTELIN
            GroupHeaderRow(Groups.FINANCIAL_SERVICES)
            NavigationItemRow(
                item = rewardsPreviewNavItem(),
                taltelinBanner = banner,
            )
            NavigationItemRow(
                item = badgePreviewNavItem(),
                taltelinBanner = banner,
            )
            GroupHeaderRow(Groups.SHOPPING)
            NavigationItemRow(
                item = lengthTestPreviewNavItem(),
                taltelinBanner = banner,
            )
            NavigationItemRow(
                item = floralPreviewNavItem(),
                taltelinBanner = banner,
            )
            GroupHeaderRow(Groups.TALTELIN)
            NavigationItemRow(
                item = faqPreviewNavItem(),
                taltelinBanner = banner,
            )
            NavigationItemRow(
                item = settingsPreviewNavItem(),
                taltelinBanner = banner,
            )
            GroupHeaderRow(Groups.HOME)
            FooterRow(
                Footer(
                    version = "v34.0",
                    tradeMark = "Copyright @2022 test",
                ),
            )
          },
  )
}
