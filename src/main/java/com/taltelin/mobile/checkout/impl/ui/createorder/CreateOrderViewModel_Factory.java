/*
 * Supplies CreateOrderViewModel instances for Dagger from ten dependencies, among them Checkout,
 * ClickListCheckout, InAuthFraudService, CheckoutHost and SubstitutionsAnalyticsManager. The
 * factory keeps one provider per dependency. get() resolves all ten and passes them to
 * newInstance, which calls the view model's constructor. The static create only builds the factory
 * itself. newInstance can be called directly when every value already exists.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.CheckoutHost;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor;
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager;
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.SubstitutionsAnalyticsManager;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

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
public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  // There is one provider per constructor parameter, stored unresolved. Nothing is fetched until
  // get() runs, and each get() builds a separate view model from what the providers return then.
  private final Provider<Checkout> checkoutProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<LegacyCreateOrderServiceManager> legacyCreateOrderServiceManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider;

  // The parameters arrive in the same order as the fields, as get()'s arguments and as
  // newInstance's parameters. Adding a dependency means placing it at the same position in the
  // fields, this constructor, create, get() and newInstance.
  public CreateOrderViewModel_Factory(Provider<Checkout> checkoutProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<LegacyCreateOrderServiceManager> legacyCreateOrderServiceManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider) {
    this.checkoutProvider = checkoutProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.checkoutServiceInteractorProvider = checkoutServiceInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.legacyCreateOrderServiceManagerProvider = legacyCreateOrderServiceManagerProvider;
    this.bannerProvider = bannerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.substitutionsAnalyticsManagerProvider = substitutionsAnalyticsManagerProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // The ten providers are resolved left to right in the constructor's parameter order. If one of
    // them throws, those before it have already been resolved, and no view model is built.
    return newInstance(checkoutProvider.get(), inAuthFraudServiceProvider.get(), checkoutHostProvider.get(), checkoutServiceInteractorProvider.get(), lafSelectorsProvider.get(), quoteItemHelperProvider.get(), legacyCreateOrderServiceManagerProvider.get(), bannerProvider.get(), clickListCheckoutProvider.get(), substitutionsAnalyticsManagerProvider.get());
  }

  // Static entry point that wraps the providers in a new factory. It only forwards to the
  // constructor, so it keeps the same argument order.
  public static CreateOrderViewModel_Factory create(Provider<Checkout> checkoutProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<CheckoutServiceInteractor> checkoutServiceInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<LegacyCreateOrderServiceManager> legacyCreateOrderServiceManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider) {
    return new CreateOrderViewModel_Factory(checkoutProvider, inAuthFraudServiceProvider, checkoutHostProvider, checkoutServiceInteractorProvider, lafSelectorsProvider, quoteItemHelperProvider, legacyCreateOrderServiceManagerProvider, bannerProvider, clickListCheckoutProvider, substitutionsAnalyticsManagerProvider);
  }

  // Builds the view model straight from ready values, bypassing the providers, for callers that
  // already hold every dependency. get() also routes through here, so both paths share one
  // constructor call.
  public static CreateOrderViewModel newInstance(Checkout checkout,
      InAuthFraudService inAuthFraudService, CheckoutHost checkoutHost,
      CheckoutServiceInteractor checkoutServiceInteractor, LAFSelectors lafSelectors,
      QuoteItemHelper quoteItemHelper,
      LegacyCreateOrderServiceManager legacyCreateOrderServiceManager, TaltelinBanner banner,
      ClickListCheckout clickListCheckout,
      SubstitutionsAnalyticsManager substitutionsAnalyticsManager) {
    return new CreateOrderViewModel(checkout, inAuthFraudService, checkoutHost, checkoutServiceInteractor, lafSelectors, quoteItemHelper, legacyCreateOrderServiceManager, banner, clickListCheckout, substitutionsAnalyticsManager);
  }
}
