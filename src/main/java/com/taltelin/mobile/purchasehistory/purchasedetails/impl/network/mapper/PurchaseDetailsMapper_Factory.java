/*
 * Creates PurchaseDetailsMapper instances from an EnrichedProductFetcher, a TaltelinBanner, an
 * ItemsByPackageMapper and a ProductConverterCoInteractor. The providers are stored at
 * construction and resolved together in get(), which forwards the four results to newInstance().
 * The ItemsByPackageMapper provider can be an ItemsByPackageMapper_Factory, so each get() here may
 * build a fresh ItemsByPackageMapper along with its own Telemeter and banner lookups.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ItemsByPackageMapper;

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
public final class PurchaseDetailsMapper_Factory implements Factory<PurchaseDetailsMapper> {
  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  // Unless ItemsByPackageMapper is scoped, the mapper handed to PurchaseDetailsMapper and the one
  // handed to PurchaseDetailsAdapterItemMapper are separate objects.
  private final Provider<ItemsByPackageMapper> itemsByPackageMapperProvider;

  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  public PurchaseDetailsMapper_Factory(Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ItemsByPackageMapper> itemsByPackageMapperProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider) {
    this.productFetcherProvider = productFetcherProvider;
    this.bannerProvider = bannerProvider;
    this.itemsByPackageMapperProvider = itemsByPackageMapperProvider;
    this.productConverterProvider = productConverterProvider;
  }

  @Override
  public PurchaseDetailsMapper get() {
    // All four providers are invoked on every call, in field order, before the constructor runs.
    return newInstance(productFetcherProvider.get(), bannerProvider.get(), itemsByPackageMapperProvider.get(), productConverterProvider.get());
  }

  public static PurchaseDetailsMapper_Factory create(
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ItemsByPackageMapper> itemsByPackageMapperProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider) {
    return new PurchaseDetailsMapper_Factory(productFetcherProvider, bannerProvider, itemsByPackageMapperProvider, productConverterProvider);
  }

  // Takes resolved objects rather than providers, so it does no lookups of its own.
  public static PurchaseDetailsMapper newInstance(EnrichedProductFetcher productFetcher,
      TaltelinBanner banner, ItemsByPackageMapper itemsByPackageMapper,
      ProductConverterCoInteractor productConverter) {
    return new PurchaseDetailsMapper(productFetcher, banner, itemsByPackageMapper, productConverter);
  }
}
