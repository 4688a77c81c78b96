/*
 * Supplies the set of BaseConfiguration objects contributed by
 * PendingOrderWidgetConfigurationsModule by delegating to the module's single INSTANCE and
 * rejecting a null result.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.wiring;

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
public final class PendingOrderWidgetConfigurationsModule_ProvideConfigurationsFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    // Each get() calls the module method again, and no caching happens here.
    return provideConfigurations();
  }

  public static PendingOrderWidgetConfigurationsModule_ProvideConfigurationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideConfigurations() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null set. An empty set passes through unchanged.
    return Preconditions.checkNotNullFromProvides(PendingOrderWidgetConfigurationsModule.INSTANCE.provideConfigurations());
  }

  private static final class InstanceHolder {
    private static final PendingOrderWidgetConfigurationsModule_ProvideConfigurationsFactory INSTANCE = new PendingOrderWidgetConfigurationsModule_ProvideConfigurationsFactory();
  }
}
