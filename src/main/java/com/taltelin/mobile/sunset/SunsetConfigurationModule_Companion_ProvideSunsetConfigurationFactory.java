/*
 * Hands Dagger the sunset BaseConfiguration from SunsetConfigurationModule's companion. The
 * factory keeps no fields, so one lazily built instance serves every create call. Each get calls
 * the companion method again.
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
public final class SunsetConfigurationModule_Companion_ProvideSunsetConfigurationFactory implements Factory<BaseConfiguration<?>> {
  @Override
  public BaseConfiguration<?> get() {
    return provideSunsetConfiguration();
  }

  public static SunsetConfigurationModule_Companion_ProvideSunsetConfigurationFactory create() {
    // Always returns the same instance, from the holder.
    return InstanceHolder.INSTANCE;
  }

  public static BaseConfiguration<?> provideSunsetConfiguration() {
    // A null return from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SunsetConfigurationModule.Companion.provideSunsetConfiguration());
  }

  // Holder idiom: thread-safe lazy creation through class initialisation.
  private static final class InstanceHolder {
    private static final SunsetConfigurationModule_Companion_ProvideSunsetConfigurationFactory INSTANCE = new SunsetConfigurationModule_Companion_ProvideSunsetConfigurationFactory();
  }
}
