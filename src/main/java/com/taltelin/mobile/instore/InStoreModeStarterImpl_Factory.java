/*
 * Creates InStoreModeStarterImpl instances by passing an InStoreSwitcher, fetched from its
 * provider, to the constructor. get() resolves the switcher again on each call and creates a new
 * object each time, while newInstance serves callers who already hold a switcher.
 */
package com.taltelin.mobile.instore;

import com.taltelin.mobile.instore.utils.InStoreSwitcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InStoreModeStarterImpl_Factory implements Factory<InStoreModeStarterImpl> {
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  public InStoreModeStarterImpl_Factory(Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public InStoreModeStarterImpl get() {
    // Nothing is cached here: two get() calls return two distinct starters.
    return newInstance(inStoreSwitcherProvider.get());
  }

  public static InStoreModeStarterImpl_Factory create(
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new InStoreModeStarterImpl_Factory(inStoreSwitcherProvider);
  }

  public static InStoreModeStarterImpl newInstance(InStoreSwitcher inStoreSwitcher) {
    return new InStoreModeStarterImpl(inStoreSwitcher);
  }
}
