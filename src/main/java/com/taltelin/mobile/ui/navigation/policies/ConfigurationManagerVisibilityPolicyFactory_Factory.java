/*
 * Builds ConfigurationManagerVisibilityPolicyFactory instances from a ConfigurationManager
 * provider. get queries the provider on every call and hands the manager to newInstance, which
 * calls the constructor. Two get calls therefore produce two factory objects, although both may
 * wrap the same manager if the provider returns a shared one.
 */
package com.taltelin.mobile.ui.navigation.policies;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationManagerVisibilityPolicyFactory_Factory implements Factory<ConfigurationManagerVisibilityPolicyFactory> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ConfigurationManagerVisibilityPolicyFactory_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationManagerVisibilityPolicyFactory get() {
    // The manager is resolved lazily here, so building this factory never touches the
    // ConfigurationManager.
    return newInstance(configurationManagerProvider.get());
  }

  public static ConfigurationManagerVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ConfigurationManagerVisibilityPolicyFactory_Factory(configurationManagerProvider);
  }

  /**
   * Static path for callers that already hold a ConfigurationManager.
   */
  public static ConfigurationManagerVisibilityPolicyFactory newInstance(
      ConfigurationManager configurationManager) {
    return new ConfigurationManagerVisibilityPolicyFactory(configurationManager);
  }
}
