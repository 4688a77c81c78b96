/*
 * Creates ProductListAssetViewModel objects from three providers: a product carousel navigation
 * helper, a deep search helper and LAFSelectors. The constructor stores the providers as final
 * fields. get() resolves each one at call time and hands the values to newInstance, which calls
 * the view model constructor. create() simply wraps this constructor.
 */
package com.taltelin.amp.productlist;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper;
import com.taltelin.mobile.search.repository.category.service.DeepSearchHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListAssetViewModel_Factory implements Factory<ProductListAssetViewModel> {
  private final Provider<ProductCarouselNavigationHelper> navHelperProvider;

  private final Provider<DeepSearchHelper> deepSearchHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ProductListAssetViewModel_Factory(Provider<ProductCarouselNavigationHelper> navHelperProvider,
      Provider<DeepSearchHelper> deepSearchHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.navHelperProvider = navHelperProvider;
    this.deepSearchHelperProvider = deepSearchHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ProductListAssetViewModel get() {
    // Yields a new view model on each call, with the providers queried in field order. Their
    // values must line up with the navHelper, deepSearchHelper and lafSelectors parameters.
    return newInstance(navHelperProvider.get(), deepSearchHelperProvider.get(), lafSelectorsProvider.get());
  }

  public static ProductListAssetViewModel_Factory create(
      Provider<ProductCarouselNavigationHelper> navHelperProvider,
      Provider<DeepSearchHelper> deepSearchHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ProductListAssetViewModel_Factory(navHelperProvider, deepSearchHelperProvider, lafSelectorsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static ProductListAssetViewModel newInstance(ProductCarouselNavigationHelper navHelper,
      DeepSearchHelper deepSearchHelper, LAFSelectors lafSelectors) {
    return new ProductListAssetViewModel(navHelper, deepSearchHelper, lafSelectors);
  }
}
