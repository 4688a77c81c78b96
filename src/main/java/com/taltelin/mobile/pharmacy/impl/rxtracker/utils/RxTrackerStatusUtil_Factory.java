/*
 * Creates RxTrackerStatusUtil objects for Dagger from five providers: banner, configuration
 * manager, pharmacy util, coroutine dispatcher and delivery analytics. create stores the
 * providers. get resolves all five on each call and hands them to newInstance, which calls the
 * util's constructor. Every get returns a new util, since the empty scope metadata declares no
 * scope and nothing is cached. The qualifier metadata records IoDispatcher, so one of these
 * dependencies has to be taken from that qualified binding rather than an unqualified one.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The listed qualifier must match the binding the component wires in. A provider from a
 * differently qualified or unqualified binding is a different key.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class RxTrackerStatusUtil_Factory implements Factory<RxTrackerStatusUtil> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  /**
   * The dispatcher is passed unchanged into the util's constructor as its fourth argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RxDeliveryAnalytics> analyticsProvider;

  public RxTrackerStatusUtil_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    this.bannerProvider = bannerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RxTrackerStatusUtil get() {
    // Resolution runs in constructor order. If one provider throws, the ones after it are not
    // queried and no util is created.
    return newInstance(bannerProvider.get(), configurationManagerProvider.get(), pharmacyUtilProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
  }

  public static RxTrackerStatusUtil_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RxDeliveryAnalytics> analyticsProvider) {
    return new RxTrackerStatusUtil_Factory(bannerProvider, configurationManagerProvider, pharmacyUtilProvider, dispatcherProvider, analyticsProvider);
  }

  /**
   * Builds the util directly from resolved values. Keep the parameter order in step with the
   * util's constructor when either one changes.
   */
  public static RxTrackerStatusUtil newInstance(TaltelinBanner banner,
      ConfigurationManager configurationManager, PharmacyUtil pharmacyUtil,
      CoroutineDispatcher dispatcher, RxDeliveryAnalytics analytics) {
    return new RxTrackerStatusUtil(banner, configurationManager, pharmacyUtil, dispatcher, analytics);
  }
}
