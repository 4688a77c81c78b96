/*
 * Creates the boolean preferences provider around a preferences manager. get() asks the manager
 * provider for a manager and passes it to the static newInstance, which calls the provider's
 * constructor. The binding is unscoped, so nothing here is cached between calls.
 */
package com.taltelin.mobile.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: an unscoped binding with an unqualified manager dependency.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaltelinPreferencesBooleanProvider_Factory implements Factory<TaltelinPreferencesBooleanProvider> {
  /**
   * Kept as a Provider so the manager is resolved each time get() runs, not when the factory is
   * built.
   */
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public TaltelinPreferencesBooleanProvider_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public TaltelinPreferencesBooleanProvider get() {
    // Every get() makes a new TaltelinPreferencesBooleanProvider. Shared state lives only in the
    // TaltelinPreferencesManager the provider returns.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  /**
   * Static creator that components use to wrap the manager provider.
   */
  public static TaltelinPreferencesBooleanProvider_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new TaltelinPreferencesBooleanProvider_Factory(taltelinPreferencesManagerProvider);
  }

  /**
   * Lets a component that already holds a manager build the provider directly, skipping the
   * Provider indirection.
   */
  public static TaltelinPreferencesBooleanProvider newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new TaltelinPreferencesBooleanProvider(taltelinPreferencesManager);
  }
}
