/*
 * Builds ListProductCardBuilder objects under Dagger's Factory contract by holding five Providers
 * and resolving them only when get() is called. create() only wraps the constructor. get() asks
 * each provider once, in field order, and hands the results to newInstance(), which calls the
 * ListProductCardBuilder constructor directly. The providers are the only state and are final, so
 * one factory can serve any number of get() calls.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder;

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
public final class ListProductCardBuilder_Factory implements Factory<ListProductCardBuilder> {
  /**
   * Providers are stored unresolved and none is asked for a value until get() runs, so building
   * the factory builds no dependency.
   */
  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ListProductCardBuilder_Factory(Provider<ConfigurationComponent> configProvider,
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
  public ListProductCardBuilder get() {
    // Each call queries all five providers and then calls new, so two calls give two distinct
    // ListProductCardBuilder objects even when the providers hand back shared instances.
    return newInstance(configProvider.get(), lafSelectorsProvider.get(), abacusProvider.get(), userManagerProvider.get(), configurationManagerProvider.get());
  }

  public static ListProductCardBuilder_Factory create(
      Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ListProductCardBuilder_Factory(configProvider, lafSelectorsProvider, abacusProvider, userManagerProvider, configurationManagerProvider);
  }

  /**
   * Argument order here must match the ListProductCardBuilder constructor, because values are
   * passed by position. A caller that already holds the five objects can build a card builder this
   * way without any Provider.
   */
  public static ListProductCardBuilder newInstance(ConfigurationComponent config,
      LAFSelectors lafSelectors, Abacus abacus, TaltelinUserManagerComponent userManager,
      ConfigurationManager configurationManager) {
    return new ListProductCardBuilder(config, lafSelectors, abacus, userManager, configurationManager);
  }
}
