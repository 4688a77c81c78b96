/*
 * Produces AllReviewsViewModel instances from a product-details data manager and a Bazaarvoice
 * conversations client. The providers are stored at construction and read only inside get(). get()
 * takes one value from each, data manager first, and constructs a new view model on every call.
 */
package com.taltelin.mobile.pdp.impl.ui.rating;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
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
public final class AllReviewsViewModel_Factory implements Factory<AllReviewsViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<BVConversationsClient> bvClientProvider;

  public AllReviewsViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bvClientProvider = bvClientProvider;
  }

  @Override
  public AllReviewsViewModel get() {
    return newInstance(dataManagerProvider.get(), bvClientProvider.get());
  }

  public static AllReviewsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider) {
    return new AllReviewsViewModel_Factory(dataManagerProvider, bvClientProvider);
  }

  // Static, so tests or hand-written wiring can build the view model from objects they already
  // hold, bypassing the providers.
  public static AllReviewsViewModel newInstance(ProductDetailsDataManager dataManager,
      BVConversationsClient bvClient) {
    return new AllReviewsViewModel(dataManager, bvClient);
  }
}
