/*
 * Hands the toggle set from the TaltelinPayTogglesModule singleton to the graph. get(),
 * provideToggles() and create() share no mutable state, and each call goes back to the module.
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
public final class TaltelinPayTogglesModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static TaltelinPayTogglesModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // A null set from the module fails here with an exception instead of reaching the code that
    // consumes the set.
    return Preconditions.checkNotNullFromProvides(TaltelinPayTogglesModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final TaltelinPayTogglesModule_ProvideTogglesFactory INSTANCE = new TaltelinPayTogglesModule_ProvideTogglesFactory();
  }
}
