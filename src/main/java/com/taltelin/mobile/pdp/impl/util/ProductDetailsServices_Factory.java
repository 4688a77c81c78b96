/*
 * Creates ProductDetailsServices around a RecommendationsApi. The stored provider is resolved on
 * each get(), and the API object is passed to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pdp.impl.util;

import com.taltelin.mobile.pdp.impl.api.RecommendationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailsServices_Factory implements Factory<ProductDetailsServices> {
  private final Provider<RecommendationsApi> recommendationsApiProvider;

  public ProductDetailsServices_Factory(Provider<RecommendationsApi> recommendationsApiProvider) {
    this.recommendationsApiProvider = recommendationsApiProvider;
  }

  @Override
  public ProductDetailsServices get() {
    // Nothing is cached here, so every call yields a new services object. Whether the API instance
    // is shared between calls depends on the provider.
    return newInstance(recommendationsApiProvider.get());
  }

  public static ProductDetailsServices_Factory create(
      Provider<RecommendationsApi> recommendationsApiProvider) {
    return new ProductDetailsServices_Factory(recommendationsApiProvider);
  }

  public static ProductDetailsServices newInstance(RecommendationsApi recommendationsApi) {
    return new ProductDetailsServices(recommendationsApi);
  }
}
