/*
 * Builds NuroOnboardingFeature instances from a configuration manager, a user-manager component
 * and LAFSelectors. The providers are stored at construction and resolved together in each get
 * call. The results are then passed by position to newInstance, which invokes the feature's
 * constructor.
 */
package com.taltelin.mobile.onboarding.impl.nuro;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NuroOnboardingFeature_Factory implements Factory<NuroOnboardingFeature> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Supplies the user-manager component the feature depends on, resolved only when get runs rather
   * than when this factory is built.
   */
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public NuroOnboardingFeature_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public NuroOnboardingFeature get() {
    // Arguments resolve left to right, so an exception from the user-manager provider means
    // lafSelectorsProvider is never queried for that call.
    return newInstance(configurationManagerProvider.get(), userManagerComponentProvider.get(), lafSelectorsProvider.get());
  }

  public static NuroOnboardingFeature_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new NuroOnboardingFeature_Factory(configurationManagerProvider, userManagerComponentProvider, lafSelectorsProvider);
  }

  public static NuroOnboardingFeature newInstance(ConfigurationManager configurationManager,
      TaltelinUserManagerComponent userManagerComponent, LAFSelectors lafSelectors) {
    // Each call yields a separate feature. The three parameter types are distinct, so a change in
    // the constructor's order breaks compilation here rather than silently swapping values.
    return new NuroOnboardingFeature(configurationManager, userManagerComponent, lafSelectors);
  }
}
