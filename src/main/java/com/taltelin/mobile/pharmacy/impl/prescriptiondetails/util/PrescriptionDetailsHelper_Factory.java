/*
 * Builds PrescriptionDetailsHelper objects for dependency injection. It takes a
 * PrescriptionDetailsManager and a CoroutineDispatcher from two providers and passes them to the
 * helper's constructor. get() resolves both providers on every call and hands the values to
 * newInstance, so each call yields a new helper, while create() only wraps the providers. The
 * qualifier metadata names the IoDispatcher qualifier, which marks the dispatcher binding.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util;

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
    "rawtypes"
})
public final class PrescriptionDetailsHelper_Factory implements Factory<PrescriptionDetailsHelper> {
  private final Provider<PrescriptionDetailsManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PrescriptionDetailsHelper_Factory(Provider<PrescriptionDetailsManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrescriptionDetailsHelper get() {
    // Java evaluates arguments left to right, so the manager provider is resolved before the
    // dispatcher provider.
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static PrescriptionDetailsHelper_Factory create(
      Provider<PrescriptionDetailsManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrescriptionDetailsHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static PrescriptionDetailsHelper newInstance(PrescriptionDetailsManager manager,
      CoroutineDispatcher dispatcher) {
    return new PrescriptionDetailsHelper(manager, dispatcher);
  }
}
