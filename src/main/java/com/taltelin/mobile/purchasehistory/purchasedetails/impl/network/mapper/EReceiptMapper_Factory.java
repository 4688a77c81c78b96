/*
 * Produces EReceiptMapper objects from a TaltelinBanner and a ConfigurationManager, both pulled
 * from providers inside get(). PurchaseDetailsInteractor_Factory takes an EReceiptMapper provider,
 * and this factory can fill that role because Dagger's Factory extends Provider.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.mapper;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;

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
public final class EReceiptMapper_Factory implements Factory<EReceiptMapper> {
  // TaltelinBanner also feeds PurchaseDetailsMapper and ItemsByPackageMapper. Whether they share
  // one banner depends on that binding's scope, not on this factory.
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public EReceiptMapper_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public EReceiptMapper get() {
    // Both providers are resolved again on each call. An unscoped TaltelinBanner or
    // ConfigurationManager binding therefore gives each mapper its own instance.
    return newInstance(taltelinBannerProvider.get(), configurationManagerProvider.get());
  }

  public static EReceiptMapper_Factory create(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new EReceiptMapper_Factory(taltelinBannerProvider, configurationManagerProvider);
  }

  // Bypasses the providers entirely, so no resolution or scoping applies, and the caller supplies
  // the two instances itself.
  public static EReceiptMapper newInstance(TaltelinBanner taltelinBanner,
      ConfigurationManager configurationManager) {
    return new EReceiptMapper(taltelinBanner, configurationManager);
  }
}
