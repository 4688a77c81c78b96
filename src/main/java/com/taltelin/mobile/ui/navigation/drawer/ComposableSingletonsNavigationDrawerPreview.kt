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
 * to TALTELIN. Each GroupHeaderRow is followed by its rows. lengthTestPreviewNavItem is the only row
 * with isExternalLink = true, so it alone shows the external-link indicator. The HOME header has
 * no rows and sits directly above the footer, whose onLongPress does nothing.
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
                navItem = rewardsPreviewNavItem(),
                banner = banner,
                isExternalLink = false,
            )
            NavigationItemRow(
                navItem = badgePreviewNavItem(),
                banner = banner,
                isExternalLink = false,
            )
            GroupHeaderRow(Groups.SHOPPING)
            NavigationItemRow(
                navItem = lengthTestPreviewNavItem(),
                banner = banner,
                isExternalLink = true,
            )
            NavigationItemRow(
                navItem = floralPreviewNavItem(),
                banner = banner,
                isExternalLink = false,
            )
            GroupHeaderRow(Groups.TALTELIN)
            NavigationItemRow(
                navItem = faqPreviewNavItem(),
                banner = banner,
                isExternalLink = false,
            )
            NavigationItemRow(
                navItem = settingsPreviewNavItem(),
                banner = banner,
                isExternalLink = false,
            )
            GroupHeaderRow(Groups.HOME)
            FooterRow(
                Footer(
                    applicationVersion = "v34.0",
                    copyrightText = "Copyright @2022 test",
                    onLongPress = {},
                ),
            )
          },
  )
}
