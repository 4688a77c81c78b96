/*
 * Supplies PharmacyLoginHelper instances built from a PharmacyLoginManager and a
 * CoroutineDispatcher. create only wraps the two providers and resolves nothing. get() resolves
 * both, in constructor-argument order, and hands them to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.login.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class PharmacyLoginHelper_Factory implements Factory<PharmacyLoginHelper> {
  private final Provider<PharmacyLoginManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PharmacyLoginHelper_Factory(Provider<PharmacyLoginManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PharmacyLoginHelper get() {
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static PharmacyLoginHelper_Factory create(Provider<PharmacyLoginManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PharmacyLoginHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static PharmacyLoginHelper newInstance(PharmacyLoginManager manager,
      CoroutineDispatcher dispatcher) {
    return new PharmacyLoginHelper(manager, dispatcher);
  }
}
