/*
 * Builds InverseConfigurationManagerVisibilityPolicyFactory instances for injection. The
 * ConfigurationManager provider is stored at construction. get asks it for a manager on each call
 * and passes the manager to newInstance, which calls the constructor. No instance is kept, so each
 * get returns a separate factory object.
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
public final class InverseConfigurationManagerVisibilityPolicyFactory_Factory implements Factory<InverseConfigurationManagerVisibilityPolicyFactory> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public InverseConfigurationManagerVisibilityPolicyFactory_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Only stores the provider; no manager is obtained until get.
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public InverseConfigurationManagerVisibilityPolicyFactory get() {
    // Exceptions from the provider pass straight through to the caller of get.
    return newInstance(configurationManagerProvider.get());
  }

  public static InverseConfigurationManagerVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new InverseConfigurationManagerVisibilityPolicyFactory_Factory(configurationManagerProvider);
  }

  /**
   * Lets callers that already hold a manager skip the provider.
   */
  public static InverseConfigurationManagerVisibilityPolicyFactory newInstance(
      ConfigurationManager configurationManager) {
    return new InverseConfigurationManagerVisibilityPolicyFactory(configurationManager);
  }
}
