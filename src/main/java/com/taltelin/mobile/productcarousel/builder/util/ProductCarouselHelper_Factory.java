/*
 * Builds ProductCarouselHelper for Dagger's Factory contract from six providers: the
 * CartAndListHelper, an IoDispatcher-qualified coroutine dispatcher, LAF selectors, the customer
 * profile repository, an EnrichedProductFetcher and a TaltelinBanner. Providers are held untouched
 * until get, which resolves each one and calls newInstance, the sole path to the helper's
 * constructor. Because the binding carries no scope, every get builds a new helper and asks the
 * CartAndListHelper provider again. When that provider is the unscoped CartAndListHelper_Factory,
 * a new CartAndListHelper comes with each ProductCarouselHelper.
 */
package com.taltelin.mobile.productcarousel.builder.util;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductCarouselHelper_Factory implements Factory<ProductCarouselHelper> {
  private final Provider<CartAndListHelper> cartAndListHelperProvider;

  // Carries the IoDispatcher-qualified dispatcher named in the class's QualifierMetadata.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  // Holds the EnrichedProductFetcher that newInstance passes on under the productCache parameter
  // name.
  private final Provider<EnrichedProductFetcher> productCacheProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ProductCarouselHelper_Factory(Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<EnrichedProductFetcher> productCacheProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.cartAndListHelperProvider = cartAndListHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.productCacheProvider = productCacheProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ProductCarouselHelper get() {
    // Each call pulls six values in constructor order. A failure in any provider aborts the build
    // before the helper exists.
    return newInstance(cartAndListHelperProvider.get(), dispatcherProvider.get(), lafSelectorsProvider.get(), customerProfileRepositoryProvider.get(), productCacheProvider.get(), bannerProvider.get());
  }

  public static ProductCarouselHelper_Factory create(
      Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<EnrichedProductFetcher> productCacheProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ProductCarouselHelper_Factory(cartAndListHelperProvider, dispatcherProvider, lafSelectorsProvider, customerProfileRepositoryProvider, productCacheProvider, bannerProvider);
  }

  // Direct construction path for callers that already hold instances, bypassing the providers
  // entirely.
  public static ProductCarouselHelper newInstance(CartAndListHelper cartAndListHelper,
      CoroutineDispatcher dispatcher, LAFSelectors lafSelectors,
      CustomerProfileRepository customerProfileRepository, EnrichedProductFetcher productCache,
      TaltelinBanner banner) {
    return new ProductCarouselHelper(cartAndListHelper, dispatcher, lafSelectors, customerProfileRepository, productCache, banner);
  }
}
