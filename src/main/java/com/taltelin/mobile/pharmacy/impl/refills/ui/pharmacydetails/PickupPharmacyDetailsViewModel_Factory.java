/*
 * Produces PickupPharmacyDetailsViewModel objects from five dependencies: the four shared with the
 * list and mail-order view models plus a ConfigurationManager. The factory stores a provider for
 * each and resolves them only inside get, in field order, before passing the values to
 * newInstance. Because newInstance constructs with new and nothing is cached, every get yields a
 * separate view model. create mirrors the constructor for callers holding providers, while
 * newInstance serves callers that already hold the five objects.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager;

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
public final class PickupPharmacyDetailsViewModel_Factory implements Factory<PickupPharmacyDetailsViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsManager> refillsManagerProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  // This fifth provider is the only difference from the other two view-model factories; a change
  // to the view model's constructor needs matching changes to the constructor, create, get and
  // newInstance here.
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public PickupPharmacyDetailsViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsManager> refillsManagerProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.refillsManagerProvider = refillsManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public PickupPharmacyDetailsViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), refillsManagerProvider.get(), dataManagerProvider.get(), refillsAnalyticsProvider.get(), configurationManagerProvider.get());
  }

  public static PickupPharmacyDetailsViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsManager> refillsManagerProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new PickupPharmacyDetailsViewModel_Factory(pharmacyUtilProvider, refillsManagerProvider, dataManagerProvider, refillsAnalyticsProvider, configurationManagerProvider);
  }

  // The five parameter types are all distinct, so passing them in a different order than the view
  // model's constructor expects fails to compile.
  public static PickupPharmacyDetailsViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsManager refillsManager, RefillsDataManager dataManager,
      RefillsAnalytics refillsAnalytics, ConfigurationManager configurationManager) {
    return new PickupPharmacyDetailsViewModel(pharmacyUtil, refillsManager, dataManager, refillsAnalytics, configurationManager);
  }
}
