/*
 * Creates a ProductRecommendationsServiceManager from a ProductRecommendationsApi and a
 * TaltelinBanner. The API provider is normally backed by the module factory that builds the API
 * from Retrofit, and the manager produced here is in turn what
 * ProductRecommendationsHelper_Factory wraps. create only stores the two providers. get resolves
 * both of them and passes the values to newInstance. The scope metadata is empty, so each get
 * builds a new manager.
 */
package com.taltelin.mobile.productrecommendations.network.manager;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.productrecommendations.network.service.ProductRecommendationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRecommendationsServiceManager_Factory implements Factory<ProductRecommendationsServiceManager> {
  private final Provider<ProductRecommendationsApi> productRecommendationsApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ProductRecommendationsServiceManager_Factory(
      Provider<ProductRecommendationsApi> productRecommendationsApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.productRecommendationsApiProvider = productRecommendationsApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ProductRecommendationsServiceManager get() {
    // The API is resolved before the banner, which matches the constructor's parameter order.
    return newInstance(productRecommendationsApiProvider.get(), taltelinBannerProvider.get());
  }

  public static ProductRecommendationsServiceManager_Factory create(
      Provider<ProductRecommendationsApi> productRecommendationsApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ProductRecommendationsServiceManager_Factory(productRecommendationsApiProvider, taltelinBannerProvider);
  }

  /**
   * Lets code that already holds both dependencies build a manager without providers. get goes
   * through this same path.
   */
  public static ProductRecommendationsServiceManager newInstance(
      ProductRecommendationsApi productRecommendationsApi, TaltelinBanner taltelinBanner) {
    return new ProductRecommendationsServiceManager(productRecommendationsApi, taltelinBanner);
  }
}
