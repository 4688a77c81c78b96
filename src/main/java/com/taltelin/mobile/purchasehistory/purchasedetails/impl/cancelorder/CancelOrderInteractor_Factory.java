/*
 * Builds CancelOrderInteractor instances for dependency injection. create wraps four providers in
 * a factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor. Each get call asks every provider again and returns a new interactor, so whether
 * the api, telemeter, banner or dispatcher are shared depends on the providers passed in.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class CancelOrderInteractor_Factory implements Factory<CancelOrderInteractor> {
  /**
   * Providers are kept unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<CancelOrderApi> apiProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CancelOrderInteractor_Factory(Provider<CancelOrderApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.telemeterProvider = telemeterProvider;
    this.bannerProvider = bannerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CancelOrderInteractor get() {
    // The argument order must match newInstance and the constructor: api, telemeter, banner,
    // dispatcher.
    return newInstance(apiProvider.get(), telemeterProvider.get(), bannerProvider.get(), dispatcherProvider.get());
  }

  public static CancelOrderInteractor_Factory create(Provider<CancelOrderApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CancelOrderInteractor_Factory(apiProvider, telemeterProvider, bannerProvider, dispatcherProvider);
  }

  /**
   * Builds an interactor directly from already resolved values and does not go through the
   * providers.
   */
  public static CancelOrderInteractor newInstance(CancelOrderApi api, Telemeter telemeter,
      TaltelinBanner banner, CoroutineDispatcher dispatcher) {
    return new CancelOrderInteractor(api, telemeter, banner, dispatcher);
  }
}
