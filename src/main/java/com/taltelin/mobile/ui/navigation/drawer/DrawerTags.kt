package com.taltelin.mobile.ui.navigation.drawer

/**
 * Test tag identifiers for Navigation Composables.
 *
 */
public object DrawerTags {

  /** Test tag for screen footer. */
  public const val FOOTER: String = "NavigationFooter"

  /** Test tag for app version text in footer. */
  public const val FOOTER_VERSION: String = "NavigationFooterVersion"

  /** Test tag for trademark text in footer. */
  public const val FOOTER_TRADEMARK: String = "NavigationFooterTrademark"

  /** Test tag for group header row. */
  public const val GROUP_HEADER: String = "NavigationGroupHeader"

  /** Test tag for a navigation item in a navigation item list. */
  public const val NAV_ITEM_ROW: String = "NavigationItemRow"

  /** Test tag for a navigation item icon in a navigation item row. */
  public const val NAV_ITEM_ICON: String = "NavigationItemRowIcon"

  /**
   * Test tag for a navigation item title in a navigation item row.
   */
  public const val NAV_ITEM_TITLE: String = "NavigationItemRowTitle"

  /**
   * Test tag for a navigation item description in a navigation item row.
   */
  public const val NAV_ITEM_DESCRIPTION: String = "NavigationItemRowDescription"

  /**
   * Test tag for a navigation item external link indicator in a navigation item row.
   */
  public const val NAV_ITEM_EXTERNAL_LINK: String = "NavigationItemRowExternalLink"

  /**
   * Test tag for a navigation item badge in a navigation item row.
   */
  public const val NAV_ITEM_BADGE: String = "NavigationItemRowBadge"
}
