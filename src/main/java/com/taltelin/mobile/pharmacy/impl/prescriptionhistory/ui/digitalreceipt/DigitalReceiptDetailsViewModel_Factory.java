/*
 * Supplies DigitalReceiptDetailsViewModel instances by gathering five dependencies, each from its
 * own provider: a PrescriptionHistoryHelper, a TaltelinBanner, a ConfigurationManager, a Build and
 * a DigitalReceiptAnalytics. create() and the constructor only store the providers. get() resolves
 * all five and passes them to newInstance, which calls the view model constructor with the same
 * order of arguments. Each get() call builds a separate view model.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptAnalytics;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper;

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
public final class DigitalReceiptDetailsViewModel_Factory implements Factory<DigitalReceiptDetailsViewModel> {
  // The five provider fields keep the constructor's parameter order, which get() and newInstance
  // follow when passing values on.
  private final Provider<PrescriptionHistoryHelper> helperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Build> buildProvider;

  private final Provider<DigitalReceiptAnalytics> digitalReceiptAnalyticsProvider;

  public DigitalReceiptDetailsViewModel_Factory(Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<Build> buildProvider,
      Provider<DigitalReceiptAnalytics> digitalReceiptAnalyticsProvider) {
    this.helperProvider = helperProvider;
    this.bannerProvider = bannerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.buildProvider = buildProvider;
    this.digitalReceiptAnalyticsProvider = digitalReceiptAnalyticsProvider;
  }

  @Override
  public DigitalReceiptDetailsViewModel get() {
    // Providers are resolved left to right, helper first and analytics last. An exception from any
    // of them stops the call before the view model is constructed, and the values already obtained
    // are discarded.
    return newInstance(helperProvider.get(), bannerProvider.get(), configurationManagerProvider.get(), buildProvider.get(), digitalReceiptAnalyticsProvider.get());
  }

  public static DigitalReceiptDetailsViewModel_Factory create(
      Provider<PrescriptionHistoryHelper> helperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationManager> configurationManagerProvider, Provider<Build> buildProvider,
      Provider<DigitalReceiptAnalytics> digitalReceiptAnalyticsProvider) {
    return new DigitalReceiptDetailsViewModel_Factory(helperProvider, bannerProvider, configurationManagerProvider, buildProvider, digitalReceiptAnalyticsProvider);
  }

  // Builds the view model straight from values already at hand, without touching any provider, and
  // its parameter order mirrors the view model constructor.
  public static DigitalReceiptDetailsViewModel newInstance(PrescriptionHistoryHelper helper,
      TaltelinBanner banner, ConfigurationManager configurationManager, Build build,
      DigitalReceiptAnalytics digitalReceiptAnalytics) {
    return new DigitalReceiptDetailsViewModel(helper, banner, configurationManager, build, digitalReceiptAnalytics);
  }
}
