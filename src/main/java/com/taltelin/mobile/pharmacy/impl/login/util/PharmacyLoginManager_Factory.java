/*
 * Produces PharmacyLoginManager instances from three dependencies: a PharmacyLoginService, a
 * PharmacyUtil and a TaltelinPreferencesManager. The constructor and create only store providers
 * for them. get() resolves all three and passes them to newInstance in the manager's constructor
 * order, and newInstance builds a new manager on every call.
 */
package com.taltelin.mobile.pharmacy.impl.login.util;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLoginManager_Factory implements Factory<PharmacyLoginManager> {
  private final Provider<PharmacyLoginService> serviceProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  public PharmacyLoginManager_Factory(Provider<PharmacyLoginService> serviceProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PharmacyLoginManager get() {
    // Dependencies are fetched inside get() rather than at construction, so they are resolved each
    // time a manager is requested. If any provider throws, no manager is built and the exception
    // reaches the caller.
    return newInstance(serviceProvider.get(), pharmacyUtilProvider.get(), preferenceManagerProvider.get());
  }

  public static PharmacyLoginManager_Factory create(Provider<PharmacyLoginService> serviceProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider) {
    return new PharmacyLoginManager_Factory(serviceProvider, pharmacyUtilProvider, preferenceManagerProvider);
  }

  public static PharmacyLoginManager newInstance(PharmacyLoginService service,
      PharmacyUtil pharmacyUtil, TaltelinPreferencesManager preferenceManager) {
    return new PharmacyLoginManager(service, pharmacyUtil, preferenceManager);
  }
}
