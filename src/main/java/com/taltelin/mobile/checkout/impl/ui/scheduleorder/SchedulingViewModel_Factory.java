/*
 * Builds SchedulingViewModel objects for Dagger from seven providers: the scheduling live data,
 * the cart helper, scheduling analytics, the checkout host, the item cache notifier, the quote
 * item helper and the checkout. get() draws one value from each provider in constructor order and
 * passes them all to newInstance, which calls the constructor. create builds a factory around the
 * same providers. The factory keeps no state beyond the providers, so each get() returns a new
 * view model.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.util.ItemCacheNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulingViewModel_Factory implements Factory<SchedulingViewModel> {
  // SchedulingLiveData's own factory carries ActivityScope metadata. When the component honours
  // that scope, view models built in the same activity receive the same live data object.
  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<ItemCacheNotifier> itemCacheNotifierProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  // The checkout comes last here, although other factories in this package ask for it first.
  // Positional arguments must follow this constructor's order, not theirs.
  private final Provider<Checkout> checkoutProvider;

  public SchedulingViewModel_Factory(Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<Checkout> checkoutProvider) {
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.itemCacheNotifierProvider = itemCacheNotifierProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.checkoutProvider = checkoutProvider;
  }

  // Providers are invoked in the listed order, so a provider that throws stops the build before
  // the later ones are called.
  @Override
  public SchedulingViewModel get() {
    return newInstance(schedulingLiveDataProvider.get(), cartHelperProvider.get(), schedulingAnalyticsManagerProvider.get(), checkoutHostProvider.get(), itemCacheNotifierProvider.get(), quoteItemHelperProvider.get(), checkoutProvider.get());
  }

  public static SchedulingViewModel_Factory create(
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider, Provider<Checkout> checkoutProvider) {
    return new SchedulingViewModel_Factory(schedulingLiveDataProvider, cartHelperProvider, schedulingAnalyticsManagerProvider, checkoutHostProvider, itemCacheNotifierProvider, quoteItemHelperProvider, checkoutProvider);
  }

  // Lets a caller build the view model directly from already-resolved values. All seven must be
  // passed in exactly the constructor's order.
  public static SchedulingViewModel newInstance(SchedulingLiveData schedulingLiveData,
      CartHelper cartHelper, SchedulingAnalyticsManager schedulingAnalyticsManager,
      CheckoutHost checkoutHost, ItemCacheNotifier itemCacheNotifier,
      QuoteItemHelper quoteItemHelper, Checkout checkout) {
    return new SchedulingViewModel(schedulingLiveData, cartHelper, schedulingAnalyticsManager, checkoutHost, itemCacheNotifier, quoteItemHelper, checkout);
  }
}
