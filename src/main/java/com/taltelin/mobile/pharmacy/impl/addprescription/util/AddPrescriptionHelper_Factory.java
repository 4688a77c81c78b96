/*
 * Supplies AddPrescriptionHelper instances. Each is built from an AddPrescriptionManager and a
 * CoroutineDispatcher, both taken from stored providers when get() runs.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier, so the dispatcher provider must be the one bound under that
 * qualifier, not an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class AddPrescriptionHelper_Factory implements Factory<AddPrescriptionHelper> {
  private final Provider<AddPrescriptionManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddPrescriptionHelper_Factory(Provider<AddPrescriptionManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddPrescriptionHelper get() {
    // The manager is fetched before the dispatcher, in the constructor's parameter order. Both
    // come from the providers on each call, and each call constructs a new helper.
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static AddPrescriptionHelper_Factory create(
      Provider<AddPrescriptionManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddPrescriptionHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static AddPrescriptionHelper newInstance(AddPrescriptionManager manager,
      CoroutineDispatcher dispatcher) {
    return new AddPrescriptionHelper(manager, dispatcher);
  }
}
