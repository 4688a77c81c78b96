/*
 * Hands Dagger the set of configuration toggles contributed by the tip-rate configuration module's
 * singleton. The factory has no dependencies, so create returns one shared factory instance, and
 * get delegates to the static provideToggles.
 */
package com.taltelin.mobile.tiprate.pub;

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
public final class TipRateConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static TipRateConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // The set is fetched from the module on each call, and a null return fails fast with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(TipRateConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The holder class delays building the single factory until create first reads INSTANCE, and JVM
   * class initialisation makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TipRateConfigurationModule_ProvideTogglesFactory INSTANCE = new TipRateConfigurationModule_ProvideTogglesFactory();
  }
}
