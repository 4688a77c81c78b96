/*
 * Creates FlashSaleServiceManagerImpl instances directly through its constructor, without going
 * through any module method. The FlashSaleApi and the TaltelinBanner are fetched from their
 * Providers at the moment get() runs.
 */
package com.taltelin.mobile.flashsales.service;

import com.taltelin.mobile.banner.TaltelinBanner;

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
    "rawtypes"
})
public final class FlashSaleServiceManagerImpl_Factory implements Factory<FlashSaleServiceManagerImpl> {
  private final Provider<FlashSaleApi> flashSaleApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public FlashSaleServiceManagerImpl_Factory(Provider<FlashSaleApi> flashSaleApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.flashSaleApiProvider = flashSaleApiProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public FlashSaleServiceManagerImpl get() {
    // Every call builds a new instance, so two get() calls yield two distinct managers.
    return newInstance(flashSaleApiProvider.get(), bannerProvider.get());
  }

  public static FlashSaleServiceManagerImpl_Factory create(
      Provider<FlashSaleApi> flashSaleApiProvider, Provider<TaltelinBanner> bannerProvider) {
    return new FlashSaleServiceManagerImpl_Factory(flashSaleApiProvider, bannerProvider);
  }

  public static FlashSaleServiceManagerImpl newInstance(FlashSaleApi flashSaleApi,
      TaltelinBanner banner) {
    // No null check is needed here because a constructor call can never yield null.
    return new FlashSaleServiceManagerImpl(flashSaleApi, banner);
  }
}
