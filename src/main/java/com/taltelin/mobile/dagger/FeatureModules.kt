/*
 * Collects a second, larger group of Dagger modules into one aggregate, so a component pulls them
 * all in through a single reference, separate from the configuration aggregate in this package.
 * Dagger resolves the includes list at compile time. It walks each listed module and any modules
 * those include, and merges every binding into the installing component. Ordering inside the list
 * carries no meaning. The interface also carries two kotlinx.coroutines opt-in markers, so any
 * declaration that names FeatureModules has to opt in to those APIs as well.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.addressbook.wiring.AddressBookEntryPointModule
import com.taltelin.mobile.addressbook.wiring.AddressBookFeatureModule
import com.taltelin.mobile.alerts.wiring.FeatureAlertModule
import com.taltelin.mobile.alerts.wiring.ImportantAlertDetailsModule
import com.taltelin.mobile.amp.preview.AmpPreviewFeatureModule
import com.taltelin.mobile.arrivals.wiring.CheckInFeatureModule
import com.taltelin.mobile.arrivals.wiring.OnMyWayFeatureModule
import com.taltelin.mobile.authentication.config.AuthenticationFeatureModule
import com.taltelin.mobile.checkout.wiring.CheckoutFeatureModule
import com.taltelin.mobile.common.wiring.QuickNavigationFeatureModule
import com.taltelin.mobile.configurationeditor.ConfigurationFeatureModule
import com.taltelin.mobile.customerfeedback.wiring.CustomerFeedbackEntryPointModule
import com.taltelin.mobile.customerfeedback.wiring.CustomerServiceFeatureModule
import com.taltelin.mobile.flashsales.dagger.FlashSaleFeatureModule
import com.taltelin.mobile.forgotpassword.config.ForgotPasswordFeatureModule
import com.taltelin.mobile.home.departments.wiring.DepartmentsFeatureModule
import com.taltelin.mobile.home.modality.wiring.ModalityOptionsModule
import com.taltelin.mobile.home.pushenrollment.wiring.PushEnrollmentFeatureModule
import com.taltelin.mobile.home.quicklinks.wiring.QuickLinksFeatureModule
import com.taltelin.mobile.locationconsent.wiring.di.LocationConsentFeatureModule
import com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetModule
import com.taltelin.mobile.loyaltyrewards.di.RewardsCenterFeatureModule
import com.taltelin.mobile.membership.enrollment.di.MembershipFeatureModule
import com.taltelin.mobile.membership.status.di.MembershipMetadataModule
import com.taltelin.mobile.menu.wiring.AboutFeatureModule
import com.taltelin.mobile.menu.wiring.BrandSelectionFeatureModule
import com.taltelin.mobile.menu.wiring.FaqFeatureModule
import com.taltelin.mobile.monetization.wiring.ToaApiModule
import com.taltelin.mobile.monetization.wiring.ToaTogglesModule
import com.taltelin.mobile.monetization.wiring.ToaViewModule
import com.taltelin.mobile.newoptup.wiring.OptUpModule
import com.taltelin.mobile.onboarding.wiring.OnboardingFeatureModule
import com.taltelin.mobile.payments.wiring.PaymentsFeatureModule
import com.taltelin.mobile.pdp.wiring.ProductDetailsModule
import com.taltelin.mobile.pharmacy.wiring.modules.PharmacyFeatureModule
import com.taltelin.mobile.product.view.ProductCardBuilderModule
import com.taltelin.mobile.search.view.component.ProductSearchBarViewModule
import com.taltelin.mobile.settings.di.SettingsFeatureModule
import com.taltelin.mobile.shoppinglist.wiring.BroadcastReceiverModule
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListTabsFeatureModule
import com.taltelin.mobile.startmycart.wiring.StartMyCartEntryPointModule
import com.taltelin.mobile.startmycart.wiring.StartMyCartFragmentProviderModule
import com.taltelin.mobile.storelocator.wiring.StoreLocatorModule
import com.taltelin.mobile.storelocator.wiring.StoreLocatorNavigatorModule
import com.taltelin.mobile.storeordering.wiring.StoreOrderingFeatureModule
import com.taltelin.mobile.tiprate.di.TipRateAndroidModule
import com.taltelin.mobile.ui.AmpFullScreenFeatureModule
import com.taltelin.mobile.vendorinbox.di.VendorInboxAndroidModule
import com.taltelin.mobile.wallet.di.WalletFeatureModule
import com.taltelin.mobile.wallet.di.WalletSharedFragmentsModule
import com.taltelin.mobile.wallet.krdc.di.KRDCConfigModule
import com.taltelin.mobile.yellowtag.di.YellowTagModule
import com.mobile.weeklyads.wiring.di.WeeklyAdsModule

import dagger.Module

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * A module enters the graph only once it is listed here or reached through another included
 * module's own includes list. If two listed modules provide the same key without a qualifier or
 * multibinding, the component fails to compile. If a binding requests a dependency that nothing in
 * the installing component provides, Dagger reports a missing binding at build time, not at
 * runtime. Removing an entry therefore surfaces as a compile error wherever its bindings were
 * still needed.
 */
@Module(
    includes = [
        AboutFeatureModule::class,
        AddressBookEntryPointModule::class,
        AddressBookFeatureModule::class,
        AmpPreviewFeatureModule::class,
        AmpFullScreenFeatureModule::class,
        AuthenticationFeatureModule::class,
        BrandSelectionFeatureModule::class,
        BroadcastReceiverModule::class,
        ConfigurationFeatureModule::class,
        CheckInFeatureModule::class,
        CheckoutFeatureModule::class,
        CustomerFeedbackEntryPointModule::class,
        CustomerServiceFeatureModule::class,
        DepartmentsFeatureModule::class,
        FaqFeatureModule::class,
        FeatureAlertModule::class,
        FlashSaleFeatureModule::class,
        ForgotPasswordFeatureModule::class,
        ImportantAlertDetailsModule::class,
        LocationConsentFeatureModule::class,
        LoyaltyCardWidgetModule::class,
        MembershipFeatureModule::class,
        MembershipMetadataModule::class,
        ModalityOptionsModule::class,
        OnboardingFeatureModule::class,
        OnMyWayFeatureModule::class,
        PaymentsFeatureModule::class,
        PharmacyFeatureModule::class,
        ProductCardBuilderModule::class,
        ProductDetailsModule::class,
        ProductSearchBarViewModule::class,
        PushEnrollmentFeatureModule::class,
        QuickLinksFeatureModule::class,
        QuickNavigationFeatureModule::class,
        RewardsCenterFeatureModule::class,
        SettingsFeatureModule::class,
        ShoppingListTabsFeatureModule::class,
        StartMyCartEntryPointModule::class,
        StartMyCartFragmentProviderModule::class,
        StoreLocatorModule::class,
        StoreLocatorNavigatorModule::class,
        StoreOrderingFeatureModule::class,
        TipRateAndroidModule::class,
        ToaApiModule::class,
        ToaTogglesModule::class,
        ToaViewModule::class,
        VendorInboxAndroidModule::class,
        WalletFeatureModule::class,
        WalletSharedFragmentsModule::class,
        WeeklyAdsModule::class,
        YellowTagModule::class,
        KRDCConfigModule::class,
        OptUpModule::class
    ]
)
/**
 * ExperimentalCoroutinesApi and FlowPreview are RequiresOptIn markers from kotlinx.coroutines, and
 * putting them on this interface propagates the requirement. A component or module that lists
 * FeatureModules must then carry the same annotations or an OptIn for them, otherwise the Kotlin
 * compiler flags each such reference. Removing these markers here moves that check onto this
 * declaration itself.
 */
@ExperimentalCoroutinesApi
@FlowPreview
interface FeatureModules
