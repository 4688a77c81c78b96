/*
 * Supplies ReturnableOrderMapper objects by taking one banner from bannerProvider each time get()
 * is called and handing it to the mapper's constructor. The factory keeps no mapper, so each call
 * builds a new one.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import com.taltelin.mobile.banner.TaltelinBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnableOrderMapper_Factory implements Factory<ReturnableOrderMapper> {
  private final Provider<TaltelinBanner> bannerProvider;

  public ReturnableOrderMapper_Factory(Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ReturnableOrderMapper get() {
    return newInstance(bannerProvider.get());
  }

  public static ReturnableOrderMapper_Factory create(Provider<TaltelinBanner> bannerProvider) {
    return new ReturnableOrderMapper_Factory(bannerProvider);
  }

  /**
   * Lets a caller that already holds a banner build the mapper without going through a provider.
   */
  public static ReturnableOrderMapper newInstance(TaltelinBanner banner) {
    return new ReturnableOrderMapper(banner);
  }
}
