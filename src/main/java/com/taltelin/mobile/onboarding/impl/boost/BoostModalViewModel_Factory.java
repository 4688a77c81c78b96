/*
 * Builds a BoostModalViewModel from a configuration manager, a preferences manager and a
 * telemeter. Dagger calls get(), which resolves the three providers and passes the values to
 * newInstance. create wraps the providers into a factory, and newInstance can be called directly
 * with ready instances.
 */
package com.taltelin.mobile.onboarding.impl.boost;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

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
public final class BoostModalViewModel_Factory implements Factory<BoostModalViewModel> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  // Only providers are stored; no dependency is resolved until get() runs.
  public BoostModalViewModel_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public BoostModalViewModel get() {
    return newInstance(configurationManagerProvider.get(), preferencesManagerProvider.get(), telemeterProvider.get());
  }

  public static BoostModalViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    return new BoostModalViewModel_Factory(configurationManagerProvider, preferencesManagerProvider, telemeterProvider);
  }

  // Arguments reach the constructor by position, in this order: configuration manager, preferences
  // manager, telemeter.
  public static BoostModalViewModel newInstance(ConfigurationManager configurationManager,
      TaltelinPreferencesManager preferencesManager, Telemeter telemeter) {
    return new BoostModalViewModel(configurationManager, preferencesManager, telemeter);
  }
}
