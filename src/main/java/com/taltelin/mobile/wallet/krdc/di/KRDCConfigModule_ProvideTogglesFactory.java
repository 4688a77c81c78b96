/*
 * Supplies the set of configuration toggles from KRDCConfigModule to the graph. The factory holds
 * no state, so one shared instance serves every request, and each get() call asks the module
 * again.
 */
package com.taltelin.mobile.wallet.krdc.di;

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
public final class KRDCConfigModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static KRDCConfigModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // Throws a NullPointerException if the module returns null, because a provides method must not
    // give null.
    return Preconditions.checkNotNullFromProvides(KRDCConfigModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final KRDCConfigModule_ProvideTogglesFactory INSTANCE = new KRDCConfigModule_ProvideTogglesFactory();
  }
}
