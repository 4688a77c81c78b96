/*
 * Creates RecommendationsRepository objects from five dependencies: a carousel web-service
 * adapter, configuration, a product repository, an enriched-product fetcher and a coroutine
 * dispatcher. The constructor or create stores their providers. Each get call resolves all five in
 * that order and hands them to newInstance, which calls the repository constructor with the
 * arguments in the same order.
 */
package com.taltelin.mobile.cart;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductsCarouselWebServiceAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is named, and this factory keeps no built repository, so every get call yields a new
 * one. The IoDispatcher qualifier is recorded among its dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  private final Provider<ProductsCarouselWebServiceAdapter> productsCarouselWebServiceAdapterProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the five providers; none is called until get.
  public RecommendationsRepository_Factory(
      Provider<ProductsCarouselWebServiceAdapter> productsCarouselWebServiceAdapterProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.productsCarouselWebServiceAdapterProvider = productsCarouselWebServiceAdapterProvider;
    this.configProvider = configProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Resolves all five providers on each call, from left to right, so a provider that throws stops
  // the build before the constructor runs.
  @Override
  public RecommendationsRepository get() {
    return newInstance(productsCarouselWebServiceAdapterProvider.get(), configProvider.get(), productRepositoryProvider.get(), productFetcherProvider.get(), dispatcherProvider.get());
  }

  // Returns a new factory on each call, holding the given providers.
  public static RecommendationsRepository_Factory create(
      Provider<ProductsCarouselWebServiceAdapter> productsCarouselWebServiceAdapterProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RecommendationsRepository_Factory(productsCarouselWebServiceAdapterProvider, configProvider, productRepositoryProvider, productFetcherProvider, dispatcherProvider);
  }

  // Takes ready values instead of providers and passes them through without checks.
  public static RecommendationsRepository newInstance(
      ProductsCarouselWebServiceAdapter productsCarouselWebServiceAdapter,
      ConfigurationComponent config, ProductRepository productRepository,
      EnrichedProductFetcher productFetcher, CoroutineDispatcher dispatcher) {
    return new RecommendationsRepository(productsCarouselWebServiceAdapter, config, productRepository, productFetcher, dispatcher);
  }
}
