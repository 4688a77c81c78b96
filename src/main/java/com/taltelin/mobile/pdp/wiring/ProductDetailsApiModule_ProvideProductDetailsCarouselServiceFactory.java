/*
 * Supplies the RecommendationsApi service to the Dagger graph by handing a Retrofit instance to
 * ProductDetailsApiModule.provideProductDetailsCarouselService. create stores the module and a
 * Retrofit provider. Each get fetches Retrofit and passes it through the static helper, which
 * throws a NullPointerException if the module returns null.
 */
package com.taltelin.mobile.pdp.wiring;

import com.taltelin.mobile.pdp.impl.api.RecommendationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsApiModule_ProvideProductDetailsCarouselServiceFactory implements Factory<RecommendationsApi> {
  private final ProductDetailsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailsApiModule_ProvideProductDetailsCarouselServiceFactory(
      ProductDetailsApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is fetched here rather than in the constructor, so the factory can exist before any
   * Retrofit instance is built. Whether repeated calls share one service object depends on the
   * module method and on any scoping placed around this factory.
   */
  @Override
  public RecommendationsApi get() {
    return provideProductDetailsCarouselService(module, retrofitProvider.get());
  }

  public static ProductDetailsApiModule_ProvideProductDetailsCarouselServiceFactory create(
      ProductDetailsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductDetailsApiModule_ProvideProductDetailsCarouselServiceFactory(module, retrofitProvider);
  }

  public static RecommendationsApi provideProductDetailsCarouselService(
      ProductDetailsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsCarouselService(retrofit));
  }
}
