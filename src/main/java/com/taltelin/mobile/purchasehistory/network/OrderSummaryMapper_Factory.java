/*
 * Builds OrderSummaryMapper from one BannerSiteUrl. get asks the provider for the URL and passes
 * it to newInstance, which calls the constructor, so every call yields a new mapper; create wraps
 * a provider.
 */
package com.taltelin.mobile.purchasehistory.network;

import com.taltelin.mobile.banner.BannerSiteUrl;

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
    "KotlinInternalInJava",
    "cast"
})
public final class OrderSummaryMapper_Factory implements Factory<OrderSummaryMapper> {
  // Asked anew on each get; whether mappers share one BannerSiteUrl depends on how BannerSiteUrl
  // is bound.
  private final Provider<BannerSiteUrl> bannerSiteUrlProvider;

  public OrderSummaryMapper_Factory(Provider<BannerSiteUrl> bannerSiteUrlProvider) {
    this.bannerSiteUrlProvider = bannerSiteUrlProvider;
  }

  @Override
  public OrderSummaryMapper get() {
    return newInstance(bannerSiteUrlProvider.get());
  }

  public static OrderSummaryMapper_Factory create(Provider<BannerSiteUrl> bannerSiteUrlProvider) {
    return new OrderSummaryMapper_Factory(bannerSiteUrlProvider);
  }

  public static OrderSummaryMapper newInstance(BannerSiteUrl bannerSiteUrl) {
    return new OrderSummaryMapper(bannerSiteUrl);
  }
}
