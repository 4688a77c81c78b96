/*
 * Creates a ProductRecommendationsHelper from a ProductRecommendationsServiceManager provider,
 * which is the last link of the chain that runs from the Retrofit API through the service manager.
 * The scope metadata records the helper as dagger.Reusable, so a component may cache and share
 * instances but does not promise a single one. This factory itself builds a new helper on every
 * get.
 */
package com.taltelin.mobile.productrecommendations.network.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class ProductRecommendationsHelper_Factory implements Factory<ProductRecommendationsHelper> {
  private final Provider<ProductRecommendationsServiceManager> productRecommendationsServiceManagerProvider;

  public ProductRecommendationsHelper_Factory(
      Provider<ProductRecommendationsServiceManager> productRecommendationsServiceManagerProvider) {
    this.productRecommendationsServiceManagerProvider = productRecommendationsServiceManagerProvider;
  }

  @Override
  public ProductRecommendationsHelper get() {
    // The service manager is resolved only when a helper is asked for, so the manager and its API
    // are built only when they are needed.
    return newInstance(productRecommendationsServiceManagerProvider.get());
  }

  public static ProductRecommendationsHelper_Factory create(
      Provider<ProductRecommendationsServiceManager> productRecommendationsServiceManagerProvider) {
    return new ProductRecommendationsHelper_Factory(productRecommendationsServiceManagerProvider);
  }

  public static ProductRecommendationsHelper newInstance(
      ProductRecommendationsServiceManager productRecommendationsServiceManager) {
    return new ProductRecommendationsHelper(productRecommendationsServiceManager);
  }
}
