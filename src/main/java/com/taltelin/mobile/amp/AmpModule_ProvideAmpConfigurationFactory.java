/*
 * Supplies the AmpConfiguration binding through AmpModule. get resolves an AmpConfigurationImpl
 * and passes it, with the module, to provideAmpConfiguration, which calls the module's provide
 * method and rejects null. The AmpConfigurationImpl provider usually comes from
 * AmpConfigurationImpl_Factory, so each get here can assemble a full configuration with all six of
 * its dependencies.
 */
package com.taltelin.mobile.amp;

import com.taltelin.amp.registry.AmpConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AmpModule_ProvideAmpConfigurationFactory implements Factory<AmpConfiguration> {
  private final AmpModule module;

  // Resolved on every get call; this class keeps no cached instance.
  private final Provider<AmpConfigurationImpl> ampConfigurationImplProvider;

  public AmpModule_ProvideAmpConfigurationFactory(AmpModule module,
      Provider<AmpConfigurationImpl> ampConfigurationImplProvider) {
    this.module = module;
    this.ampConfigurationImplProvider = ampConfigurationImplProvider;
  }

  @Override
  public AmpConfiguration get() {
    return provideAmpConfiguration(module, ampConfigurationImplProvider.get());
  }

  public static AmpModule_ProvideAmpConfigurationFactory create(AmpModule module,
      Provider<AmpConfigurationImpl> ampConfigurationImplProvider) {
    return new AmpModule_ProvideAmpConfigurationFactory(module, ampConfigurationImplProvider);
  }

  // Fails with NullPointerException if the module's provideAmpConfiguration returns null.
  public static AmpConfiguration provideAmpConfiguration(AmpModule instance,
      AmpConfigurationImpl ampConfigurationImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmpConfiguration(ampConfigurationImpl));
  }
}
