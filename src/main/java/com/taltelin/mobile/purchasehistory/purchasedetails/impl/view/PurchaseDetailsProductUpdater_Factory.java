/*
 * Builds PurchaseDetailsProductUpdater objects for a Dagger graph from five providers: a product
 * converter, a coroutine dispatcher, configuration, a product repository and an enriched product
 * fetcher. The constructor and create only store the providers. None of them is called until
 * get(), which pulls one value from each and passes them to newInstance, so building the factory
 * creates no dependency. The factory keeps no updater of its own, so each get() yields a new one.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher as a qualifier used on a dependency of this binding.
 * Which dispatcher arrives through dispatcherProvider is decided by the graph that supplies it,
 * not by this class.
 */
@DaggerGenerated
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@ScopeMetadata
public final class PurchaseDetailsProductUpdater_Factory implements Factory<PurchaseDetailsProductUpdater> {
  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  public PurchaseDetailsProductUpdater_Factory(
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    this.productConverterProvider = productConverterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productFetcherProvider = productFetcherProvider;
  }

  @Override
  public PurchaseDetailsProductUpdater get() {
    // Arguments are resolved in constructor order, converter first and fetcher last. A provider
    // that throws stops creation before the updater's constructor runs.
    return newInstance(productConverterProvider.get(), dispatcherProvider.get(), configProvider.get(), productRepositoryProvider.get(), productFetcherProvider.get());
  }

  public static PurchaseDetailsProductUpdater_Factory create(
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    return new PurchaseDetailsProductUpdater_Factory(productConverterProvider, dispatcherProvider, configProvider, productRepositoryProvider, productFetcherProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds all five objects can
   * build an updater directly, exactly as get() does.
   */
  public static PurchaseDetailsProductUpdater newInstance(
      ProductConverterCoInteractor productConverter, CoroutineDispatcher dispatcher,
      ConfigurationComponent config, ProductRepository productRepository,
      EnrichedProductFetcher productFetcher) {
    return new PurchaseDetailsProductUpdater(productConverter, dispatcher, config, productRepository, productFetcher);
  }
}
