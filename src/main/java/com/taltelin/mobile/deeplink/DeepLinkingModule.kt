/*
 * Binds the deep link launch handler and builds one DeepLinkRegistry from the listed feature
 * registries. DeepLinkLauncher calls the companion's provider directly, outside Dagger, so the
 * same list serves both injected and direct dispatch.
 */
package com.taltelin.mobile.deeplink

import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.mobile.membership.enrollment.di.MembershipDeepLinksModule
import com.taltelin.mobile.pharmacy.wiring.modules.PharmacyDeepLinksModule
import com.taltelin.mobile.amp.preview.AmpPreviewDeepLinkModule
import com.taltelin.mobile.search.wiring.SearchDeepLinkModule
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListDeepLinkModule
import com.taltelin.mobile.purchasehistory.view.deeplink.PurchaseHistoryDeepLinkModule
import com.taltelin.mobile.startmycart.controller.StartMyCartDeepLinkModule
import com.taltelin.mobile.storelocator.impl.StoreLocatorDeepLinkModule
import com.taltelin.mobile.ui.AmpFullScreenDeepLinkModule
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The deep links of the app: the launch handler, and the registry made of every feature's
 * registry (each feature's DeepLinkRegistryProvider joins the list when the feature is in the app).
 */
@Module
interface DeepLinkingModule {
    /**
     * A request for ModernDeepLinkLaunchHandler gets ModernDeepLinkLauncher. Requests through the
     * DeepLinkLaunchHandler alias resolve to this same binding.
     */
    @Binds
    fun bindModernDeepLinkLaunchHandler(launcher: ModernDeepLinkLauncher): ModernDeepLinkLaunchHandler

    companion object {
        /**
         * The list is fixed in code, so a feature's links reach this registry only if its registry
         * object appears here. The method is unscoped, so each call builds a new registry.
         */
        @Provides
        fun provideDeepLinkRegistry(): DeepLinkRegistry = DeepLinkRegistry(listOf(SearchDeepLinkModule.deepLinkRegistry, StoreLocatorDeepLinkModule.deepLinkRegistry,
            ShoppingListDeepLinkModule.deepLinkRegistry, AmpFullScreenDeepLinkModule.deepLinkRegistry,
            PurchaseHistoryDeepLinkModule.deepLinkRegistry, StartMyCartDeepLinkModule.deepLinkRegistry,
            MembershipDeepLinksModule.deepLinkRegistry,
            AmpPreviewDeepLinkModule.deepLinkRegistry,
            PharmacyDeepLinksModule.deepLinkRegistry))
    }
}
