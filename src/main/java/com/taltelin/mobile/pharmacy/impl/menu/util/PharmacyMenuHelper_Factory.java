/*
 * Supplies PharmacyMenuHelper objects for Dagger, wiring in the patient profile API, the pharmacy
 * menu API and a coroutine dispatcher from three providers. create() builds the factory once with
 * those providers, get() resolves them in that order and passes them to newInstance(), and
 * newInstance() calls the helper's constructor directly.
 */
package com.taltelin.mobile.pharmacy.impl.menu.util;

import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi;
import com.taltelin.mobile.pharmacy.impl.menu.service.PharmacyMenuApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the CoroutineDispatcher this factory receives must
 * be the one bound under that qualifier rather than any unqualified dispatcher.
 */
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyMenuHelper_Factory implements Factory<PharmacyMenuHelper> {
  private final Provider<PatientProfileApi> patientProfileApiProvider;

  private final Provider<PharmacyMenuApi> pharmacyMenuApiProvider;

  // Resolved afresh on every get(), so each helper gets whatever dispatcher the qualified binding
  // returns at that time.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PharmacyMenuHelper_Factory(Provider<PatientProfileApi> patientProfileApiProvider,
      Provider<PharmacyMenuApi> pharmacyMenuApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.patientProfileApiProvider = patientProfileApiProvider;
    this.pharmacyMenuApiProvider = pharmacyMenuApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PharmacyMenuHelper get() {
    return newInstance(patientProfileApiProvider.get(), pharmacyMenuApiProvider.get(), dispatcherProvider.get());
  }

  public static PharmacyMenuHelper_Factory create(
      Provider<PatientProfileApi> patientProfileApiProvider,
      Provider<PharmacyMenuApi> pharmacyMenuApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PharmacyMenuHelper_Factory(patientProfileApiProvider, pharmacyMenuApiProvider, dispatcherProvider);
  }

  public static PharmacyMenuHelper newInstance(PatientProfileApi patientProfileApi,
      PharmacyMenuApi pharmacyMenuApi, CoroutineDispatcher dispatcher) {
    return new PharmacyMenuHelper(patientProfileApi, pharmacyMenuApi, dispatcher);
  }
}
