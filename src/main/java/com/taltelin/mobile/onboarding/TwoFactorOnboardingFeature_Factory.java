/*
 * Builds a two-factor onboarding feature from five injected collaborators: a preferences manager,
 * a configuration client, a configuration manager, a pay-user object and a customer profile
 * repository. The dependency graph holds one factory per binding, made through create from five
 * providers. Each get call pulls one value from every provider in field order and hands them to
 * newInstance, which calls the feature's constructor. newInstance is static and needs no
 * providers, so code that already holds the five objects can build the feature directly.
 */
package com.taltelin.mobile.onboarding;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory that provides {@link TwoFactorOnboardingFeature}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TwoFactorOnboardingFeature_Factory implements Factory<TwoFactorOnboardingFeature> {
  /**
   * The provider fields are fixed at construction and read on every get call. The factory keeps no
   * built feature between calls, so whether get receives a shared or a fresh collaborator depends
   * only on how each provider is bound.
   */
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public TwoFactorOnboardingFeature_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public TwoFactorOnboardingFeature get() {
    // Providers are read left to right in constructor-parameter order. All five parameter types
    // differ, so a swapped argument is a type error rather than a silent mix-up of collaborators.
    return newInstance(preferencesManagerProvider.get(), configurationClientProvider.get(), configurationManagerProvider.get(), taltelinPayUserProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static TwoFactorOnboardingFeature_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new TwoFactorOnboardingFeature_Factory(preferencesManagerProvider, configurationClientProvider, configurationManagerProvider, taltelinPayUserProvider, customerProfileRepositoryProvider);
  }

  public static TwoFactorOnboardingFeature newInstance(TaltelinPreferencesManager preferencesManager,
      ConfigurationClient configurationClient, ConfigurationManager configurationManager,
      TaltelinPayUser taltelinPayUser, CustomerProfileRepository customerProfileRepository) {
    return new TwoFactorOnboardingFeature(preferencesManager, configurationClient, configurationManager, taltelinPayUser, customerProfileRepository);
  }
}
