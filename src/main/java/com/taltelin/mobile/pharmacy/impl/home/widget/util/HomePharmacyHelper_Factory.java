/*
 * Builds HomePharmacyHelper objects from a PatientProfileApi and a CoroutineDispatcher, each taken
 * from a provider. The create method stores both providers. Each get call asks each provider once
 * and hands the pair to newInstance, which calls the constructor directly.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.util;

import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier in QualifierMetadata applies to the dispatcher argument, so the graph
 * needs a CoroutineDispatcher bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePharmacyHelper_Factory implements Factory<HomePharmacyHelper> {
  private final Provider<PatientProfileApi> patientProfileApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomePharmacyHelper_Factory(Provider<PatientProfileApi> patientProfileApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.patientProfileApiProvider = patientProfileApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomePharmacyHelper get() {
    // The API comes first and the dispatcher second, which is the order the HomePharmacyHelper
    // constructor expects.
    return newInstance(patientProfileApiProvider.get(), dispatcherProvider.get());
  }

  public static HomePharmacyHelper_Factory create(
      Provider<PatientProfileApi> patientProfileApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomePharmacyHelper_Factory(patientProfileApiProvider, dispatcherProvider);
  }

  public static HomePharmacyHelper newInstance(PatientProfileApi patientProfileApi,
      CoroutineDispatcher dispatcher) {
    return new HomePharmacyHelper(patientProfileApi, dispatcher);
  }
}
