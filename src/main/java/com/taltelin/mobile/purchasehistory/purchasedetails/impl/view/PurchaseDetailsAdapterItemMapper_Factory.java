/*
 * Wires together a PurchaseDetailsAdapterItemMapper from seven collaborators: TrackerStepMapper,
 * EcommPromoPreferences, LAFSelectors, ItemsByPackageMapper, PurchasedItemDataMapper,
 * ConfigurationManager and TaltelinBanner. The seven providers are kept from construction and
 * resolved in one pass inside get(), and the results go to newInstance() in constructor order.
 * EcommPromoPreferences and ItemsByPackageMapper have factories of their own elsewhere in this
 * package tree, so requesting this mapper can also build those objects and their dependencies.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommPromoPreferences;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items.PurchasedItemDataMapper;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.TrackerStepMapper;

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
public final class PurchaseDetailsAdapterItemMapper_Factory implements Factory<PurchaseDetailsAdapterItemMapper> {
  private final Provider<TrackerStepMapper> trackerStepMapperProvider;

  // When EcommPromoPreferences_Factory backs this binding, resolving it also calls the
  // TaltelinPreferencesManager provider.
  private final Provider<EcommPromoPreferences> ecommPromoPreferencesProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ItemsByPackageMapper> itemsByPackageMapperProvider;

  private final Provider<PurchasedItemDataMapper> purchasedItemDataMapperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Named bannerProvider here but taltelinBannerProvider in other factories; both hold the same
  // TaltelinBanner type.
  private final Provider<TaltelinBanner> bannerProvider;

  public PurchaseDetailsAdapterItemMapper_Factory(
      Provider<TrackerStepMapper> trackerStepMapperProvider,
      Provider<EcommPromoPreferences> ecommPromoPreferencesProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ItemsByPackageMapper> itemsByPackageMapperProvider,
      Provider<PurchasedItemDataMapper> purchasedItemDataMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.trackerStepMapperProvider = trackerStepMapperProvider;
    this.ecommPromoPreferencesProvider = ecommPromoPreferencesProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.itemsByPackageMapperProvider = itemsByPackageMapperProvider;
    this.purchasedItemDataMapperProvider = purchasedItemDataMapperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public PurchaseDetailsAdapterItemMapper get() {
    // The seven get() calls run left to right before the constructor, so a failing provider leaves
    // no partly built mapper behind. Every request repeats all seven lookups.
    return newInstance(trackerStepMapperProvider.get(), ecommPromoPreferencesProvider.get(), lafSelectorsProvider.get(), itemsByPackageMapperProvider.get(), purchasedItemDataMapperProvider.get(), configurationManagerProvider.get(), bannerProvider.get());
  }

  // create() and the constructor are interchangeable. Both only store providers and resolve
  // nothing until get().
  public static PurchaseDetailsAdapterItemMapper_Factory create(
      Provider<TrackerStepMapper> trackerStepMapperProvider,
      Provider<EcommPromoPreferences> ecommPromoPreferencesProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ItemsByPackageMapper> itemsByPackageMapperProvider,
      Provider<PurchasedItemDataMapper> purchasedItemDataMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PurchaseDetailsAdapterItemMapper_Factory(trackerStepMapperProvider, ecommPromoPreferencesProvider, lafSelectorsProvider, itemsByPackageMapperProvider, purchasedItemDataMapperProvider, configurationManagerProvider, bannerProvider);
  }

  // Takes already-built objects, so a caller can assemble the mapper without any providers. The
  // arguments are forwarded in this same order to the PurchaseDetailsAdapterItemMapper
  // constructor.
  public static PurchaseDetailsAdapterItemMapper newInstance(TrackerStepMapper trackerStepMapper,
      EcommPromoPreferences ecommPromoPreferences, LAFSelectors lafSelectors,
      ItemsByPackageMapper itemsByPackageMapper,
      PurchasedItemDataMapper purchasedItemDataMapper,
      ConfigurationManager configurationManager, TaltelinBanner banner) {
    return new PurchaseDetailsAdapterItemMapper(trackerStepMapper, ecommPromoPreferences, lafSelectors, itemsByPackageMapper, purchasedItemDataMapper, configurationManager, banner);
  }
}
