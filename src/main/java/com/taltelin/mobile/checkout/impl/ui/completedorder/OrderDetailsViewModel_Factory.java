/*
 * Builds OrderDetailsViewModel instances from six providers: Checkout, Telemeter, TaltelinBanner,
 * LAFSelectors, ClickListCheckout and CustomerProfileRepository. The constructor and create() keep
 * the providers. get() reads one value from each and forwards them through newInstance() to the
 * OrderDetailsViewModel constructor in that same order. No state is kept apart from the final
 * provider fields.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  /**
   * Checkout and ClickListCheckout come from separate providers and fill separate constructor
   * parameters, first and fifth.
   */
  private final Provider<Checkout> checkoutProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public OrderDetailsViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    // Stored without null checks; a null provider fails only once get() calls it.
    this.checkoutProvider = checkoutProvider;
    this.telemeterProvider = telemeterProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Each call builds a new OrderDetailsViewModel, and its dependencies are new or shared
    // according to each provider's binding. A throwing provider stops the call before later
    // providers are read.
    return newInstance(checkoutProvider.get(), telemeterProvider.get(), bannerProvider.get(), lafSelectorsProvider.get(), clickListCheckoutProvider.get(), customerProfileRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the six providers in the same order.
   */
  public static OrderDetailsViewModel_Factory create(Provider<Checkout> checkoutProvider,
      Provider<Telemeter> telemeterProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new OrderDetailsViewModel_Factory(checkoutProvider, telemeterProvider, bannerProvider, lafSelectorsProvider, clickListCheckoutProvider, customerProfileRepositoryProvider);
  }

  /**
   * Direct construction from values already at hand, with no providers involved; arguments are
   * forwarded unchanged.
   */
  public static OrderDetailsViewModel newInstance(Checkout checkout, Telemeter telemeter,
      TaltelinBanner banner, LAFSelectors lafSelectors, ClickListCheckout clickListCheckout,
      CustomerProfileRepository customerProfileRepository) {
    return new OrderDetailsViewModel(checkout, telemeter, banner, lafSelectors, clickListCheckout, customerProfileRepository);
  }
}
