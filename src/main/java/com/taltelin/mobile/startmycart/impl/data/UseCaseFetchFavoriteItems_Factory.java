/*
 * Builds UseCaseFetchFavoriteItems objects for Dagger from four providers: a product repository, a
 * product filter utility, LAFSelectors and a product converter. The component calls create to wrap
 * the providers. Each get then reads one value from every provider and hands them to newInstance,
 * which calls the use case constructor with the arguments in that fixed order. newInstance can
 * also be called on its own when the four dependencies are already resolved.
 */
package com.taltelin.mobile.startmycart.impl.data;

import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverter;
import com.taltelin.mobile.utils.ProductFilterUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This factory class provides instance of UseCaseFetchFavoriteItems class
 * This class is responsible for supplying dependencies for UseCaseFetchFavoriteItems constructor
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseFetchFavoriteItems_Factory implements Factory<UseCaseFetchFavoriteItems> {
  /**
   * Providers are held rather than values, so dependencies are resolved when get runs. Whether
   * repeated calls share an object depends on how each provider is bound.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductFilterUtil> productFilterUtilProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductConverter> productConverterProvider;

  public UseCaseFetchFavoriteItems_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFilterUtil> productFilterUtilProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverter> productConverterProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productFilterUtilProvider = productFilterUtilProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.productConverterProvider = productConverterProvider;
  }

  @Override
  public UseCaseFetchFavoriteItems get() {
    // Nothing is cached here, so every call constructs a new use case. Any reuse of instances has
    // to come from whatever wraps this factory.
    return newInstance(productRepositoryProvider.get(), productFilterUtilProvider.get(), lafSelectorsProvider.get(), productConverterProvider.get());
  }

  public static UseCaseFetchFavoriteItems_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFilterUtil> productFilterUtilProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverter> productConverterProvider) {
    return new UseCaseFetchFavoriteItems_Factory(productRepositoryProvider, productFilterUtilProvider, lafSelectorsProvider, productConverterProvider);
  }

  /**
   * Static so the use case can be built without a factory instance, given dependencies that are
   * already in hand.
   */
  public static UseCaseFetchFavoriteItems newInstance(ProductRepository productRepository,
      ProductFilterUtil productFilterUtil, LAFSelectors lafSelectors,
      ProductConverter productConverter) {
    return new UseCaseFetchFavoriteItems(productRepository, productFilterUtil, lafSelectors, productConverter);
  }
}
