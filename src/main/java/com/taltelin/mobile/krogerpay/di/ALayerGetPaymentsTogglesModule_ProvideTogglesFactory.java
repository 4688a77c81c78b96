/*
 * Supplies the set of BaseConfiguration toggles held by the ALayerGetPaymentsTogglesModule
 * singleton to the dependency graph; get() and the static provideToggles() both delegate to that
 * module and reject a null result.
 */
package com.taltelin.mobile.krogerpay.di;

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
public final class ALayerGetPaymentsTogglesModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static ALayerGetPaymentsTogglesModule_ProvideTogglesFactory create() {
    // The factory holds no state, so create() returns one shared instance kept in InstanceHolder,
    // which the JVM initializes on first access, instead of building a new factory each time.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null set.
    return Preconditions.checkNotNullFromProvides(ALayerGetPaymentsTogglesModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final ALayerGetPaymentsTogglesModule_ProvideTogglesFactory INSTANCE = new ALayerGetPaymentsTogglesModule_ProvideTogglesFactory();
  }
}
