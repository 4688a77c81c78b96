/*
 * Builds a BoostOnboardingFeature from a preferences manager, a configuration manager and
 * LAFSelectors. get() resolves the three providers in that order and hands the values to
 * newInstance. create wraps the providers, and newInstance takes instances that callers already
 * hold.
 */
package com.taltelin.mobile.onboarding.impl.boost;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoostOnboardingFeature_Factory implements Factory<BoostOnboardingFeature> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  // Holding providers rather than values defers resolving all three dependencies until get() is
  // called.
  public BoostOnboardingFeature_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public BoostOnboardingFeature get() {
    return newInstance(taltelinPreferencesManagerProvider.get(), configurationManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static BoostOnboardingFeature_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new BoostOnboardingFeature_Factory(taltelinPreferencesManagerProvider, configurationManagerProvider, lafSelectorsProvider);
  }

  // Unlike BoostModalViewModel_Factory, the preferences manager comes first and the configuration
  // manager second. Arguments must keep this order to reach the right constructor parameters.
  public static BoostOnboardingFeature newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager, ConfigurationManager configurationManager,
      LAFSelectors lafSelectors) {
    return new BoostOnboardingFeature(taltelinPreferencesManager, configurationManager, lafSelectors);
  }
}
