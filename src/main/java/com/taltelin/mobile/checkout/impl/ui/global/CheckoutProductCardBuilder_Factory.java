/*
 * Creates CheckoutProductCardBuilder objects from five dependencies, each held behind a provider:
 * two configuration sources, LAFSelectors, an Abacus and a user manager component. get() reads all
 * five providers in constructor order and forwards the values to newInstance, which calls the
 * constructor, so each call returns a new builder. create does the same as the constructor, and
 * newInstance skips providers for callers that already hold the values.
 */
package com.taltelin.mobile.checkout.impl.ui.global;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerabacus.Abacus;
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
public final class CheckoutProductCardBuilder_Factory implements Factory<CheckoutProductCardBuilder> {
  /**
   * Supplies a ConfigurationComponent. This is separate from configurationManagerProvider, which
   * supplies a ConfigurationManager, and both values reach the constructor.
   */
  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public CheckoutProductCardBuilder_Factory(Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configProvider = configProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.abacusProvider = abacusProvider;
    this.userManagerProvider = userManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public CheckoutProductCardBuilder get() {
    // All five arguments have different types, so a mismatch with the constructor's parameter
    // order is caught at compile time. Each provider is asked once per get() call.
    return newInstance(configProvider.get(), lafSelectorsProvider.get(), abacusProvider.get(), userManagerProvider.get(), configurationManagerProvider.get());
  }

  public static CheckoutProductCardBuilder_Factory create(
      Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new CheckoutProductCardBuilder_Factory(configProvider, lafSelectorsProvider, abacusProvider, userManagerProvider, configurationManagerProvider);
  }

  /**
   * Builds the card builder from ready values in the same order that get() passes them.
   */
  public static CheckoutProductCardBuilder newInstance(ConfigurationComponent config,
      LAFSelectors lafSelectors, Abacus abacus, TaltelinUserManagerComponent userManager,
      ConfigurationManager configurationManager) {
    return new CheckoutProductCardBuilder(config, lafSelectors, abacus, userManager, configurationManager);
  }
}
