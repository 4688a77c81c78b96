/*
 * Constructs LegacyItemFalloutViewModel objects from eight providers: banner, cart helper,
 * click-list checkout, configuration manager, checkout host, analytics manager, quote item helper
 * and checkout. get() resolves all eight and passes them to newInstance(), which calls the
 * constructor, so every get() yields a new view model. create() only stores the providers.
 * ItemFalloutAnalyticsManager's constructor also takes a ClickListCheckout and a Checkout. If its
 * provider builds a new manager each time, one view model build resolves those two types twice,
 * once for the manager and once for the view model. Whether those resolutions return the same
 * objects depends on how those types are bound.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LegacyItemFalloutViewModel_Factory implements Factory<LegacyItemFalloutViewModel> {
  /**
   * Each field holds a provider, not a value, so building this factory resolves none of the eight
   * dependencies.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  /**
   * The analytics manager arrives already built. Its own dependencies are resolved inside this
   * provider's get(), before the quote item helper and checkout are resolved.
   */
  private final Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<Checkout> checkoutProvider;

  /**
   * Parameter order here is the order the fields are stored in. It has no effect on construction,
   * which follows newInstance's parameter list.
   */
  public LegacyItemFalloutViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<Checkout> checkoutProvider) {
    this.bannerProvider = bannerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.itemFalloutAnalyticsManagerProvider = itemFalloutAnalyticsManagerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public LegacyItemFalloutViewModel get() {
    // Providers are resolved left to right in constructor order. An exception from any of them
    // stops the build, and the providers already called are not undone.
    return newInstance(bannerProvider.get(), cartHelperProvider.get(), clickListCheckoutProvider.get(), configurationManagerProvider.get(), checkoutHostProvider.get(), itemFalloutAnalyticsManagerProvider.get(), quoteItemHelperProvider.get(), checkoutProvider.get());
  }

  public static LegacyItemFalloutViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<Checkout> checkoutProvider) {
    // Static form of the constructor; it keeps references only.
    return new LegacyItemFalloutViewModel_Factory(bannerProvider, cartHelperProvider, clickListCheckoutProvider, configurationManagerProvider, checkoutHostProvider, itemFalloutAnalyticsManagerProvider, quoteItemHelperProvider, checkoutProvider);
  }

  public static LegacyItemFalloutViewModel newInstance(TaltelinBanner banner, CartHelper cartHelper,
      ClickListCheckout clickListCheckout, ConfigurationManager configurationManager,
      CheckoutHost checkoutHost, ItemFalloutAnalyticsManager itemFalloutAnalyticsManager,
      QuoteItemHelper quoteItemHelper, Checkout checkout) {
    // The single constructor call. The eight parameters must keep the constructor's order; types
    // such as Checkout and ClickListCheckout differ, so a swap is caught at compile time.
    return new LegacyItemFalloutViewModel(banner, cartHelper, clickListCheckout, configurationManager, checkoutHost, itemFalloutAnalyticsManager, quoteItemHelper, checkout);
  }
}
