/*
 * Builds CheckoutCouponClipper objects from providers for a quote item helper, the coupon web
 * service adapter, the configuration manager and the checkout. get() takes one value from each
 * provider in that order and hands them to newInstance, which runs the constructor. No instance is
 * kept, so each get() call yields a new clipper.
 */
package com.taltelin.mobile.checkout.impl.utils;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;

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
public final class CheckoutCouponClipper_Factory implements Factory<CheckoutCouponClipper> {
  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Checkout> checkoutProvider;

  public CheckoutCouponClipper_Factory(Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public CheckoutCouponClipper get() {
    // If the quote item helper provider passed in is a QuoteItemHelper_Factory, this call also
    // builds a new helper, along with its own cart helper and telemeter lookups.
    return newInstance(quoteItemHelperProvider.get(), couponWebServiceAdapterProvider.get(), configurationManagerProvider.get(), checkoutProvider.get());
  }

  public static CheckoutCouponClipper_Factory create(
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    // Only wraps the providers; none of them is called until get().
    return new CheckoutCouponClipper_Factory(quoteItemHelperProvider, couponWebServiceAdapterProvider, configurationManagerProvider, checkoutProvider);
  }

  // Callers that already hold all four values can use this to skip the providers entirely.
  public static CheckoutCouponClipper newInstance(QuoteItemHelper quoteItemHelper,
      CouponWebServiceAdapter couponWebServiceAdapter,
      ConfigurationManager configurationManager, Checkout checkout) {
    return new CheckoutCouponClipper(quoteItemHelper, couponWebServiceAdapter, configurationManager, checkout);
  }
}
