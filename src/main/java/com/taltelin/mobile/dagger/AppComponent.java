/*
 * Declares the application-wide Dagger graph. A module's bindings, set entries included, join the
 * graph when the module is listed here or included by a listed module. Extending AndroidInjector
 * gives the component an inject method for the application class, which dagger.android uses with
 * AndroidSupportInjectionModule to inject activities and fragments. Bindings marked @Singleton are
 * kept for the life of one component instance. The order of the module list has no effect on the
 * graph, but one binding provided by two listed modules fails the build.
 */
package com.taltelin.mobile.dagger;

import android.app.Application;

import com.taltelin.mobile.TaltelinApplication;
import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.configuration.ConfigurationComponentModule;
import com.taltelin.mobile.configuration.PermanentTogglesModule;
import com.taltelin.mobile.configurationeditor.ConfigurationFeatureModule;
import com.taltelin.mobile.customer.profile.di.CustomerProfileProviderModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.deeplink.DeepLinkingModule;
import com.taltelin.mobile.dumplog.DumpLogModule;
import com.taltelin.mobile.home.wiring.HomeConfigurationModule;
import com.taltelin.mobile.http.NetworkModule;
import com.taltelin.mobile.krogerabacus.AbacusModule;
import com.taltelin.mobile.krogerabacus.AbacusTogglesModule;
import com.taltelin.mobile.modality.di.ModalityInterceptorModule;
import com.taltelin.mobile.modality.di.ModalityServiceModule;
import com.taltelin.mobile.store.di.StoresApiModule;
import com.taltelin.mobile.storerepo.PreferredStoreApiModule;
import com.taltelin.mobile.sunstone.OktaAuthModule;
import com.taltelin.mobile.toggle.di.ToggleModule;
import com.taltelin.mobile.ui.dagger.UiKitModule;
import com.taltelin.mobile.ui.dagger.ViewModelProviderFactoryModule;
import com.taltelin.telemetry.TelemetryModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app component. Java, so that the Kotlin code compiles against it before the Dagger pass of
 * the build (app/dagger_javac.py) generates DaggerAppComponent. The module lists TaltelinModules,
 * FeatureModules and ConfigurationManagerModules take the place of the single modules below once
 * all of their modules are in the build.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AbacusModule.class,
        AbacusTogglesModule.class,
        AppModule.class,
        DispatcherModule.class,
        SystemServicesModule.class,
        ConfigurationComponentModule.class,
        ConfigurationFeatureModule.class,
        DeepLinkingModule.class,
        DumpLogModule.class,
        HomeConfigurationModule.class,
        LaunchActivitiesModule.class,
        PermanentTogglesModule.class,
        TelemetryModule.class,
        ToggleModule.class,
        UiKitModule.class,
        ViewModelProviderFactoryModule.class,
        NetworkModule.class,
        OktaAuthModule.class,
        ModalityInterceptorModule.class,
        ModalityServiceModule.class,
        AccountsServiceModule.class,
        CustomerProfileModule.class,
        PreferredStoreApiModule.class,
        StoresApiModule.class,
        CustomerProfileProviderModule.class,
        UserManagerComponentModule.class,
        com.taltelin.mobile.addressbook.wiring.AddressBookConfigurationModule.class,
        com.taltelin.mobile.addressbook.wiring.AddressBookEntryPointModule.class,
        com.taltelin.mobile.addressbook.wiring.AddressBookFeatureModule.class,
        com.taltelin.mobile.myaccount.di.MyAccountFeatureModule.MyAccountFragmentModule.class,
        com.taltelin.mobile.profilecompletion.di.ProfileCompletionFeatureModule.class,
        com.taltelin.mobile.registration.config.RegistrationFeatureModule.class,
        com.taltelin.mobile.cart.injection.CartConfigurations.class,
        com.taltelin.mobile.menu.wiring.FAQConfigurationModule.class,
        com.taltelin.mobile.ui.navigation.wiring.NavigationConfigurationModule.class,
        com.taltelin.mobile.pdp.wiring.PDPCarouselConfigurationModule.class,
        com.taltelin.mobile.analytics.firebase.di.FirebaseAnalyticsModule.class,
        com.taltelin.mobile.analytics.wiring.BehavioralAnalyticsModule.class,
        com.taltelin.mobile.analyticsTransforms.AmpAnalyticsModule.class,
        com.taltelin.mobile.tiprate.di.TipRateAndroidModule.class,
        com.taltelin.mobile.substitutions.di.SubstitutionsAndroidModule.class,
        com.taltelin.mobile.vendorinbox.di.VendorInboxAndroidModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.AddPrescriptionApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionDetailsApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionHistoryApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.RxDeliveryApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.PharmacyNetworkBindingsModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.PharmacyAccessModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.RefillsApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.RefillsFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.PrescriptionHistoryFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.PrescriptionDetailsFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.NotificationsFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.NotificationsApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.AutoRefillFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.api.AutoRefillApiModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.AddPrescriptionFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.GuestRefillFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyLocatorFeatureModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.features.HomePharmacyFeatureModule.class,
        com.taltelin.mobile.cuckoo.settings.CuckooSettingsModule.class,
        com.taltelin.mobile.wallet.di.WalletFeatureModule.class,
        com.taltelin.mobile.wallet.di.WalletSharedFragmentsModule.class,
        com.taltelin.mobile.wallet.config.WalletModule.class,
        com.taltelin.mobile.eprotect.wiring.EProtectModule.class,
        com.taltelin.mobile.store.di.StoreModule.class,
        com.taltelin.mobile.store.di.StoreDetailsModule.class,
        com.taltelin.mobile.productrecommendations.network.dagger.ProductRecommendationsServiceModule.class,
        com.taltelin.mobile.productrecommendations.network.dagger.KPFServiceHubModule.class,
        com.taltelin.mobile.forgotpassword.config.ForgotPasswordFeatureModule.class,
        com.taltelin.mobile.otpverification.di.OtpVerificationModule.class,
        com.taltelin.mobile.network_notification.wiring.NetworkNotificationFeatureModule.class,
        com.taltelin.mobile.pdp.wiring.BVClientModule.class,
        com.taltelin.mobile.pdp.wiring.ProductDetailsApiModule.class,
        com.taltelin.mobile.communications.config.CustomerServiceApiModule.class,
        com.taltelin.mobile.eprotect.wiring.EProtectApiModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListRepositoryModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListSyncServiceModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListConfigurationModule.class,
        com.taltelin.mobile.onmyway.pub.OMWConfigurationModule.class,
        com.taltelin.mobile.arrivals.wiring.OnMyWayFeatureModule.class,
        com.taltelin.mobile.cart.di.AtlasCartsApiModule.class,
        com.taltelin.mobile.cart.injection.CartFeatureModule.class,
        com.taltelin.mobile.productcatalog.dagger.EnrichedProductApiModule.class,
        com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di.PDPProductsModule.class,
        com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule.class,
        com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule.class,
        com.taltelin.mobile.coupon.di.CouponFeatureModule.class,
        com.taltelin.mobile.savings.balance.di.SavingsBalanceModule.class,
        com.taltelin.mobile.savings.cashout.di.CashOutModule.class,
        com.taltelin.mobile.giftcard.fuelrewards.dagger.FuelRewardsModule.class,
        com.taltelin.mobile.giftcard.GiftCardFeatureModule.class,
        com.taltelin.mobile.search.wiring.SearchConfigurationsModule.class,
        com.taltelin.mobile.search.wiring.SearchModule.class,
        com.taltelin.mobile.storeordering.wiring.StoreOrderingFeatureModule.class,
        com.taltelin.mobile.barcode.BarcadeBarcodeScanModule.class,
        com.taltelin.mobile.membership.network.MembershipApiModule.class,
        com.taltelin.mobile.newoptup.wiring.OptUpApiModule.class,
        com.taltelin.mobile.alerts.wiring.AmpAlertsApiModule.class,
        com.taltelin.mobile.espot.di.ESpotToaModule.class,
        com.taltelin.mobile.espot.di.EspotTogglesModule.class,
        com.taltelin.mobile.espot.view.di.EspotAnalyticViewModule.class,
        com.taltelin.mobile.monetization.wiring.ToaApiModule.class,
        com.taltelin.mobile.alerts.wiring.ImportantAlertModule.class,
        com.taltelin.mobile.alerts.wiring.ImportantAlertDetailsModule.class,
        com.taltelin.mobile.alerts.wiring.FeatureAlertModule.class,
        com.taltelin.mobile.monetization.wiring.ToaTogglesModule.class,
        com.taltelin.mobile.monetization.wiring.ToaViewModule.class,
        com.taltelin.mobile.onboarding.wiring.OnboardingConfigurationModule.class,
        com.taltelin.mobile.customerfeedback.wiring.CustomerServiceConfigurationModule.class,
        com.taltelin.mobile.customerfeedback.wiring.CustomerFeedbackEntryPointModule.class,
        com.mobile.weeklyads.wiring.di.WeeklyAdsModule.class,
        com.mobile.weeklyads.wiring.di.WeeklyAdViewModelModule.class,
        com.mobile.weeklyads.wiring.di.WeeklyAdCircularsModule.class,
        com.taltelin.mobile.yellowtag.di.YellowTagItemsModule.class,
        com.taltelin.mobile.flashsales.dagger.FlashSaleFeatureModule.class,
        com.taltelin.mobile.ui.navigation.wiring.NavigationMenuActionModule.class,
        com.taltelin.mobile.provider.ApplicationContentProviderModule.class,
        com.taltelin.mobile.checkout.di.CheckoutNavigationHelperModule.class,
        com.taltelin.mobile.checkout.wiring.CheckoutConfigurationModule.class,
        com.taltelin.mobile.checkout.wiring.CheckoutFeatureModule.class,
        com.taltelin.mobile.storelocator.wiring.StoreLocatorModule.class,
        com.taltelin.mobile.storelocator.wiring.StoreLocatorNavigatorModule.class,
        com.taltelin.mobile.storelocator.wiring.StoreLocatorPendingActionsModule.class,
        com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule.class,
        com.taltelin.mobile.locationconsent.wiring.di.LocationConsentFeatureModule.class,
        com.taltelin.mobile.locationconsent.wiring.di.LocationConsentConfigurationModule.class,
        com.taltelin.mobile.home.modality.wiring.ModalityOptionsModule.class,
        com.taltelin.mobile.common.wiring.HomeToaModule.class,
        com.taltelin.mobile.settings.di.SettingsFeatureModule.class,
        com.taltelin.mobile.instore.map.dagger.InStoreMapFeatureModule.class,
        com.taltelin.mobile.instore.service.InStoreProviderModule.class,
        com.taltelin.mobile.weeklyads.configurations.WeeklyAdsConfigurations.class,
        com.taltelin.mobile.returns.di.ReturnsAndroidModule.class,
        com.taltelin.mobile.purchasehistory.wiring.PurchaseHistoryEntryPointModule.class,
        com.taltelin.mobile.customerfeedback.wiring.CustomerServiceFeatureModule.class,
        com.taltelin.mobile.pharmacy.navigation.PharmacyNavigationModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.PharmacyFeatureModule.class,
        com.taltelin.mobile.newoptup.wiring.OptUpModule.class,
        com.taltelin.mobile.newoptup.navigation.OptUpNavigationModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListEntryPointModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListTabsFeatureModule.class,
        com.taltelin.mobile.shoppinglist.wiring.ShoppingListOutwardModule.class,
        com.taltelin.mobile.shoppinglist.wiring.BroadcastReceiverModule.class,
        com.taltelin.mobile.pdp.wiring.ProductDetailsModule.class,
        com.taltelin.mobile.cart.injection.CartCouponsFeatureModule.class,
        com.taltelin.mobile.pdp.navigation.PdpNavigationModule.class,
        com.taltelin.mobile.productcarousel.navigation.ProductCarouselNavigationModule.class,
        com.taltelin.mobile.authentication.config.AuthenticationFeatureModule.class,
        com.taltelin.mobile.authentication.config.AuthConfigurations.class,
        com.taltelin.mobile.membership.enrollment.di.MembershipFeatureModule.class,
        com.taltelin.mobile.startmycart.wiring.FavoritesFeatureModule_ContributeItemCacheIntentServiceInjector.class,
        com.taltelin.mobile.startmycart.wiring.ItemCacheModule.class,
        com.taltelin.mobile.startmycart.wiring.StartMyCartApiModule.class,
        com.taltelin.mobile.storelocator.wiring.StoreDetailsClickActionModule.class,
        com.taltelin.mobile.checkout.service.wiring.CheckoutApiModule.class,
        com.taltelin.mobile.http.PaymentRetrofitModule.class,
        com.taltelin.mobile.onboarding.wiring.OnboardingFeatureModule.class,
        com.taltelin.mobile.sunset.SunsetModule.class,
        com.taltelin.mobile.welcome.wiring.DisclosureFeatureModule.class,
        com.taltelin.mobile.amp.AmpModule.class,
        com.taltelin.mobile.amp.NativeAmpToggles.class,
        com.taltelin.amp.productlist.AmpProductListAssetModule.class,
        com.taltelin.amp.kpfproductrecs.KpfProductListAssetModule.class,
        com.taltelin.mobile.ui.AmpFullScreenFeatureModule.class,
        com.taltelin.mobile.savings.landing.di.SavingsCenterFeatureModule.class,
        com.taltelin.mobile.krogerpay.di.WalletNavigationHelperModule.class,
        com.taltelin.mobile.coupon.onboarding.di.PushOnboardingFeatureModule.class,
        com.taltelin.mobile.user.service.MappedGUIDServiceModule.class,
        com.taltelin.mobile.krogerpay.di.FuelPayFragmentsModule.class,
        // modify9: modify order and the purchase history screens,
        com.taltelin.mobile.modifyorder.wiring.ModifyEntryPointModule.class,
        com.taltelin.mobile.modifyorder.wiring.ModifyOrderFeatureModule.class,
        com.taltelin.mobile.purchasehistory.wiring.PurchaseHistoryFeatureModule.class,
        com.taltelin.mobile.cart.injection.CartNavigatorModule.class,
        com.taltelin.mobile.arrivals.wiring.ArrivalsNavigatorModule.class,
        com.taltelin.mobile.purchasehistory.ereceipt.InvoiceNavigatorModule.class,
        // home9,
        com.taltelin.mobile.home.promotions.wiring.PromotionsFeatureModule.class,
        // favorites9: start my cart's favorites screens and their entry point,
        com.taltelin.mobile.startmycart.wiring.FavoritesFeatureModule.class,
        com.taltelin.mobile.startmycart.wiring.StartMyCartEntryPointModule.class,
        com.taltelin.mobile.startmycart.wiring.StartMyCartNavHelperModule.class,
        com.taltelin.mobile.startmycart.wiring.StartMyCartHelperModule.class,
        com.taltelin.mobile.startmycart.wiring.StartMyCartAnalyticsHelperModule.class,
        // home9,
        com.taltelin.mobile.modality.wiring.ModalityConfigurationModule.class,
        com.taltelin.mobile.preferences.PreferencesConfigurationModule.class,
        // savings9,
        com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetModule.class,
        com.taltelin.mobile.loyalty.util.LoyaltyCardWidgetNavigatorModule.class,
        // tools9: the network mocks' screen, the AMP preview and its API,
        com.taltelin.mobile.cuckoo.settings.CuckooSettingsFeatureModule.class,
        com.taltelin.mobile.amp.preview.AmpPreviewFeatureModule.class,
        com.taltelin.mobile.amp.config.AmpApiModule.class,
        // purch10: home's purchase history carousel,
        com.taltelin.mobile.purchasehistory.carousel.wiring.PurchaseHistoryCarouselFragmentModule.class,
        // account10: the navigation menu's membership entry,
        com.taltelin.mobile.membership.enrollment.di.MembershipNavigationMenuModule.class,
        // onboard10: home's onboarding queue, the stored preferences as a configuration provider
        com.taltelin.mobile.onboarding.wiring.OnboardingQueueModule.class,
        com.taltelin.mobile.preferences.PreferencesProviderModule.class,
        // signin10: the Okta sign-in page (AuthenticationActivity),
        com.taltelin.mobile.authentication.config.OktaAuthenticationFeatureModule.class,
        // commerce10: the product card's coupon actions and the presenters' injectors,
        com.taltelin.mobile.productcatalog.components.ProductCardCouponModule.class,
        // joins11: the configurations and toggles that ConfigurationManagerModules and FeatureModules
        // register and no module of this list did (the configuration editor lists and sets them),
        com.taltelin.mobile.krogerpay.fuelpay.di.ALayerFuelPayTogglesModule.class,
        com.taltelin.mobile.krogerpay.di.ALayerGetPaymentsTogglesModule.class,
        com.taltelin.mobile.coupon.config.CouponConfigurationsModule.class,
        com.taltelin.mobile.eprotect.wiring.config.EProtectConfigurations.class,
        com.taltelin.mobile.wallet.krdc.di.KRDCConfigModule.class,
        com.taltelin.mobile.membership.enrollment.configuration.MembershipConfigurations.class,
        com.taltelin.mobile.modifyorder.pub.ModifyConfigurationModule.class,
        com.taltelin.mobile.pharmacy.wiring.modules.PharmacyConfigurationsModule.class,
        com.taltelin.mobile.krogerpay.di.TaltelinPayTogglesModule.class,
        com.taltelin.mobile.tiprate.pub.TipRateConfigurationModule.class,
        com.taltelin.mobile.wallet.di.WalletConfigurations.class,
        com.taltelin.mobile.walletservice.dagger.WalletServiceConfigurations.class,
        // joins11: the membership refresh that follows each sign-in or sign-out,
        com.taltelin.mobile.membership.status.di.MembershipMetadataModule.class,
        // linkentry11: the activity that receives the app's own links
        com.taltelin.mobile.deeplink.DeepLinkingFeatureModule.class,
        // pickstore12: the preferred store screen that the welcome screen's Not Now opens
        com.taltelin.mobile.preferredstore.PreferredStoreModule.class,
        // openers13: the navigation menu's app feedback entry (NavigationConfigurations.AppFeedback),
        com.taltelin.mobile.customerfeedback.wiring.AppFeedbackNavigationMenuModule.class,
        // boot13: the bootstrap's service (the backend's start-up settings)
        com.taltelin.mobile.bootstrap.di.BootstrapModule.class,
        // settings13: the navigation menu's settings entry (the drawer's SETTINGS item)
        com.taltelin.mobile.settings.wiring.SettingsNavigationMenuModule.class,
        // account52: the My Account host (the drawer's MY_ACCOUNT entry) and its landing page
        com.taltelin.mobile.myaccount.di.MyAccountActivityModule.class,
        // modules53: the payment methods entry (PaymentsEntryPoint) and Google's directions, which FeatureModules and TaltelinModules register
        com.taltelin.mobile.payments.wiring.PaymentsFeatureModule.class,
        com.taltelin.mobile.googleapis.directions.wiring.GoogleDirectionsModule.class,
        // i51: home's favorites carousel (the fragment provider and the carousel's injector)
        com.taltelin.mobile.startmycart.wiring.StartMyCartFragmentProviderModule.class,
        com.taltelin.mobile.startmycart.wiring.FavoritesCarouselFragmentModule.class,
})
public interface AppComponent extends AndroidInjector<TaltelinApplication> {

    // With a factory declared, the component is built only through create, and each instance needs
    // the application passed in at that point.
    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }

    // Lets callers build the graph through the interface alone. Each call makes a new component
    // with its own @Singleton instances. The returned component still needs inject called on the
    // application before that object's @Inject fields are set.
    static AppComponent create(Application application) {
        // factory() returns the implementation of the Factory interface above, and create passes
        // the application through to the new component.
        return DaggerAppComponent.factory().create(application);
    }
}
