/*
 * Aggregates a third set of Dagger modules into one module that a component can install through a
 * single reference, alongside the configuration and feature aggregates in this package. Most of
 * the modules are imported from other packages, while a few are picked up from this package
 * without an import. As with the other aggregates, Dagger merges every included binding into the
 * installing component and rejects duplicate keys at compile time.
 */
package com.taltelin.mobile.dagger

import com.taltelin.amp.kpfproductrecs.KpfProductListAssetModule
import com.taltelin.amp.productlist.AmpProductListAssetModule
import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.amp.config.AmpApiModule
import com.taltelin.mobile.analytics.firebase.di.FirebaseAnalyticsModule
import com.taltelin.mobile.analyticsTransforms.AmpAnalyticsModule
import com.taltelin.mobile.bootstrap.di.BootstrapFeatureModule
import com.taltelin.mobile.bootstrap.di.BootstrapModule
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.communications.config.CustomerServiceApiModule
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.cuckoo.settings.CuckooSettingsModule
import com.taltelin.mobile.customer.profile.di.CustomerProfileProviderModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.dumplog.DumpLogModule
import com.taltelin.mobile.eprotect.wiring.EProtectModule
import com.taltelin.mobile.espot.view.di.EspotAnalyticViewModule
import com.taltelin.mobile.googleapis.directions.wiring.GoogleDirectionsModule
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.krogerabacus.AbacusModule
import com.taltelin.mobile.modality.LifecycleModule
import com.taltelin.mobile.modality.di.ModalityInterceptorModule
import com.taltelin.mobile.network_notification.wiring.NetworkNotificationFeatureModule
import com.taltelin.mobile.otpverification.di.OtpVerificationModule
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di.PDPProductsModule
import com.taltelin.mobile.store.di.StoreModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.sunstone.OktaAuthModule
import com.taltelin.mobile.toggle.di.ToggleModule
import com.taltelin.mobile.ui.dagger.UiKitModule
import com.taltelin.mobile.ui.dagger.ViewModelProviderFactoryModule
import com.taltelin.telemetry.TelemetryModule

import dagger.Module

/**
 * AppModule, CoroutineScopeModule, DispatcherModule and SystemServicesModule have no import, so
 * these names resolve to classes in com.taltelin.mobile.dagger itself. Every dependency that a
 * binding in these modules requests must be provided somewhere in the installing component, or the
 * build fails with a missing binding error.
 */
@Module(
    includes = [
        AbacusModule::class,
        AccountsServiceModule::class,
        AmpAnalyticsModule::class,
        AmpApiModule::class,
        AmpProductListAssetModule::class,
        AppModule::class,
        BootstrapFeatureModule::class,
        BootstrapModule::class,
        ClipCouponModule::class,
        CommunicationsProviderModule::class,
        CoroutineScopeModule::class,
        CuckooSettingsModule::class,
        CustomerProfileModule::class,
        CustomerProfileProviderModule::class,
        CustomerServiceApiModule::class,
        DispatcherModule::class,
        DumpLogModule::class,
        EProtectModule::class,
        EspotAnalyticViewModule::class,
        FirebaseAnalyticsModule::class,
        GetCouponsModule::class,
        GoogleDirectionsModule::class,
        LifecycleModule::class,
        ModalityInterceptorModule::class,
        NetworkModule::class,
        NetworkNotificationFeatureModule::class,
        OktaAuthModule::class,
        OtpVerificationModule::class,
        PDPProductsModule::class,
        StoreModule::class,
        StoresApiModule::class,
        SystemServicesModule::class,
        TelemetryModule::class,
        ToggleModule::class,
        UiKitModule::class,
        ViewModelProviderFactoryModule::class,
        KpfProductListAssetModule::class
    ]
)
/**
 * This interface is never implemented or instantiated; only its Module annotation is read by
 * Dagger's annotation processor.
 */
interface TaltelinModules
