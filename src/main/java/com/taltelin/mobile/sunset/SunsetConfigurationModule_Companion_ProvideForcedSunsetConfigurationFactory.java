/*
 * Hands Dagger the forced sunset BaseConfiguration from SunsetConfigurationModule's companion. The
 * factory holds no state, so create always returns one shared instance. Each get calls the
 * companion method again.
 */
package com.taltelin.mobile.sunset;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetConfigurationModule_Companion_ProvideForcedSunsetConfigurationFactory implements Factory<BaseConfiguration<?>> {
  @Override
  public BaseConfiguration<?> get() {
    return provideForcedSunsetConfiguration();
  }

  // Shared instance, built lazily through the holder on first call.
  public static SunsetConfigurationModule_Companion_ProvideForcedSunsetConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseConfiguration<?> provideForcedSunsetConfiguration() {
    // A null configuration throws NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(SunsetConfigurationModule.Companion.provideForcedSunsetConfiguration());
  }

  // The JVM initialises this holder once, on first access, without explicit locking.
  private static final class InstanceHolder {
    private static final SunsetConfigurationModule_Companion_ProvideForcedSunsetConfigurationFactory INSTANCE = new SunsetConfigurationModule_Companion_ProvideForcedSunsetConfigurationFactory();
  }
}
