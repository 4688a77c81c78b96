/*
 * Builds HomeScreenHeroFragmentFactory objects for the dependency graph, passing each one the
 * ConfigurationManager drawn from a provider given at construction.
 */
package com.taltelin.mobile.home.promotions.view;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeScreenHeroFragmentFactory_Factory implements Factory<HomeScreenHeroFragmentFactory> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public HomeScreenHeroFragmentFactory_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Constructs a new factory on every call and resolves the ConfigurationManager provider again
   * each time rather than caching the result.
   */
  @Override
  public HomeScreenHeroFragmentFactory get() {
    return newInstance(configurationManagerProvider.get());
  }

  public static HomeScreenHeroFragmentFactory_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new HomeScreenHeroFragmentFactory_Factory(configurationManagerProvider);
  }

  /**
   * Direct construction path that takes an already resolved ConfigurationManager and bypasses the
   * provider.
   */
  public static HomeScreenHeroFragmentFactory newInstance(ConfigurationManager configurationManager) {
    return new HomeScreenHeroFragmentFactory(configurationManager);
  }
}
