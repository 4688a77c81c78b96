/*
 * Builds HoursCache objects for Dagger from a provider of the preferences manager. get resolves
 * that provider and passes the result to newInstance, which calls the HoursCache constructor.
 * create and newInstance let a component or a test take either path.
 */
package com.taltelin.mobile.communications;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Reusable scope. This factory keeps no instance of its own, so any reuse depends on
 * the component that wraps it.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class HoursCache_Factory implements Factory<HoursCache> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public HoursCache_Factory(Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public HoursCache get() {
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static HoursCache_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new HoursCache_Factory(taltelinPreferencesManagerProvider);
  }

  public static HoursCache newInstance(TaltelinPreferencesManager taltelinPreferencesManager) {
    return new HoursCache(taltelinPreferencesManager);
  }
}
