/*
 * Supplies drawer preview data. A composable renders ComposeScaffold under KdsTheme with fixed
 * state, no-op callbacks and a snackbar manager that never emits. Factory functions each build one
 * NavigationMenu.Item with TestLaunchStrategy, covering variants such as a title-only entry, an
 * external link, an icon with a badge compare string, a badge strategy and long text.
 */
package com.taltelin.mobile.ui.navigation.drawer

import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.Groups
import com.taltelin.mobile.ui.navigation.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun NavigationDrawerPreview() {
    KdsTheme {
        // The state models a signed-in user with the delivery prompt hidden and no sign-in card,
        // upsell card or espot view model, so those optional sections get no data.
        ComposeScaffold(
            screenState = ScreenStateData(
                group = ComposeNavigationGroup(),
                showDeliveryPrompt = false,
                isAuthenticated = true,
                signInCardViewData = null,
                upsellCardViewData = null,
                eSpotToaViewModel = null
            ),
            composeScaffoldAnalyticsIntegration = object : ComposeScaffoldAnalyticsIntegration {
                // The empty overrides satisfy the analytics interface so the scaffold can call
                // these hooks without side effects from them.
                override fun drawerItemClick(title: String) {}
                override fun topAppBarOptionSelect(title: String?) {}
                override fun trackStateChange() {}
            },
            onCloseDrawer = {},
            onDrawerButtonClick = {},
            onSearchButtonClick = {},
            onCartButtonClick = {},
            onLogoButtonClick = {},
            onShowHideGroup = {},
            onSettingsLongPress = {},
            onClearTillSettings = {},
            onNavigationEntryClick = {},
            onContentLoad = {},
            onApplyNow = {},
            snackbarManager = object : SnackbarManager {
                // emptyFlow completes without emitting, so no snackbar message arrives through
                // this manager, and send and mark calls are discarded.
                override val messages: Flow<SimpleSnackBarDetails> = emptyFlow()
                override fun sendMessage(snackBarDetails: SimpleSnackBarDetails) {}
                override fun markMessageAsDelivered(id: Int) {}
            },
        )
    }
}

/**
 * Settings entry in the APP group at sortRank 0; it passes a title but no icon or content
 * description, the smallest form used here.
 */
internal fun settingsPreviewNavItem(): NavigationMenu.Item {
    return NavigationMenu.Item(
        NavigationItem(
            key = "SETTINGS",
            launchStrategy = TestLaunchStrategy(),
            containerName = "home"
        ),
        Groups.APP,
        sortRank = 0,
        titleResId = com.taltelin.mobile.ui.navigation.R.string.side_menu_settings,
    )
}

/**
 * FAQ entry in the TALTELIN group at sortRank 3, again with only a title resource.
 */
internal fun faqPreviewNavItem(): NavigationMenu.Item {
    return NavigationMenu.Item(
        NavigationItem(
            key = "FAQS",
            launchStrategy = TestLaunchStrategy(),
            containerName = "home"
        ),
        Groups.TALTELIN,
        sortRank = 3,
        titleResId = com.taltelin.mobile.ui.navigation.R.string.side_menu_faqs,
    )
}

internal fun floralPreviewNavItem(): NavigationMenu.Item {
    // Held in a local so the ExternalLink wrapper and the menu item receive the same title
    // resource.
    val floralTitleRes = com.taltelin.mobile.ui.navigation.R.string.side_menu_floral
    // Wraps the NavigationItem in ExternalLink and, unlike every other item in this file, gives it
    // no containerName; badgeComparestring is "floral".
    return NavigationMenu.Item(
        ExternalLink(
            NavigationItem(
                key = "FLORAL",
                launchStrategy = TestLaunchStrategy(),
            ),
            floralTitleRes
        ),
        Groups.SHOPPING,
        sortRank = 5,
        titleResId = floralTitleRes,
        iconResId = com.taltelin.mobile.ui.navigation.R.drawable.ic_kb_nav_floral,
        badgeComparestring = "floral"
    )
}

/**
 * Pairs the long-text preview title and description resources with an icon, under key HOME in
 * ACCOUNT_INFO.
 */
internal fun lengthTestPreviewNavItem(): NavigationMenu.Item {
    return NavigationMenu.Item(
        NavigationItem(
            key = "HOME",
            launchStrategy = TestLaunchStrategy(),
            containerName = "home"
        ),
        Groups.ACCOUNT_INFO,
        sortRank = 2,
        titleResId = com.taltelin.mobile.ui.navigation.R.string.nav_preview_long_title_test,
        iconResId = com.taltelin.mobile.ui.navigation.R.drawable.kds_icons_plus_card,
        contentDescriptionResId = com.taltelin.mobile.ui.navigation.R.string.nav_preview_long_description_test,
        badgeComparestring = "plus card"
    )
}

/**
 * The only item here that sets a badgeStrategy; it shares TOP_FEATURES and sortRank 2 with the
 * rewards item.
 */
internal fun badgePreviewNavItem(): NavigationMenu.Item {
    return NavigationMenu.Item(
        NavigationItem(
            key = "SHOPPING_LIST",
            launchStrategy = TestLaunchStrategy(),
            containerName = "home",
            badgeStrategy = TestBadgeStrategy()
        ),
        Groups.TOP_FEATURES,
        sortRank = 2,
        titleResId = com.taltelin.mobile.ui.navigation.R.string.side_menu_lists,
        iconResId = com.taltelin.mobile.ui.navigation.R.drawable.kds_icons_shopping_list,
        contentDescriptionResId = com.taltelin.mobile.ui.navigation.R.string.nav_menu_description_lists,
    )
}

/**
 * Also keyed HOME like the long-text item, so key alone does not tell these two preview items
 * apart.
 */
internal fun rewardsPreviewNavItem(): NavigationMenu.Item {
    return NavigationMenu.Item(
        NavigationItem(
            key = "HOME",
            launchStrategy = TestLaunchStrategy(),
            containerName = "home"
        ),
        Groups.TOP_FEATURES,
        sortRank = 2,
        titleResId = com.taltelin.mobile.ui.navigation.R.string.side_menu_rewards,
        iconResId = com.taltelin.mobile.ui.navigation.R.drawable.kds_icons_rewards,
        contentDescriptionResId = com.taltelin.mobile.ui.navigation.R.string.nav_menu_description_rewards,
    )
}
