/*
 * Supplies the set of BaseConfiguration objects declared by PurchaseHistoryConfigurationsModule.
 * Because the factory keeps no state, create returns one shared instance, and each get call asks
 * the module singleton for the set again.
 */
package com.taltelin.mobile.purchasehistory.wiring;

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
public final class PurchaseHistoryConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideConfigurations();
  }

  public static PurchaseHistoryConfigurationsModule_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result goes through checkNotNullFromProvides, so a null set fails fast with a
   * NullPointerException.
   */
  public static Set<BaseConfiguration<?>> provideConfigurations() {
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryConfigurationsModule.INSTANCE.provideConfigurations());
  }

  /**
   * Holding the instance in a nested class delays its creation until create is first called.
   */
  private static final class InstanceHolder {
    private static final PurchaseHistoryConfigurationsModule_ProvideConfigurationsFactory INSTANCE = new PurchaseHistoryConfigurationsModule_ProvideConfigurationsFactory();
  }
}
