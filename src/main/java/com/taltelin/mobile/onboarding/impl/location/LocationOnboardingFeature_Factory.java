/*
 * Supplies LocationOnboardingFeature instances to dependency injection. get pulls a
 * ConfigurationManager from the stored provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.taltelin.mobile.onboarding.impl.location;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationOnboardingFeature_Factory implements Factory<LocationOnboardingFeature> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public LocationOnboardingFeature_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public LocationOnboardingFeature get() {
    // Nothing is cached, so each get call builds a new feature. Whether the ConfigurationManager
    // is shared between features depends on how its provider is scoped.
    return newInstance(configurationManagerProvider.get());
  }

  public static LocationOnboardingFeature_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new LocationOnboardingFeature_Factory(configurationManagerProvider);
  }

  /**
   * Static, so it needs no factory instance and can be called by get or by code that already holds
   * a manager.
   */
  public static LocationOnboardingFeature newInstance(
      ConfigurationManager configurationManager) {
    return new LocationOnboardingFeature(configurationManager);
  }
}
