/*
 * Builds AddPrescriptionManager objects for Dagger by pairing an AddPrescriptionService with a
 * TaltelinBanner. The two providers are stored once, through the constructor or create(). get()
 * resolves both each time it runs and then calls the constructor through newInstance.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionManager_Factory implements Factory<AddPrescriptionManager> {
  private final Provider<AddPrescriptionService> serviceProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public AddPrescriptionManager_Factory(Provider<AddPrescriptionService> serviceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.serviceProvider = serviceProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public AddPrescriptionManager get() {
    // The service is resolved first, then the banner. A provider that throws stops construction
    // before any manager is made.
    return newInstance(serviceProvider.get(), bannerProvider.get());
  }

  public static AddPrescriptionManager_Factory create(
      Provider<AddPrescriptionService> serviceProvider, Provider<TaltelinBanner> bannerProvider) {
    return new AddPrescriptionManager_Factory(serviceProvider, bannerProvider);
  }

  /**
   * Shared by get() and by callers that already hold both dependencies, so the construction step
   * lives in one place.
   */
  public static AddPrescriptionManager newInstance(AddPrescriptionService service,
      TaltelinBanner banner) {
    return new AddPrescriptionManager(service, banner);
  }
}
