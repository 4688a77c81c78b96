/*
 * Builds UpdateOrderServiceManager instances from a TaltelinBanner provider and a CheckoutService
 * provider. get() reads one value from each and passes them through newInstance() to the
 * UpdateOrderServiceManager constructor, banner first.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.provider.CheckoutService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateOrderServiceManager_Factory implements Factory<UpdateOrderServiceManager> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  public UpdateOrderServiceManager_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CheckoutService> checkoutServiceProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  @Override
  public UpdateOrderServiceManager get() {
    // Both providers are read on every call, so two get() calls give two managers. Whether those
    // share their banner and service depends on the providers.
    return newInstance(taltelinBannerProvider.get(), checkoutServiceProvider.get());
  }

  public static UpdateOrderServiceManager_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CheckoutService> checkoutServiceProvider) {
    return new UpdateOrderServiceManager_Factory(taltelinBannerProvider, checkoutServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static UpdateOrderServiceManager newInstance(TaltelinBanner taltelinBanner,
      CheckoutService checkoutService) {
    return new UpdateOrderServiceManager(taltelinBanner, checkoutService);
  }
}
