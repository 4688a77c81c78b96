/*
 * Creates OptUpSurveyHelper from configuration, customer profile, encrypted preferences, a
 * coroutine dispatcher and analytics. Providers are stored at construction and queried only inside
 * get(). get() builds a new helper from freshly resolved values on every call. As with
 * OptUpManager_Factory, the class annotation records the IoDispatcher qualifier for the dispatcher
 * input.
 */
package com.taltelin.mobile.newoptup.impl.util;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.newoptup.impl.analytics.OptUpAnalyticsManager;
import com.taltelin.mobile.preferences.EncryptedPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class OptUpSurveyHelper_Factory implements Factory<OptUpSurveyHelper> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CustomerProfileRepository> profileProvider;

  private final Provider<EncryptedPreferencesManager> encryptedPrefProvider;

  /**
   * Bound under the IoDispatcher qualifier recorded on the class annotation, not the default
   * dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * OptUpViewModel_Factory also takes an OptUpAnalyticsManager provider. Whether the helper and
   * the view model share one analytics instance depends on how that provider is bound.
   */
  private final Provider<OptUpAnalyticsManager> analyticsManagerProvider;

  public OptUpSurveyHelper_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerProfileRepository> profileProvider,
      Provider<EncryptedPreferencesManager> encryptedPrefProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OptUpAnalyticsManager> analyticsManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.profileProvider = profileProvider;
    this.encryptedPrefProvider = encryptedPrefProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OptUpSurveyHelper get() {
    // Resolves all five providers, in constructor order, before constructing the helper. An
    // exception from any provider means no helper is built.
    return newInstance(configurationManagerProvider.get(), profileProvider.get(), encryptedPrefProvider.get(), dispatcherProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public static OptUpSurveyHelper_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerProfileRepository> profileProvider,
      Provider<EncryptedPreferencesManager> encryptedPrefProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OptUpAnalyticsManager> analyticsManagerProvider) {
    return new OptUpSurveyHelper_Factory(configurationManagerProvider, profileProvider, encryptedPrefProvider, dispatcherProvider, analyticsManagerProvider);
  }

  /**
   * Parameter order mirrors OptUpSurveyHelper's constructor: configuration, profile, encrypted
   * preferences, dispatcher, analytics. Reordering either side would pass values into the wrong
   * slots wherever two parameters share a type.
   */
  public static OptUpSurveyHelper newInstance(ConfigurationManager configurationManager,
      CustomerProfileRepository profile, EncryptedPreferencesManager encryptedPref,
      CoroutineDispatcher dispatcher, OptUpAnalyticsManager analyticsManager) {
    return new OptUpSurveyHelper(configurationManager, profile, encryptedPref, dispatcher, analyticsManager);
  }
}
