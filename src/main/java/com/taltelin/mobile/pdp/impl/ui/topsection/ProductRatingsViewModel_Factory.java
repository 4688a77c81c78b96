/*
 * Supplies ProductRatingsViewModel instances for injection. The constructor only stores two
 * providers. Each get() pulls one ProductDetailsDataManager and one BVConversationsClient from
 * them and passes both to newInstance, which calls the view model constructor. Dependencies are
 * therefore resolved at get() time, never when the factory itself is built.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductRatingsViewModel_Factory implements Factory<ProductRatingsViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<BVConversationsClient> bvClientProvider;

  public ProductRatingsViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bvClientProvider = bvClientProvider;
  }

  @Override
  public ProductRatingsViewModel get() {
    // Providers are queried left to right, data manager first, and if either get() throws, no view
    // model is built. Every successful call constructs a new view model, because this factory
    // keeps no cache.
    return newInstance(dataManagerProvider.get(), bvClientProvider.get());
  }

  public static ProductRatingsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<BVConversationsClient> bvClientProvider) {
    return new ProductRatingsViewModel_Factory(dataManagerProvider, bvClientProvider);
  }

  public static ProductRatingsViewModel newInstance(ProductDetailsDataManager dataManager,
      BVConversationsClient bvClient) {
    return new ProductRatingsViewModel(dataManager, bvClient);
  }
}
