/*
 * Supplies the configuration set declared by EProtectConfigurations' provideConfigurations. One
 * shared, stateless factory instance calls the module afresh on each get.
 */
package com.taltelin.mobile.eprotect.wiring.config;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EProtectConfigurations_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static EProtectConfigurations_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws instead of returning when the module yields a null set; an empty set passes through
  // unchanged.
  public static Set<BaseConfiguration<?>> provideConfigurations() {
    return Preconditions.checkNotNullFromProvides(EProtectConfigurations.INSTANCE.provideConfigurations());
  }

  // Lazy holder: the instance is built the first time create reads it, and class initialization
  // ensures it is built only once.
  private static final class InstanceHolder {
    private static final EProtectConfigurations_ProvideConfigurationsFactory INSTANCE = new EProtectConfigurations_ProvideConfigurationsFactory();
  }
}
