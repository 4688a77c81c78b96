/*
 * Supplies the set of BaseConfiguration toggles from HomeConfigurationModule.INSTANCE to a Dagger
 * graph. The factory holds no state, so one shared factory object serves every caller.
 */
package com.taltelin.mobile.home.wiring;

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
public final class HomeConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static HomeConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // Each call asks the module again, so no set is cached here. A null return fails at once
    // through checkNotNullFromProvides instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(HomeConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it. It relies
   * on the JVM running class initialization only once.
   */
  private static final class InstanceHolder {
    private static final HomeConfigurationModule_ProvideTogglesFactory INSTANCE = new HomeConfigurationModule_ProvideTogglesFactory();
  }
}
