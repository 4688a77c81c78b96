/*
 * Supplies DefaultedModalityFeature instances. It resolves a preferences manager and a
 * configuration manager from two providers and passes them, in that order, to the feature's
 * constructor. create and the public constructor only store the providers; nothing is resolved
 * until get runs.
 */
package com.taltelin.mobile.onboarding.impl.modality;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultedModalityFeature_Factory implements Factory<DefaultedModalityFeature> {
  /**
   * Held unresolved so that the preferences manager is obtained at each get call rather than when
   * this factory is built.
   */
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public DefaultedModalityFeature_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public DefaultedModalityFeature get() {
    // The two providers have distinct types, so passing them to newInstance in the wrong order
    // would fail to compile.
    return newInstance(taltelinPreferencesManagerProvider.get(), configurationManagerProvider.get());
  }

  public static DefaultedModalityFeature_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new DefaultedModalityFeature_Factory(taltelinPreferencesManagerProvider, configurationManagerProvider);
  }

  public static DefaultedModalityFeature newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager,
      ConfigurationManager configurationManager) {
    // No caching happens here: every call constructs a fresh feature from the two arguments it is
    // given.
    return new DefaultedModalityFeature(taltelinPreferencesManager, configurationManager);
  }
}
