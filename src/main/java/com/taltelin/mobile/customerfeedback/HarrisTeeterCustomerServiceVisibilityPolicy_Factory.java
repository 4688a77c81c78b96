/*
 * Supplies the customer service visibility policy to Dagger from a ConfigurationManager and a
 * ConfigurableBanner. get() fetches the manager and then the banner from their providers and
 * passes them to newInstance, which calls the policy's constructor; create stores the two
 * providers for later calls.
 */
package com.taltelin.mobile.customerfeedback;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.ConfigurableBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() returns a newly constructed policy, so any state the policy keeps is not
 * shared between injection sites through this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HarrisTeeterCustomerServiceVisibilityPolicy_Factory implements Factory<HarrisTeeterCustomerServiceVisibilityPolicy> {
  // Both provider fields are final and set once in the constructor; the factory holds no other
  // state, so one factory can serve repeated get() calls.
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ConfigurableBanner> configurableBannerProvider;

  public HarrisTeeterCustomerServiceVisibilityPolicy_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurableBanner> configurableBannerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.configurableBannerProvider = configurableBannerProvider;
  }

  @Override
  public HarrisTeeterCustomerServiceVisibilityPolicy get() {
    return newInstance(configurationManagerProvider.get(), configurableBannerProvider.get());
  }

  public static HarrisTeeterCustomerServiceVisibilityPolicy_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurableBanner> configurableBannerProvider) {
    return new HarrisTeeterCustomerServiceVisibilityPolicy_Factory(configurationManagerProvider, configurableBannerProvider);
  }

  public static HarrisTeeterCustomerServiceVisibilityPolicy newInstance(
      ConfigurationManager configurationManager, ConfigurableBanner configurableBanner) {
    return new HarrisTeeterCustomerServiceVisibilityPolicy(configurationManager, configurableBanner);
  }
}
