/*
 * Produces ModalityAwarenessFeature instances from a single ConfigurationManager provider,
 * resolving it on each get call and passing it to the feature's constructor.
 */
package com.taltelin.mobile.onboarding.impl.modality;

import com.taltelin.configuration_manager.manager.ConfigurationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalityAwarenessFeature_Factory implements Factory<ModalityAwarenessFeature> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ModalityAwarenessFeature_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ModalityAwarenessFeature get() {
    // A new feature is built on every call; any sharing of the ConfigurationManager comes from its
    // binding.
    return newInstance(configurationManagerProvider.get());
  }

  public static ModalityAwarenessFeature_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ModalityAwarenessFeature_Factory(configurationManagerProvider);
  }

  /**
   * Usable without a provider when a ConfigurationManager is already in hand.
   */
  public static ModalityAwarenessFeature newInstance(ConfigurationManager configurationManager) {
    return new ModalityAwarenessFeature(configurationManager);
  }
}
