/*
 * Hands the Dagger graph the set of BaseConfiguration toggles that
 * StoreLocatorConfigurationModule.INSTANCE provides, and fails if that set is null. The factory
 * holds no state, so every create() call returns the same instance, and get() just forwards to the
 * static provideToggles().
 */
package com.taltelin.mobile.storelocator.wiring;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StoreLocatorConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static StoreLocatorConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(StoreLocatorConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, and
   * relies on JVM class initialization to build it exactly once.
   */
  private static final class InstanceHolder {
    private static final StoreLocatorConfigurationModule_ProvideTogglesFactory INSTANCE = new StoreLocatorConfigurationModule_ProvideTogglesFactory();
  }
}
