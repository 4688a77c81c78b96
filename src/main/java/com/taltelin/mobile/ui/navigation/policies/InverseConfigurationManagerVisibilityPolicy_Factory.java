/*
 * Creates InverseConfigurationManagerVisibilityPolicy objects from three providers: a
 * ConfigurationManager, a BooleanConfiguration and a StringConfiguration. get resolves all three
 * on every call and passes them to newInstance, which hands them to the policy constructor. The
 * three values keep the same order throughout: manager, then boolean, then string. Nothing is
 * cached, so repeated get calls build distinct policies.
 */
package com.taltelin.mobile.ui.navigation.policies;

import com.taltelin.configuration.resolver.BooleanConfiguration;
import com.taltelin.configuration.resolver.StringConfiguration;
import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InverseConfigurationManagerVisibilityPolicy_Factory implements Factory<InverseConfigurationManagerVisibilityPolicy> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Supplies the BooleanConfiguration that newInstance passes as the second constructor argument.
   */
  private final Provider<BooleanConfiguration> booleanConfigurationProvider;

  /**
   * Supplies the StringConfiguration that newInstance passes as the third constructor argument.
   */
  private final Provider<StringConfiguration> stringConfigurationProvider;

  public InverseConfigurationManagerVisibilityPolicy_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BooleanConfiguration> booleanConfigurationProvider,
      Provider<StringConfiguration> stringConfigurationProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.booleanConfigurationProvider = booleanConfigurationProvider;
    this.stringConfigurationProvider = stringConfigurationProvider;
  }

  @Override
  public InverseConfigurationManagerVisibilityPolicy get() {
    // Arguments are evaluated left to right: manager, then boolean, then string. A failure in an
    // earlier provider stops the later ones from being queried.
    return newInstance(configurationManagerProvider.get(), booleanConfigurationProvider.get(), stringConfigurationProvider.get());
  }

  public static InverseConfigurationManagerVisibilityPolicy_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BooleanConfiguration> booleanConfigurationProvider,
      Provider<StringConfiguration> stringConfigurationProvider) {
    return new InverseConfigurationManagerVisibilityPolicy_Factory(configurationManagerProvider, booleanConfigurationProvider, stringConfigurationProvider);
  }

  /**
   * Parameter order mirrors the constructor, so swapping the two configuration arguments would not
   * compile because their types differ.
   */
  public static InverseConfigurationManagerVisibilityPolicy newInstance(
      ConfigurationManager configurationManager, BooleanConfiguration booleanConfiguration,
      StringConfiguration stringConfiguration) {
    return new InverseConfigurationManagerVisibilityPolicy(configurationManager, booleanConfiguration, stringConfiguration);
  }
}
