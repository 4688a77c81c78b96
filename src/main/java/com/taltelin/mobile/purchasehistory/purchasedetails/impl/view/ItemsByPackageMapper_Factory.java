/*
 * Builds ItemsByPackageMapper objects from a Telemeter and a TaltelinBanner, fetched through
 * providers when get() is called. ItemsByPackageMapper is the type that both
 * PurchaseDetailsMapper_Factory and PurchaseDetailsAdapterItemMapper_Factory hold providers for.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.telemetry.Telemeter;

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
public final class ItemsByPackageMapper_Factory implements Factory<ItemsByPackageMapper> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ItemsByPackageMapper_Factory(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.telemeterProvider = telemeterProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ItemsByPackageMapper get() {
    // The Telemeter is resolved before the banner, so if resolving the Telemeter throws, the
    // banner provider is never called.
    return newInstance(telemeterProvider.get(), taltelinBannerProvider.get());
  }

  public static ItemsByPackageMapper_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ItemsByPackageMapper_Factory(telemeterProvider, taltelinBannerProvider);
  }

  public static ItemsByPackageMapper newInstance(Telemeter telemeter,
      TaltelinBanner taltelinBanner) {
    // Nothing is cached here: every call constructs a new mapper.
    return new ItemsByPackageMapper(telemeter, taltelinBanner);
  }
}
