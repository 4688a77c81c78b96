/*
 * Supplies RatingReviewViewModel objects built from a data manager, a Bazaarvoice conversations
 * client and a banner. The constructor and create capture the three providers unchanged, and get()
 * consults them only when it runs. get() reads them in data manager, client, banner order, which
 * is also the argument order newInstance passes to the view model constructor. Each get() yields a
 * newly constructed view model.
 */
package com.taltelin.mobile.pdp.impl.ui.rating;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;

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
public final class RatingReviewViewModel_Factory implements Factory<RatingReviewViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  // AllReviewsViewModel_Factory takes the same client type. Whether both view models share one
  // client depends on the binding behind this provider, not on this class.
  private final Provider<BVConversationsClient> bvClientProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RatingReviewViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider, Provider<TaltelinBanner> bannerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bvClientProvider = bvClientProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public RatingReviewViewModel get() {
    return newInstance(dataManagerProvider.get(), bvClientProvider.get(), bannerProvider.get());
  }

  public static RatingReviewViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider, Provider<TaltelinBanner> bannerProvider) {
    return new RatingReviewViewModel_Factory(dataManagerProvider, bvClientProvider, bannerProvider);
  }

  public static RatingReviewViewModel newInstance(ProductDetailsDataManager dataManager,
      BVConversationsClient bvClient, TaltelinBanner banner) {
    return new RatingReviewViewModel(dataManager, bvClient, banner);
  }
}
