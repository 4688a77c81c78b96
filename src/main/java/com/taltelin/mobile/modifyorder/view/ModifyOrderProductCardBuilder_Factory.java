/*
 * Supplies ModifyOrderProductCardBuilder objects from five dependencies: a configuration
 * component, LAFSelectors, Abacus, a user manager component and a ConfigurationManager. The
 * constructor and create() only store the providers, and nothing is resolved until get(), which
 * calls each provider once and passes the results to newInstance. newInstance calls the builder's
 * constructor with new, so each get() yields a separate builder.
 */
package com.taltelin.mobile.modifyorder.view;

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
public final class ModifyOrderProductCardBuilder_Factory implements Factory<ModifyOrderProductCardBuilder> {
  /**
   * Two configuration sources are injected separately: this one feeds the builder's first
   * constructor argument, and configurationManagerProvider feeds its last.
   */
  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ModifyOrderProductCardBuilder_Factory(Provider<ConfigurationComponent> configProvider,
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
  public ModifyOrderProductCardBuilder get() {
    // Java evaluates the arguments left to right, so configProvider is resolved first and
    // configurationManagerProvider last; if any provider throws, the later ones are not called and
    // no builder is made.
    return newInstance(configProvider.get(), lafSelectorsProvider.get(), abacusProvider.get(), userManagerProvider.get(), configurationManagerProvider.get());
  }

  public static ModifyOrderProductCardBuilder_Factory create(
      Provider<ConfigurationComponent> configProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ModifyOrderProductCardBuilder_Factory(configProvider, lafSelectorsProvider, abacusProvider, userManagerProvider, configurationManagerProvider);
  }

  /**
   * The argument order must match the builder's constructor; this lets callers build one directly
   * from already resolved dependencies, skipping the providers.
   */
  public static ModifyOrderProductCardBuilder newInstance(ConfigurationComponent config,
      LAFSelectors lafSelectors, Abacus abacus, TaltelinUserManagerComponent userManager,
      ConfigurationManager configurationManager) {
    return new ModifyOrderProductCardBuilder(config, lafSelectors, abacus, userManager, configurationManager);
  }
}
