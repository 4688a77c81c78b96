/*
 * Supplies the store-ordering set of BaseConfiguration toggles, taken from
 * StoreOrderingConfigurationModule.INSTANCE, to the Dagger graph. If the module returns a null
 * set, Preconditions.checkNotNullFromProvides throws instead of injecting null. Since the factory
 * is stateless, create() always hands back the single InstanceHolder instance.
 */
package com.taltelin.mobile.storeordering.wiring;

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
public final class StoreOrderingConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static StoreOrderingConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // The module's provider method is called on each request, so the returned set is not cached in
    // this factory.
    return Preconditions.checkNotNullFromProvides(StoreOrderingConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final StoreOrderingConfigurationModule_ProvideTogglesFactory INSTANCE = new StoreOrderingConfigurationModule_ProvideTogglesFactory();
  }
}
