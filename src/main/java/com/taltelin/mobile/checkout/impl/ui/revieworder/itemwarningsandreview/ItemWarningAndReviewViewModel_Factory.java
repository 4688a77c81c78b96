/*
 * Builds ItemWarningAndReviewViewModel for Dagger from six providers. The providers are stored
 * when the factory is built and are only resolved inside get. get passes their values by position
 * to newInstance, the single place the view model constructor is called. create is a static
 * shortcut to the public constructor, so a component can obtain the factory without touching its
 * fields.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemWarningAndReviewViewModel_Factory implements Factory<ItemWarningAndReviewViewModel> {
    /**
     * Like the other five provider fields, this is final and assigned once in the constructor, so
     * the factory always resolves from the same provider set.
     */
    private final Provider<CartHelper> cartHelperProvider;

    private final Provider<TaltelinBanner> bannerProvider;

    private final Provider<QuoteItemHelper> quoteItemHelperProvider;

    private final Provider<LAFSelectors> lafSelectorsProvider;

    private final Provider<ConfigurationManager> configurationManagerProvider;

    private final Provider<Checkout> checkoutProvider;

    public ItemWarningAndReviewViewModel_Factory(Provider<CartHelper> cartHelperProvider,
            Provider<TaltelinBanner> bannerProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
            Provider<LAFSelectors> lafSelectorsProvider,
            Provider<ConfigurationManager> configurationManagerProvider, Provider<Checkout> checkoutProvider) {
        this.cartHelperProvider = cartHelperProvider;
        this.bannerProvider = bannerProvider;
        this.quoteItemHelperProvider = quoteItemHelperProvider;
        this.lafSelectorsProvider = lafSelectorsProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.checkoutProvider = checkoutProvider;
    }

    @Override
    public ItemWarningAndReviewViewModel get() {
        // Arguments are resolved left to right, cartHelper first and checkout last. If any
        // provider throws, the later ones are not asked and no view model is built. A new view
        // model is constructed on every call.
        return newInstance(cartHelperProvider.get(), bannerProvider.get(), quoteItemHelperProvider.get(), lafSelectorsProvider.get(), configurationManagerProvider.get(), checkoutProvider.get());
    }

    public static ItemWarningAndReviewViewModel_Factory create(Provider<CartHelper> cartHelperProvider,
            Provider<TaltelinBanner> bannerProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
            Provider<LAFSelectors> lafSelectorsProvider,
            Provider<ConfigurationManager> configurationManagerProvider, Provider<Checkout> checkoutProvider) {
        return new ItemWarningAndReviewViewModel_Factory(cartHelperProvider, bannerProvider, quoteItemHelperProvider, lafSelectorsProvider, configurationManagerProvider, checkoutProvider);
    }

    public static ItemWarningAndReviewViewModel newInstance(CartHelper cartHelper, TaltelinBanner banner,
            QuoteItemHelper quoteItemHelper, LAFSelectors lafSelectors,
            ConfigurationManager configurationManager, Checkout checkout) {
        // The positional arguments must line up with the constructor's parameters; get depends on
        // newInstance for that ordering, so a constructor change must be mirrored here and in get.
        return new ItemWarningAndReviewViewModel(cartHelper, banner, quoteItemHelper, lafSelectors, configurationManager, checkout);
    }
}
