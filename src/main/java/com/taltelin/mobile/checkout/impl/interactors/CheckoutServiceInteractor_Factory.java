/*
 * Builds CheckoutServiceInteractor objects for Dagger from ten dependencies. The constructor or
 * create() stores one Provider per dependency. Each get() asks every provider for a value and
 * passes the values, in the interactor's constructor order, through newInstance. Nothing is cached
 * here, so each get() yields a new interactor. The values inside it may still be shared objects if
 * their providers return shared instances, as the activity-scoped Checkout and ClickListCheckout
 * may.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records that the interactor carries no scope annotation, so Dagger does
 * not keep one instance to reuse across requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutServiceInteractor_Factory implements Factory<CheckoutServiceInteractor> {
  // Holding providers instead of values defers creation: no dependency is built when the factory
  // is built, only when get() runs.
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CheckoutServiceManager> checkoutServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider;

  private final Provider<Checkout> checkoutProvider;

  private final Provider<FlashSaleBasket> flashSaleBasketProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Only stores the providers; it neither calls them nor checks them for null, so a null provider
  // shows up as a NullPointerException at the first get().
  public CheckoutServiceInteractor_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartHelper> cartHelperProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider,
      Provider<Checkout> checkoutProvider, Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.checkoutServiceManagerProvider = checkoutServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.createOrderAnalyticManagerProvider = createOrderAnalyticManagerProvider;
    this.checkoutProvider = checkoutProvider;
    this.flashSaleBasketProvider = flashSaleBasketProvider;
    this.telemeterProvider = telemeterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public CheckoutServiceInteractor get() {
    return newInstance(clickListCheckoutProvider.get(), checkoutServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), cartHelperProvider.get(), quoteItemHelperProvider.get(), createOrderAnalyticManagerProvider.get(), checkoutProvider.get(), flashSaleBasketProvider.get(), telemeterProvider.get(), configurationManagerProvider.get());
  }

  // Static entry point that builds this factory; it behaves exactly like the constructor.
  public static CheckoutServiceInteractor_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartHelper> cartHelperProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider,
      Provider<Checkout> checkoutProvider, Provider<FlashSaleBasket> flashSaleBasketProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new CheckoutServiceInteractor_Factory(clickListCheckoutProvider, checkoutServiceManagerProvider, customerProfileRepositoryProvider, cartHelperProvider, quoteItemHelperProvider, createOrderAnalyticManagerProvider, checkoutProvider, flashSaleBasketProvider, telemeterProvider, configurationManagerProvider);
  }

  // Builds an interactor directly from ready values with no providers involved; the parameter
  // order matches the interactor's constructor, and get() relies on that order.
  public static CheckoutServiceInteractor newInstance(ClickListCheckout clickListCheckout,
      CheckoutServiceManager checkoutServiceManager,
      CustomerProfileRepository customerProfileRepository, CartHelper cartHelper,
      QuoteItemHelper quoteItemHelper, CreateOrderAnalyticsManager createOrderAnalyticsManager,
      Checkout checkout, FlashSaleBasket flashSaleBasket, Telemeter telemeter,
      ConfigurationManager configurationManager) {
    return new CheckoutServiceInteractor(clickListCheckout, checkoutServiceManager, customerProfileRepository, cartHelper, quoteItemHelper, createOrderAnalyticsManager, checkout, flashSaleBasket, telemeter, configurationManager);
  }
}
