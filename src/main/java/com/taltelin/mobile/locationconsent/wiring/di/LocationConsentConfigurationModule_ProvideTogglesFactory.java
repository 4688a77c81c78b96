/*
 * Supplies the location-consent module's set of configurations to the dependency graph by calling
 * the shared LocationConsentConfigurationModule.INSTANCE, and fails fast if it returns null.
 */
package com.taltelin.mobile.locationconsent.wiring.di;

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
public final class LocationConsentConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static LocationConsentConfigurationModule_ProvideTogglesFactory create() {
    // The factory holds no state, so one instance is reused, and the holder class builds it only
    // when create() first runs.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // A null result from the module becomes a NullPointerException here instead of reaching
    // consumers of the set.
    return Preconditions.checkNotNullFromProvides(LocationConsentConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final LocationConsentConfigurationModule_ProvideTogglesFactory INSTANCE = new LocationConsentConfigurationModule_ProvideTogglesFactory();
  }
}
