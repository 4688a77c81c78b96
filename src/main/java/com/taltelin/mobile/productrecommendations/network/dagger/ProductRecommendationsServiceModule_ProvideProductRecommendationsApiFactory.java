/*
 * Gets a ProductRecommendationsApi by handing a Retrofit to the
 * ProductRecommendationsServiceModule instance's provide method. The module is stored as an object
 * rather than as a provider, because its provide method is an instance method and needs a
 * receiver. Each get asks the Retrofit provider again and calls the module again, so any caching
 * depends on how this factory is wired. The API it returns is what
 * ProductRecommendationsServiceManager_Factory takes in as its first dependency.
 */
package com.taltelin.mobile.productrecommendations.network.dagger;

import com.taltelin.mobile.productrecommendations.network.service.ProductRecommendationsApi;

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
public final class ProductRecommendationsServiceModule_ProvideProductRecommendationsApiFactory implements Factory<ProductRecommendationsApi> {
  private final ProductRecommendationsServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductRecommendationsServiceModule_ProvideProductRecommendationsApiFactory(
      ProductRecommendationsServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductRecommendationsApi get() {
    // The Retrofit is resolved lazily on each call, so building the factory does not build the
    // HTTP client.
    return provideProductRecommendationsApi(module, retrofitProvider.get());
  }

  public static ProductRecommendationsServiceModule_ProvideProductRecommendationsApiFactory create(
      ProductRecommendationsServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ProductRecommendationsServiceModule_ProvideProductRecommendationsApiFactory(module, retrofitProvider);
  }

  public static ProductRecommendationsApi provideProductRecommendationsApi(
      ProductRecommendationsServiceModule instance, Retrofit retrofit) {
    // If the module's method returns null, the error is raised here and names this provides
    // method, rather than surfacing later inside the service manager.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRecommendationsApi(retrofit));
  }
}
