/*
 * Supplies the set of BaseConfiguration toggles by delegating to the
 * PreferencesConfigurationModule singleton. The factory has no dependencies, so one shared
 * instance is kept in a lazily loaded holder.
 */
package com.taltelin.mobile.preferences;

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
public final class PreferencesConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static PreferencesConfigurationModule_ProvideTogglesFactory create() {
    // Returns the holder's single instance; the holder class loads only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // The module is reached through its INSTANCE object, and a null set fails the non-null check
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final PreferencesConfigurationModule_ProvideTogglesFactory INSTANCE = new PreferencesConfigurationModule_ProvideTogglesFactory();
  }
}
