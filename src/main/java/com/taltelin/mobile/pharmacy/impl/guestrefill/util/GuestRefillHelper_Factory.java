/*
 * Builds GuestRefillHelper objects from a GuestRefillManager and a CoroutineDispatcher, each
 * pulled from its own provider. The create method stores both providers, and get calls each
 * provider once per build before passing the results to newInstance in the constructor's order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier recorded here marks the dispatcher argument, so the graph must bind a
 * CoroutineDispatcher under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestRefillHelper_Factory implements Factory<GuestRefillHelper> {
  private final Provider<GuestRefillManager> managerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GuestRefillHelper_Factory(Provider<GuestRefillManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GuestRefillHelper get() {
    // A GuestRefillManager built by this call comes from its own factory, so each helper may
    // receive a separate manager.
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static GuestRefillHelper_Factory create(Provider<GuestRefillManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GuestRefillHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static GuestRefillHelper newInstance(GuestRefillManager manager,
      CoroutineDispatcher dispatcher) {
    return new GuestRefillHelper(manager, dispatcher);
  }
}
