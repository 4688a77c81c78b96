/*
 * Builds CartProductCardBuilder instances for the dependency graph from five providers: the
 * configuration component, LAF selectors, Abacus, the user-manager component and the configuration
 * manager. The constructor and create only store the providers. get resolves all five in order and
 * passes them to newInstance, which forwards them to the builder's constructor.
 */
package com.taltelin.mobile.cart.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartProductCardBuilder_Factory implements Factory<CartProductCardBuilder> {
  // Supplies ConfigurationComponent, a different type from the ConfigurationManager provided
  // below, so the two must not be swapped.
  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  // Only keeps the providers, so nothing is constructed until get runs.
  public CartProductCardBuilder_Factory(Provider<ConfigurationComponent> configProvider,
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
  public CartProductCardBuilder get() {
    // Every call resolves each provider afresh and returns a new builder; sharing of the
    // dependencies depends only on how their providers are scoped.
    return newInstance(configProvider.get(), lafSelectorsProvider.get(), abacusProvider.get(), userManagerProvider.get(), configurationManagerProvider.get());
  }

  public static CartProductCardBuilder_Factory create(
      Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Adds no caching, so each call returns a separate factory around the same providers.
    return new CartProductCardBuilder_Factory(configProvider, lafSelectorsProvider, abacusProvider, userManagerProvider, configurationManagerProvider);
  }

  public static CartProductCardBuilder newInstance(ConfigurationComponent config,
      LAFSelectors lafSelectors, Abacus abacus, TaltelinUserManagerComponent userManager,
      ConfigurationManager configurationManager) {
    // Values are forwarded by position, so a change to the CartProductCardBuilder constructor's
    // parameter order must be mirrored here.
    return new CartProductCardBuilder(config, lafSelectors, abacus, userManager, configurationManager);
  }
}
