/*
 * Builds PharmacyNavigationHelperImpl objects for Dagger. get reads a CustomerFeedbackEntryPoint
 * from the stored provider and passes it to the constructor through newInstance, so each call
 * returns a new helper.
 */
package com.taltelin.mobile.pharmacy.navigation;

import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint;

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
public final class PharmacyNavigationHelperImpl_Factory implements Factory<PharmacyNavigationHelperImpl> {
  // The only dependency, fetched on each get rather than when the factory is made.
  private final Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider;

  public PharmacyNavigationHelperImpl_Factory(
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    this.customerFeedbackEntryPointProvider = customerFeedbackEntryPointProvider;
  }

  @Override
  public PharmacyNavigationHelperImpl get() {
    return newInstance(customerFeedbackEntryPointProvider.get());
  }

  // Wraps the constructor so wiring code can obtain a factory from just the provider.
  public static PharmacyNavigationHelperImpl_Factory create(
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    return new PharmacyNavigationHelperImpl_Factory(customerFeedbackEntryPointProvider);
  }

  public static PharmacyNavigationHelperImpl newInstance(
      CustomerFeedbackEntryPoint customerFeedbackEntryPoint) {
    return new PharmacyNavigationHelperImpl(customerFeedbackEntryPoint);
  }
}
