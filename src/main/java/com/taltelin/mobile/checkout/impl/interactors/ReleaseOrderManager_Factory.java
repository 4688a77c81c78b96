/*
 * Builds ReleaseOrderManager objects for Dagger from a checkout service, a banner, a carts API, a
 * cart helper and a coroutine dispatcher. The constructor or create() stores one provider for
 * each. Each get() pulls all five values in constructor order and passes them through newInstance,
 * so every call yields a new manager.
 */
package com.taltelin.mobile.checkout.impl.interactors;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.cart.service.endpoint.AtlasCartsApi;
import com.taltelin.mobile.checkout.provider.CheckoutService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier, so the component must supply the binding carrying that
 * qualifier to the dependency that asks for it, not some other binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReleaseOrderManager_Factory implements Factory<ReleaseOrderManager> {
  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<AtlasCartsApi> atlasCartApiProvider;

  private final Provider<CartHelper> cartHelperProvider;

  // Supplies the CoroutineDispatcher that the manager receives as its last constructor argument.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ReleaseOrderManager_Factory(Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<AtlasCartsApi> atlasCartApiProvider, Provider<CartHelper> cartHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.atlasCartApiProvider = atlasCartApiProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReleaseOrderManager get() {
    return newInstance(checkoutServiceProvider.get(), taltelinBannerProvider.get(), atlasCartApiProvider.get(), cartHelperProvider.get(), dispatcherProvider.get());
  }

  public static ReleaseOrderManager_Factory create(
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<AtlasCartsApi> atlasCartApiProvider, Provider<CartHelper> cartHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ReleaseOrderManager_Factory(checkoutServiceProvider, taltelinBannerProvider, atlasCartApiProvider, cartHelperProvider, dispatcherProvider);
  }

  // Builds the manager directly from ready values; the argument order matches the manager's
  // constructor, and get() relies on that order.
  public static ReleaseOrderManager newInstance(CheckoutService checkoutService,
      TaltelinBanner taltelinBanner, AtlasCartsApi atlasCartApi, CartHelper cartHelper,
      CoroutineDispatcher dispatcher) {
    return new ReleaseOrderManager(checkoutService, taltelinBanner, atlasCartApi, cartHelper, dispatcher);
  }
}
