/*
 * Builds RefillsManager objects for Dagger from three providers: the refills service manager, a
 * coroutine dispatcher and a banner. get pulls one value from each, in the order service,
 * dispatcher, banner, and passes them to newInstance, which calls the constructor in that same
 * order.
 */
package com.taltelin.mobile.pharmacy.impl.refills.utils;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.refills.service.RefillsServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier annotation records that one constructor dependency carries the IoDispatcher
 * qualifier, so the matching provider given to create must come from that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefillsManager_Factory implements Factory<RefillsManager> {
  private final Provider<RefillsServiceManager> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RefillsManager_Factory(Provider<RefillsServiceManager> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public RefillsManager get() {
    // Java evaluates the arguments left to right, so the service provider is queried first and the
    // banner provider last; each call builds a fresh RefillsManager.
    return newInstance(serviceProvider.get(), dispatcherProvider.get(), bannerProvider.get());
  }

  public static RefillsManager_Factory create(Provider<RefillsServiceManager> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TaltelinBanner> bannerProvider) {
    return new RefillsManager_Factory(serviceProvider, dispatcherProvider, bannerProvider);
  }

  public static RefillsManager newInstance(RefillsServiceManager service,
      CoroutineDispatcher dispatcher, TaltelinBanner banner) {
    return new RefillsManager(service, dispatcher, banner);
  }
}
