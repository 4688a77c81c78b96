package com.taltelin.mobile.ui.navigation

import com.taltelin.mobile.ui.navigation.drawer.Group

/** The navigation menu's groups, in the order the drawer shows them. */
enum class Groups(override val titleRes: Int?) : Group {
    TOP_FEATURES(null),
    SHOPPING(R.string.nav_group_shopping),
    FINANCIAL_SERVICES(R.string.nav_group_financial_services),
    ACCOUNT_INFO(R.string.nav_group_account_info),
    TALTELIN(R.string.nav_group_taltelin),
    APP(R.string.nav_group_app),
    HOME(null)
}
