/*
 * Builds StoreLocatorViewModelImpl objects for Dagger from eleven dependencies, each kept as a
 * Provider until a view model is needed. create stores the providers, get resolves all eleven, and
 * newInstance passes them to the constructor in one fixed order. The field list, constructor,
 * create, get and newInstance all repeat that order, so adding, removing or reordering a
 * dependency means changing all five together.
 */
package com.taltelin.mobile.storelocator.impl;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.modality.service.LAFServiceManager;
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint;
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider;
import com.taltelin.mobile.store.service.StoreServiceManager;
import com.taltelin.mobile.storelocator.StoreDetailsClickAction;
import com.taltelin.mobile.storeordering.StoreOrderingNavigator;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that one of the constructor's dependencies is requested with the IoDispatcher qualifier,
 * so the component must offer a binding under that qualifier and not just by type.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreLocatorViewModelImpl_Factory implements Factory<StoreLocatorViewModelImpl> {
  private final Provider<StoreServiceManager> storeServiceManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PharmacyEntryPoint> pharmacyEntryPointProvider;

  private final Provider<LAFServiceManager> lafServiceManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<StoreOrderingNavigator> storeOrderingNavigatorProvider;

  private final Provider<StoreDetailsClickAction> storeDetailsClickActionProvider;

  private final Provider<PolygonGeofenceProvider> polygonGeofenceProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  // Supplies the coroutine dispatcher passed last to the constructor; which dispatcher arrives
  // depends on the binding wired into this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the eleven providers; none of them is called here, so constructing the factory
  // triggers no dependency work.
  public StoreLocatorViewModelImpl_Factory(Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PharmacyEntryPoint> pharmacyEntryPointProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<StoreOrderingNavigator> storeOrderingNavigatorProvider,
      Provider<StoreDetailsClickAction> storeDetailsClickActionProvider,
      Provider<PolygonGeofenceProvider> polygonGeofenceProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeServiceManagerProvider = storeServiceManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.pharmacyEntryPointProvider = pharmacyEntryPointProvider;
    this.lafServiceManagerProvider = lafServiceManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.storeOrderingNavigatorProvider = storeOrderingNavigatorProvider;
    this.storeDetailsClickActionProvider = storeDetailsClickActionProvider;
    this.polygonGeofenceProvider = polygonGeofenceProvider;
    this.telemeterProvider = telemeterProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Each call reads all eleven providers left to right and then builds a new view model, so a
  // provider that constructs on demand does so on every call; an exception in one provider stops
  // the later ones from being read.
  @Override
  public StoreLocatorViewModelImpl get() {
    return newInstance(storeServiceManagerProvider.get(), configurationManagerProvider.get(), pharmacyEntryPointProvider.get(), lafServiceManagerProvider.get(), networkMonitorProvider.get(), storeOrderingNavigatorProvider.get(), storeDetailsClickActionProvider.get(), polygonGeofenceProvider.get(), telemeterProvider.get(), taltelinBannerProvider.get(), dispatcherProvider.get());
  }

  // Does the same as the constructor but as a static method, and returns a new factory on every
  // call rather than a shared one, unlike the navigator factory's holder.
  public static StoreLocatorViewModelImpl_Factory create(
      Provider<StoreServiceManager> storeServiceManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PharmacyEntryPoint> pharmacyEntryPointProvider,
      Provider<LAFServiceManager> lafServiceManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<StoreOrderingNavigator> storeOrderingNavigatorProvider,
      Provider<StoreDetailsClickAction> storeDetailsClickActionProvider,
      Provider<PolygonGeofenceProvider> polygonGeofenceProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StoreLocatorViewModelImpl_Factory(storeServiceManagerProvider, configurationManagerProvider, pharmacyEntryPointProvider, lafServiceManagerProvider, networkMonitorProvider, storeOrderingNavigatorProvider, storeDetailsClickActionProvider, polygonGeofenceProvider, telemeterProvider, taltelinBannerProvider, dispatcherProvider);
  }

  // Takes already-resolved values and calls the constructor directly, so a caller that already
  // holds the dependencies can build a view model without any Provider.
  public static StoreLocatorViewModelImpl newInstance(StoreServiceManager storeServiceManager,
      ConfigurationManager configurationManager, PharmacyEntryPoint pharmacyEntryPoint,
      LAFServiceManager lafServiceManager, NetworkMonitor networkMonitor,
      StoreOrderingNavigator storeOrderingNavigator,
      StoreDetailsClickAction storeDetailsClickAction, PolygonGeofenceProvider polygonGeofenceProvider,
      Telemeter telemeter, TaltelinBanner taltelinBanner, CoroutineDispatcher dispatcher) {
    return new StoreLocatorViewModelImpl(storeServiceManager, configurationManager, pharmacyEntryPoint, lafServiceManager, networkMonitor, storeOrderingNavigator, storeDetailsClickAction, polygonGeofenceProvider, telemeter, taltelinBanner, dispatcher);
  }
}
