/*
 * Builds CheckoutServiceManager from three injected dependencies: the checkout API, the payment
 * API and the banner. get() pulls one value from each provider in constructor order and passes
 * them to newInstance, the single place the constructor is called. create only wraps the providers
 * and does no lookups, so nothing is resolved until get() runs.
 */
package com.taltelin.mobile.checkout.service.manager;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.service.CheckoutApi;
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutServiceManager_Factory implements Factory<CheckoutServiceManager> {
  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<CheckoutPaymentApi> checkoutPaymentApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public CheckoutServiceManager_Factory(Provider<CheckoutApi> checkoutApiProvider,
      Provider<CheckoutPaymentApi> checkoutPaymentApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.checkoutApiProvider = checkoutApiProvider;
    this.checkoutPaymentApiProvider = checkoutPaymentApiProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public CheckoutServiceManager get() {
    // Each call asks every provider again and builds a new manager; nothing is cached in this
    // factory.
    return newInstance(checkoutApiProvider.get(), checkoutPaymentApiProvider.get(), bannerProvider.get());
  }

  public static CheckoutServiceManager_Factory create(
      Provider<CheckoutApi> checkoutApiProvider,
      Provider<CheckoutPaymentApi> checkoutPaymentApiProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new CheckoutServiceManager_Factory(checkoutApiProvider, checkoutPaymentApiProvider, bannerProvider);
  }

  // Static entry point that lets callers with ready instances skip the providers; the argument
  // order must match the CheckoutServiceManager constructor.
  public static CheckoutServiceManager newInstance(CheckoutApi checkoutApi,
      CheckoutPaymentApi checkoutPaymentApi, TaltelinBanner banner) {
    return new CheckoutServiceManager(checkoutApi, checkoutPaymentApi, banner);
  }
}
