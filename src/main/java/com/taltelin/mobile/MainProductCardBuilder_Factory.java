/*
 * Builds MainProductCardBuilder objects for the injection graph. It holds one Provider for each of
 * the builder's five constructor arguments, and each get() asks every provider for a value and
 * passes the five results to newInstance(), which calls the constructor. create() is a static
 * alternative to the constructor, and newInstance() lets callers that already hold the
 * dependencies skip the providers.
 */
package com.taltelin.mobile;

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

/**
 * The empty scope metadata matches what get() does: nothing is cached here, so each call yields a
 * new builder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainProductCardBuilder_Factory implements Factory<MainProductCardBuilder> {
  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MainProductCardBuilder_Factory(Provider<ConfigurationComponent> configProvider,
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
  public MainProductCardBuilder get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, and one that throws stops construction before the later
    // providers are asked.
    return newInstance(configProvider.get(), lafSelectorsProvider.get(), abacusProvider.get(), userManagerProvider.get(), configurationManagerProvider.get());
  }

  public static MainProductCardBuilder_Factory create(
      Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new MainProductCardBuilder_Factory(configProvider, lafSelectorsProvider, abacusProvider, userManagerProvider, configurationManagerProvider);
  }

  /**
   * Argument order must follow the MainProductCardBuilder constructor; all five types differ, so a
   * mismatch fails to compile rather than silently swapping values.
   */
  public static MainProductCardBuilder newInstance(ConfigurationComponent config,
      LAFSelectors lafSelectors, Abacus abacus, TaltelinUserManagerComponent userManager,
      ConfigurationManager configurationManager) {
    return new MainProductCardBuilder(config, lafSelectors, abacus, userManager, configurationManager);
  }
}
