/*
 * Supplies the customer service feature's set of configuration toggles. It asks the module
 * singleton's provideToggles for the set and rejects a null result. The factory keeps no state, so
 * every create() call returns one shared instance.
 */
package com.taltelin.mobile.customerfeedback.wiring;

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
public final class CustomerServiceConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static CustomerServiceConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null set.
    return Preconditions.checkNotNullFromProvides(CustomerServiceConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The JVM initialises this holder class lazily and thread-safely, on the first access to
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CustomerServiceConfigurationModule_ProvideTogglesFactory INSTANCE = new CustomerServiceConfigurationModule_ProvideTogglesFactory();
  }
}
