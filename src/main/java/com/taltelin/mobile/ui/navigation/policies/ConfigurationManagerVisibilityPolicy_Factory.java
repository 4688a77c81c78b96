/*
 * Creates ConfigurationManagerVisibilityPolicy objects from two providers: one for the
 * ConfigurationManager and one for a BaseConfiguration. get resolves both at call time and passes
 * them positionally to newInstance, which forwards them in the same order to the policy
 * constructor. No result is cached, so every get yields a new policy.
 */
package com.taltelin.mobile.ui.navigation.policies;

import com.taltelin.configuration.BaseConfiguration;
import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationManagerVisibilityPolicy_Factory implements Factory<ConfigurationManagerVisibilityPolicy> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * The wildcard accepts a BaseConfiguration of any type argument; the policy constructor receives
   * it with that type unchanged.
   */
  private final Provider<BaseConfiguration<?>> configurationProvider;

  public ConfigurationManagerVisibilityPolicy_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BaseConfiguration<?>> configurationProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConfigurationManagerVisibilityPolicy get() {
    // Java evaluates arguments left to right, so the manager is fetched before the configuration;
    // if the first get throws, the second is never called.
    return newInstance(configurationManagerProvider.get(), configurationProvider.get());
  }

  public static ConfigurationManagerVisibilityPolicy_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BaseConfiguration<?>> configurationProvider) {
    return new ConfigurationManagerVisibilityPolicy_Factory(configurationManagerProvider, configurationProvider);
  }

  /**
   * Argument order matches the constructor: manager first, then configuration.
   */
  public static ConfigurationManagerVisibilityPolicy newInstance(
      ConfigurationManager configurationManager, BaseConfiguration<?> configuration) {
    return new ConfigurationManagerVisibilityPolicy(configurationManager, configuration);
  }
}
