/*
 * Dagger factory for UpdatePatientProfileHelper, which the profile view model receives and which
 * in turn wraps UpdatePatientProfileManager. On each get() it reads a manager and a coroutine
 * dispatcher from their providers and constructs a new helper with them.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class UpdatePatientProfileHelper_Factory implements Factory<UpdatePatientProfileHelper> {
  private final Provider<UpdatePatientProfileManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdatePatientProfileHelper_Factory(
      Provider<UpdatePatientProfileManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdatePatientProfileHelper get() {
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static UpdatePatientProfileHelper_Factory create(
      Provider<UpdatePatientProfileManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdatePatientProfileHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static UpdatePatientProfileHelper newInstance(UpdatePatientProfileManager manager,
      CoroutineDispatcher dispatcher) {
    // Manager comes before dispatcher, matching the helper constructor, and get() routes through
    // here so both paths build the helper the same way.
    return new UpdatePatientProfileHelper(manager, dispatcher);
  }
}
