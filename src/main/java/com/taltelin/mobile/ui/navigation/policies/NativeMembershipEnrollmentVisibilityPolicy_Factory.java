/*
 * Builds NativeMembershipEnrollmentVisibilityPolicy objects from three providers: a
 * ConfigurationComponent, a ConfigurationManager and an LAFSelectors. get resolves each provider
 * at call time and passes the three values to newInstance, which forwards them unchanged to the
 * policy constructor. No instance is retained, so each get constructs a new policy.
 */
package com.taltelin.mobile.ui.navigation.policies;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeMembershipEnrollmentVisibilityPolicy_Factory implements Factory<NativeMembershipEnrollmentVisibilityPolicy> {
  /**
   * Despite its name, this supplies a ConfigurationComponent, not a ConfigurationManager; its
   * value becomes the first constructor argument.
   */
  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Its value is passed as the last constructor argument.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public NativeMembershipEnrollmentVisibilityPolicy_Factory(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.configurationProvider = configurationProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public NativeMembershipEnrollmentVisibilityPolicy get() {
    // The providers are queried left to right: component, then manager, then selectors. If one
    // throws, the ones after it are not called.
    return newInstance(configurationProvider.get(), configurationManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static NativeMembershipEnrollmentVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new NativeMembershipEnrollmentVisibilityPolicy_Factory(configurationProvider, configurationManagerProvider, lafSelectorsProvider);
  }

  /**
   * Usable directly when all three dependencies are already in hand; the order must match the
   * constructor.
   */
  public static NativeMembershipEnrollmentVisibilityPolicy newInstance(
      ConfigurationComponent configuration, ConfigurationManager configurationManager,
      LAFSelectors lafSelectors) {
    return new NativeMembershipEnrollmentVisibilityPolicy(configuration, configurationManager, lafSelectors);
  }
}
