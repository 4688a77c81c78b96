/*
 * Creates CCPAUtil objects for Dagger from a ConfigurationManager and a
 * TaltelinPreferencesManager. The two providers are stored at construction, and get() asks each of
 * them for a value on every call before handing both to newInstance, which runs the CCPAUtil
 * constructor.
 */
package com.taltelin.mobile.welcome;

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
public final class CCPAUtil_Factory implements Factory<CCPAUtil> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public CCPAUtil_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CCPAUtil get() {
    // The providers are only queried here, not in the constructor, so whether repeated calls share
    // dependencies depends on how each provider is scoped.
    return newInstance(configurationManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static CCPAUtil_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new CCPAUtil_Factory(configurationManagerProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a CCPAUtil without going through any
   * provider.
   */
  public static CCPAUtil newInstance(ConfigurationManager configurationManager,
      TaltelinPreferencesManager preferencesManager) {
    return new CCPAUtil(configurationManager, preferencesManager);
  }
}
