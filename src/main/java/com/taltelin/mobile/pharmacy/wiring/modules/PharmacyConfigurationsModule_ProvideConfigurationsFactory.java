/*
 * Exposes the set of BaseConfiguration objects from the singleton
 * PharmacyConfigurationsModule.INSTANCE as an injectable binding. Both get and the static
 * provideConfigurations ask the module again on every call and reject a null result, while create
 * returns one shared factory held in a lazy holder.
 */
package com.taltelin.mobile.pharmacy.wiring.modules;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PharmacyConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static PharmacyConfigurationsModule_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null set. An empty set passes unchanged.
    return Preconditions.checkNotNullFromProvides(PharmacyConfigurationsModule.INSTANCE.provideConfigurations());
  }

  private static final class InstanceHolder {
    private static final PharmacyConfigurationsModule_ProvideConfigurationsFactory INSTANCE = new PharmacyConfigurationsModule_ProvideConfigurationsFactory();
  }
}
