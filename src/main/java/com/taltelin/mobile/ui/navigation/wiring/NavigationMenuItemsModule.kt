/*
 * Contributes each menu entry's description into the set that NavigationMenu joins with the app's
 * navigation items by key. Groups order the drawer by enum order, and sortRank orders entries only
 * inside a group, so TOP_FEATURES shows nutrition insights (0), lists (2), then cart (3), and the
 * gap at 1 has no effect. Two entries carry visibility policies that are checked again each time
 * the menu is built.
 */
package com.taltelin.mobile.ui.navigation.wiring

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.home.HomeConfigurations
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.ui.navigation.Groups
import com.taltelin.mobile.ui.navigation.R
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.navigation.policies.BannerVisibilityPolicyFactory
import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The navigation menu's entries: their groups, ranks and titles; the app's navigation items
 * (NavigationItemsModule) open them under the same keys.
 */
@Module
class NavigationMenuItemsModule {

    /**
     * Rank 2 puts it after the weekly circular (rank 1) in the shopping group.
     */
    @Provides
    @IntoSet
    fun provideInStoreServices(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(IN_STORE_SERVICES, Groups.SHOPPING, 2, R.string.side_menu_in_store_services)

    /**
     * Shown only while the app's banner is TALTELIN.
     */
    @Provides
    @IntoSet
    fun provideKPFServiceHub(factory: BannerVisibilityPolicyFactory): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(
            KPF_SERVICE_HUB, Groups.FINANCIAL_SERVICES, 0, R.string.side_menu_kpf_service_hub,
            visibilityPolicy = factory.get(Banners.TALTELIN)
        )

    /** The web weekly circular: the HARRISTEETER banner's, while its toggle is on. */
    @Provides
    @IntoSet
    fun provideWeeklyCircular(factory: BannerVisibilityPolicyFactory, configurationManager: ConfigurationManager): NavigationMenu.ProtoItem {
        // The banner policy is built once, but its visible getter, like the one below, is read
        // again on each items() call.
        val banner = factory.get(Banners.HARRISTEETER)
        return NavigationMenu.ProtoItem(
            WEEKLY_CIRCULAR, Groups.SHOPPING, 1, R.string.side_menu_weekly_circular,
            visibilityPolicy = object : VisibilityPolicy {
                // Both conditions must hold: the banner matches and the HTWebBasedWeeklyCircular
                // toggle is enabled when the menu is built.
                override val visible: Boolean
                    get() = banner.visible && configurationManager.getConfiguration(HomeConfigurations.HTWebBasedWeeklyCircular).isEnabled
            }
        )
    }

    @Provides
    @IntoSet
    fun provideNewNutritionInsights(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(NEW_NUTRITION_INSIGHTS, Groups.TOP_FEATURES, 0, R.string.side_menu_nutrition_insights)

    /** My Account, in the account group. */
    @Provides
    @IntoSet
    fun provideMyAccount(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(Constants.MY_ACCOUNT, Groups.ACCOUNT_INFO, 0, R.string.side_menu_my_account)

    @Provides
    @IntoSet
    fun provideShoppingList(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(SHOPPING_LIST, Groups.TOP_FEATURES, 2, R.string.side_menu_lists)

    @Provides
    @IntoSet
    fun provideCart(): NavigationMenu.ProtoItem =
        NavigationMenu.ProtoItem(CART, Groups.TOP_FEATURES, 3, R.string.side_menu_cart)

    /**
     * Each key must equal a NavItem id, and an entry whose key matches no NavItem is dropped from
     * the menu.
     */
    companion object {
        const val SHOPPING_LIST = "SHOPPING_LIST"
        const val CART = "CART"
        const val IN_STORE_SERVICES = "IN_STORE_SERVICES"
        const val KPF_SERVICE_HUB = "KPF_SERVICE_HUB"
        const val WEEKLY_CIRCULAR = "WEEKLY_CIRCULAR"
        const val NEW_NUTRITION_INSIGHTS = "NEW_NUTRITION_INSIGHTS"
    }
}
