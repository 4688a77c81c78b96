/*
 * Supplies LegacyPromoViewModel instances to Dagger from six providers. These cover click-list
 * checkout, order updates, place-order live data, promo analytics, checkout and banner. The
 * providers stay unresolved until get, which takes one value from each and passes them to
 * newInstance, the single call site of the view model constructor. create and the public
 * constructor build the same factory, while newInstance lets a caller skip the providers and pass
 * ready values.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.impl.interactors.UpdateOrderServiceManager;
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData;
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyPromoViewModel_Factory implements Factory<LegacyPromoViewModel> {
    /**
     * Each field holds a provider rather than a value, so building the factory asks for nothing,
     * and dependency failures appear only when get runs.
     */
    private final Provider<ClickListCheckout> clickListCheckoutProvider;

    private final Provider<UpdateOrderServiceManager> updateOrderServiceManagerProvider;

    private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

    private final Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider;

    /**
     * Holds the general Checkout provider, kept separately from the ClickListCheckout provider;
     * both are resolved on every get call.
     */
    private final Provider<Checkout> checkoutProvider;

    private final Provider<TaltelinBanner> taltelinBannerProvider;

    public LegacyPromoViewModel_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
            Provider<UpdateOrderServiceManager> updateOrderServiceManagerProvider,
            Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
            Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider, Provider<Checkout> checkoutProvider,
            Provider<TaltelinBanner> taltelinBannerProvider) {
        this.clickListCheckoutProvider = clickListCheckoutProvider;
        this.updateOrderServiceManagerProvider = updateOrderServiceManagerProvider;
        this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
        this.promoAnalyticsManagerProvider = promoAnalyticsManagerProvider;
        this.checkoutProvider = checkoutProvider;
        this.taltelinBannerProvider = taltelinBannerProvider;
    }

    /**
     * Each call builds a new view model; this factory caches nothing between calls.
     */
    @Override
    public LegacyPromoViewModel get() {
        // Resolution follows constructor parameter order, with clickListCheckout first and
        // taltelinBanner last. A provider that throws stops creation before the later providers are
        // asked.
        return newInstance(clickListCheckoutProvider.get(), updateOrderServiceManagerProvider.get(), placeOrderObjectLiveDataProvider.get(), promoAnalyticsManagerProvider.get(), checkoutProvider.get(), taltelinBannerProvider.get());
    }

    /**
     * Static entry point for component code. It is equivalent to calling the constructor and
     * returns a new factory each time.
     */
    public static LegacyPromoViewModel_Factory create(Provider<ClickListCheckout> clickListCheckoutProvider,
            Provider<UpdateOrderServiceManager> updateOrderServiceManagerProvider,
            Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
            Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider, Provider<Checkout> checkoutProvider,
            Provider<TaltelinBanner> taltelinBannerProvider) {
        return new LegacyPromoViewModel_Factory(clickListCheckoutProvider, updateOrderServiceManagerProvider, placeOrderObjectLiveDataProvider, promoAnalyticsManagerProvider, checkoutProvider, taltelinBannerProvider);
    }

    public static LegacyPromoViewModel newInstance(ClickListCheckout clickListCheckout,
            UpdateOrderServiceManager updateOrderServiceManager,
            PlaceOrderObjectLiveData placeOrderObjectLiveData,
            PromoAnalyticsManager promoAnalyticsManager, Checkout checkout, TaltelinBanner taltelinBanner) {
        // Parameters are forwarded unchanged and with no null checks, so a provider returning null
        // reaches the view model constructor as null.
        return new LegacyPromoViewModel(clickListCheckout, updateOrderServiceManager, placeOrderObjectLiveData, promoAnalyticsManager, checkout, taltelinBanner);
    }
}
