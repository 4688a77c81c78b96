/*
 * Gathers the configuration and toggle modules of many feature areas into one Dagger module, so a
 * component can install all of them by naming a single class. Dagger merges the bindings of every
 * included module, and of their own includes, into the component that installs this one. The order
 * of the list has no effect on the graph. If two included modules bind the same key without a
 * qualifier or multibinding, Dagger fails the build with a duplicate binding error instead of
 * choosing one.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.amp.NativeAmpToggles
import com.taltelin.mobile.authentication.config.AuthConfigurations
import com.taltelin.mobile.cart.injection.CartConfigurations
import com.taltelin.mobile.checkout.wiring.CheckoutConfigurationModule
import com.taltelin.mobile.configuration.PermanentTogglesModule
import com.taltelin.mobile.coupon.config.CouponConfigurationsModule
import com.taltelin.mobile.eprotect.wiring.config.EProtectConfigurations
import com.taltelin.mobile.espot.di.EspotTogglesModule
import com.taltelin.mobile.home.wiring.HomeConfigurationModule
import com.taltelin.mobile.krogerpay.di.ALayerGetPaymentsTogglesModule
import com.taltelin.mobile.krogerpay.di.TaltelinPayTogglesModule
import com.taltelin.mobile.krogerpay.fuelpay.di.ALayerFuelPayTogglesModule
import com.taltelin.mobile.locationconsent.wiring.di.LocationConsentConfigurationModule
import com.taltelin.mobile.membership.enrollment.configuration.MembershipConfigurations
import com.taltelin.mobile.menu.wiring.FAQConfigurationModule
import com.taltelin.mobile.modality.wiring.ModalityConfigurationModule
import com.taltelin.mobile.onboarding.wiring.OnboardingConfigurationModule
import com.taltelin.mobile.onmyway.pub.OMWConfigurationModule
import com.taltelin.mobile.pdp.wiring.PDPCarouselConfigurationModule
import com.taltelin.mobile.pharmacy.wiring.modules.PharmacyConfigurationsModule
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceConfigurations
import com.taltelin.mobile.preferences.PreferencesConfigurationModule
import com.taltelin.mobile.search.wiring.SearchConfigurationsModule
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListConfigurationModule
import com.taltelin.mobile.tiprate.pub.TipRateConfigurationModule
import com.taltelin.mobile.ui.navigation.wiring.NavigationConfigurationModule
import com.taltelin.mobile.wallet.di.WalletConfigurations
import com.taltelin.mobile.walletservice.dagger.WalletServiceConfigurations
import com.taltelin.mobile.weeklyads.configurations.WeeklyAdsConfigurations

import dagger.Module

/**
 * A configuration module listed here becomes visible wherever ConfigurationManagerModules is
 * installed. A module that is reached both here and through another path in the same component is
 * counted once, not treated as a duplicate binding.
 */
@Module(
    includes = [
        ALayerFuelPayTogglesModule::class,
        ALayerGetPaymentsTogglesModule::class,
        AuthConfigurations::class,
        CartConfigurations::class,
        CheckoutConfigurationModule::class,
        CouponConfigurationsModule::class,
        EProtectConfigurations::class,
        EspotTogglesModule::class,
        FAQConfigurationModule::class,
        HomeConfigurationModule::class,
        TaltelinPayTogglesModule::class,
        LocationConsentConfigurationModule::class,
        MembershipConfigurations::class,
        ModalityConfigurationModule::class,
        NativeAmpToggles::class,
        NavigationConfigurationModule::class,
        OMWConfigurationModule::class,
        OnboardingConfigurationModule::class,
        PDPCarouselConfigurationModule::class,
        PermanentTogglesModule::class,
        PharmacyConfigurationsModule::class,
        PolygonGeofenceConfigurations::class,
        PreferencesConfigurationModule::class,
        SearchConfigurationsModule::class,
        ShoppingListConfigurationModule::class,
        TipRateConfigurationModule::class,
        WalletConfigurations::class,
        WalletServiceConfigurations::class,
        WeeklyAdsConfigurations::class
    ]
)
/**
 * A member-less interface is enough because the class only carries the includes list; Dagger reads
 * the annotation at compile time and never creates an instance of it.
 */
interface ConfigurationManagerModules
