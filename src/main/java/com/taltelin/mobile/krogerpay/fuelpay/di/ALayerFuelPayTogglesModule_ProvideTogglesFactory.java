/*
 * Exposes the fuel-pay toggle set from the ALayerFuelPayTogglesModule singleton as a graph
 * binding. get() forwards to the static provideToggles(), which null-checks the module's result.
 */
package com.taltelin.mobile.krogerpay.fuelpay.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ALayerFuelPayTogglesModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static ALayerFuelPayTogglesModule_ProvideTogglesFactory create() {
    // The stateless factory is shared: the holder class gives one lazily created instance for
    // every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(ALayerFuelPayTogglesModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final ALayerFuelPayTogglesModule_ProvideTogglesFactory INSTANCE = new ALayerFuelPayTogglesModule_ProvideTogglesFactory();
  }
}
