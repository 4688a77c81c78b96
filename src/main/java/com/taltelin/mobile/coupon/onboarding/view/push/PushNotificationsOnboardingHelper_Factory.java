/*
 * Creates PushNotificationsOnboardingHelper from three dependencies: the preferences manager, the
 * configuration manager and the customer profile repository. get resolves all three providers at
 * call time and passes them to newInstance, the single place the constructor is called. The
 * argument order there must match the constructor's parameter order. The Reusable scope is only
 * recorded as metadata, so any caching of the helper happens in whatever wraps this factory.
 */
package com.taltelin.mobile.coupon.onboarding.view.push;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marks the binding as Reusable. A component may keep and hand out one helper, but it may also
 * build more than one, so the helper must not depend on being a single instance.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushNotificationsOnboardingHelper_Factory implements Factory<PushNotificationsOnboardingHelper> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public PushNotificationsOnboardingHelper_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    // Providers are only stored here; no dependency is created until get is called.
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public PushNotificationsOnboardingHelper get() {
    // The dependencies are fetched in constructor order on every call, so this get by itself never
    // reuses a helper.
    return newInstance(taltelinPreferencesManagerProvider.get(), configurationManagerProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static PushNotificationsOnboardingHelper_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new PushNotificationsOnboardingHelper_Factory(taltelinPreferencesManagerProvider, configurationManagerProvider, customerProfileRepositoryProvider);
  }

  // Static so that a component can build the helper from dependencies it already holds, skipping
  // the providers.
  public static PushNotificationsOnboardingHelper newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager, ConfigurationManager configurationManager,
      CustomerProfileRepository customerProfileRepository) {
    return new PushNotificationsOnboardingHelper(taltelinPreferencesManager, configurationManager, customerProfileRepository);
  }
}
