/*
 * Builds AutoRefillHelper from an AutoRefillManager and a CoroutineDispatcher. The
 * QualifierMetadata annotation marks the dispatcher as the IoDispatcher-qualified binding, so a
 * dispatcher bound under another qualifier is not the one wired in here. get resolves both
 * providers on every call, the manager first, and passes them to newInstance.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class AutoRefillHelper_Factory implements Factory<AutoRefillHelper> {
  private final Provider<AutoRefillManager> managerProvider;

  /**
   * Yields the IoDispatcher-qualified dispatcher that the helper receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AutoRefillHelper_Factory(Provider<AutoRefillManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutoRefillHelper get() {
    return newInstance(managerProvider.get(), dispatcherProvider.get());
  }

  public static AutoRefillHelper_Factory create(Provider<AutoRefillManager> managerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AutoRefillHelper_Factory(managerProvider, dispatcherProvider);
  }

  public static AutoRefillHelper newInstance(AutoRefillManager manager,
      CoroutineDispatcher dispatcher) {
    return new AutoRefillHelper(manager, dispatcher);
  }
}
