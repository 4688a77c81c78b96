/*
 * Contributes the navigation menu's entries to Dagger: every method is a @Provides @IntoSet
 * binding, so each adds one NavItem to the set injected wherever Set<NavItem> is asked for. Each
 * entry pairs a menu id with a launch strategy and sometimes a visibility policy; the external
 * pages are wrapped in ConfigExternalLink together with an address string. Policies and launch
 * strategies arrive already built, or are made through the injected factories when the provider
 * runs.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.os.Bundle
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.cart.CartNavigator
import com.taltelin.mobile.giftcard.KPFVisibilityPolicy
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity
import com.taltelin.mobile.productrecommendations.network.dagger.KPFServicesHubLink
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint
import com.taltelin.mobile.ui.navigation.ConfigExternalLink
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import com.taltelin.mobile.ui.navigation.policies.BannerVisibilityPolicyFactory
import com.taltelin.mobile.ui.navigation.policies.ConfigurationManagerVisibilityPolicyFactory
import com.taltelin.mobile.ui.navigation.policies.HideIfStorelessVisibilityPolicy
import com.taltelin.mobile.ui.navigation.policies.VisibilityPolicy
import com.taltelin.mobile.ui.navigation.strategies.BannerizedCustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import com.taltelin.mobile.ui.navigation.strategies.NewTaskLaunchStrategyFactory
import com.taltelin.mobile.ui.navigation.wiring.NavigationMenuItemsModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/** The app's navigation items: what opens each entry of the navigation menu, and when it shows. */
@Module
class NavigationItemsModule {

    /** The store's services page, for a shopper with a store. */
    @Provides
    @IntoSet
    fun provideInStoreServices(
        hideIfStorelessVisibilityPolicy: HideIfStorelessVisibilityPolicy,
        bannerizedCustomTabLaunchStrategy: BannerizedCustomTabLaunchStrategy,
        bannerVisibilityPolicyFactory: BannerVisibilityPolicyFactory
    ): NavItem {
        // Despite its name, this is the visibility policy of the TALTELIN banner, not a banner
        // object; the #{banner.site} text below does not refer to it.
        val banner = bannerVisibilityPolicyFactory.get(Banners.TALTELIN)
        // The getter reads both policies at every access, so the item shows only while both are
        // visible at that moment, not as they were when the item was built.
        val policy = object : VisibilityPolicy {
            override val visible: Boolean get() = banner.visible && hideIfStorelessVisibilityPolicy.visible
        }
        // Kotlin interpolates only ${...}, so the #{banner.site} text reaches ConfigExternalLink
        // exactly as written.
        return ConfigExternalLink(
            NavigationItem(NavigationMenuItemsModule.IN_STORE_SERVICES, bannerizedCustomTabLaunchStrategy, visibilityPolicy = policy),
            "https://www.#{banner.site}/in-store-services"
        )
    }

    /** The payments and services hub, at the address its configuration holds. */
    @Provides
    @IntoSet
    fun provideKPFServiceHubLink(
        launchStrategy: BannerizedCustomTabLaunchStrategy,
        visibilityPolicy: KPFVisibilityPolicy,
        configurationManager: ConfigurationManager
    ): NavItem = ConfigExternalLink(
        NavigationItem(NavigationMenuItemsModule.KPF_SERVICE_HUB, launchStrategy, visibilityPolicy = visibilityPolicy),
        configurationManager.getConfiguration(KPFServicesHubLink).value.orEmpty()
    )

    /** The new nutrition insights screen, while its toggle is on. */
    @Provides
    @IntoSet
    fun provideNewNutritionInsights(
        launcherFactory: NewTaskLaunchStrategyFactory,
        visibilityFactory: ConfigurationManagerVisibilityPolicyFactory
    ): NavItem = NavigationItem(
        NavigationMenuItemsModule.NEW_NUTRITION_INSIGHTS,
        launcherFactory.get { NewNutritionInsightActivity.buildIntent(it) },
        visibilityPolicy = visibilityFactory.get(NavigationConfigurations.NewNutritionInsightsMenuItem)
    )

    /** The shopper's shopping lists, opened as the menu opens them. */
    @Provides
    @IntoSet
    fun provideShoppingList(context: Context, entryPoint: ShoppingListEntryPoint): NavItem = NavigationItem(
        NavigationMenuItemsModule.SHOPPING_LIST,
        object : LaunchStrategy {
            // The strategy ignores both the item and the bundle: it always opens the shopping
            // lists with the Context injected when this provider ran, and with isFromMenu set to
            // true.
            override fun launch(it: NavItem, bundle: Bundle?) = entryPoint.startShoppingList(context, isFromMenu = true)
        }
    )

    /** The shopper's cart. */
    @Provides
    @IntoSet
    fun provideCart(launcherFactory: NewTaskLaunchStrategyFactory, cartNavigator: CartNavigator): NavItem =
        NavigationItem(NavigationMenuItemsModule.CART, launcherFactory.get { cartNavigator.intentForCart() })

    /**
     * The weekly ad page, opened through the banner-aware custom tab strategy at the address
     * string as written; unlike the in-store services item it is given no visibility policy of its
     * own.
     */
    @Provides
    @IntoSet
    fun provideWeeklyCircular(launchStrategy: BannerizedCustomTabLaunchStrategy): NavItem = ConfigExternalLink(
        NavigationItem(NavigationMenuItemsModule.WEEKLY_CIRCULAR, launchStrategy),
        "https://www.#{banner.site}/weeklyad"
    )

    /** My Account, which asks a signed-out shopper to sign in first. */
    @Provides
    @IntoSet
    fun provideMyAccount(launcherFactory: NewTaskLaunchStrategyFactory): NavItem =
        NavigationItem(Constants.MY_ACCOUNT, launcherFactory.get { MyAccountActivity.buildIntent(it) })
}
